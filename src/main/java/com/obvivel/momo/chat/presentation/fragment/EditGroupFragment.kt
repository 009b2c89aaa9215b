/*
 * Shows a screen for editing a chat group. onCreateView inflates the layout, checks that every
 * required view exists and builds the binding. onViewCreated then connects the toolbar navigation,
 * the save button and the avatar container to click listeners, and starts a coroutine in the
 * fragment's lifecycle scope. The binding exists only between onCreateView and onDestroyView, so
 * binding and loadAvatar must be used inside that window. loadAvatar records a chosen file path in
 * avatarPath and shows the image with Glide, and getAvatarKey builds a per-group key from the
 * groupId navigation argument.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.databinding.ChatEditGroupFragmentBinding
import unnamed.EditGroupClickListener
import unnamed.EditGroupFragmentArgs
import unnamed.EditGroupViewModel
import unnamed.SuspendTaskLambda
import unnamed.applyAppBarInsets
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

class EditGroupFragment : Hilt_EditGroupFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @JvmField
    var _binding: ChatEditGroupFragmentBinding? = null

    /**
     * Non-null view of _binding. It throws a NullPointerException if read before onCreateView has
     * built the binding, or after onDestroyView has cleared it.
     */
    val binding get() = _binding!!

    /**
     * Created through the fragment's viewModels delegate, so it is scoped to this fragment and
     * survives configuration changes.
     */
    val viewModel: EditGroupViewModel by viewModels()

    /**
     * Read lazily from the fragment's arguments, so the first access fails if the fragment was
     * started without arguments.
     */
    val navArgs: EditGroupFragmentArgs by navArgs()

    /**
     * Last non-null path passed to loadAvatar; it stays null until then.
     */
    @JvmField
    var avatarPath: String? = null

    @JvmField
    var group: ChatGroup? = null

    /**
     * Joins a fixed prefix with the group id, so a groupId of 42 gives group_avatar_42 and each
     * group gets its own key.
     */
    override fun getAvatarKey(): String = "group_avatar_${navArgs.groupId}"

    /**
     * A null path is ignored, which leaves avatarPath and the shown image as they were. A non-null
     * value is treated as a local file path, turned into a file Uri, centre-cropped by Glide and
     * shown in the avatar image view. Because this uses binding, it must run while the view
     * exists.
     */
    override fun loadAvatar(s: String?) {
        s?.let {
            avatarPath = it
            Glide.with(requireContext())
                .load(Uri.fromFile(File(it)))
                .centerCrop()
                .into(binding.groupAvatarImageView as ShapeableImageView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.w(null as String?)
        val viewInflate =
                inflater.inflate(R.layout.chat_edit_group_fragment, container, false)
        // i always holds the id of the view being looked up, so a failed lookup can be named in
        // the exception below. Views are checked in a fixed order, and the first missing one stops
        // the chain; a missing groupNameEditText, for example, reports its full resource name,
        // such as package:id/groupNameEditText.
        var i = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById(viewInflate, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            i = R.id.avatarContainer
            val avatarContainer = ViewBindings.findChildViewById(viewInflate, R.id.avatarContainer) as FrameLayout?
            if (avatarContainer != null) {
                // Some views are only required to exist and are not kept in the binding.
                i = R.id.cameraIconOverlay
                val cameraIconOverlay = ViewBindings.findChildViewById(viewInflate, R.id.cameraIconOverlay) as ImageView?
                if (cameraIconOverlay != null) {
                    i = R.id.fabSaveGroup
                    val fabSaveGroup =
                            ViewBindings.findChildViewById(viewInflate, R.id.fabSaveGroup) as FloatingActionButton?
                    if (fabSaveGroup != null) {
                        i = R.id.groupAvatarImageView
                        val groupAvatarImageView =
                                ViewBindings.findChildViewById(viewInflate, R.id.groupAvatarImageView) as ShapeableImageView?
                        if (groupAvatarImageView != null) {
                            i = R.id.groupDescriptionEditText
                            val groupDescriptionEditText =
                                    ViewBindings.findChildViewById(viewInflate, R.id.groupDescriptionEditText) as TextInputEditText?
                            if (groupDescriptionEditText != null) {
                                i = R.id.groupDescriptionInputLayout
                                val groupDescriptionInputLayout =
                                        ViewBindings.findChildViewById(viewInflate, R.id.groupDescriptionInputLayout) as TextInputLayout?
                                if (groupDescriptionInputLayout != null) {
                                    i = R.id.groupNameEditText
                                    val groupNameEditText =
                                            ViewBindings.findChildViewById(viewInflate, R.id.groupNameEditText) as TextInputEditText?
                                    if (groupNameEditText != null) {
                                        i = R.id.groupNameInputLayout
                                        val groupNameInputLayout =
                                                ViewBindings.findChildViewById(viewInflate, R.id.groupNameInputLayout) as TextInputLayout?
                                        if (groupNameInputLayout != null) {
                                            i = R.id.tapToChangePhotoTextView
                                            val tapToChangePhotoTextView =
                                                    ViewBindings.findChildViewById(viewInflate, R.id.tapToChangePhotoTextView) as TextView?
                                            if (tapToChangePhotoTextView != null) {
                                                i = R.id.toolbar

                                                val toolbar =
                                                        ViewBindings.findChildViewById(viewInflate, R.id.toolbar) as Toolbar?
                                                if (toolbar != null) {
                                                    // The top-level view of the layout must be a
                                                    // CoordinatorLayout, or this cast throws a
                                                    // ClassCastException.
                                                    val root = viewInflate as CoordinatorLayout
                                                    _binding = ChatEditGroupFragmentBinding(
                                                        root,
                                                        appBarLayout,
                                                        avatarContainer,
                                                        fabSaveGroup,
                                                        groupAvatarImageView,
                                                        groupDescriptionEditText,
                                                        groupNameEditText,
                                                        toolbar
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is missing. _binding stays null.
        throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be released, since the fragment
        // instance can outlive its view. Any later binding access fails until onCreateView runs
        // again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)
        // Wiring happens here because binding is set by now. The listeners for toolbar navigation,
        // save and the avatar container are one class, told apart only by the second argument: 0,
        // 1 and 2.
        applyAppBarInsets(this, binding.appBarLayout as AppBarLayout)
        (binding.toolbar as Toolbar).setNavigationOnClickListener(EditGroupClickListener(this, 0))
        (binding.fabSaveGroup as FloatingActionButton).setOnClickListener(EditGroupClickListener(this, 1))
        (binding.avatarContainer as FrameLayout).setOnClickListener(EditGroupClickListener(this, 2))
        val args = navArgs
        Timber.w(null as String?)
        // lifecycleScope belongs to the fragment, not to its view, so this coroutine is cancelled
        // when the fragment is destroyed rather than when onDestroyView runs. It can therefore
        // still be running while binding is null.
        lifecycleScope.launch(block = SuspendTaskLambda(this, null, 4))
    }
}
