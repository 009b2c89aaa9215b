/*
 * Shows a swipeable set of share previews for a chat photo and offers three actions on whichever
 * preview is visible. onViewCreated handles bottom insets, builds one indicator dot per
 * ShareTemplate, disables the action buttons, then loads the navigation argument's share request
 * into the view model and collects its state while the view lives. Each state update refreshes the
 * previews, button enablement, progress and error text, and launches any pending intent through
 * the activity-result launcher, whose result is handed back to the view model. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.obvivel.momo.chat.presentation.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ChatPhotoShareFragmentArgs
import unnamed.ChatPhotoShareFragmentBinding
import unnamed.PhotoShareDependency
import unnamed.PhotoShareViewModel
import unnamed.PreviewPageChangeCallback
import unnamed.SharePreviewAdapter
import unnamed.ShareTemplate
import unnamed.applyAppBarInsets

@AndroidEntryPoint
class ChatPhotoShareFragment : Hilt_ChatPhotoShareFragment() {
    @Inject
    lateinit var photoShareDependency: PhotoShareDependency

    private var _binding: ChatPhotoShareFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so view access must stay within the view's
     * lifetime.
     */
    private val binding get() = _binding!!
    private val navArgs by navArgs<ChatPhotoShareFragmentArgs>()
    private val viewModel: PhotoShareViewModel by viewModels()
    private val adapter = SharePreviewAdapter(1)
    private var pageChangeCallback: PreviewPageChangeCallback? = null
    private var shareSupported: Boolean = false

    /**
     * Registered as a property initializer because activity-result callbacks must be registered
     * before the fragment is created.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onShareResult(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ChatPhotoShareFragmentBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        // Unregisters before _binding is cleared, since binding throws afterwards.
        pageChangeCallback?.let {
            binding.previewPager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyAppBarInsets(this, binding.appBarLayout)
        // Captured once outside the listener so repeated inset dispatches don't stack: layout
        // padding 16 with an inset of 48 gives 64 every time, not 64 then 112.
        val paddingBottom = binding.contentContainer.paddingBottom
        // Keeps the layout's own bottom padding and adds the system bar inset on top of it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.contentContainer.updatePadding(bottom = paddingBottom + systemBars.bottom)
            insets
        }
        // Forces a dispatch so the listener runs even if insets were already delivered.
        binding.root.requestApplyInsets()
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.previewPager.adapter = adapter
        // Keeps every template page attached rather than recreating pages while swiping.
        binding.previewPager.offscreenPageLimit = ShareTemplate.all.size
        // Starts from an empty container so the dot count matches ShareTemplate.all.size.
        binding.previewDots.removeAllViews()
        ShareTemplate.all.forEachIndexed { index, template ->
            val dot = View(requireContext()).apply {
                background = context.getDrawable(R.drawable.bg_chat_photo_share_dot)
            }
            val size = resources.getDimensionPixelSize(R.dimen.chat_photo_share_dot_size)
            val spacing = resources.getDimensionPixelSize(R.dimen.chat_photo_share_dot_margin)
            val params = LinearLayout.LayoutParams(size, size).apply {
                // Only the first dot has no leading margin, so three templates give margins 0,
                // spacing, spacing.
                leftMargin = if (index == 0) 0 else spacing
            }
            binding.previewDots.addView(dot, params)
        }
        pageChangeCallback = PreviewPageChangeCallback(this, 0)
        pageChangeCallback?.let(binding.previewPager::registerOnPageChangeCallback)
        // Marks the first dot, matching the pager's initial page, before any page change is
        // reported.
        selectDot(0)
        // All three buttons stay disabled until the state reports previewsReady.
        setViewEnabled(binding.saveToDeviceButton, false)
        setViewEnabled(binding.genericShareButton, false)
        setViewEnabled(binding.instagramStoriesButton, false)
        binding.genericShareButton.setOnClickListener {
            // The current page index selects which template the action applies to.
            viewModel.shareGallery(requireContext(), binding.previewPager.getCurrentItem())
        }
        binding.instagramStoriesButton.setOnClickListener {
            viewModel.shareToInstagramStories(requireContext(), binding.previewPager.getCurrentItem())
        }
        binding.saveToDeviceButton.setOnClickListener {
            viewModel.export(requireContext(), binding.previewPager.getCurrentItem())
        }
        val context = requireContext()
        // Checked once per view; the stories button needs both this and ready previews.
        shareSupported = photoShareDependency.canShare(context)
        viewModel.load(navArgs.shareRequest)
        // Runs on the view lifecycle's scope so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val ready = state.previewsReady
                adapter.submit(state.previews)
                setViewEnabled(binding.genericShareButton, ready)
                setViewEnabled(binding.instagramStoriesButton, ready && shareSupported)
                setViewEnabled(binding.saveToDeviceButton, ready)
                binding.actionsProgress.isVisible = state.inProgress
                binding.errorText.isVisible = state.errorMessage != null
                binding.errorText.text = state.errorMessage
                // The intent is reported handled before launching; each emission carrying a
                // pendingIntent starts one activity from here.
                state.pendingIntent?.let { intent ->
                    viewModel.onIntentHandled()
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Selects only the dot at selectedIndex; an index outside the dot range leaves every dot
     * unselected.
     */
    fun selectDot(selectedIndex: Int) {
        for (index in 0 until binding.previewDots.childCount) {
            binding.previewDots.getChildAt(index).isSelected = index == selectedIndex
        }
    }

    companion object {
        private fun setViewEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            // Disabled views are drawn at 45 percent opacity as well as being non-clickable.
            view.alpha = if (enabled) 1f else 0.45f
        }
    }
}
