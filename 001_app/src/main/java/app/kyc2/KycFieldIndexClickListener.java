/*
 * Click handler bound to one field row. On click it forwards to the adapter's listener, using the
 * position fixed when this handler was constructed rather than one looked up at click time.
 */
package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls onLinkedDropdownClick with the captured adapter position and the field's title.
 */
public final class KycFieldIndexClickListener implements View.OnClickListener {
    public final KycFieldAdapter adapter;
    public final FieldKyc fieldKyc;
    public final int position;

    public KycFieldIndexClickListener(KycFieldAdapter adapter, FieldKyc fieldKyc, int position) {
        this.adapter = adapter;
        this.fieldKyc = fieldKyc;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycFieldAdapter adapter = this.adapter;
        FieldKyc fieldKyc = this.fieldKyc;
        int position = this.position;
        // Throws before calling the listener if the adapter or field given to the constructor was
        // null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fieldKyc, "$this_with");
        adapter.listener.onLinkedDropdownClick(position, fieldKyc.getTitle());
    }
}
