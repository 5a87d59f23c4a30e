/*
 * Shows one onboarding page whose image, title and description are chosen by the integer
 * "position" argument. Position 0, 1 or 2 selects the first, second or third set. The presenter is
 * created in onCreate with this fragment as its view, and onViewCreated dispatches through
 * presenter.view back into the matching show method. Each show method uses requireView, so it only
 * works between onCreateView returning a view and that view being destroyed.
 */
package com.teltatix.app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.teltatix.app.R
import com.bumptech.glide.Glide
import ff.OnBoardingPresenter
import ff.OnBoardingView

class OnBoardingFragment : Fragment(), OnBoardingView {

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    lateinit var presenter: OnBoardingPresenter

    /**
     * Glide.with(this) ties the image load to this fragment's lifecycle, so the load is dropped
     * when the fragment stops.
     */
    override fun showFirstPage() {
        Glide.with(this)
            .load(R.drawable.onboarding_one)
            .into(requireView().findViewById<AppCompatImageView>(R.id.imageOnBoardingIcon))
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitle).text = this.getString(R.string.text_onb_title_1)
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitleDesc).text = this.getString(R.string.text_onb_desc_1)
    }

    override fun showSecondPage() {
        Glide.with(this)
            .load(R.drawable.onboarding_two)
            .into(requireView().findViewById<AppCompatImageView>(R.id.imageOnBoardingIcon))
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitle).text = this.getString(R.string.text_onb_title_2)
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitleDesc).text = this.getString(R.string.text_onb_desc_2)

    }

    override fun showThirdPage() {
        Glide.with(this)
            .load(R.drawable.onboarding_three)
            .into(requireView().findViewById<AppCompatImageView>(R.id.imageOnBoardingIcon))
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitle).text = this.getString(R.string.text_onb_title_3)
        requireView().findViewById<AppCompatTextView>(R.id.textOnBoardingTitleDesc).text = this.getString(R.string.text_onb_desc_3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = OnBoardingPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With arguments present but no "position" key, getInt returns 0 and the first page shows.
        // With null arguments nothing is set. A value such as 3 matches no branch and leaves the
        // layout's own defaults.
        arguments?.getInt("position")?.let {
            when (it) {
                0 -> presenter.view.showFirstPage()
                1 -> presenter.view.showSecondPage()
                2 -> presenter.view.showThirdPage()
            }
        }
    }
}
