/*
 * Index 0 expects a DialogSalesHelps: the listener dismisses it and fires onPrimaryAction on its
 * static listener. Every other index expects an AddToCartV2Activity and opens an
 * AddManualItemDialog prefilled with the activity's current search text. The target is cast only
 * in the chosen branch.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.dialog.openapp.DialogSalesHelps;
import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;

import app.addtocart.ManualItemAddListener;

public final class SalesHelpsClickListener implements android.view.View.OnClickListener {
    private final int caseIndex;
    private final Object target;

    public SalesHelpsClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (caseIndex) {
            case 0:
                 {
                    final DialogSalesHelps dialogSalesHelps = (DialogSalesHelps) target;
                    dialogSalesHelps.dismiss();

                    final DialogSalesHelps.SalesHelpsListener salesHelpsListener = DialogSalesHelps.listener;
                    if (salesHelpsListener != null) {
                        salesHelpsListener.onPrimaryAction();
                   }
                   break;
               }
            default:
                {
                    final AddToCartV2Activity addToCartV2Activity
                            = (AddToCartV2Activity) target;

                    // The search field's text, possibly empty, becomes the dialog's "inputItem"
                    // argument, so the dialog starts with what the user typed.
                    String suggestedItem = ((EditText) addToCartV2Activity.findViewById(R.id.ed_search)).getText().toString();

                    AddManualItemDialog.ItemAddListener itemAddListener = new ManualItemAddListener(addToCartV2Activity);
                    // The listener is stored on the dialog's companion and so is shared; opening
                    // the dialog again replaces any listener set earlier.
                    AddManualItemDialog.Companion.setListener(itemAddListener);
                    Fragment fragment = new AddManualItemDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("inputItem", suggestedItem);
                    fragment.setArguments(bundle);

                    FragmentManager supportFragmentManager = addToCartV2Activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(fragment, "AddManualItemDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state. The cost is that the dialog can be lost if the activity is
                    // later restored.
                    transaction.commitAllowingStateLoss();
                    break;
                }
        }
    }
}
