/*
 * Shows the apps installed on one watch. The watch comes in as a Parcelable extra; its WatchStatus
 * package JSON is fetched and parsed on the view model's dispatcher, and the parsed list goes to
 * the view model's loadPackageInfos along with the device language. Results arrive through
 * packageInfoResult, which either sets a new adapter on the RecyclerView or shows an error toast.
 * The class also keeps its own Hilt component manager, built lazily under a lock, and a
 * Hilt-backed view model factory.
 */
package com.obvivel.momo.watchinfo

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.databinding.ActivityWatchInfoBinding
import com.obvivel.momo.models.Wearer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.InsetsPaddingListener
import unnamed.LoadResult
import unnamed.OperationState
import unnamed.PackageInfoViewModel
import unnamed.ViewModelProducer

/**
 * The apps installed on one watch (extra "watch"), with their store names and icons, as the watch
 * last reported them in its WatchStatus.
 */
class WatchInfoActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    lateinit var binding: ActivityWatchInfoBinding

    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    private val componentLock = Any()

    private val viewModel: PackageInfoViewModel by ViewModelLazy(
        PackageInfoViewModel::class,
        ViewModelProducer(this, 1) as () -> ViewModelStore,
        ViewModelProducer(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelProducer(this, 2) as () -> CreationExtras
    )

    override fun componentManager(): ActivityComponentManager {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        // The lock guarantees the field is set by this point, so the !! cannot fail.
        return componentHolder!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so view models created for this
     * activity get their dependencies injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window is edge-to-edge before any content is set;
        // the insets listener below then pads the root.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityWatchInfoBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPaddingListener(this, 0))
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.settings_watch_info_title)
        toolbar.setNavigationOnClickListener { finish() }

        val list = binding.watchInfoList
        list.layoutManager = LinearLayoutManager(this)
        // Observed before the load starts. Any status other than LOAD_SUCCESS shows the toast, and
        // a success with null data shows an empty list.
        viewModel.packageInfoResult.observe(this) { result ->
            if (result.status == OperationState.LOAD_SUCCESS) {
                list.adapter = WatchInfoAdapter(result.data.orEmpty())
            } else {
                Toast.makeText(this, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show()
            }
        }

        // Without the watch or its deviceId there is nothing to query, so the activity closes at
        // once and the observer above never fires.
        val wearer = IntentCompat.getParcelableExtra(intent, "watch", Wearer::class.java) ?: return finish()
        val deviceId = wearer.deviceId ?: return finish()
        lifecycleScope.launch(viewModel.dispatcher) {
            // The watch reports its apps as JSON in its WatchStatus; a watch with none reports
            // an error.
            val apps = runCatching {
                // Each !! turns a missing parser, repository or packagesInfo into an exception
                // that runCatching catches, so that case ends as LOAD_ERROR, the same as a network
                // or JSON failure.
                viewModel.watchInfoParser!!.parsePackagesInfo(viewModel.watchStatusRepository!!.getWatchStatus(deviceId).packagesInfo!!)
            }
            // The failure path uses postValue because this coroutine runs on the view model's
            // dispatcher, which need not be the main thread.
            apps.onSuccess { viewModel.loadPackageInfos(it, Locale.getDefault().language) }
                .onFailure { viewModel.packageInfoResult.postValue(LoadResult(OperationState.LOAD_ERROR)) }
        }
    }
}
