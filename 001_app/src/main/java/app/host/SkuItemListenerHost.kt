package app.host

import app.adapter.SkuItemAdapter

/**
 * What hosts a SkuItemAdapter: it hears the chosen SKU and the "see more" entry.
 */
typealias SkuItemListenerHost = SkuItemAdapter.SkuItemClickListener
