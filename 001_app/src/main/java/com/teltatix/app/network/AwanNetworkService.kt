/*
 * Declares the Retrofit interface through which the app calls the android-bff endpoints of its
 * gateway. Those endpoints cover membership and KYC forms, area lookup, loans and handshakes,
 * payments, orders and SKUs, rewards, customers, transaction records, referrals and uploads.
 * Retrofit generates the implementation at runtime. Each annotation fixes the HTTP verb and an
 * absolute URL, which overrides any base URL, and the parameters fill path segments, query keys,
 * headers, multipart parts or the request body. Results come back as RxJava 2 Observables or
 * coroutine Deferreds, and several endpoints are declared twice, once per style. The interface
 * holds no state, so call order is left entirely to its callers.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.KycResponseData
import com.teltatix.app.network.model.PaymentRequestStatus
import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.request.ApplyVoucherRequest
import com.teltatix.app.network.model.request.BankAccountRequest
import com.teltatix.app.network.model.request.CancelPromoRequest
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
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
import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.request.ReedemCouponRequest
import com.teltatix.app.network.model.request.ReuseOnlineOrderRequest
import com.teltatix.app.network.model.request.ScheduleRequest
import com.teltatix.app.network.model.request.SubmitSuppliersForMerchantRequest
import com.teltatix.app.network.model.request.SubmitTransactionEdc
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.request.TransactionRecordRequest
import com.teltatix.app.network.model.request.UpdateFcmRequest
import com.teltatix.app.network.model.request.UpdateReferralCodeRequest
import com.teltatix.app.network.model.request.UseReturnCouponRequest
import com.teltatix.app.network.model.response.AddProductItemResponse
import com.teltatix.app.network.model.response.ApplyVoucherResponse
import com.teltatix.app.network.model.response.AwanDataResponse
import com.teltatix.app.network.model.response.AwanKycResponse
import com.teltatix.app.network.model.response.ValteVanBalanceResponse
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.AwanResponseV2
import com.teltatix.app.network.model.response.BannerBridaBexResponse
import com.teltatix.app.network.model.response.CancelPromoResponse
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.CreateCustomerResponse
import com.teltatix.app.network.model.response.CustomersResponse
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.EditQtyItemResponse
import com.teltatix.app.network.model.response.EligiblePromoResponse
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.HandShakeTransactionResponse
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.KycMerchantDataResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.network.model.response.LoanV3Response
import com.teltatix.app.network.model.response.LoansApplicationV3Response
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.MerchantProfileResponse
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import com.teltatix.app.network.model.response.MultipleLoansRepaymentResponse
import com.teltatix.app.network.model.response.NotesOrderItemResponse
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
import com.teltatix.app.network.model.response.ReferralCodeResponse
import com.teltatix.app.network.model.response.ReferralDetailResponse
import com.teltatix.app.network.model.response.ReturnOrderResponse
import com.teltatix.app.network.model.response.RewardItemResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.SubmissionConfigResponse
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.SuppliersListResponse
import com.teltatix.app.network.model.response.TransactionCreateResponse
import com.teltatix.app.network.model.response.TransactionRecordById
import com.teltatix.app.network.model.response.TransactionRecordsResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.teltatix.app.network.model.response.cart.payment_method.SalesCodeResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular.SalesCodeDecisionResponseModel
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallRequest
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse
import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityResponse
import com.teltatix.app.network.model.twostep.KycSubmitApplicationRequestModel

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AwanNetworkService {
    //Non BridaBex User
    @GET("https://gateway.example/v1.0/android-bff/loanApplications/openapps/eligibility")
    fun checkOpenAppEligibility(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Deferred<OpenAppEligibilityResponse>

    /**
     * The whole profile request becomes the PUT body, and the reply is parsed as
     * ProfileNonBridaBexResponse rather than the generic AwanResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/merchants/nonAt")
    fun submitMerchantProfile(
        @Body request: ProfileNonBridaBexUserRequest?
    ): Observable<ProfileNonBridaBexResponse>

    @PUT("https://gateway.example/v1.0/android-bff/members/personalData/submit")
    fun putPersonalDataSubmit(@Body request: Map<String, @JvmSuppressWildcards Any>?): Observable<AwanResponse>

    /**
     * lastAppWithMinKyc is a non-null Boolean, so the query always carries true or false and is
     * never omitted.
     */
    @GET("https://gateway.example/v1.0/android-bff/members/personalData/form")
    fun getKycPersonalData(@Query("lastAppWithMinKyc") lastAppWithMinKyc: Boolean): Observable<KycMerchantDataResponse>

    // Minimum-kyc apis
    @POST("https://gateway.example/v1.0/android-bff/min-kyc/submissions")
    fun submitMinimumKycApplication(
        @Body kycSubmitApplicationRequestModel: KycSubmitApplicationRequestModel
    ): Deferred<KycResponseData>

    /**
     * Uses the same map-body convention as putPersonalDataSubmit but targets personalData without
     * the submit segment; both reply with AwanResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/members/personalData")
    fun putPersonalDataMerchant(@Body request: Map<String, @JvmSuppressWildcards Any>?): Observable<AwanResponse>

    /**
     * This Observable form and the Deferred method after it hit the same min-kyc decisioning URL
     * and parse into the same DecisionResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/min-kyc/decisioning")
    fun getMinimumKycDecision(): Observable<DecisionResponse>

    /**
     * Coroutine twin of getMinimumKycDecision. The request runs through the coroutine adapter, and
     * awaiting the Deferred is where its failure reaches the caller.
     */
    @GET("https://gateway.example/v1.0/android-bff/min-kyc/decisioning")
    fun getMinimumKycDecisionDeferred(): Deferred<DecisionResponse>

    // BridaBex KYC apis
    @GET("https://gateway.example/v1.0/android-bff/kyc/formSubmissions")
    fun getKycMerchantModule(@Query("formId") formId: String): Observable<AwanKycResponse>

    /**
     * id and moduleName fill two path segments, so both must be non-null when called even though
     * the types allow null. For example, id "42" with moduleName "bank" gives
     * kyc/submissions/42/modules/bank/data.
     */
    @PUT("https://gateway.example/v1.0/android-bff/kyc/submissions/{id}/modules/{moduleName}/data")
    fun putSubmissionKycData(
        @Body request: KycMerchantSubmitDataRequest?,
        @Path("id") id: String?,
        @Path("moduleName") moduleName: String?
    ): Observable<AwanResponse>

    /**
     * Uses the same submission id as the module-level PUT above, but sends the whole-submission
     * request and has no module segment.
     */
    @PUT("https://gateway.example/v1.0/android-bff/kyc/submissions/{id}")
    fun putSubmissionData(
        @Body request: KycMerchantSubmitRequest?,
        @Path("id") id: String?
    ): Observable<AwanResponse>

    /**
     * All three filters are optional, and each null one is left out. Passing only formId therefore
     * queries by form alone.
     */
    @GET("https://gateway.example/v1.0/android-bff/kyc/formSubmissions/modules")
    fun getKycMerchantListModule(
        @Query("formId") formId: String?,
        @Query("submissionId") subId: String?,
        @Query("moduleName") moduleName: String?
    ): Observable<KycMerchantDataResponse>

    /**
     * The suppliers request is PUT to the merchants root and parsed as
     * MerchantProfileUpdateResponse. getSuppliersForMerchant reads back from merchants/profile
     * instead.
     */
    @PUT("https://gateway.example/v1.0/android-bff/merchants")
    fun submitSuppliersForMerchant(@Body request: SubmitSuppliersForMerchantRequest?): Observable<MerchantProfileUpdateResponse>

    @GET("https://gateway.example/v1.0/android-bff/merchants/profile")
    fun getSuppliersForMerchant(): Observable<MerchantProfileResponse>

    /**
     * The device location body is POSTed under the kyc path. Callers get only the generic
     * AwanResponse.
     */
    @POST("https://gateway.example/v1.0/android-bff/kyc/device/locations")
    fun postDeviceLocation(@Body request: DeviceLocationRequestSubmit?): Observable<AwanResponse>

    /**
     * The bank account request is the PUT body and must be non-null at call time.
     */
    @PUT("https://gateway.example/v1.0/android-bff/merchants/bankInfo")
    fun putBankAccount(@Body request: BankAccountRequest?): Observable<AwanResponse>

    /**
     * Query keys go out in parameter order, and null ones are dropped. getSuppliersList(null,
     * "cityA", null, -6.9, 107.6) yields ?city=cityA&latitude=-6.9&longitude=107.6. The first key
     * is sent literally as supplierName.exact.
     */
    @GET("https://gateway.example/v1.0/android-bff/suppliers")
    fun getSuppliersList(@Query("supplierName.exact") supplierName: String?, @Query("city") city: String?, @Query("province") province : String?,
                         @Query("latitude") lat: Double?,
                         @Query("longitude") lng: Double?): Observable<SuppliersListResponse>

    //Areas
    @GET("https://gateway.example/v1.0/android-bff/areas/cities")
    fun getCitiesByKeyword(@Query("queryString") keyword: String?, @Query("province") province: String?): Observable<PlacesResponse>

    /**
     * Provinces take only the keyword, while getCitiesByKeyword above adds an optional province
     * filter; both return PlacesResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/areas/provinces")
    fun getProvincesByKeyword(@Query("queryString") keyword: String?): Observable<PlacesResponse>

    /**
     * city and keyword are non-null and therefore always present; the Kotlin parameter keyword is
     * sent under the key query. Only province can be dropped.
     */
    @GET("https://gateway.example/v1.0/android-bff/areas/kecamatan")
    fun getDistricts(
        @Query("province") province: String?, @Query("city") city: String, @Query("query") keyword: String
    ): Observable<PlacesResponse>

    /**
     * Narrows one level below getDistricts. The district argument goes out under the kecamatan
     * key, next to province, city and the query keyword.
     */
    @GET("https://gateway.example/v1.0/android-bff/areas/kelurahan")
    fun getSubDistricts(
        @Query("province") province: String?, @Query("city") city: String, @Query("kecamatan") district: String, @Query(
            "query"
        ) keyword: String
    ): Observable<PlacesResponse>

    /**
     * Every filter except keyword is nullable and dropped when null, so a search can run on the
     * keyword alone. subDistrict is sent under the kelurahan key.
     */
    @GET("https://gateway.example/v1.0/android-bff/areas/zipCodes")
    fun getZipCodes(
        @Query("province") province: String?, @Query("city") city: String?, @Query("kecamatan") district: String?, @Query(
            "kelurahan"
        ) subDistrict: String?, @Query("query") keyword: String
    ): Observable<PlacesResponse>

    /**
     * Two declarations of the holidays GET follow, one Deferred and one Observable, both parsed
     * into HolidayResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/holidays")
    fun getHolidayListDeferred(): Deferred<HolidayResponse>

    @GET("https://gateway.example/v1.0/android-bff/holidays")
    fun getHolidayList(): Observable<HolidayResponse>

    /**
     * Uses the same suppliers URL as getSuppliersList, but with a single hasEdc filter that is
     * always sent as true or false.
     */
    @GET("https://gateway.example/v1.0/android-bff/suppliers")
    fun getSuppliersHasEdc( @Query("hasEdc") hasEdc: Boolean): Observable<SuppliersListResponse>

    /**
     * The FCM token request is the PUT body, so it must be set when called despite its nullable
     * type.
     */
    @PUT("https://gateway.example/v1.0/android-bff/members/fcmToken")
    fun updateFcmToken(@Body request: UpdateFcmRequest?): Observable<AwanResponse>

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("https://gateway.example/v1.0/android-bff/members/logout")
    fun logout(): Observable<AwanResponse>

    /**
     * This form takes a nullable deviceId and omits it from the URL when null. The coroutine twin
     * below requires a non-null id, so that key is always present there. Both parse
     * DataResponse<ValidateFraudResponse>.
     */
    @GET("https://gateway.example/v1.0/android-bff/members/validateFraudUsersV2")
    fun validateDeviceId(@Query("deviceId") deviceId: String?): Observable<DataResponse<ValidateFraudResponse>>

    @GET("https://gateway.example/v1.0/android-bff/members/validateFraudUsersV2")
    fun validateDeviceIdCoroutine(@Query("deviceId") deviceId: String): Deferred<DataResponse<ValidateFraudResponse>>

    /**
     * installId travels in the query string of a POST that has no body parameter, so the request
     * body is empty.
     */
    @POST("https://gateway.example/v1.0/android-bff/merchants/linkUser")
    fun sendDortelorInstalledId(@Query("installId") installId: String): Observable<AwanResponse>

    /**
     * This method and the next hit the same sendOtp endpoint, one as an Observable and one as a
     * Deferred. Only this one accepts a nullable request at compile time, and both need a real
     * request at runtime.
     */
    @POST("https://gateway.example/v1.0/android-bff/sendOtp")
    fun sendPrivyOtpForLoanTransaction(@Body request: LoanTransactionSendOtp?): Observable<AwanDataResponse>

    @POST("https://gateway.example/v1.0/android-bff/sendOtp")
    fun sendPrivyOtpForLoanTransactionDeferred(@Body request: LoanTransactionSendOtp): Deferred<AwanDataResponse>

    /**
     * The OTP validation reply is parsed into PrivyVerificationResponse, unlike sendOtp, which
     * uses AwanDataResponse.
     */
    @POST("https://gateway.example/v1.0/android-bff/validateOtp")
    fun sendValidatePrivyOtpRequestForLoanTransaction(@Body request: LoanTransactionValidateOtp?): Observable<PrivyVerificationResponse>

    /**
     * BridaBex Origination APIs
     */
    @GET("https://gateway.example/v1.0/android-bff/loanApplications")
    fun getApplicationLoanV3(@Header("X-Page-Name") pageName: String): Observable<LoansApplicationV3Response>

    /**
     * X-Page-Name is a required header, so each call tags the request with the caller's page name.
     * Several loan calls below take the same header.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/applyPromo")
    fun applyVoucherCode(
        @Body applyVoucherRequest: ApplyVoucherRequest?,
        @Header("X-Page-Name") pageName: String
    ): Observable<ApplyVoucherResponse>

    /**
     * trxNumber is optional. When it is null, the eligible-promo GET goes out with no query.
     */
    @GET("https://gateway.example/v1.0/android-bff/promoCodes/eligible")
    fun getPromoCodesEligible(@Query("trxNumber") trxNumber: String?): Observable<EligiblePromoResponse>

    /**
     * entry and entry/details share a prefix but parse into different models:
     * LastLoanDetailsResponse here and MerchantActiveDetailsResponse in getMerchantActiveDetails.
     */
    @GET("https://gateway.example/v1.0/android-bff/entry")
    fun getLastLoanDetails(): Observable<LastLoanDetailsResponse>


    /**
     * The submissionConfig GET is declared twice, as a Deferred here and as an Observable next,
     * with the same response model.
     */
    @GET("https://gateway.example/v1.0/android-bff/loanTransaction/submissionConfig")
    fun getSubmissionConfigDeferred(): Deferred<SubmissionConfigResponse>

    @GET("https://gateway.example/v1.0/android-bff/loanTransaction/submissionConfig")
    fun getSubmissionConfig(): Observable<SubmissionConfigResponse>

    /**
     * Reads entry/details into MerchantActiveDetailsResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/entry/details")
    fun getMerchantActiveDetails(): Observable<MerchantActiveDetailsResponse>

    /**
     * Despite the method name, this is a GET on a single loan application by id, parsed as
     * DraftOriginationBridaBexResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/loanApplications/{id}")
    fun getLoanLimit(
        @Path("id") id: String?,
        @Header("X-Page-Name") pageName: String
    ): Observable<DraftOriginationBridaBexResponse>

    /**
     * Loan history is parsed into LoanV3Response, separate from the active-loans call further
     * down.
     */
    @GET("https://gateway.example/v1.0/android-bff/loans/history")
    fun getHistoryLoanV3(): Observable<LoanV3Response>

    /**
     * Counterpart of applyVoucherCode, sharing its loanTransaction prefix and page-name header. It
     * sends CancelPromoRequest and receives CancelPromoResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/cancelPromo")
    fun cancelPromo(
        @Body cancelPromoRequest: CancelPromoRequest?,
        @Header("X-Page-Name") pageName: String
    ): Observable<CancelPromoResponse>

    /**
     * The shop PUT returns LastLoanTransactionResponse. shop/confirm, the next method, takes its
     * own confirm body and answers with AwanResponse. Nothing in this interface enforces calling
     * one before the other.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/shop")
    fun loanTransactionShop(
        @Body request: LoanTransactionShop?,
        @Header("X-Page-Name") pageName: String
    ): Observable<LastLoanTransactionResponse>

    /**
     * Confirm step under the shop path. Its body and page header are sent exactly as given.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/shop/confirm")
    fun loanTransactionShopConfirm(
        @Body request: LoanTransactionShopConfirm?,
        @Header("X-Page-Name") pageName: String
    ): Observable<AwanResponse>

    /**
     * Same loanApplications/{id} URL as getLoanLimit, but as a PUT with a draft body. The
     * arguments are taken in the order id, body, header.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanApplications/{id}")
    fun submitLoanLimit(
        @Path("id") id: String?,
        @Body request: DraftOriginationBridaBexRequest?,
        @Header("X-Page-Name") pageName: String
    ): Observable<SubmitApplicationDataResponse>

    /**
     * Appends submit to the application path. The parameter order here is body, id, header, which
     * differs from submitLoanLimit, so positional callers must follow this signature.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanApplications/{id}/submit")
    fun putAllSubmissionKycDataBridaBex(
        @Body request: KycOriginationBridaBexRequest?, @Path("id") id: String?, @Header(
            "X-Page-Name"
        ) pageName: String
    ): Observable<SubmitApplicationDataResponse>

    /**
     * fetchDiscounted is sent under the literal key skuDiscountId.isNull, so true yields
     * skuDiscountId.isNull=true. Every nullable argument here, activeOrderId included, is dropped
     * when null.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku/recommendation")
    fun getSkuRecommendationsDeferred(
        @Query("activeOrderId") activeOrderId: Int?,
        @Query("supplierId") supplierId: String,
        @Query("skuDiscountId.isNull") fetchDiscounted: Boolean?,
        @Query("excludeCartItems") excludeCartItems: Boolean?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<SkuItemByNameResponse>

    /**
     * Same as the previous method minus activeOrderId, so that key never appears. The previous
     * method given a null activeOrderId builds the same URL.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku/recommendation")
    fun getSkuRecommendationsWithoutActiveOrderIdDeferred(
        @Query("supplierId") supplierId: String,
        @Query("skuDiscountId.isNull") fetchDiscounted: Boolean?,
        @Query("excludeCartItems") excludeCartItems: Boolean?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<SkuItemByNameResponse>

    /**
     * Third variant on sku/recommendation. Here activeOrderId is a non-null Int and always sent,
     * and the discount and cart flags are absent.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku/recommendation")
    fun getRecommendationSku(
        @Query("supplierId") supplierId: String,
        @Query("activeOrderId") orderId: Int,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<SkuItemByNameResponse>

    // SKU Item APIs
    @GET("https://gateway.example/v1.0/android-bff/sku")
    fun getSkuItemsByName(
        @Query("activeOrderId") activeOrderId: Int?,
        @Query("supplierId") supplierId: String,
        @Query("name.contains") name: String,
        @Query("skuDiscountId.isNull") fetchDiscounted: Boolean?,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("category.ids") category: String
    ): Deferred<SkuItemByNameResponse>

    /**
     * Like getSkuItemsByName without the category.ids filter. name is non-null and always sent as
     * name.contains.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku")
    fun getSkus(
        @Query("activeOrderId") activeOrderId: Int?,
        @Query("supplierId") supplierId: String,
        @Query("name.contains") name: String,
        @Query("skuDiscountId.isNull") fetchDiscounted: Boolean?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<SkuItemByNameResponse>

    /**
     * Drops activeOrderId entirely and is otherwise the same query as getSkus.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku")
    fun getSkusWithoutActiveOrderId(
        @Query("supplierId") supplierId: String,
        @Query("name.contains") name: String,
        @Query("skuDiscountId.isNull") fetchDiscounted: Boolean?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<SkuItemByNameResponse>

    /**
     * Paged with required page and size. It returns the same NotesOrderItemResponse model that
     * getAllOrderItems reads from the sku path.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/items/recent")
    fun fetchRecentOrdersPaged(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Deferred<NotesOrderItemResponse>

    /**
     * orderId is a non-null Int placed in the path, so orderId 15 gives sku/stockCheck/15.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku/stockCheck/{orderId}")
    fun checkStockAvailabilityByOrderIdDeferred(@Path("orderId") orderId: Int): Deferred<AwanResponse>


    // PromosBridaBex APIs
    @GET("https://gateway.example/v1.0/android-bff/promos")
    fun fetchPromos(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<PromoMetaBridaBexResponse>

    /**
     * Deferred twin of fetchPromos: same page and size keys and the same PromoMetaBridaBexResponse
     * model.
     */
    @GET("https://gateway.example/v1.0/android-bff/promos")
    fun fetchPromosDeferred(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Deferred<PromoMetaBridaBexResponse>

    /**
     * The promo id fills the path, so it must be set at call time even though the type is
     * nullable.
     */
    @GET("https://gateway.example/v1.0/android-bff/promos/{id}")
    fun fethPromoDetail(@Path("id") id: String?): Observable<PromoDetailResponse>

    // Notification trigger page data APIs
    @GET("https://gateway.example/v1.0/android-bff/notificationTriggers")
    fun fetchNotificationTriggers(): Observable<NotificationTriggersResponse>

    /**
     * Approves a handshake. In this Observable form the body and id are nullable, yet both must be
     * set because they fill the body and the path. submitTenorDetails below PUTs to the same URL
     * with non-null types as a Deferred.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}/approve")
    fun postDataTrasactionEdc(
        @Body data: SubmitTransactionEdc?,
        @Path("id") id: String?
    ): Observable<LastLoanTransactionResponse>

    /**
     * Same approve URL and body type as postDataTrasactionEdc, with the same
     * LastLoanTransactionResponse reply.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}/approve")
    fun submitTenorDetails(
        @Body data: SubmitTransactionEdc,
        @Path("id") id: String
    ): Deferred<LastLoanTransactionResponse>

    /**
     * A PUT with no body parameter, so an empty request body is sent. The reply is parsed as
     * AwanResponseV2, unlike the reject call, which uses AwanResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}/completed")
    fun completedDataTrasactionEdc(@Path("id") id: String?): Observable<AwanResponseV2>

    /**
     * The schedule request is the PUT body, and the reply is parsed as SchedulledSubmitResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/schedules")
    fun createSchedule(@Body request: ScheduleRequest?): Observable<SchedulledSubmitResponse>

    /**
     * Rejects a handshake. cancelHandshakeTransaction further down hits the same URL as a Deferred
     * with a non-null id.
     */
    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}/reject")
    fun cancelSubmitDataEdc(@Path("id") id: String?): Observable<AwanResponse>

    /**
     * Same paymentRequests GET as getPaymentInfoForStatus, parsed into PaymentBridaBexResponse.
     * The status string goes out unchanged under the key paymentRequestStatus.in.
     */
    @GET("https://gateway.example/v1.0/android-bff/payments/paymentRequests")
    fun fetchPendingPayment(@Query("paymentRequestStatus.in") status: String): Observable<PaymentBridaBexResponse>

    // Merchant data
    @GET("https://gateway.example/v1.0/android-bff/merchants")
    fun fetchMerchantData(): Observable<MerchantPersonalResponse>

    /**
     * Same URL and key as fetchPendingPayment, with the reply read into
     * PaymentMethodResponseBasedOnStatus.
     */
    @GET("https://gateway.example/v1.0/android-bff/payments/paymentRequests")
    fun getPaymentInfoForStatus(@Query("paymentRequestStatus.in") paymentRequestStatus: String): Observable<PaymentMethodResponseBasedOnStatus>

    /**
     * A POST to the same paymentRequests path creates a payment request, while the two GETs above
     * list them.
     */
    @POST("https://gateway.example/v1.0/android-bff/payments/paymentRequests")
    fun postCreatePaymentRequest(@Body request: PaymentRequestWithAmountAndChannel?): Observable<PaymentBridaBexPostResponse>

    /**
     * Lists payment methods. The next method fetches one method by an id that fills the path.
     */
    @GET("https://gateway.example/v1.0/android-bff/payments/paymentMethods")
    fun getPaymentMethod(): Observable<PaymentMethodResponse>

    @GET("https://gateway.example/v1.0/android-bff/payments/paymentMethods/{id}")
    fun getPaymentMethodDetail(@Path("id") id: String?): Observable<PaymentMethodDetailResponse>

    /**
     * The confirmation request is POSTed as the body and parsed into PaymentConfirmationResponse.
     */
    @POST("https://gateway.example/v1.0/android-bff/payments/confirmations")
    fun postPaymentConfirmation(@Body request: PaymentConfirmationRequest?): Observable<PaymentConfirmationResponse>

    /**
     * orderId is a non-null Int in the v2 path, and the placement request is the body. submitOrder
     * below sends the same request type to the orders root with no id.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/v2/{orderId}/orderPlacement")
    fun submitOrderPlacement(
        @Path("orderId") orderId: Int,
        @Body orderPlacementRequest: OrderPlacementRequest?
    ): Observable<OrderPlacementResponse>

    /**
     * The reuse request is POSTed to orders/reuse and parsed as SubmitOrderResponse, the same
     * model submitOrder returns.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/reuse")
    fun submitReuseOrder(@Body request: ReuseOnlineOrderRequest?): Observable<SubmitOrderResponse>

    @POST("https://gateway.example/v1.0/android-bff/orders")
    fun submitOrder(@Body orderPlacementRequest: OrderPlacementRequest?): Observable<SubmitOrderResponse>

    /**
     * supplierId is optional and dropped when null.
     */
    @GET("https://gateway.example/v1.0/android-bff/facilities/salesCode/decision")
    fun getSalesCodeEligible(@Query("supplierId") supplierId: String?): Observable<SalesCodeDecisionResponseModel>

    /**
     * category and multipleInstallments are always sent, and supplierId only when non-null.
     * getFacilitiesType repeats this exact query but parses the reply as FacilityTypeResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/facilities")
    fun getTenorAndLoanLimitsRangeWithFacilityType(
        @Query("category") category: String,
        @Query("multipleInstallments") multipleInstallments: Boolean,
        @Query("supplierId") supplierId: String?
    ): Observable<LoanLimitRangeAndTenorResponse>

    /**
     * This method and the next two POST to the same v1 cancellation URL with an empty body.
     * postCancelOrder and cancelOrder are identical Observables, and cancelOrderAsync is the
     * Deferred form.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/{orderId}/cancellation")
    fun postCancelOrder(@Path("orderId") orderId: Int): Observable<AwanResponse>

    @POST("https://gateway.example/v1.0/android-bff/orders/{orderId}/cancellation")
    fun cancelOrder(@Path("orderId") orderId: Int): Observable<AwanResponse>

    @POST("https://gateway.example/v1.0/android-bff/orders/{orderId}/cancellation")
    fun cancelOrderAsync(@Path("orderId") orderId: Int): Deferred<AwanResponse>

    /**
     * v2 cancellation sends a CancellationReasonRequest body. postCancelOrderV2Deferred and
     * deleteDraftOrder below declare the identical Deferred call, so deleting a draft is the same
     * request as cancelling with a reason.
     */
    @POST("https://gateway.example/v1.0/android-bff/v2/orders/{orderId}/cancellation")
    fun postCancelOrderV2(
        @Path("orderId") orderId: Int,
        @Body cancellationReasonRequest: CancellationReasonRequest?
    ): Observable<AwanResponse>

    @POST("https://gateway.example/v1.0/android-bff/v2/orders/{orderId}/cancellation")
    fun postCancelOrderV2Deferred(
        @Path("orderId") orderId: Int,
        @Body cancellationReasonRequest: CancellationReasonRequest
    ): Deferred<AwanResponse>


    /**
     * Same URL, body type and Deferred<AwanResponse> reply as postCancelOrderV2Deferred.
     */
    @POST("https://gateway.example/v1.0/android-bff/v2/orders/{orderId}/cancellation")
    fun deleteDraftOrder(
        @Path("orderId") orderId: Int,
        @Body cancellationReasonRequest: CancellationReasonRequest
    ): Deferred<AwanResponse>

    /**
     * A POST with only the path id, so the body is empty.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/{orderId}/deliveryConfirmation")
    fun postDeliveryConfirmation(@Path("orderId") orderId: Int): Observable<AwanResponse>

    /**
     * The status body comes first and the payment request id second. Both must be non-null at call
     * time.
     */
    @PUT("https://gateway.example/v1.0/android-bff/payments/paymentRequests/{id}/status")
    fun canceledPayment(@Body request: PaymentRequestStatus?, @Path("id") id: String?): Observable<AwanResponse>

    /**
     * This uses the same path as getPreLoanBridaBexOrders. Here a null active, size or page is
     * left out, and status is always present.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/merchant")
    fun getOrders(
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("status") status: String,
        @Query("active") active: Boolean?
    ): Deferred<OrderListResponse>

    /**
     * Uses the sku path with a required name.contains filter, but parses into
     * NotesOrderItemResponse, the model fetchRecentOrdersPaged uses.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku")
    fun getAllOrderItems(
        @Query("name.contains") name: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<NotesOrderItemResponse>

    /**
     * Active loans are parsed into MultipleLoansRepaymentResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/loans/activeLoans")
    fun getMultipleActiveLoans(): Observable<MultipleLoansRepaymentResponse>

    /**
     * Same query as getTenorAndLoanLimitsRangeWithFacilityType; only the response model differs.
     */
    @GET("https://gateway.example/v1.0/android-bff/facilities")
    fun getFacilitiesType(
        @Query("category") category: String,
        @Query("multipleInstallments") multipleInstallments: Boolean,
        @Query("supplierId") supplierId: String?
    ): Observable<FacilityTypeResponse>

    /**
     * The facility code fills the path and must be set despite its nullable type.
     */
    @GET("https://gateway.example/v1.0/android-bff/facilities/{code}")
    fun getFacilityTypeWithCode(@Path("code") code: String?): Observable<FacilityTypeWithCodeResponse>

    /**
     * Lists sales codes, distinct from the salesCode/decision check in getSalesCodeEligible.
     */
    @GET("https://gateway.example/v1.0/android-bff/facilities/salesCodes")
    fun getSalesCodeList(): Observable<SalesCodeResponse>

    /**
     * This method and the next read the same handshake URL. Only the Deferred twin has a non-null
     * id type.
     */
    @GET("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}")
    fun getHandShakeTransaction(@Path("id") id: String?): Observable<HandShakeTransactionResponse>

    @GET("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}")
    fun getHandShakeTransactionDeferred(@Path("id") id: String): Deferred<HandShakeTransactionResponse>

    /**
     * Order history has no parameters and is parsed into OrderHistoryResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/history")
    fun getOrderHistory(): Observable<OrderHistoryResponse>

    @GET("https://gateway.example/v1.0/android-bff/rewardItems/pointWallet")
    fun getValteVanBalance(): Observable<ValteVanBalanceResponse>

    /**
     * The reward items root and its pointWallet and coupons sub-paths each parse into their own
     * model.
     */
    @GET("https://gateway.example/v1.0/android-bff/rewardItems")
    fun getRewardItem(): Observable<RewardItemResponse>

    /**
     * usageType is dropped when null, and the coupons GET then carries no query.
     */
    @GET("https://gateway.example/v1.0/android-bff/rewardItems/coupons")
    fun getCoupons(@Query("usageType") usageType: String?): Observable<CouponUsedResponse>

    /**
     * The redeem request is the PUT body, and the reply is the generic AwanResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/rewardItems/redeem")
    fun putReedemCoupon(@Body reedemCouponRequest: ReedemCouponRequest?): Observable<AwanResponse>

    @PUT("https://gateway.example/v1.0/android-bff/loanTransaction/handshakes/{id}/reject")
    fun cancelHandshakeTransaction(@Path("id") id: String): Deferred<AwanResponse>

    /**
     * size and page may be null and are then omitted, but status is always sent. The parameter
     * order size, status, page differs from getOrders, which takes size, page, status.
     */
    @GET("https://gateway.example/v1.0/android-bff/merchants/orders")
    fun getDraftOrder(
        @Query("size") size: Int?,
        @Query("status") status: String,
        @Query("page") page: Int?
    ): Observable<OrderDraftResponse>

    /**
     * Deferred twin of getDraftOrder with the same parameter order and the same OrderDraftResponse
     * model.
     */
    @GET("https://gateway.example/v1.0/android-bff/merchants/orders")
    fun getDraftOrderDefered(
        @Query("size") size: Int?,
        @Query("status") status: String,
        @Query("page") page: Int?
    ): Deferred<OrderDraftResponse>

    /**
     * This Deferred requires method and promoId, so all three keys are always present. The
     * Observable form below lets method and promoId be null, which drops those keys.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/estimate")
    fun getOrderEstimateDeferred(
        @Query("method") method: String,
        @Query("orderId") orderId: Int,
        @Query("promoId") promoId: String
    ): Deferred<OrderEstimateResponse>

    /**
     * orderId stays required here. For example, orderId 9 with null method and promoId gives
     * ?orderId=9.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/estimate")
    fun getOrderEstimate(
        @Query("method") method: String?,
        @Query("orderId") orderId: Int,
        @Query("promoId") promoId: String?
    ): Observable<OrderEstimateResponse>

    /**
     * status and scheduleType are both required here. getOrders uses the same path with active in
     * place of scheduleType.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/merchant")
    fun getPreLoanBridaBexOrders(
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("status") status: String,
        @Query("scheduleType") scheduleType: String
    ): Observable<OrderListResponse>

    /**
     * Both ids are nullable in the signature but fill path segments, so each must be set at call
     * time. orderId 7 and orderItemId 31 give orders/7/items/v2/31/quantity.
     */
    @PUT("https://gateway.example/v1.0/android-bff/orders/{orderId}/items/v2/{orderItemId}/quantity")
    fun editOrderItem(@Path("orderId") orderId: Int?,
                      @Path("orderItemId") orderItemId: Int?,
                      @Body request: ProductQtyRequest):
            Deferred<EditQtyItemResponse>

    /**
     * The conversion request is POSTed to orders/convertUnits and returns the same model as the v3
     * update below.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/convertUnits")
    fun convertUnitAndCreateOrderItem(@Body request: ConvertUnitAndCreateOrderItemRequest): Deferred<ConvertUnitAndCreateOrderItemResponse>

    /**
     * Retrofit binds path values by name, so the signature order (body, orderItemId, orderId) need
     * not match the URL, which puts orderId first. Positional callers must pass the item id before
     * the order id.
     */
    @PUT("https://gateway.example/v1.0/android-bff/orders/{orderId}/items/v3/{orderItemId}/quantity")
    fun convertUnitAndUpdateOrderItem(@Body request: ConvertUnitAndUpdateOrderItemRequest, @Path("orderItemId") orderItemId: Int?, @Path("orderId") orderId: Int?): Deferred<ConvertUnitAndCreateOrderItemResponse>

    /**
     * The add-item request is the whole POST body, and the reply is AddProductItemResponse.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/items")
    fun addOrderItem(@Body request: AddItemRequest): Deferred<AddProductItemResponse>

    /**
     * sort goes out as the caller provides it, with Retrofit only URL-encoding it; null leaves it
     * out.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/{orderId}/items")
    fun fetchOrderItems(@Path("orderId") orderId: Int,
                        @Query("size") size: Int,
                        @Query("sort") sort: String?):
            Deferred<FetchListProductItemResponse>

    /**
     * Same items URL as fetchOrderItems, but filtered by an item id instead of size and sort. The
     * id is a String sent under the key id.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/{orderId}/items")
    fun getOrderItem(@Path("orderId") orderId: Int?, @Query(value = "id") orderItemId: String): Deferred<FetchListProductItemResponse>

    /**
     * orderId is a non-null Int in the path, and the reply is OrderDetailsByIdResponse.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/{orderId}")
    fun getOrderDetailsByOrderId(@Path("orderId") orderId: Int): Observable<OrderDetailsByIdResponse>

    @GET("https://gateway.example/v1.0/android-bff/orders/entry")
    fun getOrderEntry(): Observable<OrderEntryResponse>

    /**
     * Return details are looked up by the order id in the path under orders/return.
     */
    @GET("https://gateway.example/v1.0/android-bff/orders/return/{orderId}")
    fun getReturnOrderDetails(@Path("orderId") orderId: Int):
            Observable<ReturnOrderResponse>

    /**
     * Full categories take a required size. Top categories, in the next method, take an optional
     * limit that is left out when null.
     */
    @GET("https://gateway.example/v1.0/android-bff/sku/categories")
    fun getSkuCategories(@Query("supplierId") supplierId: String, @Query("size") size: Int): Deferred<SkuCategoriesResponse>

    @GET("https://gateway.example/v1.0/android-bff/sku/topCategories")
    fun getTopSkuCategories(@Query("supplierId") supplierId: String, @Query("limit") limit: Int?): Deferred<SkuCategoriesResponse>

    /**
     * The response body is converted into UseReturnCouponRequest, the same class that is sent as
     * the body. orderId must be set, although it is nullable, because it fills the path.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/{orderId}/useCreditPoints")
    fun useReturnCoupons(
        @Path("orderId") orderId: Int?,
        @Body returnCouponRequestBody: UseReturnCouponRequest
    ):
            Observable<UseReturnCouponRequest>

    /**
     * supplierId is dropped when null, and the salesCredit GET is then sent without a query.
     */
    @GET("https://gateway.example/v1.0/android-bff/salesCredit")
    fun getReturnCoupons(@Query("supplierId") supplierId: String?): Observable<ReturnCouponResponse>

    /**
     * active and bannerType are both non-null, so both keys are always sent.
     */
    @GET("https://gateway.example/v1.0/android-bff/banners")
    fun fetchBannerDeferred(
        @Query("active") active: Boolean,
        @Query("bannerType") bannerType: String
    ): Deferred<BannerBridaBexResponse>

    /**
     * The feedback and status calls both PUT to a sub-path of orders/{orderId}, with an
     * optional-typed body that must still be set.
     */
    @PUT("https://gateway.example/v1.0/android-bff/orders/{orderId}/feedback")
    fun addOrUpdateOrderFeedback(@Path("orderId") orderId: Int, @Body request: OrderFeedbackRequest?): Observable<AwanResponse>

    @PUT("https://gateway.example/v1.0/android-bff/orders/{orderId}/status")
    fun updateOrderStatus(@Path("orderId") orderId: Int, @Body request: OrderStatusRequest?): Observable<AwanResponse>

    // Customers and transaction records
    @POST("https://gateway.example/v1.0/android-bff/customers")
    fun createCustomer(@Body request: CustomerRequest?): Observable<CreateCustomerResponse>

    /**
     * All three arguments are optional. With every argument null, the customers GET carries no
     * query at all.
     */
    @GET("https://gateway.example/v1.0/android-bff/customers")
    fun getCustomers(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: String?
    ): Observable<CustomersResponse>

    /**
     * The record request is POSTed as the body and parsed into TransactionCreateResponse.
     */
    @POST("https://gateway.example/v1.0/android-bff/transactionRecords")
    fun createTransactionRecord(@Body request: TransactionRecordRequest?): Observable<TransactionCreateResponse>

    /**
     * The list itself is the request body. The v2 complete path returns TransactionRecordById, the
     * same model getTransactionById reads.
     */
    @POST("https://gateway.example/v1.0/android-bff/transactionRecords/v2/{trxRecordId}/complete")
    fun addTrxRecordItemsById(
        @Path("trxRecordId") trxRecordId: Int,
        @Body requests: List<TransactionRecordItemRequest>?
    ): Observable<TransactionRecordById>

    @GET("https://gateway.example/v1.0/android-bff/transactionRecords/{recordId}")
    fun getTransactionById(@Path("recordId") recordId: Int): Observable<TransactionRecordById>

    /**
     * sort is the only required filter. The date bounds are plain strings sent unchanged under
     * transactionDate.gte and transactionDate.lte. For example, page 0, size 10 and sort "x" with
     * every other argument null gives ?page=0&size=10&sort=x.
     */
    @GET("https://gateway.example/v1.0/android-bff/transactionRecords")
    fun getTransactionRecords(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: String,
        @Query("status") status: String?,
        @Query("merchantId") merchantId: String?,
        @Query("transactionDate.gte") transactionDateGreaterThan: String?,
        @Query("transactionDate.lte") transactionDateLesserThan: String?
    ): Observable<TransactionRecordsResponse>

    /**
     * The NPS request is the PUT body, and the reply is NpsScoreResponse.
     */
    @PUT("https://gateway.example/v1.0/android-bff/npsScores")
    fun submitNPSScore(@Body request: NpsScoreRequest?): Observable<NpsScoreResponse>

    // Referral APIs
    @GET("https://gateway.example/v1.0/android-bff/merchants/referralDetails")
    fun getReferralDetails(): Deferred<ReferralDetailResponse>

    /**
     * The referral code fills the path, so Retrofit percent-encodes any reserved characters in it.
     */
    @GET("https://gateway.example/v1.0/android-bff/merchants/validate/{referralCode}")
    fun getValidateReferralCode(@Path("referralCode") referralCode: String): Deferred<ReferralCodeResponse>

    /**
     * Declared as Deferred<Any>, so callers receive whatever object the converter builds for Any,
     * with no typed model.
     */
    @POST("https://gateway.example/v1.0/android-bff/merchants/updateMerchantReferredBy")
    fun updateReferralCode(@Body updateReferralCodeRequest: UpdateReferralCodeRequest): Deferred<Any>

    /**
     * This method and the Observable one after it PUT the same install request to kyc/install and
     * share the DataResponse<ReferralInstallResponse> model.
     */
    @PUT("https://gateway.example/v1.0/android-bff/kyc/install")
    fun updateReferralInstall(@Body referralInstallRequest: ReferralInstallRequest): Deferred<DataResponse<ReferralInstallResponse>>

    @PUT("https://gateway.example/v1.0/android-bff/kyc/install")
    fun updateReferralInstallObservable(@Body referralInstallRequest: ReferralInstallRequest): Observable<DataResponse<ReferralInstallResponse>>

    // Uploads
    @Multipart
    @PUT("https://gateway.example/v1.0/android-bff/merchants/upload/audios")
    fun uploadRecording(@Part file1: MultipartBody.Part, @Part file2: MultipartBody.Part): Observable<AwanResponse>

    @Multipart
    @PUT("https://gateway.example/v1.0/android-bff/merchants/upload/storePhoto")
    fun uploadStorePhoto(@Part storePhotoPath: MultipartBody.Part): Observable<DataResponse<String>>

}
