/*
 * Click handler for one coupon row: it keeps the view holder, the row's item and an expiry date
 * string, and on click sends the item's promo ID and that date to the holder's listener.
 */
package app.valtevan.coupon;

import android.view.View;

import com.teltatix.app.network.model.response.CouponUsedResponse;

public final class CouponClickListener implements View.OnClickListener {
  public final CouponAdapter.CouponViewHolder owner;
  public final CouponUsedResponse.Data.DataItem itemData;
  public final String expiredDate;

  public CouponClickListener(CouponAdapter.CouponViewHolder couponViewHolder, CouponUsedResponse.Data.DataItem dataItem, String string) {
    this.owner = couponViewHolder;
    this.itemData = dataItem;
    this.expiredDate = string;
  }

  @Override
  public final void onClick(View view) {
    CouponAdapter.CouponClickListener listener = owner.getListener();
    String promoId = itemData.getPromoId();
    // A null promo ID is sent as an empty string; the date is passed as given.
    listener.onCouponClicked(promoId == null ? "" : promoId, expiredDate);
  }
}
