/*
 * Runs a one-screen survey as a dialog fragment. onViewCreated fills the score grid, observes its
 * selection and wires the close and submit buttons. Both buttons call the same cloud function,
 * keyed by the scheduler's objectId, and then dismiss; submit also opens NPSSubmitDialog.
 */
package com.obvivel.momo.nps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obvivel.momo.R
import com.obvivel.momo.models.NPSScheduler
import com.parse.ParseCloud
import unnamed.LambdaDispatcher
import unnamed.NpsBinding
import unnamed.NpsScoreAdapter
import unnamed.ObserverAdapter
import unnamed.ParseCallbackAdapter
import unnamed.ReviewPromptRepository
import unnamed.TouchDismissDialog

/**
 * The NPS survey: a score from 1 to 10 and an optional comment, sent with its scheduler (sendNPSReport);
 * closing it sends the rejection. A promoter score (9 or 10) counts towards asking for an app review later.
 */
class NPSDialog : Hilt_NPSDialog() {

    lateinit var reviewPromptRepository: ReviewPromptRepository

    lateinit var binding: NpsBinding

    /** The selected score, -1 while none is selected. */
    @JvmField
    var score = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = TouchDismissDialog(this, requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.nps_dialog_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NpsScoreAdapter(requireContext(), score)
        binding.scoreGrid.adapter = adapter
        // Observed with the view's lifecycle, so the observer goes away when the view is
        // destroyed, even while the fragment lives on.
        adapter.selection.observe(viewLifecycleOwner, ObserverAdapter<Any?>(LambdaDispatcher(this, 5), 28))
        // The scheduler argument is required: without it, !! throws before any button is wired.
        val scheduler = requireArguments().getParcelable<NPSScheduler>("nps_scheduler")!!
        binding.closeButton.setOnClickListener {
            ParseCloud.callFunctionInBackground("sendNPSReport", mapOf("schedulerId" to scheduler.objectId, "rejected" to true), ParseCallbackAdapter(scheduler, 0))
            dismiss()
        }
        binding.submitButton.setOnClickListener {
            val report = mapOf("schedulerId" to scheduler.objectId, "score" to score, "comment" to binding.commentInput.text.toString())
            ParseCloud.callFunctionInBackground("sendNPSReport", report, ParseCallbackAdapter(scheduler, 1))
            // A score of 8 or less still sends the report but records no promoter feedback.
            if (score >= 9) {
                reviewPromptRepository.setNpsPromoterFeedback()
            }
            dismiss()
            // Shown through the parent's manager because this dialog is being dismissed.
            NPSSubmitDialog().show(parentFragmentManager, "NPSSubmitDialog")
        }
    }

    companion object
}
