/*
 * Hosts the calendar event screens: a list fragment is shown on first creation, and an edit
 * fragment is pushed onto the back stack when an event is selected, both in the same container.
 * Fragments reach shared state through the CalendarEventHost methods, reading the wearer built
 * from the launch intent and the event stored by onEventSelected. The wearer is rebuilt on every
 * resume from the objectId and deviceId extras, and the activity finishes if either is absent. The
 * up arrow pops the edit screen or, with an empty back stack, closes the activity.
 */
package com.obvivel.momo.calendarevent

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.parse.ParseObject
import com.obvivel.momo.R
import com.obvivel.momo.calendarevent.ui.CalendarEventEditFragment
import com.obvivel.momo.calendarevent.ui.CalendarEventListFragment
import com.obvivel.momo.interfaces.CalendarEventHost

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import timber.log.Timber

import unnamed.ActivityInjector
import unnamed.ToolbarHelper

class CalendarEventActivity : AppCompatActivity(), CalendarEventHost, GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    @JvmField
    var toolbarHelper: ToolbarHelper? = null

    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    /**
     * Guards the first creation of componentHolder; the volatile field and the second null check
     * inside the lock mean only one ActivityComponentManager is built even if two threads call
     * componentManager at once.
     */
    private val componentLock = Any()

    init {
        // Registered in the constructor so the injector runs once a context is available, ahead of
        // the rest of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 4))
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

    private var wearer: ParseObject? = null
    /** The event on the edit screen: a stored one picked in the list, or a new one. */
    @JvmField
    var pendingEvent: ParseObject? = null

    private var toolbar: Toolbar? = null

    override fun setToolbarTitle(stringDate: String?) {
        // toolbar stays null until onCreate assigns it, so an earlier call lands in the catch and
        // is only logged.
        try {
            toolbar!!.setTitle(stringDate)
        } catch (err: NullPointerException) {
            Timber.e(err)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_event)

        toolbar = findViewById(R.id.toolbar)
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)

            if (toolbar != null) {
                toolbar!!.setNavigationOnClickListener {
                    val fm = supportFragmentManager
                    val bsec = fm.backStackEntryCount
                    if (bsec > 0) {
                        fm.popBackStack()
                    } else {
                        finish()
                    }
                }
            }
        } catch (err: NullPointerException) {
            Timber.i(err.message!!)
        }

        // On recreation the fragment manager restores the current fragments itself, so adding the
        // list again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(CalendarEventListFragment(), false)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!intent.hasExtra("objectId") || !intent.hasExtra("deviceId")) {
            finish()
            return
        }

        wearer = ParseObject.createWithoutData("Wearer", intent.getStringExtra("objectId"))
        if (wearer != null) {
            wearer!!.put("deviceId", intent.getStringExtra("deviceId")!!)
        }
    }

    override fun getWearer(): ParseObject? {
        return wearer
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    override fun getEvent(): ParseObject? {
        return pendingEvent
    }

    override fun onEventSelected(event: ParseObject) {
        this.pendingEvent = event
        showFragment(CalendarEventEditFragment(), true)
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        // replace drops whichever fragment is in the container; when the transaction is on the
        // back stack, popping it brings the list back.
        ft.replace(R.id.container, fragment)
        if (addToBackStack) {
            ft.addToBackStack(null)
        }
        ft.commit()
    }

}
