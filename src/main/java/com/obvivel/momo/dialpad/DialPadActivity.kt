/*
 * Lets the user switch the dial pad setting of one watch, keeping a progress dialog and a check
 * box in step with the view model's wearer state. An injector registered in init runs when the
 * context becomes available. componentManager lazily builds the component that generatedComponent
 * relies on. onCreate needs the objectId extra, then sets up the toolbar, dialog and check box,
 * observes wearerState and asks the view model to fetch the watch, with each state change reaching
 * showResult.
 */
package com.obvivel.momo.dialpad

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import unnamed.ActivityInjector
import unnamed.LoadResult
import unnamed.MultiActionClickListener
import unnamed.OperationState
import unnamed.ScopedWatchSettingsViewModel
import unnamed.ToolbarHelper
import unnamed.ViewModelProducer

/**
 * Turns the dial pad of one watch (extra "objectId") on or off; each tap on the check box saves
 * "dialpadEnabled" in the watch's settings.
 */
class DialPadActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    /**
     * Read with !! in onCreate, so it must be set before onCreate reaches the toolbar setup;
     * otherwise a NullPointerException ends creation.
     */
    @JvmField
    var toolbarHelper: ToolbarHelper? = null

    /**
     * Volatile plus the lock give double-checked creation. The first check skips locking once the
     * manager exists, and the second, under the lock, stops two threads from each building one.
     */
    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    private val componentLock = Any()
    private lateinit var savedStateHandleHolder: SavedStateHandleHolder

    /**
     * ViewModelLazy creates the view model on the first read of value, using the store, factory
     * and extras the three producers return, in that parameter order.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        ScopedWatchSettingsViewModel::class,
        ViewModelProducer(this, 1) as () -> ViewModelStore,
        ViewModelProducer(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelProducer(this, 2) as () -> CreationExtras
    )

    lateinit var checkBox: CheckBox

    /**
     * Declared lateinit because onCreate can finish before assigning it, which is why onDestroy
     * tests isInitialized.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Registered in the constructor so the listener is in place before the activity's context
     * first becomes available.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        return componentHolder!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the superclass's default factory with Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched after super.onCreate. When the holder reports itself invalid, it is given the
        // default creation extras.
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_dial_pad)
        // Without the extra the activity finishes at once, before the toolbar, dialog and check
        // box are set up. onDestroy still runs afterwards and must cope with that.
        val objectId = intent.getStringExtra("objectId") ?: return finish()

        // Both a string title and a title resource are set before setupToolbar is called.
        toolbarHelper!!.title = "DialPadActivity"
        toolbarHelper!!.titleRes = R.string.settings_dialpad_title
        toolbarHelper!!.setupToolbar()

        progressDialog = ProgressDialog(this)
        checkBox = findViewById(R.id.check_box)
        checkBox.setOnClickListener(MultiActionClickListener(this, 21))
        // The observer is bound to this activity's lifecycle and is registered before the fetch is
        // requested.
        viewModel.value.wearerState.observe(this) { result -> showResult(result) }
        viewModel.value.fetchWatchInfo(objectId)
    }

    override fun onDestroy() {
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        super.onDestroy()
        // Cleared after super.onDestroy. It is assigned before the objectId check, so it is
        // initialized even when onCreate finished early.
        savedStateHandleHolder.clear()
    }

    private fun showResult(result: LoadResult<Wearer>) {
        // LOADING and UPDATING both show the same dialog with different messages. Any other status
        // dismisses it and syncs the check box.
        when (result.status) {
            OperationState.LOADING -> {
                progressDialog.setMessage(getString(R.string.progress_finding_momo))
                progressDialog.show()
            }
            OperationState.UPDATING -> {
                progressDialog.setMessage(getString(R.string.progress_saving_changes))
                progressDialog.show()
            }
            else -> {
                // The box is checked only when data, its settings and dialpadEnabled are all
                // present and true. If data or settings is null the comparison gives false, so the
                // box is cleared.
                progressDialog.dismiss()
                // After a failed save the check box shows the stored value again.
                checkBox.isChecked = result.data?.settings?.dialpadEnabled == true
            }
        }
    }
}
