/*
 * Shows a dialog whose layout is inflated in onCreateView and titled with the capital-earned
 * string in onViewCreated. Its bottom close button dismisses it. The header's own close icon is
 * hidden, so that button is the visible way out. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teltatix.app.R

import databinding.AwanTempoSeeMoreBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BridaBexSeeMoreDialog : Hilt_BridaBexSeeMoreDialog() {

    companion object {

        fun newInstance() : BridaBexSeeMoreDialog {
            return BridaBexSeeMoreDialog()
        }
    }

    /**
     * Null outside the onCreateView–onDestroyView span, so the safe calls below do nothing when no
     * view exists.
     */
    private var binding: AwanTempoSeeMoreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AwanTempoSeeMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            headerInclude.run {
                tvTitle.text = getString(R.string.capital_earned)
                closeImageView.visibility = View.GONE
            }
            closeButton.setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
