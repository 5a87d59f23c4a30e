/*
 * Forwards the click to the holder's TenorSelectListener, passing the dialog and tenor variant
 * bound at construction; a null listener drops the click. TenorVariantClickListener has the same
 * fields and behaviour.
 */
package picker;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;

/**
 * Click handler for a tenor row in ListPickerDialogTenor. The row's TenorVariant object is reported
 * to the holder's listener.
 */
public final class TenorClickListener implements View.OnClickListener {
    public final ListPickerDialogTenor dialog;
    public final LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant;
    public final ListPickerDialogTenor.TenorAdapter.TenorViewHolder holder;

    /**
     * Only the first three arguments are stored; both int values are discarded.
     */
    public TenorClickListener(ListPickerDialogTenor.TenorAdapter.TenorViewHolder tenorViewHolder, ListPickerDialogTenor listPickerDialogTenor, LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant, int ignored, int ignoredToo) {
        this.holder = tenorViewHolder;
        this.dialog = listPickerDialogTenor;
        this.tenorVariant = tenorVariant;
    }

    @Override
    public final void onClick(View view) {
        // Because the listener is read at click time, one set on the holder after binding is still
        // used.
        ListPickerDialogTenor.TenorAdapter.TenorSelectListener listener = this.holder.listener;
        if (listener != null) {
            listener.onTenorSelected(this.dialog, this.tenorVariant);
        }
    }
}
