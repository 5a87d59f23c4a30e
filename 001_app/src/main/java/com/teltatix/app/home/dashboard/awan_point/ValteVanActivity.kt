/*
 * Screen listing redeemable rewards and used coupons alongside the current point balance. onCreate
 * creates the presenter and wires two adapters to the recycler views. Each onResume and each
 * completed purchase asks the presenter for coupons, rewards and balance, which come back through
 * showUsedCoupons, showRewardItems and showBalance. The balance cached by showBalance gates
 * purchases in onBuyClicked and is passed to the detail screen; until it arrives, 0 is used.
 * Reward and coupon clicks both open JalviLinActivity with the same extra keys, blanking those
 * that do not apply.
 */
package com.teltatix.app.home.dashboard.awan_point

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.valtevan.coupon.ValteVanHiltActivity
import app.valtevan.coupon.ValteVanPresenter
import app.valtevan.coupon.ValteVanView
import app.valtevan.coupon.BuyCouponListener
import app.valtevan.coupon.CouponAdapter
import app.valtevan.coupon.RewardAdapter
import app.otp.ActivityClickListener
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.DialogWithImage
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.WarningDialogWithSingleButton
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.RewardItemResponse
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ValteVanActivity : ValteVanHiltActivity<ValteVanPresenter>(), ValteVanView,
    RewardAdapter.RewardClickListener, CouponAdapter.CouponClickListener{

    companion object {
        /**
         * Balance used before showBalance has stored one, so a purchase fails the balance check
         * and the detail screen receives 0.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each getter calls findViewById on every read, so these views must only be read after
     * setContentView in onCreate.
     */
    private val emptyRewardLayout: View get() = findViewById(R.id.emptyRewardLayout)
    private val voucher_rv: RecyclerView get() = findViewById(R.id.voucher_rv)
    private val coupon_rv: RecyclerView get() = findViewById(R.id.coupon_rv)
    private val termAndConnditionButton: View get() = findViewById(R.id.termAndConnditionButton)
    private val valteVanTv: TextView get() = findViewById(R.id.valteVanTv)
    private val couponListLayout: View get() = findViewById(R.id.couponListLayout)
    private val emptyCouponLayout: View get() = findViewById(R.id.emptyCouponLayout)

    /**
     * Adapters exist from onCreate until onDestroy; list updates arriving after that are skipped
     * by the safe calls.
     */
    private var voucherAdapter: RewardAdapter? = null
    private var couponAdapter: CouponAdapter? = null

    /**
     * Null until the presenter first calls showBalance.
     */
    private var valteVanBalance: Int? = null

    /**
     * Opens the detail screen for a reward: point and rewardId are filled and expiredDate is
     * blank, the reverse of onCouponClicked.
     */
    override fun onDetailClicked(promoId: String, point:String, rewardId :String) {
        val valteVanBalance = this.valteVanBalance ?: DEFAULT_VALUE
        val intent = Intent(
            this,
            JalviLinActivity::class.java
        )
        intent.putExtra("promoId",promoId)
        intent.putExtra("point",point)
        intent.putExtra("rewardId",rewardId)
        intent.putExtra("expiredDate","")
        intent.putExtra("valteVanBalance",valteVanBalance)

        startActivity(intent)
    }

    /**
     * Sends an analytics event tagged with the single category awanpoin, with properties from
     * preferences.getLoginMerchantId and getGaId and a null in between.
     */
    fun trackPointEvent(eventName: String?, screenName: String?) {
        val category = mutableListOf<String>()
        category.clear()
        category.add("awanpoin")
        val props = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(),
            null,
            preferences.getGaId()
        )
        val eventTrackerModel = EventTrackerModel(eventName, category, screenName, props)
        eventTracker.track(eventTrackerModel)
    }

    override fun showRewardItems(rewards: List<RewardItemResponse.DataItem>?) {
        // A null or empty list shows the empty state.
        if (rewards.isNullOrEmpty()) {
            emptyRewardLayout.visibility = View.VISIBLE
            voucher_rv.visibility = View.GONE
        } else {
            emptyRewardLayout.visibility = View.GONE
            voucher_rv.visibility = View.VISIBLE
            // If the adapter is null after onDestroy, the rows are dropped while the visibility
            // still switches to the list.
            voucherAdapter?.apply {
                // isNullOrEmpty was false, so rewards is not null here.
                val data = rewards!!
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_awan_point)
        enableHomeButton()
        setActionBarTitle("AwanPoin")

        // The presenter gets this activity as its view, so its load calls report back through the
        // show methods.
        presenter = ValteVanPresenter(apiService, this)

        voucherAdapter =
            RewardAdapter(
                this,
                this
            )

        voucher_rv.layoutManager = LinearLayoutManager(
            this
        )
        voucher_rv.adapter = voucherAdapter

        couponAdapter =
            CouponAdapter(
                this,
                this
            )

        coupon_rv.layoutManager = LinearLayoutManager(
            this
        )
        coupon_rv.adapter = couponAdapter

        termAndConnditionButton.setOnClickListener(ActivityClickListener(this, 1))
        // Logs the screen view once per creation, not on each resume.
        trackPointEvent("Viewed AwanPoin","home_dashboard")

    }



    override fun onDestroy() {
        super.onDestroy()

        couponAdapter = null
        voucherAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from JalviLinActivity, so coupons, rewards
        // and balance refetch.
        presenter?.loadCoupons()
        presenter?.loadRewardItems()
        presenter?.loadBalance()
    }

    /**
     * Shows the balance and caches it for onBuyClicked and the detail-screen extras.
     */
    override fun showBalance(balance: Int) {
        valteVanTv.text = balance.toString()
        valteVanBalance = balance
    }

    /**
     * Worked case: with a balance of 50 and a cost of 30 points, the confirm dialog opens and its
     * BuyCouponListener carries the promo and reward ids; with a balance of 20, the failure
     * warning shows instead. An exactly equal balance counts as enough.
     */
    override fun onBuyClicked(rewardItemId: String, points: Int, couponPromoId: String) {
        val valteVanBalance = this.valteVanBalance ?: DEFAULT_VALUE
        if (valteVanBalance >= points) {
            val dialog = DialogWithImage.Factory.newInstance(
                getString(R.string.text_wording_buy_coupons),
                String.format(getString(R.string.text_message_buy_coupons), points.toString()),
                getString(R.string.text_cancel),
                getString(R.string.text_buy_coupon_button),
                null,
                BuyCouponListener(
                    this,
                    couponPromoId,
                    rewardItemId
                )
            )
            dialog.show(supportFragmentManager)

        } else {
            val warningDialog =
                WarningDialogWithSingleButton.newInstance(
                    getString(R.string.text_title_failed_reedem_awan_point),
                    getString(R.string.text_failed_reedem_awan_point),
                    0,
                    buttonTitle = getString(R.string.ok)
                )
            supportFragmentManager.beginTransaction().apply {
                // Added under the tag WarningDialog with container id 0, so it is not placed in
                // any container view.
                add(0, warningDialog!!, "WarningDialog")
                commit()
            }
        }
        // Tracked on both branches, including when the balance is too low.
        trackPointEvent("Viewed Confirmation Exchange AwanPoin","awanpoin_home")
    }

    override fun showUsedCoupons(coupons: List<CouponUsedResponse.Data.DataItem>?) {
        // As with rewards, null here also shows the empty state.
        if (coupons.isNullOrEmpty()) {
            couponListLayout.visibility = View.GONE
            emptyCouponLayout.visibility = View.VISIBLE
        } else {
            couponListLayout.visibility = View.VISIBLE
            emptyCouponLayout.visibility = View.GONE
            couponAdapter?.apply {
                items.clear()
                items.addAll(coupons)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens the detail screen for a used coupon, passing its expiry with blank point and reward
     * ids.
     */
    override fun onCouponClicked(promoId: String, expiredDate: String) {
        val valteVanBalance = this.valteVanBalance ?: DEFAULT_VALUE
        val intent = Intent(
            this,
            JalviLinActivity::class.java
        )
        intent.putExtra("promoId",promoId)
        intent.putExtra("point","")
        intent.putExtra("rewardId","")
        intent.putExtra("expiredDate",expiredDate)
        intent.putExtra("valteVanBalance",valteVanBalance)

        startActivity(intent)
    }

    /**
     * Reloads the same three data sets as onResume so the lists and balance reflect the purchase.
     */
    override fun onCouponPurchased() {
        presenter?.loadCoupons()
        presenter?.loadRewardItems()
        presenter?.loadBalance()
    }
}
