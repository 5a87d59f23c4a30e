/*
 * View contract for the sales item presenter, adding nothing to BaseView.
 */
package purchaseditems

import app.di20.BaseView

interface SalesItemView : BaseView
