/*
 * Shows one wearer's battery-save flag and saves changes to it through a Hilt-supplied
 * BatterySaveViewModel. onCreate reads the required "objectId" extra, sets up the toolbar and
 * switch, and observes the view model's updateState. onResume opens a progress dialog and asks the
 * view model to fetch the wearer. Each LoadResult that arrives goes through showResult, which
 * dismisses or relabels the dialog and then sets the switch or shows a snackbar. The component
 * manager is created lazily and supplies the saved-state holder, which is set in onCreate and
 * cleared in onDestroy.
 */
package com.obvivel.momo.batterysave

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.snackbar.Snackbar
import com.obvivel.momo.R

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

import timber.log.Timber

import unnamed.ActivityInjector
import unnamed.BatterySaveViewModel
import unnamed.LoadResult
import unnamed.MultiActionClickListener
import unnamed.OperationState
import unnamed.ToolbarHelper
import unnamed.ViewModelProducer

/**
 * Screen for one wearer's battery-save flag. The wearer is reloaded on every resume, and each tap
 * on the switch saves the settings.
 */
class BatterySaveActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    @JvmField
    var toolbarHelper: ToolbarHelper? = null

    /**
     * Volatile so that a manager created by one thread is seen by others at the unlocked null
     * check in componentManager.
     */
    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    /**
     * Guards creation so that only one ActivityComponentManager is built, even when two threads
     * both pass the first null check.
     */
    private val componentLock = Any()
    private lateinit var savedStateHandleHolder: SavedStateHandleHolder

    /**
     * Resolved on the first read of value. ViewModelProducer gets this activity and a different
     * index for each role it fills: the store, the factory and the creation extras.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        BatterySaveViewModel::class,
        ViewModelProducer(this, 1) as () -> ViewModelStore,
        ViewModelProducer(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelProducer(this, 2) as () -> CreationExtras
    )

    private lateinit var wearerId: String

    private lateinit var constraintLayout: ConstraintLayout
    lateinit var batterySwitch: SwitchCompat

    private lateinit var progressDialog: ProgressDialog

    init {
        // Registered in init so the injector runs once a context is available, during
        // super.onCreate and before any view is set up.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked: the lock is taken only while no manager exists yet.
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
     * Wraps the default factory in Hilt's activity factory, so the view model can be built with
     * its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, which triggers the component through the injector. If
        // the holder is invalid, it is given the default creation extras so a SavedStateHandle can
        // be built.
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_battery_save)

        constraintLayout =
                findViewById(R.id.battery_save_constraint_layout)

        // The "objectId" extra is required. If it is missing, this throws before any view is
        // wired.
        wearerId = intent.getStringExtra("objectId")!!

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A NullPointerException here is only logged, so the screen still opens, just without up
        // navigation.
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationOnClickListener { finish() }
        } catch (err: NullPointerException) {
            Timber.e(err)
        }

        progressDialog = ProgressDialog(this)
        batterySwitch = findViewById(R.id.battery_save_switch)
        // Relies on the settings having been loaded in onResume. The switch state is saved
        // through the view model.
        batterySwitch.setOnClickListener(MultiActionClickListener(this, 3))
        // Bound to this activity's lifecycle, so results stop arriving after destroy.
        viewModel.value.updateState.observe(this) { result -> showResult(result) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the setup in onCreate; if onCreate never reached that line, the lateinit read
        // throws.
        savedStateHandleHolder.clear()
    }

    override fun onResume() {
        super.onResume()

        // Stays visible until showResult dismisses it, which for a load happens on LOAD_SUCCESS.
        progressDialog.setMessage(getString(R.string.progress_finding_momo))
        progressDialog.show()

        // Runs on every resume, so the switch always reflects the stored value after returning to
        // the screen.
        viewModel.value.fetchWatchInfo(wearerId)
    }

    /**
     * Statuses that are not listed fall into the empty else branch, which leaves the dialog and
     * the switch unchanged.
     */
    private fun showResult(result: LoadResult<Boolean>) {
        when (result.status) {
            OperationState.LOAD_SUCCESS -> {
                progressDialog.dismiss()
                // A missing flag reads as off.
                batterySwitch.isChecked = result.data == true
            }
            OperationState.UPDATING -> {
                progressDialog.setMessage(getString(R.string.progress_saving_changes))
                progressDialog.show()
            }
            OperationState.UPDATING_SUCCESS -> {
                progressDialog.dismiss()
                // A watch that checked in within the last 20 minutes gets the success snackbar.
                // Otherwise the disconnected notice is shown instead.
                if (viewModel.value.wearer.isConnected) {
                    showSnackbar(getString(R.string.snackbar_battery_saving_mode_updated))
                } else {
                    showSnackbar(getString(R.string.snackbar_momo_disconnected))
                }
            }
            OperationState.UPDATING_ERROR -> {
                progressDialog.dismiss()
                // Resets the switch from the result's data. Null reads as off, as it does after a
                // load.
                batterySwitch.isChecked = result.data == true
                showSnackbar(getString(R.string.snackbar_battery_saving_error))
            }
            else -> {}
        }
    }

    fun showSnackbar(message: String) {
        // The message is parsed as HTML, so string resources may carry markup.
        val styledText = Html.fromHtml(message)
        val snackbar = Snackbar.make(constraintLayout, styledText, Snackbar.LENGTH_LONG)
        // Tints the snackbar with colorPrimary from the app's resources.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, com.obvivel.momo.R.color.colorPrimary))
        snackbar.show()
    }
}
