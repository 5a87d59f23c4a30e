/*
 * Dispatches one of three clicks by kind: closing the return-information sheet, closing the SKU
 * unit dialog after telling its selection listener, or opening a facility-type picker on the
 * renewal activity. The picker's content is built in place. Two FacilityType entries are wrapped
 * in a FacilityTypeResponse and turned into JSON with Gson. That JSON goes into the dialog's
 * argument bundle with a fixed title and request code 0, and the dialog is shown through the
 * activity's support fragment manager.
 */
package app.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.cart.payment_method.coupon.ReturnInformationBottomSheet;
import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import app.sku.SkuSelectionListener;

/**
 * kind 0 expects a ReturnInformationBottomSheet and 1 a SkuUnitBottomSheetDialog. Every other kind
 * expects an BridaBexActivity; a target of the wrong type throws ClassCastException.
 */
public final class SheetClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 and 1 are special, and any other value, negative ones included, opens
     * the picker.
     */
    public final int kind;
    public final Object target;

    public SheetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ReturnInformationBottomSheet returnSheet;
        SkuUnitBottomSheetDialog skuDialog;
        FragmentActivity tempoActivity;
        switch(this.kind) {
            case 0:
                returnSheet = (ReturnInformationBottomSheet)this.target;
                Intrinsics.checkNotNullParameter(returnSheet, "this$0");
                // Only dismisses; unlike kind 1, no listener is told.
                returnSheet.dismiss();
                break;
            case 1:
                skuDialog = (SkuUnitBottomSheetDialog)this.target;
                Intrinsics.checkNotNullParameter(skuDialog, "this$0");
                SkuSelectionListener<SkuItemByNameResponse.DataItem> selectionListener = skuDialog.getListener();
                // The selection listener is told about the dismissal before the dialog is dismissed. A
                // null listener is skipped, and the dismissal still happens.
                if (selectionListener != null) {
                    selectionListener.onDismiss();
                }

                skuDialog.dismiss();
                break;
            default:
                // Cast to BridaBexActivity but held as FragmentActivity, which is all this branch
                // uses, for getSupportFragmentManager.
                tempoActivity = (BridaBexActivity)this.target;
                Intrinsics.checkNotNullParameter(tempoActivity, "this$0");
                ArrayList<FacilityTypeResponse.FacilityType> list = new ArrayList<>();
                // List order is kept in the JSON array, so the entry added first stays first in
                // the items string.
                list.add(new FacilityTypeResponse.FacilityType("LineOfCredit BridaBex Revolving Loyal", "LOCATRL"));
                list.add(new FacilityTypeResponse.FacilityType("LineOfCredit BridaBex Revolving Non Loyal", "LOCATRNL"));
                FacilityTypeResponse response = new FacilityTypeResponse(list);
                ListPickerDialogObject picker = new ListPickerDialogObject();
                Bundle bundle = new Bundle();
                // A fixed literal rather than a string resource, so the title does not change with
                // the locale.
                bundle.putString("title", "Fasilitas");
                bundle.putString("items", (new Gson()).toJson(response));
                bundle.putInt("reqCode", 0);
                picker.setArguments(bundle);
                FragmentManager fragmentManager = tempoActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Shown under the tag ListPickerDialog, distinct from the ListPickerDialogTenor
                // tag used for the tenor picker.
                picker.show(fragmentManager, "ListPickerDialog");
        }
    }
}
