/*
 * Click handler for one reward row that reports the item's ID, price and coupon promo ID to the
 * holder's listener as a buy action. A missing ID or promo ID becomes an empty string and a
 * missing price becomes zero.
 */
package app.valtevan.coupon;

import android.view.View;

import com.teltatix.app.network.model.response.RewardItemResponse;

public final class RewardItemClickListener implements View.OnClickListener {
  public final RewardAdapter.RewardViewHolder owner;
  public final RewardItemResponse.DataItem itemData;

  public RewardItemClickListener(RewardAdapter.RewardViewHolder rewardViewHolder, RewardItemResponse.DataItem dataItem) {
    this.owner = rewardViewHolder;
    this.itemData = dataItem;
  }

  @Override
  public final void onClick(View view) {
    RewardAdapter.RewardClickListener listener = owner.getListener();
    String id = itemData.getId();
    String couponPromoId = "";
    if (id == null) {
      id = "";
    }
    // The coupon promo ID stays empty when the item has no properties or they hold no promo ID.
    RewardItemResponse.DataItem.ItemProperties itemProperties = itemData.getItemProperties();
    if (itemProperties != null) {
      String promoId = itemProperties.getCouponPromoId();
      if (promoId != null) {
        couponPromoId = promoId;
      }
    }
    // For example, a price of 12.9 is sent as 12, and a null price as 0.
    Double price = itemData.getPrice();
    // The price is passed on as a whole number, truncated.
    listener.onBuyClicked(id, price != null ? (int) price.doubleValue() : 0, couponPromoId);
  }
}
