/*
 * One click handler serves two KYC screens, and the which code given at construction picks the
 * branch. Code 0 treats the activity as FotoStatementLetterActivity, opens the photo result screen
 * and finishes the current one. Any other code treats it as SupplierLocationActivity: it clears
 * and hides the address line, empties the location input and sends a null query to the presenter's
 * place search.
 */
package app.kyc;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.supplier.PlacesPresenter;

import com.teltatix.app.R;
import com.teltatix.app.kyc_v2.guide.bridabex.FotoStatementLetterActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

public final class KycClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, so it must match the activity's real type; otherwise the cast
     * there throws ClassCastException.
     */
    public final int which;
    public final AppCompatActivity activity;

    public KycClickListener(AppCompatActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                FotoStatementLetterActivity fotoStatementLetterActivity = (FotoStatementLetterActivity) this.activity;
                fotoStatementLetterActivity.startActivity(new Intent(fotoStatementLetterActivity, VerificationPhotoMerchantResultActivity.class));
                // Finishing right after the start takes the statement letter screen off the back
                // stack, so Back from the result screen does not return to it.
                fotoStatementLetterActivity.finish();
                return;
            default:
                SupplierLocationActivity supplierLocationActivity = (SupplierLocationActivity) this.activity;
                ((AppCompatTextView) supplierLocationActivity.findViewById(R.id.tv_parent_address)).setText((CharSequence) null);
                AppCompatTextView appCompatTextView = (AppCompatTextView) supplierLocationActivity.findViewById(R.id.tv_parent_address);
                // GONE, so the address line also stops taking layout space.
                appCompatTextView.setVisibility(View.GONE);
                ((AppCompatEditText) supplierLocationActivity.findViewById(R.id.et_location)).setText((CharSequence) null);
                PlacesPresenter placesPresenter = supplierLocationActivity.getPresenter();
                // The presenter may be null; then only the views are cleared and no query is sent.
                if (placesPresenter != null) {
                    placesPresenter.searchPlacesByQuery((String) null);
                    return;
                }
                return;
        }
    }
}
