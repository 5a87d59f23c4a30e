/*
 * Handles a tap on a promo row by passing that promo's id and name to the click listener held by
 * the row's view holder. It reports the holder and item it was given at construction.
 */
package app.promo2;

import android.view.View;

import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PromoItemClickListener implements View.OnClickListener {
    public final PromoListAdapter.PromoViewHolder owner;
    public final PromoMetaBridaBexResponse.PromoMeta promoItem;

    public PromoItemClickListener(PromoListAdapter.PromoViewHolder promoViewHolder, PromoMetaBridaBexResponse.PromoMeta promoMeta) {
        this.owner = promoViewHolder;
        this.promoItem = promoMeta;
    }

    @Override
    public final void onClick(View v) {
        PromoListAdapter.PromoViewHolder owner = this.owner;
        PromoMetaBridaBexResponse.PromoMeta promoItem = this.promoItem;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(promoItem, "$promoItem");
        PromoListAdapter.PromoViewHolder.OnPromoClickListener listener = owner.getListener();
        String id = promoItem.getId();
        // A null id or name becomes an empty string, so onPromoClick always gets two non-null
        // strings; a promo with id null and name "Sale" reports ("", "Sale").
        String promoId = id == null ? "" : id;
        String name = promoItem.getName();
        listener.onPromoClick(promoId, name != null ? name : "");
    }
}
