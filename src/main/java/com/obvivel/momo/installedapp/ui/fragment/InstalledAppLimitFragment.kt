/*
 * Fills a NumberPicker from the limit in the shared view model's detail. On save it writes the
 * picked value back with setLimit and returns to the previous screen.
 */
package com.obvivel.momo.installedapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import unnamed.InstalledAppViewModel

/** Picks the daily minutes limit of the app shown in the detail screen and saves it. */
internal class InstalledAppLimitFragment : Fragment() {

  /**
   * Scoped to the activity, so it is the same instance that holds the detail being edited.
   */
  private val viewModel by activityViewModels<InstalledAppViewModel>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.installed_app_fragment_limit, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
    (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

    val picker = view.findViewById<NumberPicker>(R.id.limit_picker)
    picker.minValue = 1
    // The picker ranges from 1 to 1440 minutes, which is one full day.
    picker.maxValue = MINUTES_PER_DAY
    picker.value = viewModel.detail.value?.data?.limit ?: 0

    view.findViewById<View>(R.id.save_button).setOnClickListener {
      viewModel.setLimit(picker.value)
      // navigateUp follows setLimit straight away, and the save itself is left to the view model.
      findNavController().navigateUp()
    }
  }

  companion object {
    /**
     * 24 × 60 = 1440 minutes.
     */
    private const val MINUTES_PER_DAY = 24 * 60
  }
}
