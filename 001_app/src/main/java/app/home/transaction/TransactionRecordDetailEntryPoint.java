/*
 * Hilt entry point installed in the activity component. TransactionRecordDetailInjector casts the
 * generated component to this interface and calls inject to fill the activity's injected fields.
 */
package app.home.transaction;

import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TransactionRecordDetailActivity.class)
public interface TransactionRecordDetailEntryPoint {
    void inject(TransactionRecordDetailActivity transactionRecordDetailActivity);
}
