package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the field's name, title and guide link to onGuideClick. No position is passed.
 */
public final class KycFieldGuideLinkClickListenerAlt implements View.OnClickListener {
    public final KycFieldAdapter adapter;
    public final FieldKyc fieldKyc;

    // The position argument is accepted but not used by this listener
    public KycFieldGuideLinkClickListenerAlt(KycFieldAdapter adapter, FieldKyc fieldKyc, int position) {
        this.adapter = adapter;
        this.fieldKyc = fieldKyc;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycFieldAdapter adapter = this.adapter;
        FieldKyc fieldKyc = this.fieldKyc;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fieldKyc, "$this_with");
        KycFieldAdapter.KycFieldListener kycFieldListener = adapter.listener;
        String name = fieldKyc.getName();
        String title = fieldKyc.getTitle();
        FieldKyc.Properties properties = fieldKyc.getProperties();
        // The guide link stays null when the field has no properties, so onGuideClick must
        // accept null.
        String guideLink = null;
        if (properties != null) {
            guideLink = properties.getGuideLink();
        }
        kycFieldListener.onGuideClick(name, title, guideLink);
    }
}
