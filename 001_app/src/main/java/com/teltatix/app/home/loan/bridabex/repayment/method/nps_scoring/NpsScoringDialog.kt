/*
 * Shows a dialog where the user picks one score from 0 to 10 in a horizontal list and may type a
 * comment, then reports the result to the host. onAttach keeps the host only if it implements
 * NpsSubmitListener. onViewCreated builds the adapter, fills it with the scores and registers this
 * dialog as its listener, so selections arrive through onRatingChanged. The submit and later
 * buttons both dismiss and then notify the host. onDetach clears both listener references.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method.nps_scoring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import rating.NpsScoringAdapter
import rating.NpsScoringState

@AndroidEntryPoint
class NpsScoringDialog: Hilt_NpsScoringDialog(), NpsScoringAdapter.NpsScoringAdapterListener {
    private var listener: NpsSubmitListener? = null
    private var ratingItems: ArrayList<Int> = ArrayList()
    /**
     * Starts at -1 and then holds whatever onRatingChanged last received, including null; submit
     * forwards it unchanged.
     */
    private var selectedScore: Int? = -1

    /**
     * Redraws every row so the new selection can show, and enables submit once any rating arrives.
     */
    override fun onRatingChanged(rating: Int?) {
        selectedScore = rating
        npsScoringAdapter.notifyDataSetChanged()
        this@NpsScoringDialog.requireView().findViewById<AppCompatButton>(R.id.btn_submit_rating).isEnabled = true
    }

    /**
     * Assigned in onViewCreated; onDetach also reads it.
     */
    lateinit var npsScoringAdapter: NpsScoringAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, listener stays null and both buttons only
        // dismiss.
        if (context is NpsSubmitListener) {
            listener = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_nps_scoring, container, false)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Breaks the adapter's reference back to this dialog so it is not kept after detaching.
        this.npsScoringAdapter.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val state =  NpsScoringState()
        npsScoringAdapter = NpsScoringAdapter(state)


        requireView().findViewById<RecyclerView>(R.id.rv_nps).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }


        // The inclusive range gives eleven items, 0 through 10.
        for (i in 0..10){
            ratingItems.add(i)
        }


        this@NpsScoringDialog.requireView()
            .findViewById<RecyclerView>(R.id.rv_nps)
            .adapter = npsScoringAdapter

        npsScoringAdapter.submitList(ratingItems)

        // Replaces the adapter's items with the same eleven scores, so size is 11 when the
        // selection array is made.
        npsScoringAdapter.items.run {
            val newItems: Collection<Int>? = ratingItems
            this.clear()
            this.addAll(newItems?: listOf())
            // one selection slot per score item
            npsScoringAdapter.selections = IntArray(size)
            npsScoringAdapter.notifyDataSetChanged()
        }


        // Set after the list is populated, so row callbacks only reach this dialog from here on.
        npsScoringAdapter.listener = this


        requireView().findViewById<AppCompatButton>(R.id.btn_submit_rating)
            .setOnClickListener{
                this@NpsScoringDialog.dismiss()
                // Score and comment are read at click time, after dismiss has been requested.
                val rating = selectedScore
                val comment = requireView().findViewById<EditText>(R.id.etd_comment).text.toString()
                listener?.onRatingSubmitted(rating,comment)
            }

        requireView().findViewById<AppCompatButton>(R.id.btn_later)
            .setOnClickListener{
                this@NpsScoringDialog.dismiss()
                listener?.onDismissed()
            }
    }

    interface NpsSubmitListener {
        fun onRatingSubmitted(rating: Int?, comment: String)
        fun onDismissed()
    }

}
