/*
 * Click handler for one KYC form field: it hands the field's entry map, title, captured position
 * and name to the adapter's listener through onFormFilled.
 */
package app.kyc2;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class KycFieldEntriesClickListener implements View.OnClickListener {
    public final KycFieldAdapter adapter;
    public final FieldKyc fieldKyc;
    public final int position;

    public KycFieldEntriesClickListener(KycFieldAdapter adapter, FieldKyc fieldKyc, int position) {
        this.adapter = adapter;
        this.fieldKyc = fieldKyc;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycFieldAdapter adapter = this.adapter;
        FieldKyc fieldKyc = this.fieldKyc;
        int position = this.position;
        // These checks throw before anything is reported if the adapter or field given to the
        // constructor was null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fieldKyc, "$this_with");
        KycFieldAdapter.KycFieldListener kycFieldListener = adapter.listener;
        FieldKyc.Properties properties = fieldKyc.getProperties();
        Map<String, String> map = null;
        if (properties != null) {
            map = properties.getEntries();
        }
        // A field with no properties, or with properties but no entries, yields an empty map, so
        // onFormFilled never receives null entries.
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        kycFieldListener.onFormFilled(map, fieldKyc.getTitle(), position, fieldKyc.getName());
    }
}
