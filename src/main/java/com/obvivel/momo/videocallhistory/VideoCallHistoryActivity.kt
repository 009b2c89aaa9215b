/*
 * Loads the current user's VideocallFeedback records in the background, fetching each record's
 * watch in the same query, and lists them newest first, one text line per call. A failed load is
 * only logged, and no adapter is set, so the list stays blank.
 */
package com.obvivel.momo.videocallhistory

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvivel.momo.R
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.parse.ParseQuery
import com.parse.ParseUser
import timber.log.Timber

/**
 * The signed-in user's video calls with their watches, newest first, from the record that each call
 * leaves (VideocallFeedback): the watch's name, when the call was made and how long it lasted.
 */
class VideoCallHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call_history)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.settings_app_videocall_history)
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<ListView>(R.id.video_call_history_list)
        // The "watch" include is what lets describe read the watch's name without a second fetch
        // per row.
        ParseQuery.getQuery(VideocallFeedback::class.java)
            .whereEqualTo("user", ParseUser.getCurrentUser())
            .include("watch")
            .orderByDescending("createdAt")
            .findInBackground { calls, e ->
                if (e != null) {
                    Timber.e(e, "Error loading the video call history")
                    return@findInBackground
                }
                // A null result is treated as no calls, which gives an empty list rather than a
                // crash.
                list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, calls.orEmpty().map(::describe))
            }
    }

    private fun describe(call: VideocallFeedback): String {
        // A record saved without a watch gets an empty name, which is dropped when the parts are
        // joined.
        val name = if (call.has("watch")) call.watch.name() else ""
        val time = call.createdAt?.let { DateUtils.formatDateTime(this, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME) } ?: ""
        // formatElapsedTime takes seconds, so the stored duration is shown as a count of seconds;
        // 125 gives "02:05".
        val duration = if (call.has("duration")) DateUtils.formatElapsedTime(call.duration.toLong()) else ""
        // Only non-empty parts are joined: a call with name "Leo" and no duration reads "Leo · "
        // followed by the date and time.
        return listOf(name, time, duration).filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
