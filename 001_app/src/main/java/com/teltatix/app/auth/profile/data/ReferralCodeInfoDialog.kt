/*
 * A fragment inflates the referral-code info layout without attaching it, because the fragment
 * manager attaches the root view itself. Once the view exists, the ivClose image is wired to a
 * NavigationClickListener built with this fragment. The base class Hilt_ReferralCodeInfoDialog
 * comes from Hilt code generation.
 */
package com.teltatix.app.auth.profile.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.ReferralCodeInfoBinding
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.injection.NavigationClickListener

@AndroidEntryPoint
class ReferralCodeInfoDialog : Hilt_ReferralCodeInfoDialog() {
    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ReferralCodeInfoBinding.inflate(inflater, container, false)?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(NavigationClickListener(0, this))
    }

}
