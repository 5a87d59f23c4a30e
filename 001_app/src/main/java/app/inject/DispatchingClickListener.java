/*
 * Four click handlers selected by caseIndex. Case 0 closes the password screen. Case 1 handles the
 * close icon of the unit variant dialog. Case 2 logs an event and opens the purchased items
 * screen. Default confirms the verification dialog and closes it. In case 1 the outcome depends on
 * the dialog's order item id and on the typed quantity: an existing item or an empty or zero
 * quantity only closes the dialog, while a nonzero quantity first sends an edit with zero values
 * for the discounted order item.
 */
package app.inject;

import app.cart.quantity.ChooseUnitVariantViewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import app.binding2.DialogChooseUnitVariantBinding;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;
import com.teltatix.app.network.model.request.ProductQtyRequest;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;
import com.teltatix.app.stilib.ui.dialog.kyc.DataVerificationBridaBexDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener for several screens. caseIndex picks the handler, and target must have the
 * type that case casts to, otherwise a ClassCastException is thrown. Any index other than 0 to 2
 * is handled as a DataVerificationBridaBexDialog.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public DispatchingClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                Activity activity;

                activity = (MerchantProfilePasswordActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only finishes the activity; nothing is tracked or returned to a caller.
                activity.finish();
            }
                return;
            case 1: {
                ChooseUnitVariantDialog dialog;
                Integer position;
                String qtyInput;
                ChooseUnitVariantViewModel viewModel;
                ProductQtyRequest request;

                dialog = (ChooseUnitVariantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // If the analytics field is null, the else branch throws before anything is
                // tracked.
                OnlineOrderAnalytics onlineOrderTracker = dialog.onlineOrderAnalytics;
                if (onlineOrderTracker != null) {
                    ((OnlineOrderTracker) onlineOrderTracker).trackOnlineOrder("clicked_cross_icon_select_variant_unit", "", "", "");
                    position = dialog.getOrderItemId();
                    // A non-null order item id other than -1 means an existing selection, so the
                    // dialog just cancels and closes. A null or -1 index falls through to the
                    // quantity check below.
                    if ((position == null || position.intValue() != -1) && dialog.getOrderItemId() != null) {
                        ChooseUnitVariantDialog.Listener cancelListener = dialog.getListener();
                        if (cancelListener != null) {
                            cancelListener.onDismissRequested();
                        }
                        dialog.dismiss();
                    } else {
                        // A null binding throws, so the quantity can only be read once the view is
                        // bound.
                        DialogChooseUnitVariantBinding skuBinding = dialog.binding;
                        if (skuBinding != null) {
                            qtyInput = skuBinding.skuDiscountBinding.qtyLayout.etUnitCount.getText().toString();
                            // An empty quantity field closes the dialog with a dismiss request and
                            // sends no edit.
                            if (!(qtyInput.length() > 0)) {
                                ChooseUnitVariantDialog.Listener cancelListener2 = dialog.getListener();
                                if (cancelListener2 != null) {
                                    cancelListener2.onDismissRequested();
                                }
                                dialog.dismiss();
                            } else if (Integer.parseInt(qtyInput) != 0) {
                                viewModel = dialog.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Integer orderId = dialog.getOrderId();
                                SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                                // position is reused to hold the parsed discounted order item id.
                                // It stays null when the item or its discounted id is missing, and
                                // non-numeric text throws NumberFormatException.
                                position = null;
                                if (skuItem != null) {
                                    String discountedOrderItemId = skuItem.getDiscountedOrderItemId();
                                    if (discountedOrderItemId != null) {
                                        position = Integer.parseInt(discountedOrderItemId);
                                    }
                                }
                                // Both values are zero; once the edit returns, the listener hears
                                // that the cart changed and the dialog closes.
                                request = new ProductQtyRequest(Integer.valueOf(0), Integer.valueOf(0));
                                // The edit's result arrives through the returned LiveData.
                                // Observing with the view lifecycle drops a result that comes
                                // after the view is gone.
                                LiveData liveData = viewModel.editOrderItem(orderId, position, request);
                                LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
                                liveData.observe(viewLifecycleOwner, data -> {
                                    ChooseUnitVariantDialog.Listener listener = dialog.getListener();
                                    if (listener != null) {
                                        listener.onCartUpdated();
                                    }
                                    dialog.dismiss();
                                });
                            } else {
                                // A typed quantity of exactly 0 ends like an empty field: a
                                // dismiss request and no edit.
                                ChooseUnitVariantDialog.Listener cancelListener3 = dialog.getListener();
                                if (cancelListener3 != null) {
                                    cancelListener3.onDismissRequested();
                                }
                                dialog.dismiss();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }
            }
                return;
            case 2: {
                MerchantAddToCartActivity activity;

                activity = (MerchantAddToCartActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String eventName = "Clicked Lanjutkan";
                String className = "MerchantAddToCartActivity";
                // The event name and class name are fixed strings, so every click logs the same
                // pair.
                activity.trackEvent(eventName, className);
                Intent intent = new Intent(activity, MerchantPurchasedItemsActivity.class);
                // The add-to-cart activity is not finished, so back navigation returns to it.
                activity.startActivity(intent);
            }
                return;
            default: {
                DataVerificationBridaBexDialog dialog;
                DataVerificationBridaBexDialog.VerificationListener listener;

                dialog = (DataVerificationBridaBexDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                listener = dialog.getListener();
                if (listener != null) {
                    // The listener is told before the dialog closes. Without a listener the dialog
                    // still closes.
                    listener.onVerificationConfirmed();
                }
                dialog.dismiss();
            }
                return;
        }
    }
}
