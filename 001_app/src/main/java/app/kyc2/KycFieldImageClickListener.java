package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

/**
 * A photo row that already holds an answer (the photo's URL): a tap hands that URL to the
 * listener's onDateSelected, which opens the photo.
 */
public final class KycFieldImageClickListener implements View.OnClickListener {
    public final KycFieldAdapter adapter;
    public final FieldKyc fieldKyc;

    public KycFieldImageClickListener(KycFieldAdapter adapter, FieldKyc fieldKyc) {
        this.adapter = adapter;
        this.fieldKyc = fieldKyc;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onDateSelected(fieldKyc.getAnswer());
    }
}
