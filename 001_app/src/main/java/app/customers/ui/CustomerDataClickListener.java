/*
 * Click handler for a customer row. It passes the row's CustomersResponse.Data, captured when the
 * listener was built, to the adapter's listener through onCustomerSelected.
 */
package app.customers.ui;

import android.view.View;

import com.teltatix.app.network.model.response.CustomersResponse;

public final class CustomerDataClickListener implements View.OnClickListener {
    public final CustomersResponse.Data data;
    public final CustomersAdapter owner;

    public CustomerDataClickListener(CustomersAdapter customersAdapter, CustomersResponse.Data data) {
        this.owner = customersAdapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is fetched at click time, not when the row is bound.
        this.owner.getListener().onCustomerSelected(this.data);
    }
}
