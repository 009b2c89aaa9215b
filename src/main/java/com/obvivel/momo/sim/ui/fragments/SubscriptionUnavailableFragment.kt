/*
 * Shows a full-screen notice that no subscription is available, and the only way out closes the
 * host activity. onViewCreated sets FLAG_LAYOUT_NO_LIMITS on the activity window and onDestroyView
 * clears it. The flag therefore lasts only while this view exists. Both the system back press and
 * the back button finish the activity instead of popping the back stack.
 */
package com.obvivel.momo.sim.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionUnavailableFragmentBinding

class SubscriptionUnavailableFragment : Fragment(R.layout.subscription_unavailable_fragment) {
    private lateinit var binding: SubscriptionUnavailableFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = SubscriptionUnavailableFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The window belongs to the activity, so the flag must be removed or other screens in it
        // would keep drawing without layout limits.
        requireActivity().window.clearFlags(FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.addFlags(FLAG_LAYOUT_NO_LIMITS)
        // Scoped to viewLifecycleOwner, so the callback is removed with the view and back handling
        // elsewhere returns to normal.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
    }
}
