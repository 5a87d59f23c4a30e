/*
 * Click handler for a module list row. It hands the captured module data to the click listener
 * obtained from its view holder, through onModuleClick.
 */
package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.AwanKycResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantModuleItemClickListener implements View.OnClickListener {
    public final KycModuleAdapter.KycModuleViewHolder holder;
    public final AwanKycResponse.KycMerchantModule merchantModule;

    public MerchantModuleItemClickListener(KycModuleAdapter.KycModuleViewHolder holder, AwanKycResponse.KycMerchantModule merchantModule) {
        this.holder = holder;
        this.merchantModule = merchantModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycModuleAdapter.KycModuleViewHolder holder = this.holder;
        AwanKycResponse.KycMerchantModule data = this.merchantModule;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The listener is fetched from the holder at click time, not when this handler is built.
        holder.getClickListener().onModuleClick(data);
    }
}
