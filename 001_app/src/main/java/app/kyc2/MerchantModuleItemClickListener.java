package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.AwanKycResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a merchant module row to the view holder's listener, with the module
 * captured when the listener was made.
 */
public final class MerchantModuleItemClickListener implements View.OnClickListener {
    public final KycModuleAdapter.KycModuleViewHolder adapter;
    public final AwanKycResponse.KycMerchantModule merchantModule;

    public MerchantModuleItemClickListener(KycModuleAdapter.KycModuleViewHolder adapter, AwanKycResponse.KycMerchantModule merchantModule) {
        this.adapter = adapter;
        this.merchantModule = merchantModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycModuleAdapter.KycModuleViewHolder adapter = this.adapter;
        AwanKycResponse.KycMerchantModule data = this.merchantModule;
        // Both checks throw if the captured holder or module is null, so the listener is never
        // called with null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        adapter.getClickListener().onModuleClick(data);
    }
}
