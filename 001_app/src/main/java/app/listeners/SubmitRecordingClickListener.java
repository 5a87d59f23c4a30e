/*
 * Clicks on three kinds of screen are handled here. Case 0 and the default only dismiss their
 * dialogs. Case 1 opens a SkuCategoriesBottomSheetDialog for the activity's supplier and hands it
 * only the categories currently checked. The target is cast inside each branch, so a mismatched
 * pair fails only when clicked.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 expects a DialogSubmitRecording, 1 an AddToCartV2Activity, and anything else an
 * BridaBexBenefitsDialog.
 */
public final class SubmitRecordingClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the onClick branch; it is fixed at construction.
     */
    private final int caseIndex;
    private final Object target;

    public SubmitRecordingClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (caseIndex) {
            case 0:
                {
                    final DialogSubmitRecording dialogSubmitRecording = (DialogSubmitRecording) target;
                    dialogSubmitRecording.dismiss();
                    break;
                }
            case 1:
            {
                final AddToCartV2Activity addToCartV2Activity
                        = (AddToCartV2Activity) target;

                String supplierId = addToCartV2Activity.getSupplierId();

                ArrayList<SkuCategoriesResponse.DataItem> arrayList = addToCartV2Activity.getCategories();

                // Only the categories that are currently checked are passed on
                ArrayList selectedCategories = null;
                // A null category list leaves selectedCategories null, so the selection key is left out. A
                // list with nothing checked still sends an empty list.
                if (arrayList != null) {
                    selectedCategories = new ArrayList();
                    // The list is iterated as Object, and each element is cast to DataItem before
                    // its checked flag is read.
                    for (Object next : arrayList) {
                        // A null isChecked counts as unchecked. For example, items A (true), B
                        // (false) and C (null) give just [A].
                        if (Intrinsics.areEqual(((SkuCategoriesResponse.DataItem) next).isChecked(), Boolean.TRUE)) {
                            selectedCategories.add(next);
                        }
                    }
                }

                Bundle bundle = new Bundle();
                // The supplier id is put even when it is null. The category list key is added only
                // when a list was built.
                bundle.putString("KEY_SUPPLIER_ID", supplierId);
                if (selectedCategories != null)
                    bundle.putParcelableArrayList("KEY_SELECTED_CATEGORY_LIST", new ArrayList<>(selectedCategories));

                SkuCategoriesBottomSheetDialog skuCategoriesBottomSheetDialog = new SkuCategoriesBottomSheetDialog();
                skuCategoriesBottomSheetDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = addToCartV2Activity.getSupportFragmentManager();
                // The dialog is shown under the tag "SkuCategoriesBottomSheetDialog", which lets
                // it be found again through the same FragmentManager.
                skuCategoriesBottomSheetDialog.show(supportFragmentManager, "SkuCategoriesBottomSheetDialog");
                break;
            }
            default:
                {
                    final BridaBexBenefitsDialog bridaBexBenefitsDialog = (BridaBexBenefitsDialog) target;
                    bridaBexBenefitsDialog.dismiss();
                    break;
                }
        }
    }
}
