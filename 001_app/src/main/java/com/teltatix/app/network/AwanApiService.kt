/*
 * Turns the Observable endpoints of AwanNetworkService into callback-style calls for the rest of
 * the app. Each method builds one request observable from its arguments, sometimes adding fixed
 * values or an enum constant's name. It runs the observable through the configured() extension and
 * hands it to subscribe() with two lambdas: one forwards the emitted value to
 * ResultCallback.onSuccess, the other forwards the error to ResultCallback.onError. A few methods
 * join several requests with Observable.zip, so the caller hears back once, after all of them. The
 * class keeps no state besides the network service, so nothing here ties one call to another.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.enums.LoanScreenName
import com.teltatix.app.enums.ScheduleType
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.PaymentRequestStatus
import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.request.ApplyVoucherRequest
import com.teltatix.app.network.model.request.BankAccountRequest
import com.teltatix.app.network.model.request.CancelPromoRequest
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.request.CustomerRequest
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.network.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.network.model.request.KycMerchantSubmitDataRequest
import com.teltatix.app.network.model.request.KycMerchantSubmitRequest
import com.teltatix.app.network.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.network.model.request.LoanTransactionSendOtp
import com.teltatix.app.network.model.request.LoanTransactionShop
import com.teltatix.app.network.model.request.LoanTransactionShopConfirm
import com.teltatix.app.network.model.request.LoanTransactionValidateOtp
import com.teltatix.app.network.model.request.NpsScoreRequest
import com.teltatix.app.network.model.request.OrderFeedbackRequest
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.OrderStatusRequest
import com.teltatix.app.network.model.request.PaymentConfirmationRequest
import com.teltatix.app.network.model.request.PaymentRequestWithAmountAndChannel
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.request.ReedemCouponRequest
import com.teltatix.app.network.model.request.ReuseOnlineOrderRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.request.SubmitSuppliersForMerchantRequest
import com.teltatix.app.network.model.request.SubmitTransactionEdc
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.request.TransactionRecordRequest
import com.teltatix.app.network.model.request.UpdateFcmRequest
import com.teltatix.app.network.model.request.UseReturnCouponRequest
import com.teltatix.app.network.model.response.ApplyVoucherResponse
import com.teltatix.app.network.model.response.AwanDataResponse
import com.teltatix.app.network.model.response.AwanKycResponse
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.AwanResponseV2
import com.teltatix.app.network.model.response.CancelPromoResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.CreateCustomerResponse
import com.teltatix.app.network.model.response.CustomersResponse
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.EligiblePromoResponse
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.network.model.response.HandShakeTransactionResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.KycMerchantDataResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.network.model.response.LoanV3Response
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.MerchantProfileResponse
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import com.teltatix.app.network.model.response.MultipleLoansRepaymentResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.NpsScoreResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.OrderEstimateResponse
import com.teltatix.app.network.model.response.OrderListResponse
import com.teltatix.app.network.model.response.OrderPlacementResponse
import com.teltatix.app.network.model.response.PaymentBridaBexPostResponse
import com.teltatix.app.network.model.response.PaymentBridaBexResponse
import com.teltatix.app.network.model.response.PaymentConfirmationResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PaymentMethodResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus
import com.teltatix.app.network.model.response.PlacesResponse
import com.teltatix.app.network.model.response.PrivyVerificationResponse
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse
import com.teltatix.app.network.model.response.PromoDetailResponse
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse
import com.teltatix.app.network.model.response.ReturnOrderResponse
import com.teltatix.app.network.model.response.RewardItemResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmissionConfigResponse
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.SuppliersListResponse
import com.teltatix.app.network.model.response.TransactionCreateResponse
import com.teltatix.app.network.model.response.TransactionRecordById
import com.teltatix.app.network.model.response.TransactionRecordsResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse
import com.teltatix.app.network.model.response.ValteVanBalanceResponse
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import com.teltatix.app.network.model.response.cart.payment_method.SalesCodeResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular.SalesCodeDecisionResponseModel
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds only the injected AwanNetworkService. Callbacks are nullable throughout and are called
 * with safe calls. A null callback still builds the request and passes it to subscribe, but its
 * result and its error are dropped. Most methods return what subscribe returns, a Disposable the
 * caller can use to cancel the request.
 */
class AwanApiService(private val networkService: AwanNetworkService) {

    /**
     * Requests the "ONLINE_ORDER" coupons and the return coupons for supplierId; the callback
     * receives both as a pair, coupons first.
     */
    fun getAwanPoinAndReturnCoupons(
        callback: ResultCallback<Pair<CouponUsedResponse, ReturnCouponResponse>>?,
        supplierId: String?
    ): Disposable =
        subscribe(
            Observable.zip(
                networkService.getCoupons("ONLINE_ORDER"),
                networkService.getReturnCoupons(supplierId)
            ) { coupons, returnCoupons -> Pair(coupons, returnCoupons) }
                .configured(), {
                // Runs only after both requests have produced a value. If either request fails,
                // zip fails as a whole and only the error lambda below runs, so the caller never
                // receives half of the pair.
                callback?.onSuccess(it)
            }, {
                // Gets the failure of whichever of the two requests failed first. The callback
                // cannot tell whether the coupons request or the return-coupons request caused it.
                callback?.onError(it)
            }
        )

    /**
     * All five filters are nullable and go to getSuppliersList unchanged and in the same order. No
     * validation or defaulting happens here, so null coordinates are sent as null.
     */
    fun getAllSuppliers(
        supplierName: String?,
        city: String?,
        province: String?,
        lat: Double?,
        lng: Double?,
        callback: ResultCallback<SuppliersListResponse>?
    ): Disposable =
        subscribe(networkService.getSuppliersList(supplierName, city, province, lat, lng).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The flag passed to getSuppliersHasEdc is always true, so callers of this method cannot pass
     * false.
     */
    fun getAllSuppliersHasEdc(callback: ResultCallback<SuppliersListResponse>?): Disposable =
        subscribe(networkService.getSuppliersHasEdc(true).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read. The callback gets the response exactly as the service emits it, with
     * no mapping in between.
     */
    fun getValteVanBalance(callback: ResultCallback<ValteVanBalanceResponse>?): Disposable =
        subscribe(networkService.getValteVanBalance().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Zips the last loan details with a request for pre-loan orders. The two leading numeric
     * arguments of that request are fixed at 1 and 0, and the schedule type is the name string of
     * ScheduleType.AWAN_TEMPO, so renaming that constant changes what is sent. Only the status
     * text comes from the caller. Either request failing sends the error to onError and drops the
     * other result.
     */
    fun getDashboardEntryData(
        statusQueryText: String,
        callback: ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>?
    ): Disposable =
        subscribe(
            Observable.zip(
                networkService.getLastLoanDetails(),
                networkService.getPreLoanBridaBexOrders(
                    1, 0, statusQueryText, ScheduleType.AWAN_TEMPO.name
                )
            ) { lastLoanDetails, preLoanOrders -> Pair(lastLoanDetails, preLoanOrders) }
                .configured(), {
                // The pair keeps the order of the zip sources: first is the
                // LastLoanDetailsResponse, second is the OrderListResponse.
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Forwards to getOrderEntry with no arguments. The callback receives the OrderEntryResponse
     * unchanged.
     */
    fun getOrderEntry(callback: ResultCallback<OrderEntryResponse>?): Disposable =
        subscribe(networkService.getOrderEntry().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The callback type is MerchantProfileResponse rather than a list type, because that is what
     * getSuppliersForMerchant emits.
     */
    fun getSuppliersForMerchant(callback: ResultCallback<MerchantProfileResponse>?): Disposable =
        subscribe(networkService.getSuppliersForMerchant().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to getMultipleActiveLoans. The method and endpoint names differ, which is worth
     * knowing when searching for callers.
     */
    fun getMultipleLoans(callback: ResultCallback<MultipleLoansRepaymentResponse>?): Disposable =
        subscribe(networkService.getMultipleActiveLoans().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to getHistoryLoanV3, so the callback receives LoanV3Response rather than a
     * history-specific type.
     */
    fun getHistoryLoans(callback: ResultCallback<LoanV3Response>?): Disposable =
        subscribe(networkService.getHistoryLoanV3().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })


    /**
     * Sends the OTP request, and when loadData is true also puts the bank account, then reports
     * once all sent requests have emitted. The zip always holds at least the OTP request. This
     * matters because a zip over an empty list completes without emitting, and onSuccess would
     * then never run. If any request fails, zip fails and onError receives that failure.
     */
    fun confirmTransactionBankAccount(
        loadData: Boolean,
        body: BankAccountRequest?,
        bodyOtp: LoanTransactionSendOtp?,
        callback: ResultCallback<Unit>?
    ): Disposable =
        subscribe(
            Observable.zip(
                arrayListOf<Observable<out Any>>().apply {
                    // When loadData is false, body is never used and may be null without effect.
                    if (loadData) {
                        // Added first, so it is the first source of the zip. The zip waits for
                        // every source to emit, so adding it does not order the two requests one
                        // after the other.
                        add(networkService.putBankAccount(body))
                        add(networkService.sendPrivyOtpForLoanTransaction(bodyOtp))
                    } else {
                        // This is the same OTP call as in the true branch. It is the only source
                        // here, so success means just the OTP request emitted.
                        add(networkService.sendPrivyOtpForLoanTransaction(bodyOtp))
                    }
                }
            ) {
                // Only the completion of all requests matters; their results are not combined
            }.configured(),
            {
                // The value is the Unit the empty zipper returns. The callback learns only that
                // every request succeeded, not what they returned.
                callback?.onSuccess(it)
            },
            {
                callback?.onError(it)
            }
        )

    /**
     * The last argument to getDistricts is fixed to an empty string, so only province and city
     * come from the caller. There is no declared return type; it is whatever subscribe returns.
     */
    fun getDistricts(province: String?, city: String, callback: ResultCallback<PlacesResponse>?) =
        subscribe(networkService.getDistricts(province, city, "").configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * transactionId is a non-null Int passed straight to the service, so an id of zero or below is
     * not rejected here.
     */
    fun getTransactionById(transactionId: Int, callback: ResultCallback<TransactionRecordById>?): Disposable =
        subscribe(networkService.getTransactionById(transactionId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Fixes the first four request arguments: 0, 200, the string "transactionDate,desc" and
     * "COMPLETED". Callers can vary only keyword and the date strings, which may be null and are
     * passed on unformatted.
     */
    fun getTransactionRecords(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        callback: ResultCallback<TransactionRecordsResponse>?
    ): Disposable =
        subscribe(
            networkService.getTransactionRecords(
                0,
                200,
                "transactionDate,desc",
                "COMPLETED",
                keyword,
                startDate,
                endDate
            ).configured(),
            {
                callback?.onSuccess(it)
            },
            {
                callback?.onError(it)
            }
        )

    /**
     * The status filter is a single comma-joined string covering INITIATED and IN_PROGRESS, not a
     * list. fetchPaymentListData uses the same string against a different endpoint.
     */
    fun getPaymentInfoForStatus(callback: ResultCallback<PaymentMethodResponseBasedOnStatus>?): Disposable =
        subscribe(
            networkService.getPaymentInfoForStatus("INITIATED,IN_PROGRESS").configured(),
            {
                callback?.onSuccess(it)
            },
            {
                callback?.onError(it)
            }
        )

    /**
     * Like getDistricts, this fixes the trailing argument to an empty string. The province may be
     * null, while city and district must be non-null.
     */
    fun getSubDistricts(
        province: String?,
        city: String,
        district: String,
        callback: ResultCallback<PlacesResponse>?
    ) =
        subscribe(
            networkService.getSubDistricts(province, city, district, "").configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * All four place levels may be null here, unlike getSubDistricts. The trailing argument is
     * again fixed to an empty string.
     */
    fun getZipCodes(
        province: String?,
        city: String?,
        district: String?,
        subDistrict: String?,
        callback: ResultCallback<PlacesResponse>?
    ) =
        subscribe(
            networkService.getZipCodes(province, city, district, subDistrict, "").configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The first argument is always 0. Callers control only size and sort.
     */
    fun getCustomers(
        size: Int,
        sort: String?,
        callback: ResultCallback<CustomersResponse>?
    ) =
        subscribe(
            networkService.getCustomers(0, size, sort).configured(),
            {
                // Receives the CustomersResponse as emitted. Paging beyond the fixed first value
                // is not possible through this method.
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The callback type is SalesCodeDecisionResponseModel, which is what getSalesCodeEligible
     * emits. supplierId may be null and is sent as is.
     */
    fun getSalesCodeEligible(
        supplierId: String?,
        callback: ResultCallback<SalesCodeDecisionResponseModel>?
    ): Disposable =
        subscribe(networkService.getSalesCodeEligible(supplierId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Has no declared return type, so the result of subscribe is inferred. paymentMethodId is
     * passed unchanged, null included.
     */
    fun getPaymentMethodDetail(
        paymentMethodId: String?,
        callback: ResultCallback<PaymentMethodDetailResponse>?
    ) =
        subscribe(
            networkService.getPaymentMethodDetail(paymentMethodId).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * A parameterless read of the sales code list into SalesCodeResponse.
     */
    fun getSalesCodeList(callback: ResultCallback<SalesCodeResponse>?): Disposable =
        subscribe(networkService.getSalesCodeList().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Uses the same service call that getDashboardEntryData zips with the orders request, but
     * alone and without a declared return type.
     */
    fun getLastLoanDetails(callback: ResultCallback<LastLoanDetailsResponse>?) =
        subscribe(networkService.getLastLoanDetails().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The callback comes first in this method's parameter list. Unlike putLoanLimitData, the
     * screen name is supplied by the caller instead of being fixed to an enum constant.
     */
    fun getLoanLimitData(
        callback: ResultCallback<DraftOriginationBridaBexResponse>?,
        formId: String?,
        screenName: String
    ): Disposable =
        subscribe(networkService.getLoanLimit(formId, screenName).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read. The callback receives MerchantActiveDetailsResponse unchanged.
     */
    fun getMerchantActiveDetails(callback: ResultCallback<MerchantActiveDetailsResponse>?): Disposable =
        subscribe(networkService.getMerchantActiveDetails().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * orderId is a non-null Int passed straight through. The same id is used by the cancel,
     * delivery and feedback methods below.
     */
    fun getOrderDetailsByOrderId(orderId: Int, callback: ResultCallback<OrderDetailsByIdResponse>?): Disposable =
        subscribe(networkService.getOrderDetailsByOrderId(orderId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to getReturnOrderDetails, so the callback receives a ReturnOrderResponse for the
     * given order.
     */
    fun getReturnOrderDetailsByOrderId(
        orderId: Int,
        callback: ResultCallback<ReturnOrderResponse>?
    ): Disposable =
        subscribe(networkService.getReturnOrderDetails(orderId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The coupon type is any caller-supplied string, null included. getAwanPoinAndReturnCoupons
     * calls the same endpoint with "ONLINE_ORDER" fixed.
     */
    fun getCoupons(type: String?, callback: ResultCallback<CouponUsedResponse>?): Disposable =
        subscribe(
            networkService.getCoupons(type).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * A parameterless read of the payment methods into PaymentMethodResponse.
     */
    fun getPaymentMethod(callback: ResultCallback<PaymentMethodResponse>?): Disposable =
        subscribe(networkService.getPaymentMethod().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read of the holiday list into HolidayResponse.
     */
    fun getHolidayList(callback: ResultCallback<HolidayResponse>?): Disposable =
        subscribe(networkService.getHolidayList().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The facility category is fixed to "LINE_OF_CREDIT". Only multipleInstallments and supplierId
     * come from the caller.
     */
    fun getFacilityType(multipleInstallments: Boolean, supplierId: String?, callback: ResultCallback<FacilityTypeResponse>?): Disposable =
        subscribe(networkService.getFacilitiesType(
            "LINE_OF_CREDIT", multipleInstallments, supplierId
        ).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Looks up a facility type by code only. code may be null and is sent unchanged.
     */
    fun getFacilityTypeWithCode(code: String?, callback: ResultCallback<FacilityTypeWithCodeResponse>?): Disposable =
        subscribe(networkService.getFacilityTypeWithCode(code).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Fixes the category to "LINE_OF_CREDIT" and the boolean to false. getFacilityType, by
     * contrast, lets the caller choose that boolean.
     */
    fun getTenorAndLoanLimitsRangeWithFacilityType(
        supplierId: String?,
        callback: ResultCallback<LoanLimitRangeAndTenorResponse>?
    ): Disposable =
        subscribe(
            networkService.getTenorAndLoanLimitsRangeWithFacilityType(
                "LINE_OF_CREDIT",
                false,
                supplierId
            ).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * method, orderId and promoId go to getOrderEstimate in that order. A null promoId is passed
     * through rather than omitted here.
     */
    fun getOrderEstimate(
        method: String?,
        orderId: Int,
        promoId: String?,
        callback: ResultCallback<OrderEstimateResponse>?
    ): Disposable =
        subscribe(networkService.getOrderEstimate(method, orderId, promoId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Sends the transaction number unchanged and returns the eligible promos as
     * EligiblePromoResponse.
     */
    fun getPromoCodesEligible(
        trxNumber: String?,
        callback: ResultCallback<EligiblePromoResponse>?
    ): Disposable =
        subscribe(networkService.getPromoCodesEligible(trxNumber).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * formId is non-null here, while most other form-related methods in this class accept a
     * nullable id.
     */
    fun getKycMerchantModule(formId: String, callback: ResultCallback<AwanKycResponse>?): Disposable =
        subscribe(networkService.getKycMerchantModule(formId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to getSubmissionConfig with no arguments.
     */
    fun getSubmisionConfig(callback: ResultCallback<SubmissionConfigResponse>?): Disposable =
        subscribe(networkService.getSubmissionConfig().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The flag lastAppWithMinKyc is forwarded unchanged to getKycPersonalData.
     */
    fun getKycPersonalDataList(lastAppWithMinKyc: Boolean, callback: ResultCallback<KycMerchantDataResponse>?): Disposable =
        subscribe(networkService.getKycPersonalData(lastAppWithMinKyc).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * All three identifiers may be null and go to getKycMerchantListModule in the order formId,
     * submissionId, moduleName.
     */
    fun getKycMerchantModuleList(formId: String?, submissionId: String?, moduleName: String?, callback: ResultCallback<KycMerchantDataResponse>?): Disposable =
        subscribe(networkService.getKycMerchantListModule(formId, submissionId, moduleName).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read of the order history into OrderHistoryResponse.
     */
    fun fetchOrderHistory(callback: ResultCallback<OrderHistoryResponse>?): Disposable =
        subscribe(networkService.getOrderHistory().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Uses the same comma-joined status string as getPaymentInfoForStatus, but calls
     * fetchPendingPayment and yields PaymentBridaBexResponse.
     */
    fun fetchPaymentListData(callback: ResultCallback<PaymentBridaBexResponse>?): Disposable =
        subscribe(
            networkService.fetchPendingPayment("INITIATED,IN_PROGRESS").configured(), {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * A parameterless read of reward items into RewardItemResponse.
     */
    fun getrewardItem(callback: ResultCallback<RewardItemResponse>?): Disposable =
        subscribe(networkService.getRewardItem().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to getHandShakeTransaction. transactionId is a nullable String, unlike the Int id
     * in getTransactionById.
     */
    fun getTransactionHandshake(transactionId: String?, callback: ResultCallback<HandShakeTransactionResponse>?): Disposable =
        subscribe(
            networkService.getHandShakeTransaction(transactionId).configured(), {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The parameter order differs between the two layers. This method takes page, size, status,
     * but the service receives page, status, size, so reordering either signature without the
     * other swaps the values.
     */
    fun getDraftOrder(page: Int, size: Int, status: String, callback: ResultCallback<OrderDraftResponse>?): Disposable =
        subscribe(
            networkService.getDraftOrder(
                page, status, size
            ).configured(), {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The callback comes first. keyword and province may both be null and are sent unchanged.
     */
    fun getCitiesByKeyword(
        callback: ResultCallback<PlacesResponse>?,
        keyword: String?,
        province: String?
    ): Disposable =
        subscribe(networkService.getCitiesByKeyword(keyword, province).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A province search by keyword. Its result has the same PlacesResponse type as the city,
     * district and zip code lookups.
     */
    fun getProvincesByKeyword(
        keyword: String?,
        callback: ResultCallback<PlacesResponse>?
    ): Disposable =
        subscribe(networkService.getProvincesByKeyword(keyword).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })


    /**
     * The screen name is LoanScreenName.CONFIRM_TRANSACTION_BRIDABEX.name, the enum constant's
     * name as a string. Renaming the constant changes what the server receives.
     */
    fun submitLoanTransactionShopConfirm(
        body: LoanTransactionShopConfirm?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(
            networkService.loanTransactionShopConfirm(
                body,
                LoanScreenName.CONFIRM_TRANSACTION_BRIDABEX.name
            ).configured(),
            {
                callback?.onSuccess(it)
            },
            {
                callback?.onError(it)
            },
        )

    /**
     * Sends the name string of LoanScreenName.TRANSACTION_AT as the screen name, so renaming that
     * constant changes the request.
     */
    fun submitLoanTransactionShop(body: LoanTransactionShop?, callback: ResultCallback<LastLoanTransactionResponse>?): Disposable =
        subscribe(networkService.loanTransactionShop(
            body, LoanScreenName.TRANSACTION_AT.name
        ).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The screen name is fixed to the name string of LoanScreenName.SUBMISSION_LIMIT. formId
     * precedes the body in the service call.
     */
    fun putLoanLimitData(
        formId: String?,
        body: DraftOriginationBridaBexRequest?,
        callback: ResultCallback<SubmitApplicationDataResponse>?
    ): Disposable =
        subscribe(
            networkService.submitLoanLimit(
                formId, body,
                LoanScreenName.SUBMISSION_LIMIT.name
            ).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Sends the CustomerRequest as given and returns CreateCustomerResponse.
     */
    fun createCustomer(body: CustomerRequest?, callback: ResultCallback<CreateCustomerResponse>?): Disposable =
        subscribe(networkService.createCustomer(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The body is an untyped map, so its keys and value types are not checked here. It goes to
     * putPersonalDataMerchant, a different endpoint from the one submitPersonalDataMerchant uses.
     */
    fun putPersonalData(body: HashMap<String, Any>?, callback: ResultCallback<AwanResponse>?): Disposable =
        subscribe(
            networkService.putPersonalDataMerchant(body).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Takes the same untyped map shape as putPersonalData but calls putPersonalDataSubmit.
     */
    fun submitPersonalDataMerchant(
        body: HashMap<String, Any>?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.putPersonalDataSubmit(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to submitMerchantProfile and returns ProfileNonBridaBexResponse.
     */
    fun submitProfileNonBridaBexUser(
        body: ProfileNonBridaBexUserRequest?,
        callback: ResultCallback<ProfileNonBridaBexResponse>?
    ): Disposable =
        subscribe(networkService.submitMerchantProfile(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * orderId selects the order and body carries the new status. Both are forwarded unchanged.
     */
    fun updateOrderStatus(orderId: Int, body: OrderStatusRequest?, callback: ResultCallback<AwanResponse>?): Disposable =
        subscribe(networkService.updateOrderStatus(orderId, body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Has a block body, so the value subscribe returns is dropped and this method returns Unit.
     * Callers therefore get nothing they can dispose.
     */
    fun updateFcmToken(body: UpdateFcmRequest?, callback: ResultCallback<AwanResponse>?) {
        subscribe(networkService.updateFcmToken(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })
    }

    /**
     * The body comes before formId, the reverse of putLoanLimitData's order.
     */
    fun putSubmissionData(
        body: KycMerchantSubmitRequest?, formId: String?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.putSubmissionData(body, formId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Forwards the body, formId and moduleId in that order to putSubmissionKycData.
     */
    fun putSubmissionKycData(
        body: KycMerchantSubmitDataRequest?,
        formId: String?,
        moduleId: String?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.putSubmissionKycData(body, formId, moduleId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Takes the order id as a separate path value alongside the body. submitOrder below sends the
     * same request type without an id.
     */
    fun submitPlaceOrderAndSchedule(
        orderId: Int,
        body: OrderPlacementRequest?,
        callback: ResultCallback<OrderPlacementResponse>?
    ): Disposable =
        subscribe(
            networkService.submitOrderPlacement(orderId, body).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Shares OrderPlacementRequest with submitPlaceOrderAndSchedule but yields
     * SubmitOrderResponse.
     */
    fun submitOrder(
        body: OrderPlacementRequest?,
        callback: ResultCallback<SubmitOrderResponse>?
    ): Disposable =
        subscribe(networkService.submitOrder(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Yields the same SubmitOrderResponse type as submitOrder, built from a
     * ReuseOnlineOrderRequest instead.
     */
    fun submitReuseOrder(body: ReuseOnlineOrderRequest?, callback: ResultCallback<SubmitOrderResponse>?): Disposable =
        subscribe(networkService.submitReuseOrder(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Returns MerchantProfileUpdateResponse, which differs from the MerchantProfileResponse that
     * getSuppliersForMerchant reads.
     */
    fun submitSuppliersForMerchant(
        body: SubmitSuppliersForMerchantRequest?,
        callback: ResultCallback<MerchantProfileUpdateResponse>?
    ): Disposable =
        subscribe(networkService.submitSuppliersForMerchant(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Forwards the confirmation body to postPaymentConfirmation.
     */
    fun postConfirmationPayment(
        body: PaymentConfirmationRequest?,
        callback: ResultCallback<PaymentConfirmationResponse>?
    ): Disposable =
        subscribe(networkService.postPaymentConfirmation(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Builds the UseReturnCouponRequest here from the id list. The callback is typed with that
     * same request class, which is what the service observable emits. orderId may be null and an
     * empty list is sent as is.
     */
    fun useReturnCoupons(
        orderId: Int?,
        couponId: List<Long>,
        callback: ResultCallback<UseReturnCouponRequest>?
    ): Disposable =
        subscribe(
            networkService.useReturnCoupons(orderId, UseReturnCouponRequest(couponId)).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The screen name is the name string of LoanScreenName.AVAILABLE_PROMO, so renaming the
     * constant changes the request.
     */
    fun applyVoucherCode(body: ApplyVoucherRequest?, callback: ResultCallback<ApplyVoucherResponse>?): Disposable =
        subscribe(
            networkService.applyVoucherCode(
                body,
                LoanScreenName.AVAILABLE_PROMO.name
            ).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The screen name is the name string of LoanScreenName.LOAN_CONFIRMATION_AT, which differs
     * from the one applyVoucherCode sends.
     */
    fun cancelPromo(body: CancelPromoRequest?, callback: ResultCallback<CancelPromoResponse>?): Disposable =
        subscribe(
            networkService.cancelPromo(
                body,
                LoanScreenName.LOAN_CONFIRMATION_AT.name
            ).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Forwards the amount-and-channel body to postCreatePaymentRequest and returns
     * PaymentBridaBexPostResponse.
     */
    fun postCreatePaymentRequest(
        body: PaymentRequestWithAmountAndChannel?,
        callback: ResultCallback<PaymentBridaBexPostResponse>?
    ): Disposable =
        subscribe(networkService.postCreatePaymentRequest(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Sends the given PaymentRequestStatus for paymentId. The method does not itself pick a
     * cancelled status, so the caller decides which status is sent.
     */
    fun canceledPayment(
        status: PaymentRequestStatus?,
        paymentId: String?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.canceledPayment(status, paymentId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Forwards the score body unchanged to submitNPSScore.
     */
    fun submitNPSScore(body: NpsScoreRequest?, callback: ResultCallback<NpsScoreResponse>?): Disposable =
        subscribe(networkService.submitNPSScore(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Calls cancelOrder on the service. submitCancelOrder below calls postCancelOrder, a separate
     * service method.
     */
    fun cancelOrder(orderId: Int, callback: ResultCallback<AwanResponse>?): Disposable =
        subscribe(networkService.cancelOrder(orderId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Uses postCancelOrder with the order id only. submitCancelOrderV2 adds a reason body.
     */
    fun submitCancelOrder(orderId: Int, callback: ResultCallback<AwanResponse>?): Disposable =
        subscribe(networkService.postCancelOrder(orderId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The callback sits between orderId and the reason body in this signature. The body may be
     * null and is forwarded as is.
     */
    fun submitCancelOrderV2(
        orderId: Int,
        callback: ResultCallback<AwanResponse>?,
        body: CancellationReasonRequest?
    ): Disposable =
        subscribe(networkService.postCancelOrderV2(orderId, body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to postDataTrasactionEdc with the body first and the transaction id second.
     */
    fun postDataTransactionEdc(
        body: SubmitTransactionEdc?,
        transactionId: String?,
        callback: ResultCallback<LastLoanTransactionResponse>?
    ): Disposable =
        subscribe(
            networkService.postDataTrasactionEdc(body, transactionId).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Cancels the EDC data submission identified by transactionId through cancelSubmitDataEdc.
     */
    fun cancelSubmitDataEdc(
        transactionId: String?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.cancelSubmitDataEdc(transactionId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Posts only the order id. There is no request body.
     */
    fun postDeliveryConfirmation(
        orderId: Int,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.postDeliveryConfirmation(orderId).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * One call covers both adding and updating feedback for the given order.
     */
    fun addOrUpdateOrderFeedback(
        orderId: Int,
        body: OrderFeedbackRequest?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.addOrUpdateOrderFeedback(orderId, body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Calls the same putAllSubmissionKycDataBridaBex endpoint as the method below. Only the
     * callback type and the parameter order differ: here screenName comes after the callback.
     */
    fun submitDataMultiple(
        body: KycOriginationBridaBexRequest?,
        formId: String?,
        callback: ResultCallback<SubmitApplicationDataResponse>?,
        screenName: String
    ): Disposable =
        subscribe(
            networkService.putAllSubmissionKycDataBridaBex(
                body,
                formId,
                screenName
            ).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Same endpoint and arguments as submitDataMultiple. Here screenName precedes the callback.
     */
    fun putAllSubmissionKycDataBridaBex(
        body: KycOriginationBridaBexRequest?,
        formId: String?,
        screenName: String,
        callback: ResultCallback<SubmitApplicationDataResponse>?
    ): Disposable =
        subscribe(
            networkService.putAllSubmissionKycDataBridaBex(body, formId, screenName).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * A parameterless read into DecisionResponse.
     */
    fun getMinimumKycDecision(callback: ResultCallback<DecisionResponse>?): Disposable =
        subscribe(networkService.getMinimumKycDecision().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Forwards the ScheduleRequest and returns SchedulledSubmitResponse.
     */
    fun createSchedule(
        body: ScheduleRequest?,
        callback: ResultCallback<SchedulledSubmitResponse>?
    ): Disposable =
        subscribe(networkService.createSchedule(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Creates a record from TransactionRecordRequest. Items are added afterwards by id through
     * addTrxRecordItemsById.
     */
    fun createTransactionRecord(
        body: TransactionRecordRequest?,
        callback: ResultCallback<TransactionCreateResponse>?
    ): Disposable =
        subscribe(networkService.createTransactionRecord(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The id parameter is named orderId but is passed as the id argument of addTrxRecordItemsById.
     * A null or empty records list is sent unchanged.
     */
    fun addTrxRecordItemsById(
        orderId: Int,
        records: List<TransactionRecordItemRequest>?,
        callback: ResultCallback<TransactionRecordById>?
    ): Disposable =
        subscribe(
            networkService.addTrxRecordItemsById(orderId, records).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Delegates to completedDataTrasactionEdc. This is the only method here whose callback takes
     * AwanResponseV2.
     */
    fun completedDataTransactionEdc(
        transactionId: String?,
        callback: ResultCallback<AwanResponseV2>?
    ): Disposable =
        subscribe(
            networkService.completedDataTrasactionEdc(transactionId).configured(),
            {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )


    /**
     * The callback receives the DataResponse wrapper around ValidateFraudResponse, not the
     * unwrapped value.
     */
    fun validateDeviceId(deviceId: String?, callback: ResultCallback<DataResponse<ValidateFraudResponse>>?): Disposable =
        subscribe(
            networkService.validateDeviceId(deviceId).configured(), {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * Forwards the location body unchanged to postDeviceLocation.
     */
    fun postDeviceLocation(
        body: DeviceLocationRequestSubmit?,
        callback: ResultCallback<AwanResponse>?
    ): Disposable =
        subscribe(networkService.postDeviceLocation(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read into MerchantPersonalResponse.
     */
    fun fetchMerchantData(callback: ResultCallback<MerchantPersonalResponse>?): Disposable =
        subscribe(networkService.fetchMerchantData().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Maps the raw response to its isSuccessful flag before delivery. A response that reports
     * failure arrives as false through onSuccess, and only a failure that makes the Observable
     * error reaches onError.
     */
    fun logout(callback: ResultCallback<Boolean>?): Disposable =
        subscribe(
            networkService.logout()
                .map { response -> response.isSuccessful }
                .configured(), {
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            }
        )

    /**
     * The same service call that confirmTransactionBankAccount zips. Here it runs alone and its
     * AwanDataResponse reaches the callback.
     */
    fun sendPrivyOtpForLoanTransaction(
        body: LoanTransactionSendOtp?,
        callback: ResultCallback<AwanDataResponse>?
    ): Disposable =
        subscribe(networkService.sendPrivyOtpForLoanTransaction(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * A parameterless read into NotificationTriggersResponse.
     */
    fun fetchNotificationTrigger(callback: ResultCallback<NotificationTriggersResponse>?): Disposable =
        subscribe(networkService.fetchNotificationTriggers().configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Delegates to fethPromoDetail with the promo code, null included.
     */
    fun fetchPromoDetail(
        promoCode: String?,
        callback: ResultCallback<PromoDetailResponse>?
    ): Disposable =
        subscribe(networkService.fethPromoDetail(promoCode).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * The second argument is fixed at 10, so callers choose only the page.
     */
    fun fetchPromos(page: Int, callback: ResultCallback<PromoMetaBridaBexResponse>?): Disposable =
        subscribe(networkService.fetchPromos(page, 10).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

    /**
     * Sends the validation body to sendValidatePrivyOtpRequestForLoanTransaction and returns
     * PrivyVerificationResponse.
     */
    fun sendPrivyOtpValidateLoanTransaction(
        body: LoanTransactionValidateOtp?,
        callback: ResultCallback<PrivyVerificationResponse>?
    ): Disposable =
        subscribe(
            networkService.sendValidatePrivyOtpRequestForLoanTransaction(body).configured(),
            {
                callback?.onSuccess(it)
            },
            {
                callback?.onError(it)
            }
        )

    /**
     * Forwards the ReedemCouponRequest to putReedemCoupon and returns AwanResponse.
     */
    fun putReedemCoupon(body: ReedemCouponRequest?, callback: ResultCallback<AwanResponse>?): Disposable =
        subscribe(networkService.putReedemCoupon(body).configured(), {
            callback?.onSuccess(it)
        }, {
            callback?.onError(it)
        })

}
