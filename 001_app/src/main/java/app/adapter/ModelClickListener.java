/*
 * Reports a click on a row to the adapter's SkuItemClickListener with the DataItem captured when
 * this listener was built, so the model is fixed at bind time rather than looked up by position.
 */
package app.adapter;

import android.view.View;

import com.teltatix.app.network.model.response.SkuItemByNameResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    public final SkuItemAdapter outer;
    public final SkuItemByNameResponse.DataItem model;

    @Override
    public final void onClick(View view) {
        SkuItemAdapter adapter = this.outer;
        SkuItemByNameResponse.DataItem model = this.model;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        SkuItemAdapter.SkuItemClickListener skuItemClickListener = adapter.listener;
        // A null model fails this check before the callback runs.
        Intrinsics.checkNotNullExpressionValue(model, "model");
        skuItemClickListener.onSkuItemSelected(model);
    }

    public ModelClickListener(SkuItemAdapter outer, SkuItemByNameResponse.DataItem model) {
        this.outer = outer;
        this.model = model;
    }
}
