/*
 * Click handler for a promo's call to action. When the action has a URL, it opens it with an
 * ACTION_VIEW intent; otherwise it finishes the promo screen. Any throwable from that step is
 * reported and logged instead of being thrown on, and the screen is finished afterwards only when
 * the step succeeded.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import timber.log.Timber;

import com.teltatix.app.stilib.data.model.response.PromoDetailResponse;
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity;

import reporting.ErrorReporter;

public final class CallToActionClickListener implements View.OnClickListener {
    public final PromoDetailActivity activity;
    public final PromoDetailResponse.PromoDetail.CallToAction callToAction;

    public CallToActionClickListener(PromoDetailActivity promoDetailActivity, PromoDetailResponse.PromoDetail.CallToAction callToAction) {
        this.activity = promoDetailActivity;
        this.callToAction = callToAction;
    }

    @Override
    public final void onClick(View view) {
        PromoDetailActivity activity = this.activity;
        PromoDetailResponse.PromoDetail.CallToAction callToAction = this.callToAction;
        // Keeps any failure from the try block so reporting and finishing are decided after it.
        Throwable error = null;
        try {
            // If no app can handle the URI, startActivity throws, and that lands in the catch
            // below.
            if (callToAction.getUrl() != null) {
                String url = callToAction.getUrl();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } else {
                activity.finish();
            }
        } catch (Throwable e) {
            error = e;
        }
        // On failure the screen stays open and the error goes to ErrorReporter and Timber.
        if (error != null) {
            ErrorReporter.getInstance().report(error);
            Timber.e(error);
        } else {
            // Close the promo screen once the call to action went through
            activity.finish();
        }
    }
}
