/*
 * Declares the member-injection method on Hilt's activity component for TransactionEdcActivity;
 * TransactionEdcInjectListener casts the generated component to this type and calls it.
 */
package app.edc.hilt;

import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = TransactionEdcActivity.class)
@GeneratedEntryPoint
public interface TransactionEdcEntryPoint {
    void injectTransactionEdc(TransactionEdcActivity transactionEdcActivity);
}
