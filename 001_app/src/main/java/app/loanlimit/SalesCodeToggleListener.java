/*
 * Reacts to the sales-code switch on the regular limit screen. Each change refreshes the request
 * button state and shows or hides the sales-code information text, information card and input card
 * together. Turning it off also clears the sales code, the facility type text and the selected
 * facility type, then updates the limit for LOCATRNL.
 */
package app.loanlimit;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;

public final class SalesCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RegularLimitFragment fragment;

    public SalesCodeToggleListener(RegularLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        RegularLimitFragment fragment = this.fragment;
        fragment.updateRequestButtonState();
        AppCompatTextView information = (AppCompatTextView) fragment.findViewCached(R.id.salesCodeInformationAppCompatTextView);
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no layout space.
        information.setVisibility((isChecked ? 0 : 8));
        CardView cardView = (CardView) fragment.findViewCached(R.id.salesCodeInformationCardView);
        cardView.setVisibility((isChecked ? 0 : 8));
        CardView salesCodeCardView = (CardView) fragment.findViewCached(R.id.salesCodeCardView);
        salesCodeCardView.setVisibility((isChecked ? 0 : 8));
        if (!isChecked) {
            AppCompatEditText salesCodeEditText = (AppCompatEditText) fragment.findViewCached(R.id.sales_code_et);
            salesCodeEditText.setText("");
            AppCompatTextView facilityTypeTextView = (AppCompatTextView) fragment.findViewCached(R.id.text_facility_type);
            facilityTypeTextView.setText("");
            // Clearing to empty makes the next submit in RegularLimitClickListener fall back to
            // LOCATRNL.
            fragment.selectedFacilityType = "";
            fragment.updateLimitForFacility("LOCATRNL");
        }
    }
}
