/*
 * Forwards a tap on a KYC field's answer to the fields adapter's listener, passing the field's
 * current answer text.
 */
package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

public final class KycAnswerClickListener implements View.OnClickListener {
    public final KycFormAdapter owner;
    public final FieldKyc field;

    public KycAnswerClickListener(KycFormAdapter owner, FieldKyc field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public final void onClick(View it) {
        KycFormAdapter owner = this.owner;
        FieldKyc field = this.field;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(field, "$this_with");
        String answer = field.getAnswer();
        // A field with no answer is reported as an empty string, so onAnswerClick never gets null
        // from here.
        if (answer == null) {
            answer = "";
        }
        owner.listener.onAnswerClick(answer);
    }
}
