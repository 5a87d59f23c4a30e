/*
 * Handles clicks for two unrelated uses, chosen by the type code. Type 0 runs the order-details
 * action button, and other types pass a KYC field's answer to its adapter's date listener. For
 * type 0, the button's tag is compared with OrderStatus names to choose an action: cancel
 * confirmation, holiday fetch, status update, tenor selection, loan approval screen, delivery
 * confirmation or a repeat-order dialog. Network calls go through the presenter's repository, and
 * each Disposable is added to the presenter's disposables.
 */
package app.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.custom.dialog.DialogWithImage;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.network.model.request.OrderStatusRequest;
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse;
import com.teltatix.app.network.model.response.OrderStatus;
import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity;

import app.callbacks.AwanResponseErrorCallback;
import app.callbacks.NetworkGateway;
import app.di20.BaseActivity3;
import app.kyc2.KycFieldAdapter;
import functional.ApiCallHelperKt;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import pos.navigation.LoanRoute;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderActionClickListener implements View.OnClickListener {
    /**
     * target and extra are cast according to type: OrderDetailsActivity and
     * OrderDetailsByIdResponse for 0, otherwise KycFieldAdapter and FieldKyc.
     */
    public final Object target;
    public final Object extra;
    public final int type;

    public OrderActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                OrderDetailsActivity activity = (OrderDetailsActivity) target;
                OrderDetailsByIdResponse response = (OrderDetailsByIdResponse) extra;
                activity.trackEvent("Clicked Edit Date", "");
                OrderDetailsByIdResponse.Data data = response.getData();
                // When the response has no data or no order id, the click only records the
                // analytics event.
                if (data != null) {
                    Integer orderId = data.getOrderId();
                    if (orderId != null) {
                        int id = orderId.intValue();
                        // the action button's tag holds the current order status name
                        Object tag = ((AppCompatButton) activity.findViewById(R.id.button_action)).getTag();
                        if (Intrinsics.areEqual(tag, OrderStatus.IMAGE_DRAFT.name())) {
                            // Image drafts only offer cancellation, and the task passed to the
                            // confirmation carries the order id.
                            activity.showCancelConfirmation(new OpenCancelReasonTask(id, activity));
                            return;
                        }
                        if (Intrinsics.areEqual(tag, OrderStatus.PLACED.name())) {
                            OrderDetailsPresenter presenter = activity.getPresenter();
                            // With a null presenter the PLACED branch does nothing more and
                            // reaches the final break.
                            if (presenter != null) {
                                presenter.getView().showLoading();
                                // Loading is shown before the holiday request, and HolidayCallback
                                // receives the result on the presenter.
                                presenter.getDisposables().add(presenter.getRepository().fetchHolidays(new HolidayCallback(presenter)));
                                return;
                            }
                        } else if (Intrinsics.areEqual(tag, OrderStatus.CONFIRMATION_PENDING.name())) {
                            OrderDetailsByIdResponse.Data data2 = response.getData();
                            Intrinsics.checkNotNull(data2);
                            List<OrderDetailsByIdResponse.Data.Payment> payment = data2.getPayments();
                            boolean paidWithAwanTempo = false;
                            // paidWithAwanTempo is true only for a non-empty payment list containing an
                            // AWAN_TEMPO method. For example, [AWAN_TEMPO] gives CONFIRMED, while null, [] or
                            // lists without it give PROCESSED.
                            if (payment != null && (payment.isEmpty() || !payment.stream().anyMatch(item -> Intrinsics.areEqual(item.getMethod(), "AWAN_TEMPO"))) == false) {
                                paidWithAwanTempo = true;
                            }
                            OrderStatus nextStatus = paidWithAwanTempo ? OrderStatus.CONFIRMED : OrderStatus.PROCESSED;
                            OrderDetailsPresenter presenter = activity.getPresenter();
                            if (presenter != null) {
                                // The request carries the chosen next status. Success goes to
                                // OrderActionCallback directly, and errors reach the same callback
                                // through AwanResponseErrorCallback.
                                OrderStatusRequest orderStatusRequest = new OrderStatusRequest(nextStatus);
                                presenter.getView().showLoading();
                                NetworkGateway repository = presenter.getRepository();
                                OrderActionCallback callback = new OrderActionCallback(presenter);
                                Disposable disposable = ApiCallHelperKt.subscribeWithCallbacks(ApiCallHelperKt.applyDefaultSchedulers(repository.getService().updateOrderStatus(id, orderStatusRequest)), result -> {
                                    callback.onSuccess(result);
                                    return Unit.INSTANCE;
                                }, new AwanResponseErrorCallback(callback));
                                presenter.getDisposables().add(disposable);
                            }
                            // The flag is set as soon as the request is issued, before its result
                            // arrives, and also when the presenter is null.
                            activity.setOrderMovedToSuccess(true);
                        } else if (Intrinsics.areEqual(tag, OrderStatus.CONFIRMED.name())) {
                            OrderDetailsByIdResponse.Data data3 = response.getData();
                            // POS tempo orders open tenor selection through the cart-tab launcher
                            // with handShakeId and orderId extras, and other confirmed orders get
                            // a cancel confirmation.
                            if (data3 != null && data3.isPosTempoOrder()) {
                                LoanRoute route = LoanRoute.TENOR_SELECTION;
                                Context applicationContext = activity.getApplicationContext();
                                OrderDetailsByIdResponse.Data data4 = response.getData();
                                activity.getCartTabLauncher().launch(route.createIntent(applicationContext, new Pair<>("handShakeId", data4 == null ? null : data4.getHandshakeId()), new Pair<>("orderId", Integer.valueOf(id))));
                            } else {
                                activity.showCancelConfirmation(new OpenCancelReasonTaskCopy(id, activity));
                            }
                        } else {
                            OrderStatus orderStatus2 = OrderStatus.LOAN_TRX_APPROVAL_PENDING;
                            if (Intrinsics.areEqual(tag, orderStatus2.name())) {
                                // A pending loan approval opens the waiting screen, passing the
                                // order id and the status name as extras.
                                Intent intent = new Intent(activity, LoanWaitingApprovalActivity.class);
                                intent.putExtra("orderId", id);
                                intent.putExtra("orderStatus", orderStatus2.name());
                                activity.startActivity(intent);
                            } else {
                                // Processed orders have no action on this button.
                                if (Intrinsics.areEqual(tag, OrderStatus.PROCESSED.name())) {
                                    return;
                                }
                                if (Intrinsics.areEqual(tag, OrderStatus.IN_DELIVERY.name())) {
                                    // Both delivery tasks are handed to the activity's location
                                    // permission check together with false.
                                    activity.checkLocationPermission(new ShowDeliveryConfirmDialog(activity), new RequestDeliveryConfirm(activity), false);
                                    return;
                                } else {
                                    // Finished orders (success, failed or cancelled) get a
                                    // repeat-order confirmation whose listener carries the order
                                    // id.
                                    if ((Intrinsics.areEqual(tag, OrderStatus.SUCCESS.name()) ? true : Intrinsics.areEqual(tag, OrderStatus.FAILED.name())) || Intrinsics.areEqual(tag, OrderStatus.CANCELLED.name())) {
                                        DialogWithImage.ResultListener listener = DialogWithImage.Companion.getListener();
                                        String title = activity.getString(R.string.order_repeat_confirmation_title);
                                        String message = activity.getString(R.string.order_repeat_confirmation_message);
                                        String cancelLabel = activity.getString(R.string.text_cancel);
                                        String confirmLabel = activity.getString(R.string.order_repeat_confirmation_button);
                                        DialogWithImage.Factory.INSTANCE.newInstance(title, message, cancelLabel, confirmLabel, null, new ReuseOrderDialogListener(id, activity)).show(activity.getSupportFragmentManager());
                                        return;
                                    }
                                    // A tag matching none of the statuses, null included, shows an
                                    // "Unhandled Status" error dialog.
                                    BaseActivity3.Companion.showErrorDialog(activity, "", "Unhandled Status", null, null, null, true);
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                KycFieldAdapter adapter = (KycFieldAdapter) target;
                FieldKyc fieldKyc = (FieldKyc) extra;
                KycFieldAdapter.KycFieldListener listener = adapter.listener;

                // A missing answer is forwarded as an empty string, so the listener never receives
                // null.
                String answer = fieldKyc.getAnswer();
                if (answer == null) {
                    answer = "";
                }
                listener.onDateSelected(answer);
                break;
        }
    }
}
