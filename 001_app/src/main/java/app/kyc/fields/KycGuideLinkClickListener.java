/*
 * Sends a guide-link tap on a KYC field to the fields adapter's listener as the field name, title
 * and guide link.
 */
package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

public final class KycGuideLinkClickListener implements View.OnClickListener {
    public final KycFormAdapter owner;
    public final FieldKyc field;

    public KycGuideLinkClickListener(int position, FieldKyc field, KycFormAdapter owner) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public final void onClick(View it) {
        KycFormAdapter owner = this.owner;
        FieldKyc field = this.field;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(field, "$this_with");
        FieldKyc.Properties properties = field.getProperties();
        // A field without properties yields a null link rather than an exception.
        owner.listener.onGuideClick(field.getName(), field.getTitle(), properties != null ? properties.getGuideLink() : null);
    }
}
