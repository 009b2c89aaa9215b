/*
 * Shows a screen with an app bar, a Lottie animation, a title and a back button. onCreateView
 * checks that each view exists, throwing with the missing view's name if one does not. It keeps
 * only the back button and toolbar in the binding. onViewCreated installs the toolbar as the
 * activity's action bar. It then gives the navigation icon and the back button listeners built
 * with this fragment and codes 0 and 1.
 */
package com.obvivel.momo.reminders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.obvivel.momo.R
import timber.log.Timber
import unnamed.ReminderDeleteBinding
import unnamed.DeleteClickListener

class ReminderDeleteFragment : Fragment() {


    /**
     * Set in onCreateView and read in onViewCreated, so it relies on that call order.
     */
    private lateinit var binding: ReminderDeleteBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reminder_delete, container, false)
        // Id de la vista que falta si el layout está incompleto
        var missingId = R.id.appbar
        run {
            // missingId is updated ahead of each lookup, so the exception names the first view
            // that was not found.
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) == null) return@run
            missingId = R.id.button_back_to
            val buttonBackTo = ViewBindings.findChildViewById<Button>(view, R.id.button_back_to) ?: return@run
            missingId = R.id.delete_reminder_image
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.delete_reminder_image) == null) return@run
            missingId = R.id.deleted_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.deleted_title) == null) return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
            // The layout root must be a FrameLayout, or the cast throws ClassCastException.
            val root = view as FrameLayout
            binding = ReminderDeleteBinding(root, buttonBackTo, toolbar)
            // This non-local return from the inline run lambda exits onCreateView and skips the
            // throw below.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(getString(R.string.reminder_app_bar_title))
            //Selecciona la opción para mostrar el botón de volver
            setDisplayHomeAsUpEnabled(true)
            //Muestra el botón personalizado
            setDisplayShowHomeEnabled(true)
            //Muestra la appBar
            show()
        }
        // Opts this fragment into the activity's options-menu callbacks.
        setHasOptionsMenu(true)

        binding.toolbar.setNavigationOnClickListener(DeleteClickListener(this, 0))

        // Uses the same listener class as the navigation icon, but with code 1 instead of 0.
        binding.buttonBackTo.setOnClickListener(DeleteClickListener(this, 1))
    }
}
