/*
 * Passes a tenor row's click, together with its dialog and variant, to the holder's
 * TenorSelectListener; a null listener makes the click a no-op. TenorClickListener has identical
 * fields and behaviour.
 */
package picker;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;

/**
 * Click handler for a tenor row in ListPickerDialogTenor. It reports the row's TenorVariant to the
 * holder's listener.
 */
public final class TenorVariantClickListener implements View.OnClickListener {
    public final ListPickerDialogTenor dialog;
    public final LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant;
    public final ListPickerDialogTenor.TenorAdapter.TenorViewHolder holder;

    /**
     * The two trailing ints are accepted but never stored or read.
     */
    public TenorVariantClickListener(ListPickerDialogTenor.TenorAdapter.TenorViewHolder tenorViewHolder, ListPickerDialogTenor listPickerDialogTenor, LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant, int ignored, int ignoredToo) {
        this.holder = tenorViewHolder;
        this.dialog = listPickerDialogTenor;
        this.tenorVariant = tenorVariant;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up on each click rather than cached, so replacing it on the
        // holder takes effect at once.
        ListPickerDialogTenor.TenorAdapter.TenorSelectListener listener = this.holder.listener;
        if (listener != null) {
            listener.onTenorSelected(this.dialog, this.tenorVariant);
        }
    }
}
