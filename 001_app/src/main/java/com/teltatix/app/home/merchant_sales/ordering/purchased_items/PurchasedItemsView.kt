package com.teltatix.app.home.merchant_sales.ordering.purchased_items

import app.di20.BaseView

/** View of the purchased-items screen; it adds nothing to BaseView. */
interface PurchasedItemsView : BaseView
