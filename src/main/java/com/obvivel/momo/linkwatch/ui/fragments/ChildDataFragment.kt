/*
 * Prefills the child's name from the wearer held in the activity's SessionStore and keeps a
 * compressed picture in memory until the user saves. save() checks the name, writes the name and
 * any picture onto that same wearer object, and saves it on the IO dispatcher. On success it
 * records the "child" step and pops back; on failure it logs the error and shows an alert.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.parse.ParseFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.ChildDataBinding
import unnamed.DialogClickHandler
import unnamed.ImageCompressor
import unnamed.PhotoCompressor
import unnamed.SessionStore
import unnamed.ToolbarHelper

/**
 * The link-watch step with the child's data: name and photo (DialogClickHandler case 3), put on the
 * linked watch and saved; the step then counts as done.
 */
@AndroidEntryPoint
class ChildDataFragment : Hilt_ChildDataFragment() {

    @JvmField
    var binding: ChildDataBinding? = null

    /** Given by the component (Hilt_ChildDataFragment). */
    @JvmField
    var compressor: PhotoCompressor? = null

    @JvmField
    var imageCompressor: ImageCompressor? = null

    private val sessionStore: SessionStore by activityViewModels()

    /**
     * Compressed bytes of the picked picture, or null. Set only by setImageUrl and read only by
     * save().
     */
    private var photo: ByteArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChildDataBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        ToolbarHelper.setUpToolbar(this, binding.toolbar, getString(R.string.linkwatch_label_step_child_data))
        // The field is left empty when the wearer or its firstName is missing.
        sessionStore.wearer.value?.firstName?.let { binding.nameLayout.editText?.setText(it) }
        binding.photoView.setOnClickListener {
            // Items are in index order 0 delete, 1 take new and 2 gallery, as DialogClickHandler
            // case 3 receives them.
            val items = arrayOf<CharSequence>(
                getString(R.string.photo_delete), getString(R.string.photo_take_new), getString(R.string.photo_select_from_gallery)
            )
            AlertDialog.Builder(requireContext()).setTitle(R.string.change_photo)
                .setItems(items, DialogClickHandler(this, 3)).show()
        }
        binding.nextButton.setOnClickListener { save() }
    }

    private fun save() {
        val binding = binding ?: return
        // Trimmed, so a name of only spaces counts as empty and fails the check.
        val name = binding.nameLayout.editText?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            // Nothing is written or saved while the name is empty.
            imageCompressor?.applyErrorColor(requireContext(), binding.nameLayout, true)
            return
        }
        ImageCompressor.applyInputState(requireContext(), binding.nameLayout, true)
        // With no wearer in the store, the method stops after clearing the error style.
        val wearer = sessionStore.wearer.value ?: return
        wearer.firstName = name
        // Without a new picture the wearer's current image is kept.
        photo?.let { wearer.image = ParseFile("child.jpg", it) }
        lifecycleScope.launch {
            // The blocking save runs off the main thread. A thrown error becomes a failed Result,
            // so saved is false and the screen stays open.
            val saved = runCatching { withContext(Dispatchers.IO) { wearer.save() } }
                .onFailure { error ->
                    Timber.e(error, "ChildDataFragment: Failed to save the child's data")
                    // context is null if the fragment was detached while saving, and then no alert
                    // is shown.
                    context?.let { ctx ->
                        AlertDialog.Builder(ctx).setTitle(android.R.string.dialog_alert_title)
                            .setMessage(error.localizedMessage).setPositiveButton(android.R.string.ok, null).show()
                    }
                }
                .isSuccess
            if (saved) {
                sessionStore.addCompletedStep("child")
                findNavController().popBackStack()
            }
        }
    }

    /** The cropped photo (TakePictureFragment), put on the watch with the next save. */
    override fun setImageUrl(imageUrl: String?) {
        // A null path clears any picture picked earlier.
        photo = imageUrl?.let { compressor?.compress(it) }
        // Shows the picked file as a preview right away; nothing is uploaded until save().
        imageUrl?.let { binding?.photoView?.setImageURI(android.net.Uri.fromFile(java.io.File(it))) }
    }

    override fun getWearerId(): String? = sessionStore.wearer.value?.objectId

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
