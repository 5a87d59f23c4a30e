/*
 * Declares Retrofit calls to the android-bff service paths for area lookups, facilities and
 * suppliers, loan transactions and their handshakes, OTP, loan applications, payments, orders,
 * promos and coupons, and KYC forms and submissions. Three calling styles sit side by side:
 * Observable results for RxJava callers, Deferred results that coroutine callers await, and
 * suspend functions that return the parsed body directly. The area lookups form a chain in which
 * each level's query repeats the values chosen at every level above it. Several calls also send an
 * X-Page-Name header whose value the caller supplies on each request.
 */
package com.teltatix.app.stilib.network

import com.teltatix.app.stilib.data.model.DataLoanApplicationFeeDetails
import com.teltatix.app.stilib.data.model.InterestFeeData
import com.teltatix.app.stilib.data.model.request.ApplyVoucherRequest
import com.teltatix.app.stilib.data.model.request.BankAccountRequest
import com.teltatix.app.stilib.data.model.request.CancelPromoRequest
import com.teltatix.app.stilib.data.model.request.CancellationReasonRequest
import com.teltatix.app.stilib.data.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitDataRequest
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitRequest
import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.data.model.request.LoanTransactionShop
import com.teltatix.app.stilib.data.model.request.LoanTransactionValidateOtp
import com.teltatix.app.stilib.data.model.request.OrderPlacementRequest
import com.teltatix.app.stilib.data.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.stilib.data.model.request.ReedemCouponRequest
import com.teltatix.app.stilib.data.model.request.ScheduleRequest
import com.teltatix.app.stilib.data.model.request.SubmitTransactionEdc
import com.teltatix.app.stilib.data.model.response.ApplyVoucherResponse
import com.teltatix.app.stilib.data.model.response.AwanDataResponse
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.teltatix.app.stilib.data.model.response.AwanResponse
import com.teltatix.app.stilib.data.model.response.AwanResponseV2
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse
import com.teltatix.app.stilib.data.model.response.CouponUsedResponse
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.KycBundlesResponse
import com.teltatix.app.stilib.data.model.response.KycMerchantDataResponse
import com.teltatix.app.stilib.data.model.response.KycModuleResponse
import com.teltatix.app.stilib.data.model.response.KycResponseData
import com.teltatix.app.stilib.data.model.response.KycSubmitApplicationRequestModel
import com.teltatix.app.stilib.data.model.response.KycTierFormResponseData
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.LoanTransactionShopConfirm
import com.teltatix.app.stilib.data.model.response.LoanV3Response
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import com.teltatix.app.stilib.data.model.response.OrderDetailsByIdResponse
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationRequest
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodDetailResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.data.model.response.PlacesResponse
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse
import com.teltatix.app.stilib.data.model.response.ProfileNonBridaBexResponse
import com.teltatix.app.stilib.data.model.response.PromoDetailResponse
import com.teltatix.app.stilib.data.model.response.RepaymentSMSRequest
import com.teltatix.app.stilib.data.model.response.ReturnCouponResponse
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel
import com.teltatix.app.stilib.data.model.response.SchedulledSubmitResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse
import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse
import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Every endpoint carries an absolute URL, so Retrofit ignores the base URL the instance was built
 * with. Many endpoints appear twice, once returning Observable and once returning Deferred, and both
 * copies must change together when a path, query or body changes. Deferred results work only if a
 * call adapter for Deferred is registered on the Retrofit instance.
 */
@Suppress("DEPRECATION")
interface AwanNetworkService {

    /**
     * Top of the area chain. The keyword goes out as queryString, as it does for cities, while
     * districts, sub-districts and zip codes send theirs as query, so the names cannot be swapped
     * between levels.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/provinces")
    fun getProvincesByKeyword(
        @Query("queryString") keyword: String
    ): Observable<PlacesResponse>


    /**
     * Retrofit URL-encodes each query value, so a province name containing spaces is sent encoded
     * and does not break the URL.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/cities")
    fun getCitiesByKeyword(
        @Query("queryString") keyword: String,
        @Query("province") province: String
    ): Observable<PlacesResponse>


    /**
     * Needs both province and city from the levels above, and the search text is sent as query
     * here, not queryString.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/kecamatan")
    fun getDistricts(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("query") keyword: String
    ): Observable<PlacesResponse>

    /**
     * The Kotlin parameter district is sent under the query name kecamatan. Retrofit uses the
     * annotation's name, so renaming the Kotlin parameter leaves the request unchanged.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/kelurahan")
    fun getSubDistricts(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("kecamatan") district: String,
        @Query("query") keyword: String
    ): Observable<PlacesResponse>

    /**
     * Deepest level of the chain: all four chosen areas are required, with subDistrict sent as
     * kelurahan, alongside the keyword.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/zipCodes")
    fun getZipCodes(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("kecamatan") district: String,
        @Query("kelurahan") subDistrict: String,
        @Query("query") keyword: String
    ): Observable<PlacesResponse>

    /**
     * multipleInstallments is written into the URL through its string form, so true becomes
     * multipleInstallments=true.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/facilities")
    fun getFacilitiesType(
        @Query("category") category: String,
        @Query("multipleInstallments") multipleInstallments: Boolean,
        @Query("supplierId") supplierId: String
    ): Observable<FacilityTypeResponse>


    /**
     * The code becomes a path segment. Retrofit URL-encodes path values by default, so a slash
     * inside a code is sent as %2F instead of adding a segment.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/facilities/{code}")
    fun getFacilityTypeWithCode(
        @Path(value = "code") code: String
    ): Observable<FacilityTypeWithCodeResponse>


    /**
     * Same URL and query parameters as getFacilitiesType; only the declared result type differs.
     * The same response is therefore parsed into LoanLimitRangeAndTenorResponse here, and any
     * change to the endpoint must reach both methods.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/facilities")
    fun getTenorAndLoanLimitsRangeWithFacilityType(
        @Query("category") category: String,
        @Query("multipleInstallments") multipleInstallments: Boolean,
        @Query("supplierId") supplierId: String
    ): Observable<LoanLimitRangeAndTenorResponse>


    /**
     * The body object is serialized by the Retrofit instance's converter. X-Page-Name comes from
     * the caller's argument on each request rather than being fixed in the annotation.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/shop")
    fun loanTransactionShop(
        @Body request: LoanTransactionShop,
        @Header("X-Page-Name") pageName: String
    ): Observable<LastLoanTransactionResponse>


    /**
     * Observable twin of confirmLoan; both PUT the same body type and header to shop/confirm.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/shop/confirm")
    fun loanTransactionShopConfirm(
        @Body request: LoanTransactionShopConfirm,
        @Header("X-Page-Name") pageName: String
    ): Observable<AwanResponse>


    /**
     * Deferred form of loanTransactionShopConfirm; the AwanResponse or the failure arrives through
     * the Deferred.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/shop/confirm")
    fun confirmLoan(
        @Body request: LoanTransactionShopConfirm, @Header("X-Page-Name") pageName: String
    ): Deferred<AwanResponse>


    /**
     * No query, path or body, so every call sends the same request line to the entry endpoint.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/entry")
    fun getLastLoanDetails(
    ): Observable<LastLoanDetailsResponse>


    /**
     * No paging or filter parameters are sent, so any limiting of the history is left to the
     * server.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loans/history")
    fun getHistoryLoanV3(
    ): Observable<LoanV3Response>


    /**
     * The query key supplierName.exact is sent literally, dot included. lat, lng and size are
     * nullable, and Retrofit omits a query parameter whose value is null: with lat and lng null
     * and size 10, only supplierName.exact, city, province and size appear in the URL.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/suppliers")
    fun getSuppliersList(
        @Query("supplierName.exact") supplierName: String,
        @Query("city") city: String,
        @Query("province") province: String,
        @Query("latitude") lat: Double?,
        @Query("longitude") lng: Double?,
        @Query("size") size: Int?
    ): Observable<SuppliersListResponse>


    /**
     * Observable twin of getSalesCodeEligibility, asking for the sales-code decision for one
     * supplier.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/facilities/salesCode/decision")
    fun getSalesCodeEligible(
        @Query("supplierId") supplierId: String
    ): Observable<SalesCodeDecisionResponseModel>


    /**
     * Deferred twin of getSalesCodeEligible, with the same supplierId query.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/facilities/salesCode/decision")
    fun getSalesCodeEligibility(
        @Query("supplierId") supplierId: String
    ): Deferred<SalesCodeDecisionResponseModel>


    /**
     * The id addresses one handshake transaction. The approve, completed and reject endpoints
     * below take an id in the same path position.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}")
    fun getHandShakeTransaction(
        @Path("id") id: String
    ): Observable<HandShakeTransactionResponse>


    /**
     * Deferred twin of getHandShakeTransaction.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}")
    fun getHandShakeTransactionDeferred(
        @Path("id") id: String
    ): Deferred<HandShakeTransactionResponse>


    /**
     * Approves the handshake with a SubmitTransactionEdc body. It shares its endpoint with
     * submitTenorDetails despite the different name.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}/approve")
    fun postDataTrasactionEdc(
        @Body data: SubmitTransactionEdc,
        @Path(value = "id") id: String
    ): Observable<LastLoanTransactionResponse>


    /**
     * Deferred twin of postDataTrasactionEdc. Both return LastLoanTransactionResponse, the same
     * type loanTransactionShop returns.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}/approve")
    fun submitTenorDetails(
        @Body data: SubmitTransactionEdc,
        @Path(value = "id") id: String
    ): Deferred<LastLoanTransactionResponse>


    /**
     * PUT with no body parameter, so Retrofit sends an empty request body. The result is parsed
     * into AwanResponseV2, whereas reject parses into AwanResponse.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}/completed")
    fun completedDataTrasactionEdc(
        @Path(value = "id") id: String
    ): Observable<AwanResponseV2>


    /**
     * Like completed, this sends only the id in the path, with an empty body.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}/reject")
    fun cancelSubmitDataEdc(
        @Path(value = "id") id: String
    ): Observable<AwanResponse>


    /**
     * Deferred twin of cancelSubmitDataEdc.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/handshakes/{id}/reject")
    fun cancelHandshakeTransaction(
        @Path(value = "id") id: String
    ): Deferred<AwanResponse>


    /**
     * The sendOtp endpoint is declared three times: here, in
     * sendPrivyOtpForLoanTransactionDeferred and in send. The last two have identical Deferred
     * signatures, and a change to the path or body type must be made in all three.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/sendOtp")
    fun sendPrivyOtpForLoanTransaction(
        @Body request: LoanTransactionSendOtp
    ): Observable<AwanDataResponse>

    @POST("https://api.shopcredit.example/v1.0/android-bff/sendOtp")
    fun sendPrivyOtpForLoanTransactionDeferred(
        @Body request: LoanTransactionSendOtp
    ): Deferred<AwanDataResponse>


    @POST("https://api.shopcredit.example/v1.0/android-bff/notifications/otp/send")
    fun sendOtpBridaBex(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<AwanResponse>


    /**
     * Observable form of validate. Both post LoanTransactionValidateOtp to validateOtp and parse
     * PrivyVerificationResponse.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/validateOtp")
    fun sendValidatePrivyOtpRequestForLoanTransaction(
        @Body request: LoanTransactionValidateOtp
    ): Observable<PrivyVerificationResponse>


    /**
     * Submits the application identified by id with a KycOriginationBridaBexRequest body, and the
     * page name header travels with it.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}/submit")
    fun putAllSubmissionKycDataBridaBex(
        @Body request: KycOriginationBridaBexRequest,
        @Path(value = "id") id: String,
        @Header("X-Page-Name") pageName: String
    ): Observable<SubmitApplicationDataResponse>


    /**
     * Same endpoint as putAllSubmissionKycDataBridaBex with the parameters in a different order;
     * Retrofit binds them by annotation, not position.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}/submit")
    fun putSubmission(
        @Path(value = "id") id: String,
        @Body request: KycOriginationBridaBexRequest,
        @Header("X-Page-Name") pageName: String
    ): Deferred<SubmitApplicationDataResponse>


    /**
     * PUT to the application resource itself, without the /submit suffix used by
     * putAllSubmissionKycDataBridaBex, carrying the draft request body.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}")
    fun submitLoanLimit(
        @Path(value = "id") id: String,
        @Body request: DraftOriginationBridaBexRequest,
        @Header("X-Page-Name") pageName: String
    ): Observable<SubmitApplicationDataResponse>


    /**
     * Deferred twin of submitLoanLimit.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}")
    fun submitDraftLoanLimit(
        @Path(value = "id") id: String,
        @Body request: DraftOriginationBridaBexRequest,
        @Header("X-Page-Name") pageName: String
    ): Deferred<SubmitApplicationDataResponse>


    /**
     * GET on the same loanApplications/{id} path that the draft PUTs write to, parsed into
     * DraftOriginationBridaBexResponse. This read also sends X-Page-Name.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}")
    fun getLoanLimit(
        @Path(value = "id") id: String,
        @Header("X-Page-Name") pageName: String
    ): Observable<DraftOriginationBridaBexResponse>


    /**
     * Deferred twin of getLoanLimit.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanApplications/{id}")
    fun getLoanApplicationLimit(
        @Path(value = "id") id: String,
        @Header("X-Page-Name") pageName: String
    ): Deferred<DraftOriginationBridaBexResponse>


    /**
     * Lists payment methods; getPaymentMethodDetail fetches one by id under the same path.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/payments/paymentMethods")
    fun getPaymentMethod(
    ): Observable<PaymentMethodResponse>


    @GET("https://api.shopcredit.example/v1.0/android-bff/payments/paymentMethods/{id}")
    fun getPaymentMethodDetail(
        @Path(value = "id") id: String
    ): Observable<PaymentMethodDetailResponse>

    @POST("https://api.shopcredit.example/v1.0/android-bff/payments/confirmations")
    fun postPaymentConfirmation(
        @Body request: PaymentConfirmationRequest
    ): Observable<PaymentConfirmationResponse>


    /**
     * The declared result Unit carries no data, so a subscriber learns only whether the call
     * succeeded or failed.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/payments/sendSms")
    fun setRepaymentSMS(
        @Body repaymentSMSRequest: RepaymentSMSRequest
    ): Observable<Unit>


    @GET("https://api.shopcredit.example/v1.0/android-bff/loans/activeLoans")
    fun getMultipleActiveLoans(
    ): Observable<MultipleLoansRepaymentResponse>

    /**
     * Creates an order from OrderPlacementRequest. The cancellation and delivery endpoints below
     * address orders by a numeric orderId.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/orders")
    fun submitOrder(
        @Body orderPlacementRequest: OrderPlacementRequest
    ): Observable<SubmitOrderResponse>


    /**
     * The v2 cancellation takes a Long id and a reason body. Retrofit writes the id through
     * toString, so orderId 42 yields .../v2/orders/42/cancellation.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/v2/orders/{orderId}/cancellation")
    fun postCancelOrderV2Deferred(
        @Path("orderId") orderId: Long,
        @Body cancellationReasonRequest: CancellationReasonRequest
    ): Deferred<AwanResponse>


    /**
     * Unversioned cancellation path with an Int id and no body, so Retrofit sends an empty POST
     * body. An id above 2,147,483,647 can only be passed through the Long-typed v2 method.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/orders/{orderId}/cancellation")
    fun postCancelOrder(
        @Path("orderId") orderId: Int
    ): Observable<AwanResponse>


    /**
     * POST with only the orderId in the path and an empty body, within the same Int range as
     * postCancelOrder.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/orders/{orderId}/deliveryConfirmation")
    fun postDeliveryConfirmation(
        @Path("orderId") orderId: Int
    ): Observable<AwanResponse>

    @PUT("https://api.shopcredit.example/v1.0/android-bff/schedules")
    fun createSchedule(
        @Body request: ScheduleRequest
    ): Observable<SchedulledSubmitResponse>


    /**
     * Redeems a reward item with the coupon request body; getCoupons below reads coupons filtered
     * by usageType.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/rewardItems/redeem")
    fun putReedemCoupon(
        @Body reedemCouponRequest: ReedemCouponRequest
    ): Observable<AwanResponse>


    /**
     * usageType is sent as a free string query, and the values accepted are set on the server.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/rewardItems/coupons")
    fun getCoupons(
        @Query("usageType") usageType: String
    ): Observable<CouponUsedResponse>


    /**
     * trxNumber travels as a query parameter here, while getOrderDetailByTrxNumber puts a
     * transaction number in the path.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/promoCodes/eligible")
    fun getPromoCodesEligible(
        @Query("trxNumber") trxNumber: String
    ): Observable<EligiblePromoResponse>


    /**
     * The transaction number becomes a URL-encoded path segment after loanTrxNumber.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/orders/loanTrxNumber/{trxNumber}")
    fun getOrderDetailByTrxNumber(
        @Path(value = "trxNumber") trxNumber: String
    ): Deferred<OrderDetailsByIdResponse>


    /**
     * Sends an ApplyVoucherRequest with X-Page-Name. cancelPromo below uses the same
     * loanTransaction path family and the same header.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/applyPromo")
    fun applyVoucherCode(
        @Body applyVoucherRequest: ApplyVoucherRequest,
        @Header("X-Page-Name") pageName: String
    ): Observable<ApplyVoucherResponse>


    /**
     * Deferred twin of sendValidatePrivyOtpRequestForLoanTransaction.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/validateOtp")
    fun validate(
        @Body request: LoanTransactionValidateOtp
    ): Deferred<PrivyVerificationResponse>


    /**
     * Third declaration of the sendOtp endpoint, matching sendPrivyOtpForLoanTransactionDeferred
     * in every annotation and type.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/sendOtp")
    fun send(
        @Body request: LoanTransactionSendOtp
    ): Deferred<AwanDataResponse>

    /**
     * This and the other V2 area calls repeat the Observable area searches with identical parameters,
     * returned as Deferred.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/cities")
    fun getCitiesV2(
        @Query("queryString") keyword: String,
        @Query("province") province: String,
    ): Deferred<PlacesResponse>

    /**
     * Query names match getDistricts exactly: province, city and query.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/kecamatan")
    fun getDistrictsV2(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("query") keyword: String
    ): Deferred<PlacesResponse>

    /**
     * As in getSubDistricts, district is sent under the name kecamatan.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/kelurahan")
    fun getSubDistrictsV2(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("kecamatan") district: String,
        @Query("query") keyword: String
    ): Deferred<PlacesResponse>

    /**
     * The keyword goes out as queryString, matching getProvincesByKeyword.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/provinces")
    fun getProvincesV2(
        @Query("queryString") keyword: String
    ): Deferred<PlacesResponse>

    /**
     * Mirrors getZipCodes, including subDistrict being sent as kelurahan.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/areas/zipCodes")
    fun getZipCodesV2(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("kecamatan") district: String,
        @Query("kelurahan") subDistrict: String,
        @Query("query") keyword: String
    ): Deferred<PlacesResponse>

    /**
     * amount is a String, so the caller controls its formatting; "5000000" is sent unchanged as
     * amount=5000000.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/kyc/tier/bundles/detail")
    fun getBundlesDetails(
        @Query("amount") amount: String
    ): Deferred<KycBundlesResponse>

    /**
     * Named as a get but declared as a POST, carrying a KycTierFormRequest body.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/kyc/tier/forms")
    fun getForms(
        @Body kycTierFormRequest: KycTierFormRequest
    ): Deferred<KycTierFormResponseData>

    /**
     * Posts a minimum KYC application under the min-kyc path, separate from the kyc/submissions
     * endpoints.
     */
    @POST("https://api.shopcredit.example/v1.0/android-bff/min-kyc/submissions")
    fun submitMinimumKycApplication(
        @Body kycSubmitApplicationRequestModel: KycSubmitApplicationRequestModel
    ): Deferred<KycResponseData>


    @GET("https://api.shopcredit.example/v1.0/android-bff/kyc/submissions")
    fun getSubmission(
    ): Deferred<KycModuleResponse>

    /**
     * Observable twin of getSubmissionConfigDeferred; both parse SubmissionConfigResponse.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/submissionConfig")
    fun getSubmissionConfig(
    ): Observable<SubmissionConfigResponse>

    @GET("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/submissionConfig")
    fun getSubmissionConfigDeferred(
    ): Deferred<SubmissionConfigResponse>

    /**
     * Updates the KYC submission with this id. The module-level writes below extend this path with
     * /modules/{moduleName}/data.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/kyc/submissions/{id}")
    fun putSubmissionData(
        @Body request: KycMerchantSubmitRequest,
        @Path(value = "id") id: String
    ): Observable<AwanResponse>

    /**
     * Both id and moduleName are path segments, so a module name is URL-encoded like any other
     * path value.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/kyc/submissions/{id}/modules/{moduleName}/data")
    fun putSubmissionKycData(
        @Body request: KycMerchantSubmitDataRequest,
        @Path(value = "id") id: String,
        @Path(value = "moduleName") moduleName: String,
    ): Observable<AwanResponse>

    /**
     * Takes a raw okhttp RequestBody, so the bytes and content type the caller builds are sent as
     * they are, without passing through the converter. The path sits under kyc/tier, unlike
     * putSubmissionKycData.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/kyc/tier/submissions/{id}/modules/{moduleName}/data")
    fun putSubmissionKycDataV2(
        @Body request: RequestBody,
        @Path(value = "id") id: String,
        @Path(value = "moduleName") moduleName: String,
    ): Deferred<AwanResponse>

    @GET("https://api.shopcredit.example/v1.0/android-bff/kyc/formSubmissions")
    fun getKycMerchantModule(
        @Query("formId") formId: String
    ): Observable<AwanKycResponse>

    /**
     * submissionId is filled from the Kotlin parameter subId. Together with formId and moduleName,
     * it narrows the lookup to one module of one submission.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/kyc/formSubmissions/modules")
    fun getKycMerchantListModule(
        @Query("formId") formId: String,
        @Query("submissionId") subId: String,
        @Query("moduleName") moduleName: String
    ): Observable<KycMerchantDataResponse>

    /**
     * lastAppWithMinKyc is sent in the query as true or false.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/members/personalData/form")
    fun getKycPersonalData(
        @Query("lastAppWithMinKyc") lastAppWithMinKyc: Boolean
    ): Observable<KycMerchantDataResponse>

    /**
     * Uses the same map-body pattern as sendOtpBridaBex. personalData and personalData/submit take
     * the same map type but are separate PUTs.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/members/personalData")
    fun putPersonalDataMerchant(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<AwanResponse>

    @PUT("https://api.shopcredit.example/v1.0/android-bff/members/personalData/submit")
    fun putPersonalDataSubmit(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Observable<AwanResponse>

    @POST("https://api.shopcredit.example/v1.0/android-bff/kyc/device/locations")
    fun postDeviceLocation(
        @Body request: DeviceLocationRequestSubmit
    ): Observable<AwanResponse>
    
    @PUT("https://api.shopcredit.example/v1.0/android-bff/merchants/bankInfo")
    fun putBankAccount(
        @Body request: BankAccountRequest
    ): Observable<AwanResponse>

    /**
     * Profile data goes to merchants/nonAt and is parsed into ProfileNonBridaBexResponse.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/merchants/nonAt")
    fun submitMerchantProfile(
        @Body request: ProfileNonBridaBexUserRequest
    ): Observable<ProfileNonBridaBexResponse>

    /**
     * Counterpart to applyVoucherCode under loanTransaction, sending a CancelPromoRequest and the
     * page name header.
     */
    @PUT("https://api.shopcredit.example/v1.0/android-bff/loanTransaction/cancelPromo")
    fun cancelPromo(
        @Body cancelPromoRequest: CancelPromoRequest,
        @Header("X-Page-Name") pageName: String
    ): Observable<CancelPromoResponse>

    @GET("https://api.shopcredit.example/v1.0/android-bff/promos/{id}")
    fun fethPromoDetail(
        @Path(value = "id") id: String
    ): Observable<PromoDetailResponse>

    /**
     * Retrofit handles suspend functions itself, so unlike the Deferred methods they need no extra
     * call adapter. The parsed body is returned directly, and a non-2xx status is thrown as an
     * HttpException.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanApplications/interestFee")
    suspend fun getInterestFee(
    ): InterestFeeData

    /**
     * amount and tenor are Strings sent as given; for example, amount "1000000" and tenor "3"
     * produce ?amount=1000000&tenor=3.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/loanApplications/fee/details")
    suspend fun getLoanApplicationFeeDetails(
        @Query("amount") amount: String,
        @Query("tenor") tenor: String
    ): DataLoanApplicationFeeDetails

    /**
     * Reads coupons from the salesCredit path for one supplier.
     */
    @GET("https://api.shopcredit.example/v1.0/android-bff/salesCredit")
    fun getReturnCoupons(
        @Query("supplierId") supplierId: String
    ): Observable<ReturnCouponResponse>
}
