package com.obvivel.momo.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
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
import com.parse.ParseObject
import com.parse.ParseQuery
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.utils.ImageUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class StepsActivity : AppCompatActivity() {

    private var wearerId: String? = null

    private var plot: XYPlot? = null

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
     * Converts a decimal-hour offset to a GMT zone ID. A non-negative offset gets an explicit "+",
     * while a negative one keeps its own "-". The part after the dot is read as hundredths of an
     * hour: "5.75" gives 75 * 60 / 100 = 45 minutes, so "GMT+545".
     */
    private fun parseGmtOffset(timeZone: String): String {
        val offsets = timeZone.split("\\.".toRegex()).toTypedArray()
        var currentTimeZone = if (!offsets[0].startsWith("-")) "GMT+" else "GMT"
        currentTimeZone += offsets[0]
        if (offsets.size > 1) {
            val min = offsets[1].toInt() * 60 / 100
            currentTimeZone += min
        }
        return currentTimeZone
    }

    private fun plotWeeklySteps(stepsPerDay: Array<Number?>, days: Array<String?>) {
        // Y_VALS_ONLY makes each value's x its array index 0..6, and DayLabelFormat uses that
        // index to pick the day label.
        val series = SimpleXYSeries(stepsPerDay.toList(), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "")
        val formatter = LineAndPointFormatter(this.accentLightColor, Color.WHITE, this.accentLightColor, null)
        formatter.pointLabelFormatter.textPaint.color = Color.WHITE
        plot!!.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).format = DayLabelFormat(days)
        plot!!.addSeries(series, formatter)
        plot!!.redraw()
    }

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
        plot!!.graph.setSize(Size(SizeMetric(0f, SizeMode.FILL), SizeMetric(0f, SizeMode.FILL)))
        plot!!.setPlotMargins(0f, 0f, 0f, 0f)
        val margin = PixelUtils.dpToPix(20f)
        plot!!.graph.setMargins(margin, margin, margin, margin)
        // The domain is fixed to 0..6 so the seven day slots always fill the width, whatever the
        // step values are.
        plot!!.setDomainBoundaries(0, 6, BoundaryMode.FIXED)
        plot!!.setDomainStep(StepMode.SUBDIVIDE, 7.0)
        plot!!.graph.lineLabelInsets.bottom = PixelUtils.dpToPix(-15f)
        plot!!.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).paint
                .color = this.accentLightColor
        plot!!.graph.setGridClippingEnabled(false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_steps)

        this.accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        this.accentLightColor = ContextCompat.getColor(this, R.color.colorAccentLight)
        plot = findViewById<View>(R.id.plot) as XYPlot
        totalStepsText = findViewById<View>(R.id.text_total_steps) as TextView
        watchNameText = findViewById<View>(R.id.text_watch_name) as TextView
        watchImage = findViewById<View>(R.id.image_watch) as ImageView
        weightText = findViewById<View>(R.id.text_watch_weight) as TextView
        heightText = findViewById<View>(R.id.text_watch_height) as TextView
        ageText = findViewById<View>(R.id.text_watch_age) as TextView
        weeklyStepsText = findViewById<View>(R.id.text_weekly_steps) as TextView

        setupPlotStyle()

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The !! calls throw when no action bar is available. The error is logged and the screen
        // carries on without the toolbar setup.
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.s(true)
            supportActionBar!!.t(true)
            supportActionBar!!.u(false)
            toolbar.setTitle(R.string.title_steps)
            toolbar.setNavigationOnClickListener { finish() }
        } catch (e: NullPointerException) {
            h.a.a.d(e)
        }

    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onResume reads the wearer id from getIntent(), so the newest intent must replace the old
        // one to reload for another wearer.
        setIntent(intent)
    }

    public override fun onResume() {
        super.onResume()

        // This is read in onResume rather than onCreate so a reused activity picks up the id from
        // onNewIntent.
        this.wearerId = intent.getStringExtra("objectId")
        if (this.wearerId != null) {
            if (this.wearerId!!.isEmpty()) finish()
        } else finish()

        val progress = ProgressDialog(this)
        progress.setMessage(getString(R.string.progress_loading_momo))
        progress.show()

        val query = ParseQuery<ParseObject>("Wearer")
        query.include("settings")
        query.getInBackground(wearerId) { wearerObj, e ->
            if (e != null) {
                // On success the dialog stays up through the pedometer query and is dismissed only
                // in that callback.
                progress.dismiss()
                Toast.makeText(this@StepsActivity, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show()
                finish()
            } else {

                progress.setMessage(getString(R.string.progress_loading_steps))
                wearer = wearerObj as Wearer

                // This is the wearer's stored running total, separate from the seven-day sum shown
                // in weeklyStepsText.
                totalStepsText!!.text = if (wearer!!.has("steps")) "" + wearer!!.getNumber("steps") else "0"


                // The query keeps records dated after this moment one week ago, newest first, at
                // most seven.
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_YEAR, -7)
                val startDate = cal.time

                val steps = ParseQuery.getQuery<ParseObject>("Pedometer")
                steps.whereEqualTo("wearer", wearer)
                steps.whereGreaterThan("date", startDate)
                steps.addDescendingOrder("date")
                steps.limit = 7
                steps.findInBackground { pedometers, pedometerErr ->

                    progress.dismiss()

                    if (pedometerErr != null) {
                        Toast.makeText(this@StepsActivity, R.string.toast_error_loading_steps, Toast.LENGTH_LONG).show()
                        finish()
                    } else {

                        watchNameText!!.text = wearer!!.getName()
                        heightText!!.text = if (wearer!!.has("height")) "" + wearer!!.getInt("height") else "0"
                        weightText!!.text = if (wearer!!.has("weight")) "" + wearer!!.getInt("weight") else "0"

                        val imageUrl = if (wearer!!.has("image"))
                            wearer!!.getParseFile("image")!!.url
                        else
                            null

                        watchImage?.let { imageView ->
                            ImageUtils.ImageLoader.loadImage(
                                    imageView, url = imageUrl, radius = 2f, placeholderResId = R.drawable.ic_momo_space)
                        }


                        // With no records, the week is still plotted below as seven zero days.
                        if (pedometers.size == 0) {
                            Toast.makeText(this@StepsActivity, R.string.toast_error_no_steps, Toast.LENGTH_LONG).show()
                        }

                        var totalSteps = 0

                        val calendar = Calendar.getInstance()

                        if (wearer!!.has("birthday")) {
                            val birthDate = Calendar.getInstance()
                            birthDate.time = wearer!!.getDate("birthday")!!

                            var age = calendar.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

                            // The age is one less while this year's day-of-year has not reached
                            // the birthday's.
                            if (calendar.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) {
                                age--
                            }
                            // A birthday in the future gives a negative age, which is shown as 0.
                            ageText!!.text = if (age >= 0) "" + age else "0"
                        } else ageText!!.text = "0"

                        // The loop starts at today's midnight and steps back one day per slot.
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)

                        calendar.timeZone = TimeZone.getTimeZone(this@StepsActivity.parseGmtOffset(wearer!!.getParseObject("settings")!!.getString("timeZone")!!))
                        val days = arrayOfNulls<String>(7)
                        val stepsPerDay = arrayOfNulls<Number>(7)
                        val df = SimpleDateFormat("EEE", Locale.getDefault())

                        var index = 0

                        // Slot 6 is today and slot 0 is six days ago. Because records are newest
                        // first, a record fills a slot only when its date is at or after that
                        // day's midnight; otherwise the slot gets 0. For example, records from
                        // today and from two days ago fill slots 6 and 4, and slot 5 gets 0.
                        var i = 6
                        while (i >= 0) {
                            val date = calendar.time
                            if (!pedometers.isEmpty() && index < pedometers.size) {
                                if (pedometers[index].getDate("date")!!.compareTo(date) >= 0) {
                                    stepsPerDay[i] = pedometers[index].getNumber("finalSteps")
                                    index++
                                } else {
                                    stepsPerDay[i] = 0
                                }
                            } else {
                                stepsPerDay[i] = 0
                            }

                            days[i] = df.format(date)
                            // Every slot is non-null here, since both branches above assign it.
                            totalSteps += stepsPerDay[i]!!.toInt()

                            // The lenient Calendar rolls day 0 back into the previous year.
                            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1)
                            i--
                        }
                        weeklyStepsText!!.text = "" + totalSteps

                        plotWeeklySteps(stepsPerDay, days)
                    }
                }
            }
        }

    }
}
