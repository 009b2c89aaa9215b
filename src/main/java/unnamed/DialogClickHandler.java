/*
 * Routes one DialogInterface click to the screen that showed the dialog: the kind chosen at
 * construction picks a branch, that branch casts target to the type it expects, and the clicked
 * index decides the action. In the photo option lists, index 0 usually removes or resets the
 * current picture, 1 opens the camera or first asks for the camera permission, and 2 opens the
 * gallery; the two group screens use shorter two-item lists. Other branches confirm a delete, a
 * logout, a back navigation or a jump to system settings. Nothing is stored between clicks, so one
 * instance can serve every click of its dialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImageActivity;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;
import com.google.android.material.imageview.ShapeableImageView;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.addfirstwatch.ui.fragments.FirstContactFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.KidProfileFragment;
import com.obvivel.momo.chat.presentation.fragment.CreateGroupFragment;
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppDetailFragment;
import com.obvivel.momo.linkwatch.LinkWatchActivity;
import com.obvivel.momo.linkwatch.ui.fragments.AdminDataFragment;
import com.obvivel.momo.linkwatch.ui.fragments.ChildDataFragment;
import com.obvivel.momo.main.ui.dialog.LogoutDialogFragment;
import com.obvivel.momo.main.ui.dialog.VideocallNotificationChannelDisabledDialog;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;
import com.obvivel.momo.pushnotifications.model.NotificationChannelCategory;
import com.obvivel.momo.pushnotifications.ui.NotificationChannelChecker;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.ui.fragments.payment.ApioWebViewFragment;
import com.obvivel.momo.takepicture.TakePictureFragment;
import com.obvivel.momo.userprofile.ui.fragment.EditUserProfileFragment;
import com.obvivel.momo.watchprofile.WatchProfileActivity;
import com.obvivel.momo.watchsettings.ui.dialogs.SoundDialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.AutoAnswerV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SoundV2DialogFragment;
import com.obvivel.momologin.missingdata.MissingDataFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick and so fixes which type target must have; a mismatched
     * pair fails with ClassCastException at the first click, not at construction.
     */
    public final int kind;
    /**
     * The fragment, dialog or activity the chosen branch acts on; it stays reachable for as long
     * as the dialog keeps this listener.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * i is the which value Android passes: the item position for list dialogs, or a negative
     * BUTTON_* constant such as -1 for the positive button. Branches that test only 0, 1 and 2
     * therefore ignore button presses, while branches that never read i act on any click routed to
     * them.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Set to 1 only when kind 1 manages to pop back to the card list; otherwise that branch
        // falls back to navigateUp.
        int popped = 0;
        switch (this.kind) {
            case 0:
                AdminDataFragment adminDataFragment = (AdminDataFragment) this.target;
                // Three-item list: 0 deletes the stored photo, 1 takes one with the camera, 2
                // picks from the gallery; any other value does nothing.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            adminDataFragment.openGallery();
                        }
                    } else if (adminDataFragment.hasCameraPermission()) {
                        adminDataFragment.openCamera();
                    } else {
                        // Without the permission the request goes through the fragment's launcher,
                        // so opening the camera after a grant is left to that launcher's callback.
                        adminDataFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                    }
                } else {
                    // getClass() throws NullPointerException on a null target, so it acts as a
                    // null check before the fragment is used.
                    adminDataFragment.getClass();
                    // The progress dialog is shown before the save starts and is handed, together
                    // with the fragment, to PhotoSaveCallback, which receives the outcome of the
                    // background save.
                    ProgressDialog progressDialog = new ProgressDialog(adminDataFragment.requireActivity());
                    progressDialog.setMessage(adminDataFragment.getString(R.string.progress_deleting_photo));
                    progressDialog.show();
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // Removing the image key only changes the local user object; saveInBackground
                    // then sends the change without blocking the click.
                    currentUser.remove("image");
                    currentUser.saveInBackground(new PhotoSaveCallback(progressDialog, adminDataFragment, 1));
                }
                break;
            case 1:
                ApioWebViewFragment apioWebViewFragment = (ApioWebViewFragment) this.target;
                // The dialog is dismissed and its reference cleared first, so the fragment no
                // longer holds it even if the navigation below fails.
                dialogInterface.dismiss();
                apioWebViewFragment.dialog = null;
                // A fragment that is no longer attached has no usable navigation controller, so
                // only a log call happens in that case.
                if (!apioWebViewFragment.isAdded()) {
                    Timber.Forest.getClass();
                    Timber.d((String) null, new Object[0]);
                } else {
                    try {
                        FragmentActivity activity = apioWebViewFragment.getActivity();
                        // Inside these three flows the card list is the goal: popBackStack with
                        // inclusive false keeps apioUserCardsFragment on top, and returns false
                        // when that destination is not on the stack, in which case navigateUp is
                        // used instead. In any other activity navigateUp is used directly.
                        if ((activity instanceof SimActivity) || (activity instanceof AddFirstMomoActivity) || (activity instanceof LinkWatchActivity)) {
                            if (NavHostFragment.findNavController(apioWebViewFragment).popBackStack(R.id.apioUserCardsFragment, false, false)) {
                                popped = 1;
                            }
                            if (popped == 0) {
                                NavHostFragment.findNavController(apioWebViewFragment).navigateUp();
                            }
                        } else {
                            NavHostFragment.findNavController(apioWebViewFragment).navigateUp();
                        }
                    } catch (Exception e) {
                        // Navigation exceptions are caught here, so a failed back navigation only
                        // logs.
                        Timber.Forest.getClass();
                        Timber.v((String) null, new Object[0]);
                    }
                }
                break;
            case 2:
                if (((AutoAnswerV2DialogFragment) this.target).getListener() == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                break;
            case 3:
                ChildDataFragment childDataFragment = (ChildDataFragment) this.target;
                // Same three-item layout as kind 0, except that index 0 resets the preview to the
                // add-photo drawable instead of deleting a stored photo.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            childDataFragment.openGallery();
                        }
                    } else if (childDataFragment.hasCameraPermission()) {
                        childDataFragment.openCamera();
                    } else {
                        childDataFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                    }
                } else {
                    Drawable drawable = ContextCompat.getDrawable(childDataFragment.requireContext(), R.drawable.add_image_child_linkwatch);
                    ChildDataBinding cropRotateHolder = childDataFragment.binding;
                    // The Kotlin helper always throws UninitializedPropertyAccessException when
                    // binding was never set, so the throw null after it is never reached.
                    if (cropRotateHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The placeholder is set only when the current drawable is not equal to it,
                    // leaving an already reset view untouched.
                    if (!Intrinsics.areEqual(((ShapeableImageView) cropRotateHolder.photoView).getDrawable(), drawable)) {
                        ChildDataBinding cropRotateHolder2 = childDataFragment.binding;
                        if (cropRotateHolder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) cropRotateHolder2.photoView).setImageDrawable(drawable);
                    }
                }
                break;
            case 5:
                // CreateGroupFragment is assigned to a TakePictureFragment variable, so it is a
                // subtype that supplies the camera and gallery methods. This list has only two
                // items, 0 camera and 1 gallery, with no delete entry.
                TakePictureFragment createGroupFragment = (CreateGroupFragment) this.target;
                if (i != 0) {
                    if (i == 1) {
                        createGroupFragment.openGallery();
                    }
                } else if (createGroupFragment.hasCameraPermission()) {
                    createGroupFragment.openCamera();
                } else {
                    createGroupFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                }
                break;
            case 8:
                // The fragment's listener is the PhoneBookActivity, whose contact in editing is
                // cleared; i is not checked, so every click routed here clears it.
                PhoneBookActivity phoneBookActivity = ((EditContactDialogFragment) this.target).listener;
                if (phoneBookActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                phoneBookActivity.editedContact = null;
                break;
            case 9:
                // Same two-item camera and gallery handling as kind 5, for EditGroupFragment.
                TakePictureFragment editGroupFragment = (EditGroupFragment) this.target;
                if (i != 0) {
                    if (i == 1) {
                        editGroupFragment.openGallery();
                    }
                } else if (editGroupFragment.hasCameraPermission()) {
                    editGroupFragment.openCamera();
                } else {
                    editGroupFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                }
                break;
            case 10:
                EditReminderDetailsFragment editReminderDetailsFragment = (EditReminderDetailsFragment) this.target;
                // Deletes the reminder the fragment is currently showing; i is not checked, so any
                // click routed here deletes it.
                editReminderDetailsFragment.getViewModel().deleteReminder(editReminderDetailsFragment.getCurrentReminder());
                break;
            case 11:
                EditUserProfileFragment editUserProfileFragment = (EditUserProfileFragment) this.target;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            editUserProfileFragment.openGallery();
                        }
                    } else if (editUserProfileFragment.hasCameraPermission()) {
                        editUserProfileFragment.openCamera();
                    } else {
                        editUserProfileFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                    }
                } else {
                    // Index 0 starts UserProfileTask in the view model's scope on the view model's
                    // own dispatcher; onClick returns before it finishes, and the coroutine is
                    // cancelled if the view model is cleared.
                    AnalyticsFlowViewModel profileViewModel = editUserProfileFragment.getProfileViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), profileViewModel.dispatcher, CoroutineStart.DEFAULT, new UserProfileTask(profileViewModel, null, 1));
                }
                break;
            case 12:
                FirstContactFragment firstContactFragment = (FirstContactFragment) this.target;
                // Three-item list again; index 0 clears imageUrl and reloads the profile
                // placeholder through ImageLoader with a null source, so no earlier chosen image
                // is kept on screen.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            firstContactFragment.openGallery();
                        }
                    } else {
                        Timber.Forest.getClass();
                        Timber.w((String) null, new Object[0]);
                        if (firstContactFragment.hasCameraPermission()) {
                            Timber.d((String) null);
                            firstContactFragment.openCamera();
                        } else {
                            Timber.d((String) null);
                            firstContactFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                        }
                    }
                } else {
                    Timber.Forest.getClass();
                    Timber.w((String) null, new Object[0]);
                    firstContactFragment.imageUrl = null;
                    ContextCompat.getDrawable(firstContactFragment.requireContext(), R.drawable.ic_profile_image_placeholder);
                    FragmentFirstContactBinding activityBinding = firstContactFragment.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageLoader.load((ShapeableImageView) activityBinding.imageProfile, null, R.drawable.ic_profile_image_placeholder);
                }
                break;
            case 13:
                InstalledAppDetailFragment installedAppDetailFragment = (InstalledAppDetailFragment) this.target;
                // Dismisses first, then pops the top destination, leaving the app detail screen
                // whichever button was pressed.
                dialogInterface.dismiss();
                NavHostFragment.findNavController(installedAppDetailFragment).popBackStack();
                break;
            case 14:
                KidProfileFragment kidProfileFragment = (KidProfileFragment) this.target;
                // Index 0 forgets selectedImage and shows the placeholder resource; 1 and 2 follow
                // the usual camera and gallery paths.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            Timber.Forest.getClass();
                            Timber.w((String) null, new Object[0]);
                            kidProfileFragment.openGallery();
                        }
                    } else {
                        Timber.Forest.getClass();
                        Timber.w((String) null, new Object[0]);
                        Timber.d((String) null);
                        if (kidProfileFragment.hasCameraPermission()) {
                            Timber.d((String) null);
                            kidProfileFragment.openCamera();
                        } else {
                            Timber.d((String) null);
                            kidProfileFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                        }
                    }
                } else {
                    Timber.Forest.getClass();
                    Timber.w((String) null, new Object[0]);
                    Timber.d((String) null);
                    kidProfileFragment.selectedImage = null;
                    ProfileBinding profileBinding = kidProfileFragment.binding;
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ShapeableImageView) profileBinding.photoView).setImageResource(R.drawable.ic_profile_image_placeholder);
                }
                break;
            case 15:
                ((LogoutDialogFragment) this.target).onConfirm.invoke();
                break;
            case 16:
                MissingDataFragment missingDataFragment = (MissingDataFragment) this.target;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            // Index 2 opens the system photo picker limited to images; the chosen
                            // item arrives in the callback of the fragment's pickDocumentLauncher.
                            ActivityResultLauncher activityResultLauncher = missingDataFragment.getPickDocumentLauncher();
                            // The request asks for images only and opens on the default tab.
                            PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                            activityResultLauncher.launch(pickRequest);
                        }
                    } else {
                        PermissionRequester permissionRequester = missingDataFragment.systemImagesUtil;
                        if (permissionRequester == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("systemImagesUtil");
                            throw null;
                        }
                        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the camera may
                        // be used right away.
                        if (ContextCompat.checkSelfPermission(permissionRequester.context, "android.permission.CAMERA") == 0) {
                            missingDataFragment.launchCamera();
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(missingDataFragment.requireActivity(), "android.permission.CAMERA")) {
                            if (missingDataFragment.getParentFragmentManager().findFragmentByTag("momoDialog") == null) {
                                Timber.Forest.getClass();
                                Timber.w((String) null, new Object[]{4});
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 4);
                                MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
                                momoDialogFragment.setArguments(bundle);
                                Timber.d((String) null);
                                momoDialogFragment.settings = missingDataFragment;
                                momoDialogFragment.show(missingDataFragment.getParentFragmentManager(), "momoDialog");
                            }
                        } else {
                            // Otherwise the camera permission is requested directly through the
                            // launcher, which takes an array of permission names.
                            missingDataFragment.getPickImageLauncher().launch(new String[]{"android.permission.CAMERA"});
                        }
                    }
                } else {
                    // Index 0 needs a logged-in Parse user: without one the view model handles the
                    // missing user, otherwise AccountFormSubmitter runs in the view model's scope
                    // with an empty context, so it keeps the scope's own dispatcher.
                    MissingDataViewModel viewModel = missingDataFragment.getViewModel();
                    ParseUser user = ParseUser.getCurrentUser();
                    if (user == null) {
                        viewModel.handleMissingUser();
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountFormSubmitter(viewModel, user, null, 0));
                    }
                }
                break;
            case 17:
                if (((SoundDialogFragment) this.target).listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                break;
            case 18:
                if (((SoundV2DialogFragment) this.target).listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                break;
            case 19:
                VideocallNotificationChannelDisabledDialog videocallNotificationChannelDisabledDialog = (VideocallNotificationChannelDisabledDialog) this.target;
                // i is not checked: any click opens the system notification settings of the app,
                // pointed at the videocall channel id.
                NotificationChannelChecker notificationChannelChecker = videocallNotificationChannelDisabledDialog.notificationChannelChecker;
                if (notificationChannelChecker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationChannelChecker");
                    throw null;
                }
                Context context = videocallNotificationChannelDisabledDialog.requireContext();
                notificationChannelChecker.openAppNotificationSettings(context, NotificationChannelCategory.VIDEOCALL.getId());
                break;
            default:
                // Any kind outside 0 to 19 lands here and expects a WatchProfileActivity target:
                // the photo options of the watch profile (0 delete, 1 take a new one, 2 pick one from
                // the gallery). Taking or picking a photo first asks for the permissions it needs.
                WatchProfileActivity watchProfileActivity = (WatchProfileActivity) this.target;
                // Kinds 4, 6 and 7 also end up here, since no case above matches them, and then
                // need a WatchProfileActivity as target.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            Timber.Forest.getClass();
                            Timber.w((String) null, new Object[0]);
                            if (watchProfileActivity.hasPhotoPermissions()) {
                                watchProfileActivity.startGalleryPicker();
                            } else {
                                // handlePhotoPermissions gets 5 here and 4 on the camera path,
                                // keeping the two requests apart; nothing is picked in this call.
                                watchProfileActivity.handlePhotoPermissions(5);
                            }
                        }
                    } else {
                        Timber.Forest.getClass();
                        Timber.w((String) null, new Object[0]);
                        if (watchProfileActivity.hasPhotoPermissions()) {
                            watchProfileActivity.takePhoto();
                        } else {
                            watchProfileActivity.handlePhotoPermissions(4);
                        }
                    }
                } else {
                    // Index 0 leaves the whole photo removal to the activity.
                    watchProfileActivity.deletePhoto();
                }
                break;
        }
    }
}
