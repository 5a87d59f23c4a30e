/*
 * Connects a picker row's click to the holder's FacilityTypeListener, passing the dialog and the
 * facility type that were fixed when the row was bound.
 */
package picker;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject;

/**
 * Click handler for a facility-type row in ListPickerDialogObject. The row's FacilityType object is
 * passed to the listener as it is.
 */
public final class FacilityTypeClickListener implements View.OnClickListener {
    public final ListPickerDialogObject dialog;
    public final FacilityTypeResponse.FacilityType facilityType;
    public final ListPickerDialogObject.ObjectAdapter.ObjectViewHolder holder;

    /**
     * The two trailing int arguments are not stored and have no effect.
     */
    public FacilityTypeClickListener(ListPickerDialogObject.ObjectAdapter.ObjectViewHolder objectViewHolder, ListPickerDialogObject listPickerDialogObject, FacilityTypeResponse.FacilityType facilityType, int ignored, int ignoredToo) {
        this.holder = objectViewHolder;
        this.dialog = listPickerDialogObject;
        this.facilityType = facilityType;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder at click time; if it is null, the click is dropped
        // without an error.
        ListPickerDialogObject.ObjectAdapter.FacilityTypeListener listener = this.holder.listener;
        if (listener != null) {
            listener.onFacilityTypeSelected(this.dialog, this.facilityType);
        }
    }
}
