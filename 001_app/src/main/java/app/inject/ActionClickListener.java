/*
 * One click listener serves several screens: caseIndex picks a branch, and that branch casts
 * target to the screen or dialog it acts on. Case 0 reads the stored phone number and starts a
 * messaging-token fetch with two prepared actions. Case 1 handles the add button of the unit
 * variant dialog: it either converts the entered units into a new order item, or updates the
 * existing one. Case 2 closes the result screen, opens a tab screen for the order and logs a view
 * event. Network results come back through MutableLiveData observed with the dialog's view
 * lifecycle owner, after which the dialog listener is told and the dialog closes.
 */
package app.inject;

import app.cart.quantity.ChooseUnitVariantViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.network.model.EventTrackerModel;
import com.teltatix.app.network.model.PriceTier;
import com.teltatix.app.network.model.UnitOfQuantity;
import com.teltatix.app.network.model.UnitsItem;
import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest;
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest;
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;
import com.teltatix.app.stilib.presentation.activity.postempo.SubmitResultItemProductActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.PopUpDetailSupplierDialog;

import app.navigation.NavigationIntentFactory;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import app.clicklisteners.Helpers;
import analytics.AnalyticsTracker;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A caseIndex paired with a target of the wrong type fails with ClassCastException at that
 * branch's cast.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, reaches
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Held for the listener's lifetime, so a registered listener keeps its screen or dialog
     * reachable.
     */
    public final Object target;

    public ActionClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // No case falls through: each one ends by returning or by throwing.
        switch (caseIndex) {
            case 0: {
                MerchantProfilePasswordActivity activity;

                activity = (MerchantProfilePasswordActivity) target;
                // A null target passes the cast but stops here with an exception, before any
                // preference is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without the signed-up phone number the click does nothing; the registration goes
                // out once the messaging token arrives.
                String phoneNumber = activity.getPreferences().getPreferences().getString("phoneNumber", null);
                if (phoneNumber != null) {
                    // The phone number is captured in the action now, at click time, not when the
                    // token arrives.
                    SubmitPasswordAction action = new SubmitPasswordAction(activity, phoneNumber);
                    Helpers.fetchMessagingToken(new ShowGenericErrorAction(activity), action);
                }
            }
                return;
            case 1: {
                ChooseUnitVariantDialog dialog;
                OnlineOrderAnalytics onlineTracker;
                Bundle args;
                Boolean isSeeMoreSku;
                Integer passedOrderItemId;

                dialog = (ChooseUnitVariantDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The analytics field must be set. If it is null, the else branch throws before
                // anything is tracked or sent.
                onlineTracker = dialog.onlineOrderAnalytics;
                if (onlineTracker != null) {
                    ((OnlineOrderTracker) onlineTracker).trackOnlineOrder("clicked_add_to_cart_button", "", "", "");
                    args = dialog.getArguments();
                    if (args != null) {
                        // Missing arguments leave isSeeMoreSku null, which areEqual treats as not
                        // TRUE, so no extra event is sent.
                        isSeeMoreSku = Boolean.valueOf(args.getBoolean("IS_SEE_MORE_SKU", false));
                    } else {
                        isSeeMoreSku = null;
                    }
                    if (Intrinsics.areEqual(isSeeMoreSku, Boolean.TRUE)) {
                        ArrayList tags = new ArrayList<>();
                        String userId = onlineTracker.getPreferences().getLoginMerchantId();
                        String userName = onlineTracker.getPreferences().getGaId();
                        EventTrackerModel.Properties properties = new EventTrackerModel.Properties(userId, null,
                                userName, null, null, null, null);
                        EventTrackerModel model = new EventTrackerModel("Clicked on Tambah Ke Keranjang", tags, "",
                                properties, null, null, null);
                        // The extra event needs the dialog's variant tracker. If it is null the
                        // click stops with an exception and no order item request goes out.
                        AnalyticsTracker eventTracker = dialog.getVariantTracker();
                        if (eventTracker != null) {
                            eventTracker.track(model);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                            throw null;
                        }
                    }
                    passedOrderItemId = dialog.getOrderItemId();
                    // New order item: convert the entered units and create it; otherwise update the existing one
                    createOrderItem: {
                        // With order item id -1 (none passed) the create path runs when the item has no order item id or
                        // when it equals the discounted order item id. A different non-null id
                        // breaks out to the update path below.
                        if (passedOrderItemId != null && passedOrderItemId.intValue() == -1) {
                            SkuItemByNameResponse.DataItem item = dialog.getSelectedItem();
                            String orderItemId = item != null ? item.getOrderItemId() : null;
                            SkuItemByNameResponse.DataItem discountedItem = dialog.getSelectedItem();
                            // Worked cases with passed id -1: item id "12" and discounted id "12"
                            // are equal, so the item is created. Item id "12" with discounted id
                            // null differ and the item id is non-null, so the update path runs.
                            // Item id null with discounted id "7" differ, but the null id keeps
                            // the create path.
                            if (!Intrinsics.areEqual(orderItemId,
                                    discountedItem != null ? discountedItem.getDiscountedOrderItemId() : null)) {
                                SkuItemByNameResponse.DataItem existingItem = dialog.getSelectedItem();
                                if ((existingItem != null ? existingItem.getOrderItemId() : null) != null) {
                                    break createOrderItem;
                                }
                            }
                            SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                            Iterable units;
                            ArrayList enteredUnits;
                            // A null selected item or unit list leaves enteredUnits null. That
                            // skips the empty check below, and a request is still built.
                            if (skuItem != null && (units = skuItem.getUnits()) != null) {
                                enteredUnits = new ArrayList<>();
                                for (Object unit : units) {
                                    UnitsItem unitsItem = (UnitsItem) unit;
                                    boolean hasQty;
                                    if (unitsItem.getQtyEntered() != null) {
                                        Integer qtyEntered = unitsItem.getQtyEntered();
                                        // Zero quantities are dropped. For example, units entered
                                        // as 0, 3 and null keep only the unit with 3.
                                        hasQty = qtyEntered == null || qtyEntered.intValue() != 0;
                                    } else {
                                        hasQty = false;
                                    }
                                    if (hasQty) {
                                        enteredUnits.add(unit);
                                    }
                                }
                            } else {
                                enteredUnits = null;
                            }
                            // Units exist but none has a quantity, so nothing is ordered: the
                            // listener hears a dismiss request and the dialog closes without a
                            // request.
                            if (enteredUnits != null && enteredUnits.isEmpty()) {
                                ChooseUnitVariantDialog.Listener cancelListener = dialog.getListener();
                                if (cancelListener != null) {
                                    cancelListener.onDismissRequested();
                                }
                                dialog.dismiss();
                                return;
                            }
                            // The view model must be injected before the request is built, because
                            // the observer below calls it.
                            if (dialog.viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            SkuItemByNameResponse.DataItem selectedItem = dialog.getSelectedItem();
                            // Request units come from the adapter's current list, not from
                            // enteredUnits, so units with quantity 0 are included too. A null
                            // adapter yields an empty unit request list.
                            ListAdapter adapter = dialog.getUnitAdapter();
                            Iterable currentList;
                            if (adapter != null) {
                                currentList = adapter.getCurrentList();
                            } else {
                                currentList = null;
                            }
                            Integer orderId = dialog.getOrderId();
                            Boolean imsEnabled = dialog.getImsEnabled();
                            String categoryName = dialog.getCategoryName();
                            Double remainingQty = dialog.getRemainingQty();
                            MutableLiveData liveData = new MutableLiveData<>();
                            ArrayList unitRequests = new ArrayList<>();
                            ArrayList conversionFactors = new ArrayList<>();
                            // Declared outside the loop and reset to null after each unit, so a
                            // unit without a unit of quantity sends a null id instead of the
                            // previous unit's id.
                            Integer unitOfQuantityId = null;
                            if (currentList != null) {
                                for (UnitsItem unitsItem : (Iterable<UnitsItem>) currentList) {
                                    ArrayList<ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem> priceTierRequests = new ArrayList<>();
                                    Number conversionFactor = unitsItem.getConversionFactor();
                                    if (conversionFactor != null) {
                                        // Only non-null factors are appended, and the list grows
                                        // across iterations, so each unit sees the factors of all
                                        // units before it plus its own.
                                        conversionFactors.add(Integer.valueOf(conversionFactor.intValue()));
                                    }
                                    UnitOfQuantity unitOfQuantity = unitsItem.getUnitOfQuantity();
                                    String unitOfQty = unitOfQuantity != null ? unitOfQuantity.getUnitOfQty() : null;
                                    UnitOfQuantity unitOfQuantity1 = unitsItem.getUnitOfQuantity();
                                    if (unitOfQuantity1 != null) {
                                        unitOfQuantityId = unitOfQuantity1.getId();
                                    }
                                    ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.UnitOfQuantity quantity = new ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.UnitOfQuantity(unitOfQty,
                                            unitOfQuantityId);
                                    Iterable priceTiers = unitsItem.getPriceTiers();
                                    if (priceTiers != null) {
                                        // Each price tier maps field for field into a request
                                        // tier. A null tier is not skipped: it becomes a tier item
                                        // whose fields are all null.
                                        for (PriceTier tier : (Iterable<PriceTier>) priceTiers) {
                                            PriceTier.PriceCategory priceCategory;
                                            String tierName;
                                            if (tier != null && (priceCategory = tier.getPriceCategory()) != null) {
                                                tierName = priceCategory.getTier();
                                            } else {
                                                tierName = null;
                                            }
                                            PriceTier.PriceCategory priceCategory1;
                                            Integer categoryId;
                                            if (tier != null && (priceCategory1 = tier.getPriceCategory()) != null) {
                                                categoryId = priceCategory1.getId();
                                            } else {
                                                categoryId = null;
                                            }
                                            ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem.PriceCategory category = new ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem.PriceCategory(tierName,
                                                    categoryId);
                                            Integer tierId = tier != null ? tier.getId() : null;
                                            Integer tierSortOrder = tier != null ? tier.getSortOrder() : null;
                                            Double sellPrice = tier != null ? tier.getSellPrice() : null;
                                            Boolean validSellPrice = tier != null ? tier.getValidSellPrice() : null;
                                            priceTierRequests.add(new ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem(validSellPrice,
                                                    tierSortOrder, category, sellPrice, tierId));
                                        }
                                    }
                                    Integer qtyEntered = unitsItem.getQtyEntered();
                                    // A missing entered quantity is sent as 0.
                                    int qty = qtyEntered != null ? qtyEntered.intValue() : 0;
                                    Iterator iterator = conversionFactors.iterator();
                                    // Throws when no factor has been collected yet, for example
                                    // when the first unit has no conversion factor. The exception
                                    // escapes onClick and no request is sent.
                                    if (!iterator.hasNext()) {
                                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                                    }
                                    Object product = iterator.next();
                                    while (iterator.hasNext()) {
                                        int factor = ((Number) iterator.next()).intValue();
                                        // Running product of the collected factors. Units with
                                        // factors 1, 12 and 4 get totals 1, 12 and 48. The
                                        // multiplication is int and wraps on overflow.
                                        product = ((Number) product).intValue() * factor;
                                    }
                                    int totalFactor = ((Number) product).intValue();
                                    Integer unitConversionFactor = unitsItem.getConversionFactor();
                                    Integer sortOrder = unitsItem.getSortOrder();
                                    Integer unitId = unitsItem.getId();
                                    Integer qtyValue = qty;
                                    Integer totalFactorValue = totalFactor;
                                    unitRequests.add(new ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem(priceTierRequests, qtyValue,
                                            totalFactorValue, null, unitConversionFactor, sortOrder, unitId, quantity));
                                    unitOfQuantityId = null;
                                }
                            }
                            Integer skuId = selectedItem != null ? selectedItem.getId() : null;
                            // toList gives the request its own list, so later additions to
                            // unitRequests would not reach it.
                            List unitRequestList = CollectionsKt.toList(unitRequests);
                            String skuName = selectedItem != null ? selectedItem.getName() : null;
                            // Marks the request as a listed order item.
                            Boolean listed = Boolean.TRUE;
                            // The value is set before observing, so the observer receives it as
                            // soon as the view lifecycle is active: it sends the request, hands the
                            // response to the listener and closes the dialog.
                            liveData.setValue(new ConvertUnitAndCreateOrderItemRequest(unitRequestList, remainingQty, categoryName,
                                    skuId, orderId, skuName, listed, imsEnabled));
                            // getViewLifecycleOwner throws IllegalStateException if the dialog's
                            // view does not exist at click time.
                            LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
                            liveData.observe(viewLifecycleOwner, request -> {
                                MutableLiveData<ConvertUnitAndCreateOrderItemResponse> result = new MutableLiveData<>();
                                // The outer value is set once, so each click sends one create
                                // request. Observers stop with the view lifecycle, so a response
                                // that arrives after the view is gone is not delivered.
                                dialog.viewModel.convertUnitAndCreateOrderItem((ConvertUnitAndCreateOrderItemRequest) request, null, result);
                                result.observe(viewLifecycleOwner, response -> {
                                    ChooseUnitVariantDialog.Listener listener = dialog.getListener();
                                    if (listener != null) {
                                        listener.onOrderItemConverted(response);
                                    }
                                    dialog.dismiss();
                                });
                            });
                            // Returns so that the update path below does not also run for this
                            // click.
                            return;
                        }
                    }
                    // Update path, reached in three cases: the passed id is null, the passed id is
                    // not -1, or the item has its own order item id that differs from the
                    // discounted one.
                    ChooseUnitVariantViewModel viewModel = dialog.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SkuItemByNameResponse.DataItem item = dialog.getSelectedItem();
                    ListAdapter adapter = dialog.getUnitAdapter();
                    List list = adapter != null ? adapter.getCurrentList() : null;
                    MutableLiveData liveData = new MutableLiveData<>();
                    // The update request is built in the view model's scope and delivered through
                    // liveData. The observer, tied to the view lifecycle, then sends it for the
                    // dialog's order item and order.
                    viewModel.mapDataForUpdateOrderItemRequest(item, list, liveData);
                    LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
                    liveData.observe(viewLifecycleOwner, request -> {
                        MutableLiveData<ConvertUnitAndCreateOrderItemResponse> result = new MutableLiveData<>();
                        // The dialog's order item id and order id are read when the mapped request
                        // arrives, not at click time.
                        viewModel.convertUnitAndUpdateOrderItem((ConvertUnitAndUpdateOrderItemRequest) request,
                                dialog.getOrderItemId(), dialog.getOrderId(), result);
                        result.observe(viewLifecycleOwner, response -> {
                            ChooseUnitVariantDialog.Listener listener = dialog.getListener();
                            if (listener != null) {
                                // Updates report onCartUpdated without the response, unlike the
                                // create path, which passes the response to the listener.
                                listener.onCartUpdated();
                            }
                            dialog.dismiss();
                        });
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }
            }
                return;
            case 2: {
                SubmitResultItemProductActivity activity;
                NavigationIntentFactory appRoute;

                activity = (SubmitResultItemProductActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish only schedules closing, so the rest of the method still runs on this
                // activity: the intent is built, the screen is started and the event is logged.
                activity.finish();
                appRoute = activity.appRoute;
                if (appRoute != null) {
                    // A missing orderId extra passes -1 to createTabIntent.
                    int orderId = activity.getIntent().getIntExtra("orderId", -1);
                    Intent intent = appRoute.createTabIntent(activity, orderId);
                    activity.startActivity(intent);
                } else {
                    // A null appRoute throws after finish. The activity still closes, but no tab
                    // screen opens and no event is logged.
                    Intrinsics.throwUninitializedPropertyAccessException("appRoute");
                    throw null;
                }
                ArrayList tags = new ArrayList<>();
                tags.clear();
                tags.add("onliONLINE_ORDER_JOURNEYne_order");
                String userId = activity.getPreferences().getLoginMerchantId();
                String userName = activity.getPreferences().getGaId();

                // Only the login merchant id and the getGaId value are filled in; the other
                // property slots stay null.
                com.teltatix.app.stilib.data.model.response.EventTrackerModel.Properties properties = new com.teltatix.app.stilib.data.model.response.EventTrackerModel.Properties(userId,
                        null, userName, null, null, null, null);
                com.teltatix.app.stilib.data.model.response.EventTrackerModel model = new com.teltatix.app.stilib.data.model.response.EventTrackerModel("Viewed Order Success",
                        tags, null, properties, null, null, null);
                app.analytics3.AnalyticsTracker eventTracker = activity.eventTracker;
                if (eventTracker != null) {
                    eventTracker.trackEvent(model);
                } else {
                    // A null eventTracker throws after the tab screen has already been started.
                    Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                    throw null;
                }
            }
                return;
            default:
                ((PopUpDetailSupplierDialog) target).dismiss();
                return;
        }
    }
}
