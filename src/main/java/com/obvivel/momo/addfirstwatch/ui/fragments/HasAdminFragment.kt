package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.obvivel.momo.R

import unnamed.AddWatchViewModel
import unnamed.HasAdminClickListener
import unnamed.PermissionBinding

/**
 * Fragment shown when the watch's IMEI is already linked to an admin.
 */
class HasAdminFragment : Fragment() {

    private lateinit var binding: PermissionBinding


    /*
     * View model shared with the activity.
     */
    private val viewModel by activityViewModels<AddWatchViewModel>()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated here because the animation setup below needs the views before onViewCreated.
        binding = PermissionBinding.inflate(inflater, container, false)


        /*
         * Loop the "already linked" lottie animation.
         */
        binding.hasAdminAnimation.setAnimation(R.raw.imei_already_linked)
        // Loops the animation for as long as the view is shown.
        binding.hasAdminAnimation.repeatCount = LottieDrawable.INFINITE
        binding.hasAdminAnimation.playAnimation()


        /*
         * Set the global step to the initial value.
         */
        viewModel.setProgressStep(-1)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
         * Send request button.
         */
        // The request was sent with the link; the button tells so, and back opens the main screen.
        binding.buttonSendRequest.setOnClickListener(HasAdminClickListener(this, 0))

        binding.buttonBackMenu.setOnClickListener(HasAdminClickListener(this, 1))


        /*
         * Show the current admin's masked info.
         */
        viewModel.phoneState.observe(viewLifecycleOwner) {
            // The card reflects only the latest phoneState. A missing admin blanks every field, so
            // details from an earlier emission do not linger.
            val user = it.admin
            if (user != null) {
                binding.hasAdminMaskedInfoCardName.text = user.first_name
                binding.hasAdminMaskedInfoCardPhone.text = user.phone_number
                // The avatar is loaded from its web address; an admin without a photo shows none.
                Glide.with(binding.hasAdminMaskedInfoCardImage).load(user.avatar_url).into(binding.hasAdminMaskedInfoCardImage)
            } else {
                binding.hasAdminMaskedInfoCardName.text = ""
                binding.hasAdminMaskedInfoCardPhone.text = ""
                Glide.with(binding.hasAdminMaskedInfoCardImage).clear(binding.hasAdminMaskedInfoCardImage)
            }

            /*
             * Hide the email field.
             */
            binding.hasAdminMaskedInfoCardEmail.isVisible = false
        }
    }
}
