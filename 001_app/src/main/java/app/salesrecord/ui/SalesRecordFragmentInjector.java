/*
 * Hilt entry point installed in the fragment component; generated code calls
 * injectSalesRecordFragment to fill SalesRecordFragment's injected fields.
 */
package app.salesrecord.ui;

import com.teltatix.app.home.sales_record.SalesRecordFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SalesRecordFragment.class)
@GeneratedEntryPoint
public interface SalesRecordFragmentInjector {
    void injectSalesRecordFragment(SalesRecordFragment salesRecordFragment);
}
