/*
 * Runs the main screen: a map, a horizontal pager of watch cards that snaps one card per page, and
 * a selector strip kept in step with the cards. onCreate binds the layout views one by one, wires
 * adapters and view-model observers, and requests the map; onMapReady then hands the map to
 * googleMapRetriever and asks for location permission. applyWatchFocus turns the current entries
 * and any intent target into a camera action, and updates the selection through selectWatchCard,
 * setSelectedWatchId and scheduleDisconnectedCard. The selected watch id lives in the main view
 * model's saved-state handle, so it survives recreation. Each resume re-reads the intent, may show
 * a review prompt, asks for missing permissions and refreshes wearer data.
 */
package com.obvivel.momo.main

import android.Manifest
import android.animation.ArgbEvaluator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.main.ui.dialog.VideocallNotificationChannelDisabledDialog
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory
import com.obvivel.momo.pushnotifications.ui.NotificationChannelChecker
import com.obvivel.momo.pushnotifications.ui.handlers.GeofenceNotificationHandler
import com.obvivel.momo.utils.ui.MomoDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ActivityInjector
import unnamed.ActivityMainBinding
import unnamed.BleProximityScanner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.obvivel.momo.ble.BleProximityScanWorker
import unnamed.CardsScrollListener
import unnamed.CenterCameraAction
import unnamed.CenterOnUser
import unnamed.ChatSyncer
import unnamed.ConnectivityReceiver
import unnamed.ContentEquivalence
import unnamed.DispatchTask2
import unnamed.FeatureExtractor
import unnamed.FitAllCameraAction
import unnamed.FitAllMappable
import unnamed.FlowValue
import unnamed.FocusDecision
import unnamed.FocusOnWatch
import unnamed.FocusResult
import unnamed.DisconnectedCardDelayJob
import unnamed.LocationHandler
import unnamed.MainActivityCallback
import unnamed.MainActivityClickListener
import unnamed.MainActivityLazyValues
import unnamed.MainActivityObserver
import unnamed.MomoDialogListener
import unnamed.NoFocus
import unnamed.NoOpResultCallback
import unnamed.NpsCheckCoroutine
import unnamed.ObjectHolder
import unnamed.ObserverAdapter
import unnamed.PositionRunnable
import unnamed.ProximityLocationUploader
import unnamed.RatingPrompt
import unnamed.ReviewFeelingClickListener
import unnamed.ReviewPromptRepository
import unnamed.TaggedRunnable
import unnamed.UpgradePlanViewModel
import unnamed.WatchCardsAdapter
import unnamed.WatchEntries
import unnamed.WatchEntry
import unnamed.WatchConnectionStatus
import unnamed.WatchFocusInfo
import unnamed.WatchSelectorAdapter
import unnamed.WearerMapController
import unnamed.WearerRefreshJob

/**
 * Implements GeneratedComponentManagerHolder so the activity's dependency component is reached
 * through componentManager(). As OnMapReadyCallback it receives the map in onMapReady, and as
 * MomoDialogListener it receives positive clicks from the location-rationale dialog it shows.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder, OnMapReadyCallback, MomoDialogListener {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Lock object for the double-checked creation in componentManager().
     */
    val componentManagerLock = Any()
    @JvmField
    var injected = false
    lateinit var savedStateHandleHolder: SavedStateHandleHolder
    /**
     * The lateinit collaborators here must be assigned before the body of onCreate runs. onCreate
     * reads locationsRetriever, bleProximityScanner, reviewPromptRepository and
     * notificationChannelChecker without any check, so an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMapRetriever: WearerMapController
    lateinit var locationsRetriever: LocationHandler
    lateinit var bleProximityScanner: BleProximityScanner
    lateinit var connectivityHelper: ProximityLocationUploader
    lateinit var notificationChannelChecker: NotificationChannelChecker
    lateinit var statusHelper: FeatureExtractor
    lateinit var reviewPromptRepository: ReviewPromptRepository
    /**
     * Cleared by onActivityResult for REQUEST_RESOLVE_ERROR and by ErrorDialogFragment.onDismiss.
     * It is written to the saved state and restored in onCreate, so it outlives recreation.
     */
    var resolvingError = false
    /**
     * Set from the intent's "objectId" extra in handleIntent. applyWatchFocus matches it against
     * either a watch's objectId or its deviceId, and clears it only when the decision actually
     * came from the intent.
     */
    var pendingFocusObjectId: String? = null
    /**
     * Holds the intent's notificationSource alongside pendingFocusObjectId; it is logged and
     * cleared together with it.
     */
    var notificationSource: String? = null
    /**
     * Stays true until applyWatchFocus finds a card whose watch matches the target and launches
     * WatchSettingsV2Activity. If the card is not loaded yet, the request waits for a later focus
     * pass.
     */
    var openLingoProgressPending = false
    @JvmField
    var initialFocusDone = false
    @JvmField
    var reviewCheckPending = false
    /**
     * Makes sure the review check in onResume runs at most once per activity instance, even when
     * reviewCheckPending stays true.
     */
    var reviewChecked = false
    @JvmField
    var currentUser: ParseUser? = null
    @JvmField
    var connected = true
    @JvmField
    var lastLocation: Location? = null
    @JvmField
    var lastSelectedIndex = 0
    /**
     * Read once in onCreate from the layout params of the my-location and chat-list buttons,
     * giving a baseline bottom margin for each.
     */
    @JvmField
    var fabBottomMargin = 0
    @JvmField
    var secondaryFabBottomMargin = 0
    /**
     * Passed as the smooth flag whenever applyWatchFocus selects a card. selectWatchCard also
     * checks it to decide whether the selector is centered right away.
     */
    var smoothScrollCards = false
    @JvmField
    var firstFocusPending = false
    lateinit var binding: ActivityMainBinding
    lateinit var watchCardsAdapter: WatchCardsAdapter
    /**
     * Delayed job that shows the disconnected card. disconnectedCardDueTime holds the
     * elapsedRealtime millisecond at which it fires, so an earlier request can replace a later
     * one.
     */
    var disconnectedCardJob: Job? = null
    var disconnectedCardDueTime = 0L
    lateinit var watchSelectorAdapter: WatchSelectorAdapter
    lateinit var mapFragment: SupportMapFragment

    /**
     * Created through defaultViewModelProviderFactory below, so these view models come from the
     * Hilt activity factory.
     */
    val mainViewModel: FlowValue by viewModels()
    val wearerViewModel: ChatSyncer by viewModels()
    val watchSummaryViewModel: UpgradePlanViewModel by viewModels()
    val reviewViewModel: RatingPrompt by viewModels()
    /**
     * Formatted into R.string.uri_call by callWatch. It is empty until something assigns it.
     */
    @JvmField
    var phoneNumber = ""
    @JvmField
    var fitAllOnLoad = true
    var firstResume = true
    /**
     * Snaps the card list one card per page. selectWatchCard asks it which card is on screen.
     */
    val snapHelper = PagerSnapHelper()
    /**
     * Index of the selected card; -1 means nothing has been selected yet.
     */
    var selectedIndex = -1
    val argbEvaluator = ArgbEvaluator()
    /**
     * Lazy delegates, so each value is computed on first access rather than while the activity is
     * being constructed.
     */
    val selectedColor by lazy(MainActivityLazyValues(this, 1))
    val unselectedColor by lazy(MainActivityLazyValues(this, 2))
    val disconnectedColor by lazy(MainActivityLazyValues(this, 0))
    var watchList: List<WatchEntry> = emptyList()
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * activity is in the foreground.
     */
    val connectivityReceiver = ConnectivityReceiver(this)

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. A later registration would throw.
     */
    val bluetoothPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), NoOpResultCallback(20))
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), NoOpResultCallback(21))
    /**
     * The outcome of the fine and coarse location request goes to MainActivityCallback with this
     * activity.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainActivityCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>)
    @JvmField
    val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityCallback(this, 1) as ActivityResultCallback<Boolean>)

    /**
     * Context-available listeners run at the start of super.onCreate. Whatever the
     * ActivityInjector listener sets up therefore happens before the rest of onCreate reads the
     * injected fields.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

    /**
     * Double-checked locking creates the manager at most once. The unsynchronized first check
     * keeps later calls from taking the lock.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so that view models obtained with `by viewModels()` are built by
     * the Hilt activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Type 0 matches DIALOG_TYPE_LOCATION, which onMapReady puts in the dialog's bundle, and
     * re-requests fine and coarse location. Type 1 requests CALL_PHONE. Any other type does
     * nothing.
     */
    override fun onDialogPositiveClick(type: Int) {
        when (type) {
            0 -> locationPermissionLauncher.launch(
                arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            )

            1 -> callPermissionLauncher.launch("android.permission.CALL_PHONE")
        }
    }

    // A focus target from an intent takes precedence; otherwise focus is only decided on the first load.
    fun applyWatchFocus(reason: String, entries: List<WatchEntry>) {
        // Entries without a watch are dropped from the candidates. Reading the location permission
        // is wrapped in runCatching, so an exception there counts as no permission rather than
        // failing the whole focus pass.
        val candidates = entries.mapNotNull { entry ->
            val watchUser = entry.watchUser
            val watch = watchUser.watch ?: return@mapNotNull null
            WatchFocusInfo(
                watch.objectId,
                watch.deviceId,
                watchUser.active,
                runCatching { watchUser.userPermission.location }.getOrDefault(false),
                watch.isConnected,
                watch.lastKnownLocation != null
            )
        }
        val pendingId = pendingFocusObjectId
        val hasUserLocation = lastLocation != null
        // True only for a non-empty list that arrives before any successful initial focus.
        val firstLoad = entries.isNotEmpty() && !initialFocusDone
        val mappable = candidates.filter { it.isMappable() }
        // An intent target that matches a mappable watch is focused directly. Otherwise a fallback
        // runs: fit all mappable watches, else center on the user, else nothing, with the matched
        // watch's objectId still kept as the target. Example: the pending id equals a deviceId
        // whose watch is not mappable, and two other watches are mappable. The result is
        // FitAllMappable targeting that watch, marked as coming from the intent and as a fallback.
        val intentDecision = if (!pendingId.isNullOrEmpty()) {
            val target = candidates.firstOrNull { it.objectId == pendingId || it.deviceId == pendingId }
            if (target != null && target.isMappable()) {
                FocusDecision(FocusOnWatch(target.objectId), target.objectId, true, false)
            } else {
                FocusDecision(
                    if (mappable.isNotEmpty()) FitAllMappable else if (hasUserLocation) CenterOnUser else NoFocus,
                    target?.objectId,
                    true,
                    true
                )
            }
        } else {
            null
        }
        // Without an intent target, an empty candidate list still recenters on the user when a
        // location is known. After the first load, updates never move the camera. On the first
        // load, one mappable watch is focused, several are fitted, and none leads to no focus.
        val decision = intentDecision ?: when {
            candidates.isEmpty() -> FocusDecision(if (hasUserLocation) CenterOnUser else NoFocus, null, false, false)
            !firstLoad -> FocusDecision(NoFocus, null, false, false)
            mappable.size == 1 -> FocusDecision(FocusOnWatch(mappable.first().objectId), null, false, false)
            mappable.size > 1 -> FocusDecision(FitAllMappable, null, false, false)
            else -> FocusDecision(NoFocus, null, false, false)
        }
        val consumeIntent = decision.fromIntent
        val action = decision.action
        val targetId = decision.targetObjectId
        Timber.i(
            null as String?,
            reason,
            notificationSource ?: "none",
            candidates.size,
            candidates.count { it.isMappable() },
            pendingFocusObjectId ?: "none",
            action::class.simpleName,
            decision.usedFallback
        )
        // When the action is not a FocusOnWatch for this same target, as in the fallback case, the
        // target's card is still selected and its disconnected card scheduled, while the camera
        // does something else.
        if (targetId != null && (action !is FocusOnWatch || action.objectId != targetId)) {
            val index = WatchEntries.indexOfWatch(targetId, watchCardsAdapter.currentList)
            if (index >= 0) {
                setSelectedWatchId(watchCardsAdapter.currentList[index].watchUser.watch?.objectId)
                scheduleDisconnectedCard(watchCardsAdapter.currentList[index], 1200L)
                selectWatchCard(index, true, smoothScrollCards)
            }
        }
        // The branch result is only a label for the final log line. The camera and selection work
        // happens inside each branch.
        val outcome = when (action) {
            is FocusOnWatch -> {
                var objectId = action.objectId
                Timber.d(null as String?)
                val index = WatchEntries.indexOfWatch(objectId, watchCardsAdapter.currentList)
                // A watch missing from the adapter's current list is logged and reported as not
                // found, with no selection change.
                val result = if (index < 0) {
                    "MainActivity: Could not find watch with objectId: ".plus(objectId)
                    Timber.e(null as String?)
                    FocusResult(false, false, false)
                } else {
                    selectWatchCard(index, true, smoothScrollCards)
                    val entry = watchCardsAdapter.currentList[index]
                    val watch = entry.watchUser.watch
                    if (watch != null) {
                        // The card's own objectId is preferred over the requested id when it is
                        // non-null.
                        val watchObjectId = watch.objectId
                        if (watchObjectId != null) {
                            objectId = watchObjectId
                        }
                    }
                    setSelectedWatchId(objectId)
                    scheduleDisconnectedCard(entry, 1200L)
                    // The watch is always selected on the map, but the camera zooms to it, at
                    // level 16, only when the entry is mappable.
                    googleMapRetriever.selectWatch(objectId)
                    val isMappable = WatchEntries.isMappable(entry)
                    if (isMappable) {
                        googleMapRetriever.focusOnWatch(objectId, 16.0f)
                    }
                    FocusResult(true, true, isMappable)
                }
                "focus(found=${result.found},selected=${result.selected},mappable=${result.mappable})"
            }

            FitAllMappable -> {
                val map = googleMapRetriever
                // The camera move runs inside the map controller's scope rather than directly
                // here.
                WearerMapController.runInScope(map, FitAllCameraAction(map, 0))
                "fit_all_mappable"
            }

            CenterOnUser -> {
                val location = lastLocation
                if (location != null) {
                    val map = googleMapRetriever
                    val zoom = map.userZoom
                    WearerMapController.runInScope(map, CenterCameraAction(map, location, zoom, 1))
                    "center_on_user"
                } else {
                    "center_on_user_skipped_no_location"
                }
            }

            NoFocus -> "no_op"
        }
        // The pending target and source are cleared only when this decision came from the intent.
        // Ordinary entry updates leave a pending target in place.
        if (consumeIntent) {
            pendingFocusObjectId = null
            notificationSource = null
        }
        // The settings screen opens only once both a target and its card exist. The flag is
        // cleared after launch, so a miss is retried on a later focus pass.
        if (openLingoProgressPending && targetId != null) {
            val entry = watchCardsAdapter.currentList.firstOrNull { it.watchUser.watch?.objectId == targetId }
            val watch = entry?.watchUser?.watch
            if (watch != null) {
                watch.objectId
                Timber.d(null as String?)
                val intent = Intent(this, WatchSettingsV2Activity::class.java)
                intent.putExtra("objectId", watch.objectId)
                intent.putExtra("deviceId", watch.deviceId)
                intent.putExtra("openLingoProgress", true)
                startActivity(intent)
                openLingoProgressPending = false
            }
        }
        // Updated only for non-empty entries that arrive while initial focus is still pending.
        if (entries.isNotEmpty() && !initialFocusDone) {
            initialFocusDone = when (action) {
                is FocusOnWatch, FitAllMappable -> true
                CenterOnUser, NoFocus -> false
            }
        }
        Timber.i(null as String?, reason, outcome, targetId ?: "none", consumeIntent)
    }

    // Scrolls the selector so that the given (fractional) card position sits in its center.
    fun scrollSelectorToProgress(progress: Float) {
        // Places the item at floor(progress) so the selector's center falls at fraction ×
        // itemWidth past that item's start. Example: selector width 1000, item width 200, progress
        // 2.5 gives index 2, fraction 0.5 and offset 500 − 100 − 100 = 300. Item 2 then spans
        // 300–500, so the center at 500 lies halfway between items 2 and 3.
        val selector = binding.wearerSelectorRecyclerView
        val manager = selector.layoutManager as? LinearLayoutManager ?: return
        val itemCount = watchCardsAdapter.itemCount
        // Nothing is done before the selector is measured or while there are no cards. Progress is
        // clamped to 0..itemCount−1.
        if (itemCount == 0 || selector.width == 0) return
        val clamped = progress.coerceIn(0.0f, (itemCount - 1).toFloat())
        val index = clamped.toInt()
        val fraction = clamped - index
        val itemView = manager.findViewByPosition(index)
        // If the target item is not laid out yet, the first child's width stands in for it. With
        // no children the width is 0 and no scroll happens.
        val width = itemView?.width ?: (selector.getChildAt(0)?.width ?: 0)
        if (width != 0) {
            val itemWidth = width.toFloat()
            manager.scrollToPositionWithOffset(index, (selector.width / 2.0f - itemWidth / 2.0f - fraction * itemWidth).roundToInt())
        }
    }

    /**
     * Out-of-range positions are ignored. If the selector is not measured or has no children yet,
     * the work is posted to its message queue so it runs after the pending layout.
     */
    fun centerSelector(position: Int) {
        if (position < 0 || position >= watchSelectorAdapter.itemCount) return
        val selector = binding.wearerSelectorRecyclerView
        if (selector.width != 0 && selector.childCount != 0) {
            scrollSelectorToProgress(position.toFloat())
            return
        }
        selector.post(PositionRunnable(position, 3, this))
    }

    /**
     * Handles the result of the error-resolution flow started by ErrorDialogFragment. The flag is
     * always cleared, and on success the map fragment's view is made visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            resolvingError = false
            if (resultCode == RESULT_OK) {
                mapFragment.requireView().visibility = View.VISIBLE
            }
        }
    }

    /**
     * Forwards the low-memory callback to the map fragment.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Timber.d(null as String?)
        mapFragment.onLowMemory()
    }

    /**
     * super.onCreate must come first: it runs the context-available injector that fills the
     * lateinit fields used further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the holder is invalid, it is given the current creation extras.
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
        Timber.d(null as String?)
        enableEdgeToEdge()

        // Bind the layout, remembering which required view was missing
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = 0
        val inflatedBinding = run bind@{
            missingId = R.id.button_action_call
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_action_directions
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_action_location
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_action_message
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_action_settings
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_add_watch
            val buttonAddWatch = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_buy_watch
            val buttonBuyWatch = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_chat_list
            val buttonChatList = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.button_my_location
            val buttonMyLocation = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = R.id.disconnected_card
            val disconnectedCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind null
            missingId = R.id.disconnected_card_button
            val disconnectedCardButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind null
            missingId = R.id.loading_background_image
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_button_row
            ViewBindings.findChildViewById<FlexboxLayout>(view, missingId) ?: return@bind null
            missingId = R.id.loading_card_background
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            missingId = R.id.loading_layout
            val loadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.loading_name_text
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_phone_text
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_profile_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.loading_profile_picture
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@bind null
            missingId = R.id.loading_text_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.loading_watch_image
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            // The inflated root itself must be a ConstraintLayout; any other type fails this cast.
            val root = view as ConstraintLayout
            missingId = R.id.map_info_overlay_container
            val mapInfoOverlayContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.no_network_progress_bar
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.no_network_text
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.no_wearers_button_row
            ViewBindings.findChildViewById<FlexboxLayout>(view, missingId) ?: return@bind null
            missingId = R.id.no_wearers_card_background
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            missingId = R.id.no_wearers_description
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = R.id.no_wearers_layout
            val noWearersLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.no_wearers_title
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar_alert
            val toolbarAlert = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar_layout
            val toolbarLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar_logo
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar_open
            val toolbarOpen = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar_progress_bar
            val toolbarProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.wearer_selector_recycler_view
            val wearerSelectorRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = R.id.wearers_layout
            val wearersLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.wearers_recycler_view
            val wearersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            ActivityMainBinding(
                root, buttonAddWatch, buttonBuyWatch, buttonChatList, buttonMyLocation,
                disconnectedCard, disconnectedCardButton, loadingLayout, mapInfoOverlayContainer,
                noNetworkLayout, noWearersLayout, toolbarAlert, toolbarLayout, toolbarOpen,
                toolbarProgressBar, wearerSelectorRecyclerView, wearersLayout, wearersRecyclerView
            )
        }
        // A missing required view stops activity creation with the resource name of the first id
        // that was not found.
        if (inflatedBinding == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        Timber.d(null as String?)

        val activityWindow = window
        val decorView = window.decorView
        // Requests dark status bar icons.
        WindowInsetsControllerCompat(activityWindow, decorView).setAppearanceLightStatusBars(true)

        // Margins are read before the insets listener below is installed, so they are the layout's
        // own values.
        fabBottomMargin = (binding.buttonMyLocation.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        Timber.d(null as String?)
        secondaryFabBottomMargin = (binding.buttonChatList.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        Timber.d(null as String?)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MainActivityCallback(this, 2))

        // These three objects receive this activity's lifecycle events from now on.
        lifecycle.addObserver(mainViewModel)
        lifecycle.addObserver(locationsRetriever)
        lifecycle.addObserver(bleProximityScanner)

        // Restores the error-resolution flag. A fresh start, or a saved bundle without the key,
        // gives false.
        resolvingError = savedInstanceState?.getBoolean(STATE_RESOLVING_ERROR, false) ?: false

        binding.buttonAddWatch.setOnClickListener(MainActivityClickListener(this, 1))
        binding.buttonBuyWatch.setOnClickListener(MainActivityClickListener(this, 2))
        binding.toolbarOpen.setOnClickListener(MainActivityClickListener(this, 3))
        binding.disconnectedCardButton.setOnClickListener(MainActivityClickListener(this, 4))
        binding.buttonChatList.setOnClickListener(MainActivityClickListener(this, 5))

        // Orientation 0 is horizontal. With the snap helper attached, the cards page one at a
        // time.
        binding.wearersRecyclerView.setHasFixedSize(true)
        binding.wearersRecyclerView.layoutManager = LinearLayoutManager(this, 0, false)
        // The adapter receives recordPositiveUserAction as a callback, so actions taken from the
        // cards feed the review-prompt repository.
        val cardsAdapter = WatchCardsAdapter(this, this, reviewPromptRepository::recordPositiveUserAction)
        watchCardsAdapter = cardsAdapter
        binding.wearersRecyclerView.adapter = cardsAdapter
        snapHelper.attachToRecyclerView(binding.wearersRecyclerView)

        binding.wearerSelectorRecyclerView.layoutManager = LinearLayoutManager(this, 0, false)
        // selectedPosition −1 leaves the selector with no highlight until selectWatchCard calls
        // select.
        val selectorAdapter = WatchSelectorAdapter(ContentEquivalence(25))
        selectorAdapter.selectedPosition = -1
        watchSelectorAdapter = selectorAdapter
        binding.wearerSelectorRecyclerView.adapter = selectorAdapter
        watchSelectorAdapter.onWatchSelected = MainActivityObserver(this, 13)
        binding.wearersRecyclerView.addOnScrollListener(CardsScrollListener(this, 2))

        // The cast fails if R.id.map is not a SupportMapFragment. getMapAsync later delivers the
        // map to onMapReady.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Increments the stored run count on every creation, including recreations. Example: a
        // stored 4 is written back as 5. apply() saves asynchronously.
        val preferenceStore = reviewPromptRepository.preferenceStore
        val runCount = preferenceStore.readInt("FEEDBACK_KEY_RUN_COUNT")
        val newRunCount = runCount + 1
        (preferenceStore.sharedPreferences as SharedPreferences).edit()
            .putInt("FEEDBACK_KEY_RUN_COUNT", newRunCount)
            .apply()
        Timber.d(null as String?, runCount, newRunCount)

        // The email is stored under "lastSessionMail" only when both a user and an email are
        // present.
        val user = currentUser
        if (user != null) {
            val email = user.email
            if (email != null) {
                val sharedPreferencesController = getSharedPreferences("momoPrefs", 0)
                sharedPreferencesController.edit()
                    .putString("lastSessionMail", email).apply()
            }
        }

        // Every observer is registered with this activity as its lifecycle owner, so the observers
        // stop when it is destroyed.
        mainViewModel.loadState.observe(this, ObserverAdapter(MainActivityObserver(this, 4), 27))
        mainViewModel.saveState.observe(this, ObserverAdapter(MainActivityObserver(this, 6), 27))
        mainViewModel.entriesState.observe(this, ObserverAdapter(MainActivityObserver(this, 7), 27))
        mainViewModel.currentUser.observe(this, ObserverAdapter(MainActivityObserver(this, 8), 27))
        mainViewModel.logoutState.observe(this, ObserverAdapter(MainActivityObserver(this, 9), 27))
        mainViewModel.requestState.observe(this, ObserverAdapter(MainActivityObserver(this, 10), 27))
        mainViewModel.locationState.observe(this, ObserverAdapter(MainActivityObserver(this, 11), 27))
        mainViewModel.offline.observe(this, ObserverAdapter(MainActivityObserver(this, 12), 27))
        wearerViewModel.showRequestSim.observe(this, ObserverAdapter(MainActivityObserver(this, 2), 27))
        wearerViewModel.loadingState.observe(this, ObserverAdapter(MainActivityObserver(this, 3), 27))
        mainViewModel.subscriptions.observe(this, ObserverAdapter(MainActivityObserver(this, 0), 27))
        watchSummaryViewModel.popupShown.observe(this, ObserverAdapter(MainActivityObserver(this, 5), 27))
        watchSummaryViewModel.navigateToUpgrade.observe(this, ObserverAdapter(MainActivityObserver(this, 14), 27))
        locationsRetriever.userLocation.observe(this, ObserverAdapter(MainActivityObserver(this, 1), 27))
        // A mutable holder seeded with an empty set and shared with the nearby-watches observer,
        // so its value persists across emissions.
        val previousNearby = ObjectHolder()
        previousNearby.value = emptySet<Any>()
        bleProximityScanner.nearbyWatches.observe(
            this,
            ObserverAdapter(DispatchTask2(14, previousNearby, this), 27)
        )
        // In the background the BLE proximity worker looks for the user's watches while they are signed in (log out
        // cancels this unique work).
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "BLE_PROXIMITY_SCAN_WORKER", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(BleProximityScanWorker::class.java, 15, TimeUnit.MINUTES).build()
        )

        // The dialog is shown only when the videocall channel is disabled and no fragment with
        // that tag already exists. The tag check keeps recreation from stacking a second copy.
        val channelId = NotificationChannelCategory.VIDEOCALL.id
        if (!notificationChannelChecker.isNotificationChannelEnabled(this, channelId) &&
            supportFragmentManager.findFragmentByTag(channelId) == null
        ) {
            VideocallNotificationChannelDisabledDialog().show(supportFragmentManager, channelId)
        }

        // The default timestamp of 0 makes the very first run qualify. Example: last run at 10:00
        // one day and now 09:00 the next day is 23 hours, under the one-day threshold, so nothing
        // runs.
        val sharedPreferences =
            getApplication().applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val lastExecutionTime = sharedPreferences.getLong("lastExecutionTime", 0)
        // This is wall-clock time, so changing the device clock changes when the daily check
        // fires.
        val currentTime = Calendar.getInstance().timeInMillis

        // Execute every day
        if (currentTime - lastExecutionTime >= TimeUnit.DAYS.toMillis(1)) {
            // Launched in lifecycleScope, so the check is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                with(NpsCheckCoroutine()) { searchNPS(sharedPreferences, currentTime) }
            }
        }
    }

    /**
     * The isInitialized guard covers the case where the map controller was never assigned.
     * Teardown removes both overlay views from their container and detaches the listener before
     * the activity is destroyed.
     */
    public override fun onDestroy() {
        if (::googleMapRetriever.isInitialized) {
            val map = googleMapRetriever
            map.clearAll()
            map.clearSelection()
            val overlay = map.listener
            if (overlay != null) {
                overlay.hide()
                val container = overlay.parent
                container.removeView(overlay.mainMarkerBinding.root)
                container.removeView(overlay.geofenceBinding.root)
            }
            map.listener = null
            map.selectionState.select(null)
        }
        super.onDestroy()
        // The saved-state holder is cleared only after super.onDestroy.
        savedStateHandleHolder.clear()
    }

    /**
     * Attaches the map together with the overlay container, then posts a layout pass. Permission
     * is requested only when both fine and coarse location are denied; a value of 0 means granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.d(null as String?)
        Timber.d(null as String?)
        val map = googleMapRetriever
        val overlayContainer = binding.mapInfoOverlayContainer
        Timber.d(null as String?)
        map.attachMap(googleMap, overlayContainer)

        postWatchListLayout()
        // Check location permission and handle accordingly
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) {
            // When a rationale is due, the location dialog of type 0 is shown once (the tag check
            // prevents duplicates), and its positive click starts the request through
            // onDialogPositiveClick. Otherwise the system request is launched directly.
            if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                if (supportFragmentManager.findFragmentByTag("momoDialog") == null) {
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    val newFragment = MomoDialogFragment()
                    newFragment.arguments = bundle
                    newFragment.listener = this
                    newFragment.show(supportFragmentManager, "momoDialog")
                }
            } else {
                this.locationPermissionLauncher.launch(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                )
            }
        }
        // The my-location button only gets its click handler once the map exists.
        binding.buttonMyLocation.setOnClickListener(MainActivityClickListener(this, 0))
        Timber.d(null as String?)
    }

    /**
     * setIntent makes the onResume that follows see the new intent too. Because handleIntent
     * strips its extras, that second pass finds nothing to handle.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d(null as String?)
        this.setIntent(intent)
        this.handleIntent(intent)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that case is logged and ignored. Hiding the disconnected card also cancels its pending
     * delayed job.
     */
    override fun onPause() {
        super.onPause()
        Timber.d(null as String?)
        try {
            unregisterReceiver(this.connectivityReceiver)
        } catch (ignored: IllegalArgumentException) {
            Timber.w(null as String?)
        }
        hideDisconnectedCard()
    }

    override fun onResume() {
        super.onResume()
        Timber.d(null as String?)
        // Register BroadcastReceiver to track connection changes.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        this.registerReceiver(this.connectivityReceiver, intentFilter)

        // Runs on every resume. Extras are consumed on the first pass, so repeated resumes do not
        // refocus.
        this.handleIntent(intent)

        // The review prompt is evaluated at most once while it is pending
        if (reviewCheckPending && !reviewChecked) {
            reviewChecked = true
            val viewModel = reviewViewModel
            val state = viewModel.repository.readState()
            val userActions = state.userActions
            val runCount = state.runCount
            val alreadyReviewed = state.hasReviewed
            val npsPromoter = state.npsPromoterFeedback
            Timber.d(null as String?, RatingPrompt.describeState(state))
            val positiveReview = state.positiveReview
            if (!positiveReview && !state.videocallGreatFeedback && !npsPromoter) {
                if (alreadyReviewed || runCount < RatingPrompt.getMinimumRunCount() ||
                    userActions < RatingPrompt.getMinimumUserActions()
                ) {
                    Timber.d(
                        null as String?,
                        if (alreadyReviewed) "already_reviewed"
                        else if (runCount < RatingPrompt.getMinimumRunCount()) "insufficient_run_count"
                        else if (userActions < RatingPrompt.getMinimumUserActions()) "insufficient_user_actions"
                        else "unknown",
                        RatingPrompt.describeState(state)
                    )
                } else {
                    Timber.i(null as String?, RatingPrompt.describeState(state))
                    // The dialog cannot be dismissed by back or an outside touch. Only its three
                    // feeling buttons, told apart by the last argument 0, 1 or 2, act on it.
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    val view = LayoutInflater.from(this).inflate(R.layout.dialog_review_feeling, null, false)
                    builder.setView(view)
                    val dialog = builder.show()
                    dialog.setCanceledOnTouchOutside(false)
                    val badButton = view.findViewById<ImageView>(R.id.button_bad)
                    val neutralButton = view.findViewById<ImageView>(R.id.button_neutral)
                    val goodButton = view.findViewById<ImageView>(R.id.button_good)
                    Timber.d(null as String?)
                    badButton.setOnClickListener(ReviewFeelingClickListener(dialog, viewModel, this, 0))
                    neutralButton.setOnClickListener(ReviewFeelingClickListener(dialog, viewModel, this, 1))
                    goodButton.setOnClickListener(ReviewFeelingClickListener(dialog, viewModel, this, 2))
                }
            } else {
                // Precedence for the logged source: NPS promoter, then positive review, then
                // videocall feedback.
                val source = if (npsPromoter) {
                    "nps_promoter"
                } else if (positiveReview) {
                    "positive_review"
                } else {
                    "videocall_great_feedback"
                }
                Timber.i(null as String?, source, RatingPrompt.describeState(state))
                viewModel.requestInAppReview(this, source, state)
            }
        }

        // On Android 12 and later, scan and connect are requested together when either is missing,
        // but only if no rationale is due for either. When a rationale is due, nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED) && !shouldShowRequestPermissionRationale(
                    Manifest.permission.BLUETOOTH_CONNECT
                ) && !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
            ) {
                bluetoothPermissionLauncher.launch(
                    arrayOf<String>(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
            }
        }

        // On Android 13 and later, notification permission is requested only when it is missing
        // and no rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // request notification permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                this.notificationPermissionLauncher.launch(arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS))
            }
        }

        // The first resume only marks the view model. Later resumes refresh only when a refresh is
        // pending, none is in progress and a wearer is set. refreshPending is cleared before
        // launching, so a second resume cannot start the same refresh again.
        val wearerState = wearerViewModel
        if (!wearerState.resumedOnce) {
            wearerState.resumedOnce = true
            Timber.d(null as String?)
        } else if (wearerState.refreshInProgress) {
            Timber.d(null as String?)
        } else if (!wearerState.refreshPending) {
            Timber.d(null as String?)
        } else {
            val wearer = wearerState.wearer
            if (wearer == null) {
                Timber.e(null as String?)
            } else {
                wearerState.refreshPending = false
                wearerState.viewModelScope.launch(
                    wearerState.ioDispatcher,
                    block = WearerRefreshJob(wearerState, wearer, null, 10)
                )
            }
        }

        // Null subscriptions are evaluated as an empty list.
        watchSummaryViewModel.evaluate(mainViewModel.subscriptions.value ?: emptyList())
        val summaryViewModel = watchSummaryViewModel
        // True only when showRequestSim holds true; null counts as false.
        val connected = wearerViewModel.showRequestSim.value == true
        val resumeCount = summaryViewModel.attempts
        // attempts counts resumes but stops at 3. Example: 2 becomes 3, and later resumes leave it
        // at 3.
        if (resumeCount < 3) {
            summaryViewModel.attempts = resumeCount + 1
        }
        summaryViewModel.startSyncIfReady(connected)
    }

    /**
     * Persists the resolution flag so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d(null as String?)
        outState.putBoolean(STATE_RESOLVING_ERROR, resolvingError)
    }

    /**
     * Returns null when no watch has been selected in this saved state.
     */
    fun getSelectedWatchId(): String? {
        return mainViewModel.savedStateHandle.get<String>("selected_watch_id")
    }

    /**
     * A geofence source cancels all geofence notifications. The source extra is removed whether or
     * not an objectId comes with it.
     */
    fun handleIntent(intent: Intent) {
        val source = intent.getStringExtra("notificationSource")
        if (source == "geofence") {
            Timber.d(null as String?)
            GeofenceNotificationHandler.cancelAllGeofenceNotifications(this)
        }
        intent.removeExtra("notificationSource")
        // The target is stored and its extras removed so the same intent cannot trigger focus
        // twice. Focus is applied right away only if cards are already loaded; otherwise the
        // target stays pending for a later applyWatchFocus call.
        if (intent.hasExtra("objectId")) {
            pendingFocusObjectId = intent.getStringExtra("objectId")
            notificationSource = source
            intent.removeExtra("objectId")
            Timber.d(null as String?)
            if (intent.getBooleanExtra("openLingoProgress", false)) {
                openLingoProgressPending = true
                intent.removeExtra("openLingoProgress")
                Timber.d(null as String?)
            }
            if (watchCardsAdapter.currentList.isNotEmpty()) {
                val objectId = pendingFocusObjectId
                if (!objectId.isNullOrEmpty()) {
                    applyWatchFocus("intent_focus", watchCardsAdapter.currentList)
                }
            }
        }
    }

    /**
     * Cancels the pending show job and any running animation, then resets alpha to 1 so an
     * interrupted animation cannot leave the card partly transparent the next time it appears.
     */
    fun hideDisconnectedCard() {
        disconnectedCardJob?.cancel(null)
        disconnectedCardJob = null
        binding.disconnectedCard.animate().cancel()
        binding.disconnectedCard.visibility = View.GONE
        binding.disconnectedCard.alpha = 1.0f
    }

    /**
     * ACTION_CALL needs CALL_PHONE. A SecurityException is logged and reported to Crashlytics
     * instead of crashing. When no activity can handle the intent, nothing happens.
     */
    fun callWatch() {
        try {
            val uri = Uri.parse(getString(R.string.uri_call, phoneNumber))
            val intent = Intent("android.intent.action.CALL")
            intent.data = uri
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: SecurityException) {
            Timber.wtf(null as String?)
            val reporter = FirebaseCrashlytics.getInstance()
            reporter.log("Error on trying to make call")
            reporter.recordException(e)
        }
    }

    /**
     * Invalid positions are ignored. The selector highlight and selectedIndex update even when the
     * cards are not scrolled; in that case only the selector is centered.
     */
    fun selectWatchCard(position: Int, scrollCards: Boolean, smooth: Boolean) {
        if (position < 0 || position >= watchCardsAdapter.itemCount) return
        val previousIndex = selectedIndex
        selectedIndex = position
        watchSelectorAdapter.select(position)
        if (!scrollCards) {
            centerSelector(position)
            return
        }
        val cards = binding.wearersRecyclerView
        if (position >= 0 && position < watchCardsAdapter.itemCount) {
            val manager = cards.layoutManager as? LinearLayoutManager
            if (smooth && manager != null) {
                val snapView = snapHelper.findSnapView(manager)
                val currentPosition = if (snapView != null) {
                    // getChildAdapterPosition returns −1 when the snapped view has no position;
                    // the previous index is used then.
                    cards.getChildAdapterPosition(snapView).takeIf { it != -1 } ?: previousIndex
                } else {
                    previousIndex
                }
                val distance = if (currentPosition == -1) Int.MAX_VALUE else abs(position - currentPosition)
                // For far jumps the list first snaps next to the target, then smooth-scrolls the
                // last step in a posted runnable. Example: current 0, target 9 gives a distance of
                // 9, a jump to 8 and a smooth scroll to 9. An unknown current position (−1) counts
                // as infinitely far.
                if (distance > 4) {
                    // Jump next to the target first so the smooth scroll stays short
                    val nearPosition = if (position > currentPosition) position - 1 else position + 1
                    val clamped = nearPosition.coerceIn(0, watchCardsAdapter.itemCount - 1)
                    manager.scrollToPositionWithOffset(clamped, 0)
                    centerSelector(clamped)
                    cards.post(PositionRunnable(position, 2, cards))
                } else {
                    cards.smoothScrollToPosition(position)
                }
            } else if (manager != null) {
                manager.scrollToPositionWithOffset(position, 0)
            } else {
                cards.scrollToPosition(position)
            }
        }
        // The selector is centered immediately unless both this call and smoothScrollCards ask for
        // smooth movement.
        if (!smooth || !smoothScrollCards) {
            centerSelector(position)
        }
    }

    // Shows the disconnected card after a delay when the watch is not connected, otherwise hides it.
    fun scheduleDisconnectedCard(entry: WatchEntry?, delayMillis: Long) {
        val watch = entry?.watchUser?.watch
        val status = if (watch != null) {
            WatchConnectionStatus(Objects.requireNonNull(watch.objectId), watch.deviceId, watch.isConnected)
        } else {
            null
        }
        if (status != null && !status.connected) {
            // Nothing is scheduled while the card is already visible. An existing job is replaced
            // only if it is inactive or due later. Example: a 1200 ms job pending, then a 50 ms
            // request 100 ms later is due at t+150, which is before t+1200, so it replaces the old
            // job. A 1200 ms request made while a 50 ms job is pending keeps the existing job.
            if (binding.disconnectedCard.visibility != View.VISIBLE) {
                val dueTime = SystemClock.elapsedRealtime() + delayMillis
                val job = disconnectedCardJob
                if (job == null || !job.isActive || disconnectedCardDueTime > dueTime) {
                    disconnectedCardJob?.cancel(null)
                    disconnectedCardDueTime = dueTime
                    disconnectedCardJob = lifecycleScope.launch(
                        block = DisconnectedCardDelayJob(delayMillis, this, null)
                    )
                }
            }
            return
        }
        hideDisconnectedCard()
    }

    /**
     * User selection always scrolls smoothly and uses a 50 ms delay for the disconnected card. An
     * entry without a watch clears the stored id and the map selection.
     */
    fun onWatchSelected(position: Int, scrollCards: Boolean) {
        if (position < 0 || position >= watchCardsAdapter.itemCount) return
        val entry = watchCardsAdapter.currentList[position]
        selectWatchCard(position, scrollCards, true)
        val watch = entry.watchUser.watch
        if (watch == null) {
            setSelectedWatchId(null)
            scheduleDisconnectedCard(null, 1200L)
            googleMapRetriever.selectWatch(null)
            return
        }
        setSelectedWatchId(watch.objectId)
        // The request-SIM offer is decided for the watch the user selects.
        wearerViewModel.wearer = watch
        wearerViewModel.viewModelScope.launch(wearerViewModel.ioDispatcher, block = WearerRefreshJob(wearerViewModel, watch, null, 10))
        scheduleDisconnectedCard(entry, 50L)
        googleMapRetriever.selectWatch(watch.objectId)
        // Zooms using the controller's focusZoom, rather than the fixed 16 used by
        // applyWatchFocus, and only for mappable entries.
        if (WatchEntries.isMappable(entry)) {
            val map = googleMapRetriever
            map.focusOnWatch(watch.objectId, map.focusZoom)
        }
    }

    /**
     * Stored in the saved-state handle so the selection survives process recreation; null clears
     * it.
     */
    fun setSelectedWatchId(objectId: String?) {
        mainViewModel.savedStateHandle.set("selected_watch_id", objectId)
    }

    /**
     * Posting to the root defers TaggedRunnable until after the current layout pass.
     */
    fun postWatchListLayout() {
        binding.root.post(TaggedRunnable(this, 15))
    }

    /**
     * Shows the Play services error dialog for the code stored under DIALOG_ERROR. Its result
     * comes back to onActivityResult with REQUEST_RESOLVE_ERROR.
     */
    class ErrorDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val errorCode = requireArguments().getInt(DIALOG_ERROR)
            return GoogleApiAvailability.getInstance().getErrorDialog(
                requireActivity(),
                errorCode,
                REQUEST_RESOLVE_ERROR,
                null
            )!!
        }

        /**
         * Dismissal clears resolvingError on the hosting MainActivity. Other host activities are
         * left alone.
         */
        override fun onDismiss(dialog: DialogInterface) {
            val fragmentActivity = this.getActivity()
            if (fragmentActivity is MainActivity) {
                (fragmentActivity as MainActivity?)!!.resolvingError = false
            }
            super.onDismiss(dialog)
        }
    }

    companion object {
        /**
         * Matches the "type" value that onMapReady puts in the dialog bundle and that
         * onDialogPositiveClick handles.
         */
        const val DIALOG_TYPE_LOCATION: Int = 0
        private const val DIALOG_ERROR = "dialog_error"
        private const val REQUEST_RESOLVE_ERROR = 1001
        private const val STATE_RESOLVING_ERROR = "resolving_error"
    }
}
