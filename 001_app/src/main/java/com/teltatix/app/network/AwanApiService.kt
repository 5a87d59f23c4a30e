package com.teltatix.app.network

import ax.b_2

import orderdetail.KycMerchantModulePresenter
import orderdetail.OrderEntryCallback
import orderdetail.OrderStatusCallback
import orderdetail.PostalCodeLoadCallback
import orderdetail.ReuseOrderCallback

import callback.CompletionCallback
import callback.ResponseCallback

import com.teltatix.app.base.delegate.logout.LogoutCallback
import com.teltatix.app.enums.LoanScreenName
import com.teltatix.app.enums.ScheduleType
import com.teltatix.app.network.model.PaymentRequestStatus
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
import com.teltatix.app.network.model.request.TransactionRecordItem
import com.teltatix.app.network.model.request.TransactionRecordRequest
import com.teltatix.app.network.model.request.UpdateFcmRequest
import com.teltatix.app.network.model.request.UseReturnCouponRequest
import com.teltatix.app.network.model.response.AwanKycResponse
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.CancelPromoResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.CustomerResponse
import com.teltatix.app.network.model.response.EligiblePromoResponse
import com.teltatix.app.network.model.response.FacilityPlanResponse
import com.teltatix.app.network.model.response.FacilityResponse
import com.teltatix.app.network.model.response.GeoLabelValue
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.KycMerchantDataResponse
import com.teltatix.app.network.model.response.KycOriginationBridaBexResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.PaymentInfoForStatusResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PlacesResponse
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse
import com.teltatix.app.network.model.response.PromoDetailResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmissionConfigResponse
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

import transactionrecord.AddTrxRecordItemsCallback
import transactionrecord.CreateTransactionRecordCallback
import loanhistory.HistoryLoansCallback
import checkout.AwanPointCouponCallback
import checkout.MinimumKycDecisionCallback
import checkout.OrderEstimateCallback
import checkout.PlaceOrderCallback
import checkout.ReturnCouponCallback
import checkout.SalesCodeListCallback
import paymentmethod.ProvinceLoadCallback
import payment.OnNpsSubmitted
import payment.OnPaymentSubmitted
import payment.PostConfirmationPaymentCallback
import dashboard.CancelOrderCallback
import dashboard.DashboardEntryCallback
import dashboard.DeviceValidationCallback
import valtevan.ValteVanCallbacks.Balance
import valtevan.ValteVanCallbacks.RewardItem
import merchantsupplier.SupplierSubmitCallback
import merchantsupplier.SuppliersForMerchantCallback
import voucher.ApplyVoucherCallbacks.Voucher
import privy.PrivyTransactionCallback
import privy.SendPrivyOtpCallback
import privy.ValidatePrivyOtpCallback
import loantransaction.SubmitLoanTransactionShopCallbacks.Shop
import merchant.AllSuppliersHasEdcCallback
import merchant.MerchantDataCallback
import edctransaction.CancelSubmitDataEdcCallback
import edctransaction.PostDataTransactionEdcCallback
import edctransaction.TransactionHandshakeCallback
import edccompletion.CompletedDataTransactionEdcCallback
import ordercancellation.CancelOrderV2Callback
import salescode.SalesCodeEligibleCallback
import transactionhistory.TransactionRecordsCallback
import fcmtoken.CurrencyFormatter
import feedback.OrderFeedbackCallback
import kycsubmission.PutAllSubmissionKycCallback
import kycsubmission.onSubmitKycCallback
import supplierorder.AllSuppliersCallback
import supplierorder.SubmitCancelOrderCallback
import transactiondetail.TransactionByIdCallback
import activeloan.MultipleLoansCallback
import merchantdetail.MerchantActiveDetailsCallback
import facility.FacilityTypeWithCodeCallback
import pendingpayment.CanceledPaymentCallback
import pendingpayment.PaymentListCallback
import promo.FetchPromosCallback
import customer.CreateCustomerCallback
import orderhistory.OrderHistoryCallback
import personaldata.PutPersonalDataCallback

import yw.k_2

import java.util.ArrayList
import java.util.HashMap

/**
 * Each method wraps one AwanNetworkService call (or a zip of several) with configured() and hands
 * it to subscribe. Success goes to the first lambda and errors to the second. Every callback is
 * nullable and invoked with ?., so passing null still sends the request but drops the result.
 */
class AwanApiService(private val networkService: AwanNetworkService) {

    /**
     * Requests the "ONLINE_ORDER" coupons and the return coupons for orderId, then merges them.
     * The callback receives only the return-coupon object, carrying the coupon details from the
     * first call.
     */
    fun getAwanPoinAndReturnCoupons(
        callback: AwanPointCouponCallback?,
        orderId: String?
    ): b_2 =
        subscribe(
            k_2.zip(
                networkService.getCoupons("ONLINE_ORDER"),
                networkService.getReturnCoupons(orderId)
            ) { t1, t2 ->
                t2!!.couponDetails = t1.couponDetails
                // The merged result is t2 itself, so onDashboardSuccess receives the return-coupon
                // response type, not t1.
                t2
            }
                .configured(), {
                callback?.onDashboardSuccess(it)
            }, {
                callback?.onResultFailed(it)
            }
        )

    fun getAllSuppliers(
        keyword: String?,
        province: String?,
        city: String?,
        lat: Double?,
        lng: Double?,
        callback: AllSuppliersCallback?
    ): b_2 =
        subscribe(networkService.getSuppliersList(keyword, province, city, lat, lng).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getAllSuppliersHasEdc(callback: AllSuppliersHasEdcCallback?): b_2 =
        subscribe(networkService.getSuppliersHasEdc(true).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getValteVanBalance(callback: Balance?): b_2 =
        subscribe(networkService.getValteVanBalance().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * The callback receives Pair(lastLoanDetails, preLoanOrders) in that order. Swapping the zip
     * arguments would swap the pair members for every consumer.
     */
    fun getDashboardEntryData(
        statusQueryText: String,
        callback: DashboardEntryCallback?
    ): b_2 =
        subscribe(
            k_2.zip(
                networkService.getLastLoanDetails(),
                networkService.getPreLoanBridaBexOrders(
                    1, 0, statusQueryText, ScheduleType.AWAN_TEMPO.name
                )
            ) { t1, t2 -> Pair(t1, t2) }
                .configured(), {
                callback?.onResultSuccess(it)
            }, {
                callback?.onResultFailed(it)
            }
        )

    fun getOrderEntry(callback: OrderEntryCallback?): b_2 =
        subscribe(networkService.getOrderEntry().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getSuppliersForMerchant(callback: SuppliersForMerchantCallback?): b_2 =
        subscribe(networkService.getSuppliersForMerchant().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getMultipleLoans(callback: MultipleLoansCallback?): b_2 =
        subscribe(networkService.getMultipleActiveLoans().configured(), {
            callback?.onGetMultipleLoansSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getHistoryLoans(callback: HistoryLoansCallback?): b_2 =
        subscribe(networkService.getHistoryLoanV3().configured(), {
            callback?.onGetHistoryLoansSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })


    /**
     * With loadData true, both the bank account update and the OTP send are zipped. With loadData
     * false, only the OTP is sent, body is never used, and it may be null.
     */
    fun confirmTransactionBankAccount(
        loadData: Boolean,
        body: BankAccountRequest?,
        bodyOtp: LoanTransactionSendOtp?,
        callback: CompletionCallback<AwanResponse?>?
    ): b_2 =
        subscribe(
            k_2.zip(
                arrayListOf<k_2<out Any>>().apply {
                    // The OTP request is added in both branches. Only the bank account request
                    // depends on loadData.
                    if (loadData) {
                        add(networkService.putBankAccount(body))
                        add(networkService.sendPrivyOtpForLoanTransaction(bodyOtp))
                    } else {
                        add(networkService.sendPrivyOtpForLoanTransaction(bodyOtp))
                    }
                }
            ) {
                // Only the completion of all requests matters; their results are not combined
            }.configured(),
            {
                callback?.onResultSuccess(it)
            },
            {
                callback?.onResultFailure(it)
            }
        )

    fun getDistricts(province: String?, city: String, callback: ResponseCallback<GeoLabelValue>?) =
        subscribe(networkService.getDistricts(province, city, "").configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getTransactionById(transactionId: Int, callback: TransactionByIdCallback?): b_2 =
        subscribe(networkService.getTransactionById(transactionId).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * Apart from keyword and the date range, every argument is fixed: 0, 200, sort
     * "transactionDate,desc" and status "COMPLETED". Every call asks for the same slice of
     * completed records, newest transactionDate first.
     */
    fun getTransactionRecords(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        callback: TransactionRecordsCallback?
    ): b_2 =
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
                callback?.onResultSuccess(it)
            },
            {
                callback?.onResultFailed(it)
            }
        )

    /**
     * The two statuses travel as one comma-separated string. fetchPaymentListData uses the same
     * "INITIATED,IN_PROGRESS" filter, so change both if the set of pending statuses changes.
     */
    fun getPaymentInfoForStatus(callback: ResponseCallback<PaymentInfoForStatusResponse>?): b_2 =
        subscribe(
            networkService.getPaymentInfoForStatus("INITIATED,IN_PROGRESS").configured(),
            {
                callback?.onResultsSucces(it)
            },
            {
                callback?.onResultsFailed(it)
            }
        )

    fun getSubDistricts(
        province: String?,
        city: String,
        district: String,
        callback: ResponseCallback<GeoLabelValue>?
    ) =
        subscribe(
            networkService.getSubDistricts(province, city, district, "").configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getZipCodes(
        province: String?,
        city: String?,
        district: String?,
        subDistrict: String?,
        callback: ResponseCallback<GeoLabelValue>?
    ) =
        subscribe(
            networkService.getZipCodes(province, city, district, subDistrict, "").configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    /**
     * The first argument is always 0. Callers control only size and query.
     */
    fun getCustomers(
        size: Int,
        query: String?,
        callback: ResponseCallback<CustomerResponse>?
    ) =
        subscribe(
            networkService.getCustomers(0, size, query).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getSalesCodeEligible(
        salesCode: String?,
        callback: SalesCodeEligibleCallback?
    ): b_2 =
        subscribe(networkService.getSalesCodeEligible(salesCode).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailure(it)
        })

    fun getPaymentMethodDetail(
        salesId: String?,
        callback: ResponseCallback<PaymentMethodDetailResponse>?
    ) =
        subscribe(
            networkService.getPaymentMethodDetail(salesId).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getSalesCodeList(callback: SalesCodeListCallback?): b_2 =
        subscribe(networkService.getSalesCodeList().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailure(it)
        })

    fun getLastLoanDetails(callback: ResponseCallback<LastLoanDetailsResponse>?) =
        subscribe(networkService.getLastLoanDetails().configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getLoanLimitData(
        callback: ResponseCallback<SubmitApplicationDataResponse>?,
        formId: String?,
        screenName: String
    ): b_2 =
        subscribe(networkService.getLoanLimit(formId, screenName).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getMerchantActiveDetails(callback: MerchantActiveDetailsCallback?): b_2 =
        subscribe(networkService.getMerchantActiveDetails().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailure(it)
        })

    fun getOrderDetailsByOrderId(orderId: Int, callback: PostalCodeLoadCallback?): b_2 =
        subscribe(networkService.getOrderDetailsByOrderId(orderId).configured(), {
            callback?.onPostalCodeLoadSuccess(it)
        }, {
            callback?.onPostalCodeLoadFailure(it)
        })

    fun getReturnOrderDetailsByOrderId(
        orderId: Int,
        callback: KycMerchantModulePresenter?
    ): b_2 =
        subscribe(networkService.getReturnOrderDetails(orderId).configured(), {
            callback?.onGetReturnOrderSuccess(it)
        }, {
            callback?.onGetReturnOrderFailed(it)
        })

    fun getCoupons(type: String?, callback: ResponseCallback<CouponUsedResponse>?): b_2 =
        subscribe(
            networkService.getCoupons(type).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getPaymentMethod(callback: ProvinceLoadCallback?): b_2 =
        subscribe(networkService.getPaymentMethod().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getHolidayList(callback: ResponseCallback<HolidayResponse>?): b_2 =
        subscribe(networkService.getHolidayList().configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    /**
     * The facility category is fixed to "LINE_OF_CREDIT". Only isDynamic and query come from the
     * caller.
     */
    fun getFacilityType(isDynamic: Boolean, query: String?, callback: ResponseCallback<FacilityResponse>?): b_2 =
        subscribe(networkService.getFacilitiesType(
            "LINE_OF_CREDIT", isDynamic, query
        ).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getFacilityTypeWithCode(code: String?, callback: FacilityTypeWithCodeCallback?): b_2 =
        subscribe(networkService.getFacilityTypeWithCode(code).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * Fixed to "LINE_OF_CREDIT" with the flag always false, unlike getFacilityType, where the
     * caller chooses that flag.
     */
    fun getTenorAndLoanLimitsRangeWithFacilityType(
        type: String?,
        callback: ResponseCallback<FacilityPlanResponse>?
    ): b_2 =
        subscribe(
            networkService.getTenorAndLoanLimitsRangeWithFacilityType(
                "LINE_OF_CREDIT",
                false,
                type
            ).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getOrderEstimate(
        source: String?,
        weight: Int,
        destination: String?,
        callback: OrderEstimateCallback?
    ): b_2 =
        subscribe(networkService.getOrderEstimate(source, weight, destination).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getPromoCodesEligible(
        salesId: String?,
        callback: ResponseCallback<EligiblePromoResponse>?
    ): b_2 =
        subscribe(networkService.getPromoCodesEligible(salesId).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getKycMerchantModule(formId: String, callback: ResponseCallback<AwanKycResponse>?): b_2 =
        subscribe(networkService.getKycMerchantModule(formId).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getSubmisionConfig(callback: ResponseCallback<SubmissionConfigResponse>?): b_2 =
        subscribe(networkService.getSubmissionConfig().configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getKycPersonalDataList(isAll: Boolean, callback: ResponseCallback<KycMerchantDataResponse>?): b_2 =
        subscribe(networkService.getKycPersonalData(isAll).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getKycMerchantModuleList(isAll: String?, group: String?, name: String?, callback: ResponseCallback<KycMerchantDataResponse>?): b_2 =
        subscribe(networkService.getKycMerchantListModule(isAll, group, name).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun fetchOrderHistory(callback: OrderHistoryCallback?): b_2 =
        subscribe(networkService.getOrderHistory().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * Uses the same "INITIATED,IN_PROGRESS" status filter as getPaymentInfoForStatus.
     */
    fun fetchPaymentListData(callback: PaymentListCallback?): b_2 =
        subscribe(
            networkService.fetchPendingPayment("INITIATED,IN_PROGRESS").configured(), {
                callback?.onFetchPendingPaymentSuccess(it)
            }, {
                callback?.onFetchPendingPaymentFailure(it)
            }
        )

    fun getrewardItem(callback: RewardItem?): b_2 =
        subscribe(networkService.getRewardItem().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun getTransactionHandshake(transactionId: String?, callback: TransactionHandshakeCallback?): b_2 =
        subscribe(
            networkService.getHandShakeTransaction(transactionId).configured(), {
                callback?.onHandshakeResultSuccess(it)
            }, {
                callback?.onHandshakeResultFailed(it)
            }
        )

    /**
     * This method takes (page, size, status), but the network call takes (page, status, size). The
     * reorder here is deliberate, so keep it when editing either signature.
     */
    fun getDraftOrder(page: Int, size: Int, status: String, callback: ResponseCallback<OrderDraftResponse>?): b_2 =
        subscribe(
            networkService.getDraftOrder(
                page, status, size
            ).configured(), {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun getCitiesByKeyword(
        callback: ResponseCallback<PlacesResponse>?,
        province: String?,
        keyword: String?
    ): b_2 =
        subscribe(networkService.getCitiesByKeyword(province, keyword).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun getProvincesByKeyword(
        keyword: String?,
        callback: ResponseCallback<PlacesResponse>?
    ): b_2 =
        subscribe(networkService.getProvincesByKeyword(keyword).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })


    /**
     * The screen name is LoanScreenName.CONFIRM_TRANSACTION_BRIDABEX.name, the enum constant's
     * name as a string. Renaming the constant changes what the server receives.
     */
    fun submitLoanTransactionShopConfirm(
        body: LoanTransactionShopConfirm?,
        callback: PrivyTransactionCallback?
    ): b_2 =
        subscribe(
            networkService.loanTransactionShopConfirm(
                body,
                LoanScreenName.CONFIRM_TRANSACTION_BRIDABEX.name
            ).configured(),
            {
                callback?.onResultSuccess(it)
            },
            {
                callback?.onFailedTransaction(it)
            },
        )

    /**
     * Sends LoanScreenName.TRANSACTION_AT.name as the screen name, so it is tied to that
     * constant's name.
     */
    fun submitLoanTransactionShop(body: LoanTransactionShop?, callback: Shop?): b_2 =
        subscribe(networkService.loanTransactionShop(
            body, LoanScreenName.TRANSACTION_AT.name
        ).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * formId and body go to the network call unchanged. The screen name is always
     * LoanScreenName.SUBMISSION_LIMIT.name, whatever the caller's context.
     */
    fun putLoanLimitData(
        formId: String?,
        body: DraftOriginationBridaBexRequest?,
        callback: ResponseCallback<SubmitApplicationDataResponse>?
    ): b_2 =
        subscribe(
            networkService.submitLoanLimit(
                formId, body,
                LoanScreenName.SUBMISSION_LIMIT.name
            ).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun createCustomer(body: CustomerRequest?, callback: CreateCustomerCallback?): b_2 =
        subscribe(networkService.createCustomer(body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun putPersonalData(body: HashMap<String, Any>?, callback: PutPersonalDataCallback?): b_2 =
        subscribe(
            networkService.putPersonalDataMerchant(body).configured(),
            {
                callback?.onResultPutPersonalDataSuccess(it)
            }, {
                callback?.onResultPutPersonalDataFailed(it)
            }
        )

    fun submitPersonalDataMerchant(
        body: HashMap<String, Any>?,
        callback: ResponseCallback<AwanResponse>?
    ): b_2 =
        subscribe(networkService.putPersonalDataSubmit(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun submitProfileNonBridaBexUser(
        body: ProfileNonBridaBexUserRequest?,
        callback: ResponseCallback<ProfileNonBridaBexResponse>?
    ): b_2 =
        subscribe(networkService.submitMerchantProfile(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun updateOrderStatus(orderId: Int, body: OrderStatusRequest?, callback: OrderStatusCallback?): b_2 =
        subscribe(networkService.updateOrderStatus(orderId, body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * Unlike the other methods, the handle from subscribe is not returned, so callers cannot
     * dispose this request.
     */
    fun updateFcmToken(body: UpdateFcmRequest?, callback: CurrencyFormatter?) {
        subscribe(networkService.updateFcmToken(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })
    }

    fun putSubmissionData(
        body: KycMerchantSubmitRequest?, formId: String?,
        callback: onSubmitKycCallback?
    ): b_2 =
        subscribe(networkService.putSubmissionData(body, formId).configured(), {
            callback?.onSubmitKycSuccess(it)
        }, {
            callback?.onSubmitKycFailed(it)
        })

    fun putSubmissionKycData(
        body: KycMerchantSubmitDataRequest?,
        formId: String?,
        moduleId: String?,
        callback: ResponseCallback<AwanResponse>?
    ): b_2 =
        subscribe(networkService.putSubmissionKycData(body, formId, moduleId).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun submitPlaceOrderAndSchedule(
        orderId: Int,
        body: OrderPlacementRequest?,
        callback: PlaceOrderCallback?
    ): b_2 =
        subscribe(
            networkService.submitOrderPlacement(orderId, body).configured(),
            {
                callback?.onPlaceOrderSuccess(it)
            }, {
                callback?.onPlaceOrderFailed(it)
            }
        )

    fun submitOrder(
        body: OrderPlacementRequest?,
        callback: ResponseCallback<SubmitOrderResponse>?
    ): b_2 =
        subscribe(networkService.submitOrder(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun submitReuseOrder(body: ReuseOnlineOrderRequest?, callback: ReuseOrderCallback?): b_2 =
        subscribe(networkService.submitReuseOrder(body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun submitSuppliersForMerchant(
        body: SubmitSuppliersForMerchantRequest?,
        callback: SupplierSubmitCallback?
    ): b_2 =
        subscribe(networkService.submitSuppliersForMerchant(body).configured(), {
            callback?.onSupplierSubmitSuccess(it)
        }, {
            callback?.onSupplierSubmitFailed(it)
        })

    fun postConfirmationPayment(
        body: PaymentConfirmationRequest?,
        callback: PostConfirmationPaymentCallback?
    ): b_2 =
        subscribe(networkService.postPaymentConfirmation(body).configured(), {
            callback?.onPostConfirmationPaymentSuccess(it)
        }, {
            callback?.onPostConfirmationPaymentFailure(it)
        })

    /**
     * The coupon id list is wrapped in UseReturnCouponRequest as given. A null or empty list is
     * passed through without a check here.
     */
    fun useReturnCoupons(
        orderId: Int?,
        couponId: ArrayList<Int>?,
        callback: ReturnCouponCallback?
    ): b_2 =
        subscribe(
            networkService.useReturnCoupons(orderId, UseReturnCouponRequest(couponId)).configured(),
            {
                callback?.onResultSuccess(it)
            }, {
                callback?.onResultFailed(it)
            }
        )

    /**
     * The screen name is always LoanScreenName.AVAILABLE_PROMO.name.
     */
    fun applyVoucherCode(body: ApplyVoucherRequest?, callback: Voucher?): b_2 =
        subscribe(
            networkService.applyVoucherCode(
                body,
                LoanScreenName.AVAILABLE_PROMO.name
            ).configured(),
            {
                callback?.onResultSuccess(it)
            }, {
                callback?.onResultFailed(it)
            }
        )

    /**
     * The screen name is always LoanScreenName.LOAN_CONFIRMATION_AT.name, a different constant
     * from applyVoucherCode's.
     */
    fun cancelPromo(body: CancelPromoRequest?, callback: ResponseCallback<CancelPromoResponse>?): b_2 =
        subscribe(
            networkService.cancelPromo(
                body,
                LoanScreenName.LOAN_CONFIRMATION_AT.name
            ).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    fun postCreatePaymentRequest(
        body: PaymentRequestWithAmountAndChannel?,
        callback: OnPaymentSubmitted?
    ): b_2 =
        subscribe(networkService.postCreatePaymentRequest(body).configured(), {
            callback?.onPaymentSubmittedSuccess(it)
        }, {
            callback?.onPaymentSubmittedFailure(it)
        })

    fun canceledPayment(
        status: PaymentRequestStatus?,
        paymentId: String?,
        callback: CanceledPaymentCallback?
    ): b_2 =
        subscribe(networkService.canceledPayment(status, paymentId).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun submitNPSScore(body: NpsScoreRequest?, callback: OnNpsSubmitted?): b_2 =
        subscribe(networkService.submitNPSScore(body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun cancelOrder(orderId: Int, callback: CancelOrderCallback?): b_2 =
        subscribe(networkService.cancelOrder(orderId).configured(), {
            callback?.onCancelOrderSubmitSuccess(it)
        }, {
            callback?.onCancelOrderSubmitFailed(it)
        })

    fun submitCancelOrder(orderId: Int, callback: SubmitCancelOrderCallback?): b_2 =
        subscribe(networkService.postCancelOrder(orderId).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun submitCancelOrderV2(
        orderId: Int,
        callback: CancelOrderV2Callback?,
        body: CancellationReasonRequest?
    ): b_2 =
        subscribe(networkService.postCancelOrderV2(orderId, body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun postDataTransactionEdc(
        body: SubmitTransactionEdc?,
        transactionId: String?,
        callback: PostDataTransactionEdcCallback?
    ): b_2 =
        subscribe(
            networkService.postDataTrasactionEdc(body, transactionId).configured(),
            {
                callback?.onPostTransactionEdcSuccess(it)
            }, {
                callback?.onPostTransactionEdcFailed(it)
            }
        )

    fun cancelSubmitDataEdc(
        transactionId: String?,
        callback: CancelSubmitDataEdcCallback?
    ): b_2 =
        subscribe(networkService.cancelSubmitDataEdc(transactionId).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun postDeliveryConfirmation(
        orderId: Int,
        callback: ResponseCallback<AwanResponse>?
    ): b_2 =
        subscribe(networkService.postDeliveryConfirmation(orderId).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun addOrUpdateOrderFeedback(
        orderId: Int,
        body: OrderFeedbackRequest?,
        callback: OrderFeedbackCallback?
    ): b_2 =
        subscribe(networkService.addOrUpdateOrderFeedback(orderId, body).configured(), {
            callback?.onFeedbackSubmitSuccess(it)
        }, {
            callback?.onFeedbackSubmitFailed(it)
        })

    /**
     * Calls the same putAllSubmissionKycDataBridaBex endpoint as the method below. Only the
     * callback type and the parameter order differ: here screenName comes after the callback.
     */
    fun submitDataMultiple(
        body: KycOriginationBridaBexRequest?,
        formId: String?,
        callback: ResponseCallback<KycOriginationBridaBexResponse>?,
        screenName: String
    ): b_2 =
        subscribe(
            networkService.putAllSubmissionKycDataBridaBex(
                body,
                formId,
                screenName
            ).configured(),
            {
                callback?.onResultsSucces(it)
            }, {
                callback?.onResultsFailed(it)
            }
        )

    /**
     * Same request as submitDataMultiple, reported through PutAllSubmissionKycCallback instead of
     * ResponseCallback.
     */
    fun putAllSubmissionKycDataBridaBex(
        body: KycOriginationBridaBexRequest?,
        formId: String?,
        screenName: String,
        callback: PutAllSubmissionKycCallback?
    ): b_2 =
        subscribe(
            networkService.putAllSubmissionKycDataBridaBex(body, formId, screenName).configured(),
            {
                callback?.onResultPutAllSubmissionKycSuccess(it)
            }, {
                callback?.onResultPutAllSubmissionKycFailed(it)
            }
        )

    fun getMinimumKycDecision(callback: MinimumKycDecisionCallback?): b_2 =
        subscribe(networkService.getMinimumKycDecision().configured(), {
            callback?.onMinimumKycDecisionResultSuccess(it)
        }, {
            callback?.onMinimumKycDecisionResultFailed(it)
        })

    fun createSchedule(
        body: ScheduleRequest?,
        callback: ResponseCallback<SchedulledSubmitResponse>?
    ): b_2 =
        subscribe(networkService.createSchedule(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun createTransactionRecord(
        body: TransactionRecordRequest?,
        callback: CreateTransactionRecordCallback?
    ): b_2 =
        subscribe(networkService.createTransactionRecord(body).configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    fun addTrxRecordItemsById(
        orderId: Int,
        records: ArrayList<TransactionRecordItem?>?,
        callback: AddTrxRecordItemsCallback?
    ): b_2 =
        subscribe(
            networkService.addTrxRecordItemsById(orderId, records).configured(),
            {
                callback?.onAddTrxRecordItemsSuccess(it)
            }, {
                callback?.onAddTrxRecordItemsFailed(it)
            }
        )

    fun completedDataTransactionEdc(
        transactionId: String?,
        callback: CompletedDataTransactionEdcCallback?
    ): b_2 =
        subscribe(
            networkService.completedDataTrasactionEdc(transactionId).configured(),
            {
                callback?.onPostCompletedTransationEdcSuccess(it)
            }, {
                callback?.onPostCompletedTransationEdcFailed(it)
            }
        )


    fun validateDeviceId(deviceId: String?, callback: DeviceValidationCallback?): b_2 =
        subscribe(
            networkService.validateDeviceId(deviceId).configured(), {
                callback?.onDeviceIdValidationSuccess(it)
            }, {
                callback?.onDeviceIdValidationFailed(it)
            }
        )

    fun postDeviceLocation(
        body: DeviceLocationRequestSubmit?,
        callback: ResponseCallback<AwanResponse>?
    ): b_2 =
        subscribe(networkService.postDeviceLocation(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun fetchMerchantData(callback: MerchantDataCallback?): b_2 =
        subscribe(networkService.fetchMerchantData().configured(), {
            callback?.onResultSuccess(it)
        }, {
            callback?.onResultFailed(it)
        })

    /**
     * The response is reduced to its isSuccessful flag. An unsuccessful response reaches
     * onLogoutSuccess with false, and onLogoutFailed gets only the errors raised by the stream.
     */
    fun logoutDisposable(callback: LogoutCallback?): b_2 =
        subscribe(
            networkService.logout()
                .map { response -> response.isSuccessful }
                .configured(), {
                callback?.onLogoutSuccess(it)
            }, {
                callback?.onLogoutFailed(it)
            }
        )

    /**
     * confirmTransactionBankAccount issues this same OTP request on its own, so a caller using
     * that method does not need this one as well.
     */
    fun sendPrivyOtpForLoanTransaction(
        body: LoanTransactionSendOtp?,
        callback: SendPrivyOtpCallback?
    ): b_2 =
        subscribe(networkService.sendPrivyOtpForLoanTransaction(body).configured(), {
            callback?.onSendingPrivyOtpSuccess(it)
        }, {
            callback?.onSendingPrivyOtpFailed(it)
        })

    fun fetchNotificationTrigger(callback: ResponseCallback<NotificationTriggersResponse>?): b_2 =
        subscribe(networkService.fetchNotificationTriggers().configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    fun fetchPromoDetail(
        promoCode: String?,
        callback: ResponseCallback<PromoDetailResponse>?
    ): b_2 =
        subscribe(networkService.fethPromoDetail(promoCode).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

    /**
     * Only the page comes from the caller. The second argument is always 10.
     */
    fun fetchPromos(page: Int, callback: FetchPromosCallback?): b_2 =
        subscribe(networkService.fetchPromos(page, 10).configured(), {
            callback?.onFetchPromosSuccess(it)
        }, {
            callback?.onFetchPromosFailed(it)
        })

    fun sendPrivyOtpValidateLoanTransaction(
        body: LoanTransactionValidateOtp?,
        callback: ValidatePrivyOtpCallback?
    ): b_2 =
        subscribe(
            networkService.sendValidatePrivyOtpRequestForLoanTransaction(body).configured(),
            {
                callback?.onValidateResultSuccess(it)
            },
            {
                callback?.onFailedValidateTransaction(it)
            }
        )

    fun putReedemCoupon(body: ReedemCouponRequest?, callback: ResponseCallback<AwanResponse>?): b_2 =
        subscribe(networkService.putReedemCoupon(body).configured(), {
            callback?.onResultsSucces(it)
        }, {
            callback?.onResultsFailed(it)
        })

}
