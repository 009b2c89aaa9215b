/*
 * Shows one wearer's profile fields and a chart of their steps over the last seven days. onCreate
 * binds the views, styles the plot and observes two streams from the PedometerDataLoader view
 * model. onResume reads the wearer id from the intent and asks the view model to fetch. The
 * observers then fill the profile through showWearer and the chart through showSteps. showSteps
 * reads the wearer's time zone setting, so a successful step result needs showWearer to have run
 * first. The Hilt component manager and saved-state holder are set up in onCreate before the view
 * model is first touched.
 */
package com.obvivel.momo.steps

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.androidplot.ui.Size
import com.androidplot.ui.SizeMetric
import com.androidplot.ui.SizeMode
import com.androidplot.util.PixelUtils
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber
import unnamed.ActivityInjector
import unnamed.CallbackDispatcher
import unnamed.ImageLoader
import unnamed.LoadResult
import unnamed.OperationState
import unnamed.PedometerDataLoader
import unnamed.StepRecord
import unnamed.StepsStoreProvider
import unnamed.StepsBinding
import unnamed.TimeZones

class StepsActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    lateinit var binding: StepsBinding

    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    /**
     * Used only by componentManager's synchronized block, so that two threads cannot each build a
     * manager.
     */
    private val componentLock = Any()
    /**
     * Taken from the component manager in onCreate and cleared in onDestroy.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    // Nothing is resolved here. The view model is obtained on its first use.
    private val viewModel: PedometerDataLoader by ViewModelLazy(
        PedometerDataLoader::class,
        StepsStoreProvider(this, 1) as () -> ViewModelStore,
        StepsStoreProvider(this, 0) as () -> ViewModelProvider.Factory,
        StepsStoreProvider(this, 2) as () -> CreationExtras
    )

    /**
     * Created in onCreate before the observers are registered, because showSteps uses it with !!
     * on every status.
     */
    private var progress: ProgressDialog? = null

    private var wearerId: String? = null

    private var plot: XYPlot? = null

    /**
     * Both colors are read from resources in onCreate and must be set before setupPlotStyle, which
     * paints with them.
     */
    private var accentColor: Int = 0
    private var accentLightColor: Int = 0

    private var wearer: Wearer? = null

    private var watchImage: ImageView? = null
    private var totalStepsText: TextView? = null
    private var watchNameText: TextView? = null
    private var heightText: TextView? = null
    private var weightText: TextView? = null
    private var ageText: TextView? = null
    private var weeklyStepsText: TextView? = null

    /**
     * With Y_VALS_ONLY each value's array index becomes its x value, so stepsPerDay[6] (today)
     * sits at x=6 and gets the label days[6] through DayLabelFormat.
     */
    private fun plotWeeklySteps(stepsPerDay: Array<Number?>, days: Array<String?>) {
        val series = SimpleXYSeries(stepsPerDay.toList(), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "")
        val formatter = LineAndPointFormatter(this.accentLightColor, Color.WHITE, this.accentLightColor, null)
        formatter.pointLabelFormatter.textPaint.color = Color.WHITE
        // The bottom-edge formatter is replaced on every call, so the day names always match the
        // series being drawn.
        plot!!.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).format = DayLabelFormat(days)
        // Removes the previous series so that repeated loads do not stack lines on top of each
        // other.
        plot!!.clear()
        plot!!.addSeries(series, formatter)
        plot!!.redraw()
    }

    /**
     * Strips the legend, titles, grids and borders, and fixes the x axis to the seven day slots
     * that plotWeeklySteps fills.
     */
    private fun setupPlotStyle() {
        // Remove components we don't need.
        plot!!.layoutManager.remove(plot!!.legend)
        plot!!.layoutManager.remove(plot!!.rangeTitle)
        plot!!.graph.setDomainCursorPosition(0f)
        plot!!.layoutManager.remove(plot!!.title)
        plot!!.setBackgroundPaint(null)
        plot!!.graph.backgroundPaint.color = this.accentColor
        plot!!.graph.setGridBackgroundPaint(null)
        plot!!.graph.setRangeGridLinePaint(null)
        plot!!.graph.setDomainGridLinePaint(null)
        plot!!.graph.setDomainOriginLinePaint(null /*invisible*/)
        plot!!.graph.rangeOriginLinePaint.color = this.accentLightColor
        plot!!.graph.rangeOriginLinePaint.strokeWidth = PixelUtils.dpToPix(2f)
        plot!!.setBorderPaint(null)
        // Lets the graph fill the whole plot area, with the 20dp margins set below as the only
        // spacing.
        plot!!.graph.setSize(Size(SizeMetric(0f, SizeMode.FILL), SizeMetric(0f, SizeMode.FILL)))
        plot!!.setPlotMargins(0f, 0f, 0f, 0f)
        val margin = PixelUtils.dpToPix(20f)
        plot!!.graph.setMargins(margin, margin, margin, margin)
        // A fixed domain of 0 to 6 with 7 subdivisions puts one tick at each whole index, 0, 1, …
        // 6, so each tick has exactly one day label.
        plot!!.setDomainBoundaries(0, 6, BoundaryMode.FIXED)
        plot!!.setDomainStep(StepMode.SUBDIVIDE, 7.0)
        plot!!.graph.lineLabelInsets.bottom = PixelUtils.dpToPix(-15f)
        plot!!.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).paint
                .color = this.accentLightColor
        plot!!.graph.setGridClippingEnabled(false)
    }

    init {
        // Registered in the constructor so that injection runs as soon as a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 28))
    }

    /**
     * Double-checked locking builds the component manager at most once per activity.
     */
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
     * Hilt's DefaultViewModelFactories wraps the platform's default factory so that injected view
     * models can be built.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        // The extras must be in place before the view model is first used in the observers below.
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
        // Inflated without a parent; setContentView then attaches the root.
        binding = StepsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Edge-to-edge is on, so the system bar insets reach the layout through this listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 15))

        this.accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        this.accentLightColor = ContextCompat.getColor(this, R.color.colorAccentLight)
        plot = binding.plot
        totalStepsText = binding.textTotalSteps
        watchNameText = binding.textWatchName
        watchImage = binding.imageWatch
        weightText = binding.textWatchWeight
        heightText = binding.textWatchHeight
        ageText = binding.textWatchAge
        weeklyStepsText = binding.textWeeklySteps

        // Runs after accentColor and accentLightColor are read, since the styling uses both
        // colors.
        setupPlotStyle()

        val toolbar = binding.toolbar
        // If supportActionBar is null, the !! throws and the catch logs it, so the title and back
        // navigation are skipped but the screen still opens.
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.setTitle(R.string.title_steps)
            toolbar.setNavigationOnClickListener { finish() }
        } catch (e: NullPointerException) {
            Timber.e(e)
        }

        progress = ProgressDialog(this)
        // Both observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.activeWearer.observe(this) { wearer -> showWearer(wearer) }
        viewModel.resultState.observe(this) { result -> showSteps(result) }
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity.
        progress?.dismiss()
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets the next onResume read the new objectId instead of the old
        // one.
        setIntent(intent)
    }

    public override fun onResume() {
        super.onResume()

        // Read on every resume, so returning to the screen fetches fresh data for the current
        // intent.
        this.wearerId = intent.getStringExtra("objectId")
        // Without a wearer id there is nothing to load, so the screen closes at once.
        if (this.wearerId.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel.fetchWatchInfo(wearerId!!)
    }

    private fun showWearer(wearerObj: Wearer) {
        wearer = wearerObj

        // Each profile field falls back to "0" when the wearer lacks that key.
        totalStepsText!!.text = if (wearer!!.has("steps")) "" + wearer!!.getNumber("steps") else "0"

        watchNameText!!.text = wearer!!.name()
        heightText!!.text = if (wearer!!.has("height")) "" + wearer!!.getInt("height") else "0"
        weightText!!.text = if (wearer!!.has("weight")) "" + wearer!!.getInt("weight") else "0"

        // A missing image gives a null URL, which is passed to ImageLoader along with the
        // ic_momo_space drawable.
        val imageUrl = if (wearer!!.has("image"))
            wearer!!.getParseFile("image")!!.url
        else
            null

        watchImage?.let { imageView ->
            ImageLoader.load(imageView, imageUrl, R.drawable.ic_momo_space)
        }

        val calendar = Calendar.getInstance()

        if (wearer!!.has("birthday")) {
            val birthDate = Calendar.getInstance()
            birthDate.time = wearer!!.getDate("birthday")!!

            // Start from the difference in years. For example, a difference of 25 while the
            // current month is still before the birth month gives 24 after the check below.
            var age = calendar.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

            // The age is one less while this year's month and day have not reached
            // the birthday's.
            if (calendar.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH) ||
                (calendar.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) &&
                    calendar.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))) {
                age--
            }
            // A birthday later than today gives a negative age, which is shown as "0".
            ageText!!.text = if (age >= 0) "" + age else "0"
        } else ageText!!.text = "0"
    }

    /**
     * Drives the progress dialog from the load status and, on success, turns the records into
     * seven day slots with the oldest day at index 0 and today at index 6.
     */
    private fun showSteps(result: LoadResult<List<StepRecord>>) {
        when (result.status) {
            OperationState.LOADING -> {
                progress!!.setMessage(getString(R.string.progress_loading_steps))
                progress!!.show()
            }
            OperationState.LOAD_ERROR -> {
                progress!!.dismiss()
                Toast.makeText(this@StepsActivity, R.string.toast_error_loading_steps, Toast.LENGTH_LONG).show()
                // A failed load closes the screen after the toast.
                finish()
            }
            else -> {
                progress!!.dismiss()
                // Records come newest day first.
                val pedometers = result.data ?: emptyList()

                if (pedometers.size == 0) {
                    Toast.makeText(this@StepsActivity, R.string.toast_error_no_steps, Toast.LENGTH_LONG).show()
                }

                var totalSteps = 0

                val calendar = Calendar.getInstance()

                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                // Requires showWearer to have stored the wearer, and the wearer to have a settings
                // object with a timeZone string; otherwise the !! calls throw.
                calendar.timeZone = TimeZone.getTimeZone(TimeZones.resolveId(wearer!!.getParseObject("settings")!!.getString("timeZone")!!))
                val days = arrayOfNulls<String>(7)
                val stepsPerDay = arrayOfNulls<Number>(7)
                val df = SimpleDateFormat("EEE", Locale.getDefault())
                // The day-name formatter uses the same zone as the calendar, so each label names
                // the day whose midnight is being tested.
                df.timeZone = calendar.timeZone

                // index walks the records newest-first, while i walks the slots from today (6)
                // back to 0.
                var index = 0

                var i = 6
                while (i >= 0) {
                    val date = calendar.time
                    if (!pedometers.isEmpty() && index < pedometers.size) {
                        // A record fills this slot if it falls at or after this day's midnight;
                        // otherwise the slot gets 0 and the record waits for an earlier day. For
                        // example, records [today 500, two days ago 300] give slot 6 = 500, slot 5
                        // = 0, slot 4 = 300, for a total of 800.
                        if (pedometers[index].date.compareTo(date) >= 0) {
                            stepsPerDay[i] = pedometers[index].steps
                            index++
                        } else {
                            stepsPerDay[i] = 0
                        }
                    } else {
                        stepsPerDay[i] = 0
                    }

                    days[i] = df.format(date)
                    totalSteps += stepsPerDay[i]!!.toInt()

                    // Steps back one day. Calendar is lenient by default, so going back from
                    // January 1 rolls into the previous year.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1)
                    i--
                }
                // The total covers only the seven slots shown, not every record that was returned.
                weeklyStepsText!!.text = "" + totalSteps

                plotWeeklySteps(stepsPerDay, days)
            }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
