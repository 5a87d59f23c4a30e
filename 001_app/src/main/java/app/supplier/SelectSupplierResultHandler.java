/*
 * Applies a province and city returned by another activity to the supplier selection screen. Only
 * an OK result with both extras present changes anything: the supplier name field is cleared, the
 * toolbar address shows the new place, and the presenter fetches suppliers for that province and
 * city.
 */
package app.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectSupplierResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SelectSupplierActivity activity;

    public SelectSupplierResultHandler(SelectSupplierActivity selectSupplierActivity) {
        this.activity = selectSupplierActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        SelectSupplierActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Cancelled or other results change nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A result with no data intent is ignored.
            if (intent != null) {
                String province = intent.getStringExtra("province");
                String city = intent.getStringExtra("city");
                // Both extras must be present; a result with only one of them changes nothing.
                if (province != null && city != null) {
                    ((AppCompatEditText) activity.findViewById(R.id.et_supplier_name)).setText(null);
                    AppCompatTextView clearSearchTextView = (AppCompatTextView) activity.findViewById(R.id.clearSearchTextView);
                    Intrinsics.checkNotNullExpressionValue(clearSearchTextView, "clearSearchTextView");
                    // The clear button is hidden along with the cleared name text.
                    clearSearchTextView.setVisibility(View.GONE);
                    // The toolbar and its address view are both optional; if either is missing the
                    // label is skipped, but the fetch below still runs.
                    TextView textView = null;
                    View toolbar = activity.getToolbar();
                    if (toolbar != null) {
                        textView = (TextView) toolbar.findViewById(R.id.tv_supplier_address);
                    }
                    if (textView != null) {
                        // City first, then province: city "Leeds" and province "Yorkshire" give
                        // "Leeds, Yorkshire".
                        textView.setText(city + ", " + province);
                    }
                    // getPresenter may return null, and then no fetch is made.
                    SupplierListPresenter supplierListPresenter = activity.getPresenter();
                    if (supplierListPresenter != null) {
                        // Only province and city are passed.
                        supplierListPresenter.fetchSuppliers(province, city, null, null, null, null);
                    }
                }
            }
        }
    }
}
