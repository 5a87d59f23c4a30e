/*
 * Opens or closes KycSubmissionFragment's days list on each click and rebuilds its contents. The
 * fragment's daysListOpen flag, the arrow rotation and the RecyclerView visibility are flipped
 * together. A fresh DayAdapter is then stored on the fragment, given the fragment as listener and
 * fed the values 7, 14 and 30.
 */
package app.kyc.navigation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.KycSubmissionFragmentBinding;
import app.onboarding3.DayAdapter;
import app.onboarding3.IntDiffCallback;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

import java.util.ArrayList;

public final class KycSubmissionDaysToggleClickListener implements View.OnClickListener {
    public final KycSubmissionFragment fragment;
    public final KycSubmissionFragmentBinding binding;

    public KycSubmissionDaysToggleClickListener(KycSubmissionFragment kycSubmissionFragment, KycSubmissionFragmentBinding binding) {
        this.fragment = kycSubmissionFragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        KycSubmissionFragment kycSubmissionFragment = this.fragment;
        KycSubmissionFragmentBinding kycSubmissionFragmentBinding = this.binding;
        RecyclerView recyclerView = kycSubmissionFragmentBinding.daysRecyclerView;
        View arrowView = kycSubmissionFragmentBinding.days.downArrowImageView;
        // Arrow at 180 degrees means open.
        if (kycSubmissionFragment.daysListOpen) {
            arrowView.setRotation(0.0f);
            kycSubmissionFragment.daysListOpen = false;
            recyclerView.setVisibility(View.GONE);
        } else {
            arrowView.setRotation(180.0f);
            kycSubmissionFragment.daysListOpen = true;
            recyclerView.setVisibility(View.VISIBLE);
        }
        // This runs on every click, opening or closing. Each toggle replaces the fragment's
        // dayAdapter and the list's layout manager with new instances.
        IntDiffCallback callback = new IntDiffCallback();
        kycSubmissionFragment.dayAdapter = new DayAdapter(callback);
        ArrayList<Object> days = new ArrayList<>();
        days.add(7);
        days.add(14);
        days.add(30);
        recyclerView.setLayoutManager(new LinearLayoutManager(kycSubmissionFragment.requireContext()));
        recyclerView.setAdapter(kycSubmissionFragment.dayAdapter);
        DayAdapter dayAdapter = kycSubmissionFragment.dayAdapter;
        if (dayAdapter != null) {
            // The fragment becomes the listener of the new adapter, so that adapter's callbacks
            // reach the fragment.
            dayAdapter.listener = kycSubmissionFragment;
        }
        if (dayAdapter != null) {
            // submitList hands the three values to the adapter's list diffing through
            // IntDiffCallback.
            dayAdapter.submitList(days);
        }
    }
}
