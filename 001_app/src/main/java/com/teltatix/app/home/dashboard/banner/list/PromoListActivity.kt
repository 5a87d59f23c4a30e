/*
 * Shows a paged promo list in a RecyclerView and opens a promo's detail screen on tap. onCreate
 * builds the presenter, asks it for page 0, then attaches the layout manager, the adapter and a
 * PromoTimerTask scroll listener. The presenter answers through showPromos, which adds each batch
 * to the adapter and stores the total page count. Views are found once and kept in a map by id.
 */
package com.teltatix.app.home.dashboard.banner.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promo2.PromoListAdapter
import app.promo2.PromoListHiltActivity
import app.promo2.PromoListPresenter
import app.promo2.PromoListView
import app.promo2.PromoTimerTask
import com.teltatix.app.R
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap

@AndroidEntryPoint
class PromoListActivity : PromoListHiltActivity<PromoListPresenter>(), PromoListView, PromoListAdapter.PromoViewHolder.OnPromoClickListener{

    private lateinit var listAdapter: PromoListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    var page: Int = 0
    /**
     * Null until the first response arrives; after that it holds the metadata's total, which may
     * itself be null.
     */
    var totalPages: Int? = null
    private val viewCache = LinkedHashMap<Int, View?>()

    override fun showPromos(data: PromoMetaBridaBexResponse) {

        (getCachedView(R.id.progress_bar_scroll) as LinearLayout).visibility = View.GONE

        // Taken before adding rows so that only the new rows are announced: with 10 shown and 5
        // received, notifyItemRangeInserted(10, 5) runs, and an empty or null batch gives a count
        // of 0.
        val previousItemCount = listAdapter.promos.size

        listAdapter.promos.addAll(data.data ?: emptyList())
        listAdapter.notifyItemRangeInserted(previousItemCount, listAdapter.promos.size - previousItemCount)
        totalPages = data.metadata?.totalPages
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = PromoListPresenter(
            apiService,
            this
        )

        setContentView(R.layout.activity_promo_list)
        enableHomeButton()
        setActionBarTitle("Promo")

        presenter?.loadPromos(page)

        listAdapter = PromoListAdapter(this, this)
        layoutManager = LinearLayoutManager(this)
        (getCachedView(R.id.promo_list_rv) as androidx.recyclerview.widget.RecyclerView).layoutManager = layoutManager
        (getCachedView(R.id.promo_list_rv) as androidx.recyclerview.widget.RecyclerView).adapter = listAdapter
        (getCachedView(R.id.promo_list_rv) as androidx.recyclerview.widget.RecyclerView).addOnScrollListener(PromoTimerTask(this))

    }

    override fun onPromoClick(promoId: String?, promoTitle: String?) {
        val intent = Intent(this, PromoDetailActivity::class.java)
        intent.putExtra("promoId", promoId)
        startActivity(intent)
    }

    fun getCachedView(id: Int): View? {
        // Null lookups are not stored, so a missing view is searched for again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

}
