/*
 * Routes a click to one of three behaviours by action code: 0 opens the terms page in WebActivity,
 * 1 opens the add-to-cart screen, and any other code closes the map picker's location onboarding.
 * The activity is cast to the type the branch needs, so a code paired with the wrong activity
 * throws ClassCastException.
 */
package app.ui.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.R;
import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation click listeners
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    /**
     * The activity comes first here, the reverse of the other click listeners in this package.
     */
    public NavigationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RegisterUserActivity registerUserActivity = (RegisterUserActivity) activity;
                Intrinsics.checkNotNullParameter(registerUserActivity, "this$0");
                String url = registerUserActivity.getString(R.string.url_terms_n_conditions);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_terms_n_conditions)");
                String title = registerUserActivity.getString(R.string.terms_conditions);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.terms_conditions)");
                Intent intent = new Intent(registerUserActivity, WebActivity.class);
                intent.putExtra("webUrl", url);
                // Same extra keys as the privacy page in ActionClickListener; only the URL and
                // title resources differ.
                intent.putExtra("pageTitle", title);
                registerUserActivity.startActivity(intent);
                break;
            }
            case 1: {
                SalesRecordActivity salesRecordActivity = (SalesRecordActivity) activity;
                Intrinsics.checkNotNullParameter(salesRecordActivity, "this$0");
                salesRecordActivity.trackEvent("Clicked Pilih Masukkan Barang", "SalesRecordActivity");
                salesRecordActivity.startActivity(new Intent(salesRecordActivity, MerchantAddToCartActivity.class)
                        .putExtra("FROM_ACTIVITY", (String) null));
                break;
            }
            default: {
                MapPickerActivity mapPickerActivity = (MapPickerActivity) activity;
                // The cast to MapPickerActivity is checked at runtime, and findViewById must
                // return a ScrollView for the cast on the next line to succeed.
                Intrinsics.checkNotNullParameter(mapPickerActivity, "this$0");
                ((ScrollView) mapPickerActivity.findViewById(R.id.areaOnboardingLocation)).setVisibility(View.GONE);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click does not wait on storage.
                mapPickerActivity.getPreferences().getPreferences().edit().putBoolean(
                        "onBoardingLocationShowed", true).apply();
                mapPickerActivity.dismissOnboarding();
                break;
            }
        }
    }
}
