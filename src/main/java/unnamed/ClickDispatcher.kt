/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor fixes an
 * integer kind, a target and a payload, and onClick casts target and payload to the types that
 * kind expects before acting on them. Each handler does one of these: forwards to a callback held
 * by the target, starts a background Parse deletion whose completion goes to an ActionDispatcher,
 * flips an expand/collapse state on a reminder screen, or writes a cropped image into the cache
 * and finishes the crop activity with a result. The kind must match the objects passed in, or the
 * casts throw ClassCastException on click.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast


import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.parse.ParseObject
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.addfirstwatch.ui.fragments.ChooseMobileNetworkOperatorFragment
import com.obvivel.momo.cropimage.CropImageActivity
import com.obvivel.momo.geofences.model.Geofence
import com.obvivel.momo.geofences.ui.GeofenceViewFragment
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment
import com.obvivel.momo.linkwatch.LinkWatchActivity
import com.obvivel.momo.main.ui.dialog.InvalidWatchNumberDialogFragment
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.myfriends.MyFriendsActivity
import com.obvivel.momo.myfriends.model.WatchWearer
import com.obvivel.momo.reminders.model.Reminder
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding
import com.obvivel.momo.databinding.FragmentReminderDetailsBinding
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment
import com.obvivel.momo.reminders.ui.RemindersListFragment
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.model.PaymentUserCard
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment
import com.obvivel.momo.sim.ui.fragments.payment.ApioUserCardsFragment
import com.obvivel.momo.videocall.ui.fragments.RingingIncomingFragment
import com.obvivel.momo.watchcontacts.model.Contact
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment

import java.io.File
import java.io.FileOutputStream
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/** Shared click listener; [kind] selects which screen's handler runs. */
class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener
{
    // Returns true only when the file's canonical path lies strictly below base. Both paths are
    // canonicalized first, so "..", "." and symlinks are resolved before comparing. Appending the
    // separator stops a sibling with a shared prefix from matching: with base /data/cache,
    // /data/cache/a.png passes but /data/cache2/a.png fails. Base itself also fails.
    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    // The view argument is never read. Every handler works only on target and payload, which were
    // fixed when the listener was built.
    override fun onClick(view: View?)
    {
        // A kind with no branch here, such as 3 to 6, matches nothing and the click is ignored.
        when (kind) {
            0 -> run {
                val adapter = target as MultiViewAdapter
                val watchUser = payload as WatchUser

                // The adapter's extra may be null. In that case the click does nothing and no
                // navigation happens.
                val listener = adapter.extra as DispatchingHandler?
                if (listener != null) {
                    val fragment = listener.delegate as WatchUserListFragment
                    // The selected user is handed over only through the shared view model, because
                    // the bundle passed to navigate below is empty.
                    fragment.viewModel.selectedUser.value = watchUser
                    val params = bundleOf()
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_watchUserListFragment_to_userPermissionFragment, params, null)
                }
            }
            1 -> run {
                val adapter = target as MyFriendsPresenter
                val user = payload as WatchWearer
                val owner = adapter.activity
                // The confirm listener carries the same owner and user plus the code 1, so the
                // confirmation's outcome can be handled for this user.
                MyFriendsActivity.showConfirmation(owner, user, "Confirm delete accepted", ConfirmListener(owner, user, 1))
            }
            2 -> run {
                val adapter = target as Host
                val viewHolder = payload as SettingsViewHolder
                // The row is looked up by the holder's position at click time, not at bind time,
                // so it follows any shifts in the list after binding.
                val obj = adapter.alarms[viewHolder.adapterPosition]
                // The deletion runs in the background. Its completion callback is an
                // ActionDispatcher with kind 1, which gets the host and the holder.
                obj.deleteInBackground(ActionDispatcher(1, adapter, viewHolder))
            }
            7 -> run {
                val adapter = target as ContactsAdapter
                val holder = payload as CardHolder

                val contact: ParseObject = adapter.contacts[holder.adapterPosition] as Contact
                // The contact only counts toward sosCount when the "sos" key exists and is true.
                // has() is checked first so that contacts without the key leave the count alone.
                if (contact.has("sos") && contact.getBoolean("sos"))
                    // The count drops right away, before the background delete reports back. The
                    // completion goes to ActionDispatcher kind 9.
                    adapter.sosCount--
                contact.deleteInBackground(
                    ActionDispatcher(9, adapter, holder)
                )
            }
            8 -> run {
                val holder = target as ContactSelectorHolder
                val option = payload as Contact2

                holder.onItemClick.invoke(option)
            }
            9 -> run {
                val activity = target as CropImageActivity
                val holder = payload as CropRotateHolder
                // The output goes into the app's cache directory. It is created, parent
                // directories included, if it does not yet exist.
                val txt_FILE_PATH_DISK = "${activity.cacheDir.absolutePath}"
                var fullSavingPath = ""
                val storage_path = File(txt_FILE_PATH_DISK)
                if (!storage_path.exists())
                    storage_path.mkdirs()
                var myPathSaveBitmapChart = "${storage_path.absolutePath}"
                // The file name is the "deviceId" extra followed directly by the current time in
                // milliseconds and ".png". With deviceId "abc" at 1700 ms this gives
                // <cache>/abc1700.png. With no extra it gives <cache>/1700.png.
                myPathSaveBitmapChart += "/${activity.intent.getStringExtra("deviceId") ?: ""}"
                myPathSaveBitmapChart += "${System.currentTimeMillis()}.png"
                fullSavingPath = myPathSaveBitmapChart

                val myFile_Of_Bitmap_Image = File(myPathSaveBitmapChart)

                // The deviceId comes from the intent, so it could hold path segments like "../".
                // The canonical check rejects any name that resolves outside the cache directory.
                // The activity is then cancelled and finished before any file is opened.
                if (!isInsideDirectory(storage_path, myFile_Of_Bitmap_Image)) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    Toast.makeText(
                        activity,
                        R.string.toast_error_cropping_image,
                        Toast.LENGTH_LONG
                    ).show()
                    activity.finish()
                    return@run
                }

                // The stream is opened before the try block. A failure to open it is therefore not
                // caught by the handler below.
                val FO = FileOutputStream(myFile_Of_Bitmap_Image)

                try {
                    val holderCropImageView = holder.cropImageView as CropImageView
                    // The crop is requested at 400 by 400 and written as JPEG at quality 80. If
                    // getCroppedImage returns null, the safe call skips compress and the file
                    // stays empty.
                    holderCropImageView.getCroppedImage(400, 400)
                        ?.compress(Bitmap.CompressFormat.JPEG, 80, FO)
                    FO.close()
                    val returnIntent = Intent()
                    val fileUri: Uri = Uri.fromFile(myFile_Of_Bitmap_Image)
                    // The result carries the location two ways: as a file Uri in the intent data
                    // and as a plain path string under "imageUri".
                    returnIntent.data = fileUri
                    returnIntent.putExtra("imageUri", fullSavingPath)
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                } catch (e: java.lang.Exception) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    Toast.makeText(
                        activity,
                        R.string.toast_error_cropping_image,
                        Toast.LENGTH_LONG
                    ).show()

                    Timber.e(null as String?)
                    val reporter = FirebaseCrashlytics.getInstance()
                    reporter.log("Error cropping image")
                    reporter.recordException(e)
                } finally {
                    // The stream may already be closed on the success path. runCatching ignores an
                    // error from a second close, and finish runs on both paths.
                    runCatching { FO.close() }
                    activity.finish()
                }

            }
            10 -> run {
                // Same flow as kind 9, for the login module's crop screen (no crash reporting).
                val activity = target as CropImageActivity
                val holder = payload as CropRotateHolder
                val txt_FILE_PATH_DISK = "${activity.cacheDir.absolutePath}"
                var fullSavingPath = ""
                val storage_path = File(txt_FILE_PATH_DISK)
                if (!storage_path.exists())
                    storage_path.mkdirs()
                var myPathSaveBitmapChart = "${storage_path.absolutePath}"
                myPathSaveBitmapChart += "/${activity.intent.getStringExtra("deviceId") ?: ""}"
                myPathSaveBitmapChart += "${System.currentTimeMillis()}.png"
                fullSavingPath = myPathSaveBitmapChart

                val myFile_Of_Bitmap_Image = File(myPathSaveBitmapChart)

                if (!isInsideDirectory(storage_path, myFile_Of_Bitmap_Image)) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    Toast.makeText(activity, R.string.toast_error_cropping_image, Toast.LENGTH_LONG).show()
                    activity.finish()
                    return@run
                }

                // As in kind 9, opening the stream happens outside the try block.
                val FO = FileOutputStream(myFile_Of_Bitmap_Image)

                try {
                    val holderCropImageView = holder.cropImageView as CropImageView
                    // Same 400 by 400 crop at JPEG quality 80. A null crop leaves an empty file
                    // that is still returned with RESULT_OK.
                    holderCropImageView.getCroppedImage(400, 400)
                        ?.compress(Bitmap.CompressFormat.JPEG, 80, FO)
                    FO.close()
                    val returnIntent = Intent()
                    val fileUri: Uri = Uri.fromFile(myFile_Of_Bitmap_Image)
                    returnIntent.data = fileUri
                    returnIntent.putExtra("imageUri", fullSavingPath)
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                } catch (e: java.lang.Exception) {
                    // The failure only cancels the result and shows a toast. The exception is
                    // dropped without being logged.
                    activity.setResult(Activity.RESULT_CANCELED)

                    Toast.makeText(activity, R.string.toast_error_cropping_image, Toast.LENGTH_LONG).show()
                } finally {
                    // The close error is ignored and the activity is finished whether the crop
                    // succeeded or not.
                    runCatching { FO.close() }
                    activity.finish()
                }

            }
            // This toggles the button passed as payload, not necessarily the view that was
            // clicked.
            11 -> run {
                (payload as MaterialButton).toggle()
            }
            12 -> run {
                val fragment = target as EditReminderDetailsFragment
                val binding = payload as FragmentEditReminderDetailsBinding
                // isExpanded is flipped before the UI changes, and the old value picks the branch.
                // Going from false to true shows flipper child 1, calls setAppBarLocked with
                // false, and shows a close icon on the negative tint.
                val wasExpanded = fragment.isExpanded
                fragment.isExpanded = !wasExpanded
                if (!wasExpanded) {
                    val flipper = binding.viewFlipperReminder
                    val button = binding.newEmojiButton
                    flipper.displayedChild = 1
                    fragment.setAppBarLocked(binding.contentAppBar, false)
                    button.setIconResource(R.drawable.ic_baseline_close_24)
                    button.backgroundTintList = ColorStateList.valueOf(
                        fragment.requireContext().getColor(R.color.button_negative)
                    )
                } else {
                    // Collapsing undoes the expand step: flipper child 0, setAppBarLocked with
                    // true, and the add icon on the positive tint.
                    val flipper = binding.viewFlipperReminder
                    val button = binding.newEmojiButton
                    flipper.displayedChild = 0
                    fragment.setAppBarLocked(binding.contentAppBar, true)
                    button.setIconResource(R.drawable.ic_add_24)
                    button.backgroundTintList = ColorStateList.valueOf(
                        fragment.requireContext().getColor(R.color.button_positive)
                    )
                }
            }
            15 -> run {
                val adapter = target as GeofenceAdapter
                val geofence = payload as Geofence
                // Forwards the geofence to the adapter's callback unchanged.
                adapter.onGeofenceClick.invoke(geofence)
            }
            16 -> run {
                val fragment = target as GeofenceViewFragment
                val textView = payload as TextInputEditText
                // On a read-only fragment the tap on the field is ignored. Otherwise focus is
                // cleared first, then the editor opens for the selected geofence.
                if (!fragment.isReadOnly) {
                    textView.clearFocus()
                    val context = fragment.requireContext()
                    fragment.openEditor(context, fragment.selectedGeofence())
                }
            }
            17 -> run {
                val item = target as GroupMember
                val holder = payload as MemberViewHolder
                Timber.i(null as String?)
                // Forwards the member bound to this listener, not whatever the holder shows now. A
                // recycled holder still reports the item captured at construction.
                holder.listener.invoke(item)
            }
            18 -> run {
                val fragment = target as HeartRewardDialogFragment
                val reward = payload as ParseObject
                val progressBar = fragment.binding.progressBar as ProgressBar
                // The progress bar and claim button go into a loading state before the deletion
                // starts. The completion goes to ActionDispatcher kind 20 along with the fragment
                // and the reward.
                HeartRewardDialogFragment.setLoading(progressBar, fragment.binding.claimButton as Button, true)
                reward.deleteInBackground(ActionDispatcher(20, fragment, reward))
            }
            24 -> run {
                // The adapter's host is cast to a function that takes a MobileNetworkOperator, and
                // the cast is unchecked. It only fails when the call is made, if host is some
                // other kind of object.
                val adapter = target as OwnerListAdapter
                val operator = payload as MobileNetworkOperator
                (adapter.host as (MobileNetworkOperator) -> Unit).invoke(operator)
            }
            27 -> run {
                val fragment = target as ReminderDetailsFragment
                val binding = payload as FragmentReminderDetailsBinding
                // This matches kind 12 but calls setAppBarExpanded instead of setAppBarLocked.
                // Expanding passes false and collapsing passes true.
                val wasExpanded = fragment.isExpanded
                fragment.isExpanded = !wasExpanded
                if (!wasExpanded) {
                    val flipper = binding.viewFlipperReminder
                    val button = binding.newEmojiButton
                    flipper.displayedChild = 1
                    fragment.setAppBarExpanded(binding.contentAppBar, false)
                    button.setIconResource(R.drawable.ic_baseline_close_24)
                    button.backgroundTintList = ColorStateList.valueOf(
                        fragment.requireContext().getColor(R.color.button_negative)
                    )
                } else {
                    val flipper = binding.viewFlipperReminder
                    val button = binding.newEmojiButton
                    flipper.displayedChild = 0
                    fragment.setAppBarExpanded(binding.contentAppBar, true)
                    button.setIconResource(R.drawable.ic_add_24)
                    button.backgroundTintList = ColorStateList.valueOf(
                        fragment.requireContext().getColor(R.color.button_positive)
                    )
                }
            }
            28 -> run {
                val adapter = target as MultiViewAdapter
                val reminder = payload as Reminder
                // As in kind 0, a null extra means the click does nothing.
                val listener = adapter.extra as DispatchingHandler?
                if (listener != null) {
                    val fragment = listener.delegate as RemindersListFragment
                    // The reminder is loaded into the list fragment's view model before
                    // navigating. The bundle is empty, so the edit screen can only get the
                    // reminder through that view model.
                    fragment.viewModel.onReminderLoaded(reminder)
                    val params = bundleOf()
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_remindersListFragment_to_editReminderDetailsFragment, params, null)
                }
            }
        }
    }
}
