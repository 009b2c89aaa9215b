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
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchprofile.WatchProfileActivity;
import com.obvivel.momo.watchsettings.ui.dialogs.SoundDialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.AutoAnswerV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SoundV2DialogFragment;
import com.obvivel.momologin.missingdata.MissingDataFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;

/**
 * Shared click listener for many dialogs. kind selects the branch and fixes the expected type of
 * target, so pairing a kind with the wrong target fails with ClassCastException at the cast. For
 * list dialogs i is the tapped item position, and each kind's positions must match the item order
 * of the dialog that uses it.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stays 0 unless case 1 pops back to the cards screen; while it is 0, case 1 falls back to
        // navigateUp.
        int popped = 0;
        switch (this.kind) {
            // Items: 0 deletes the stored photo, 1 takes a picture, 2 opens the gallery. Any other
            // position is ignored.
            case 0:
                AdminDataFragment adminDataFragment = (AdminDataFragment) this.target;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            adminDataFragment.openGallery();
                        }
                    } else if (adminDataFragment.hasCameraPermission()) {
                        adminDataFragment.openCamera();
                    } else {
                        // Without camera permission only the permission request is launched; the
                        // camera is not opened by this tap.
                        adminDataFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                    }
                } else {
                    adminDataFragment.getClass();
                    // The progress dialog is passed to the save callback; nothing in this branch
                    // dismisses it.
                    ProgressDialog progressDialog = new ProgressDialog(adminDataFragment.requireActivity());
                    progressDialog.setMessage(adminDataFragment.getString(R.string.progress_deleting_photo));
                    progressDialog.show();
                    // Requires a logged-in user, because a null current user throws on remove. The
                    // field is removed locally first, and then the whole user is saved in the
                    // background.
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    currentUser.remove("image");
                    currentUser.saveInBackground(new PhotoSaveCallback(progressDialog, adminDataFragment, 1));
                }
                break;
            case 1:
                ApioWebViewFragment apioWebViewFragment = (ApioWebViewFragment) this.target;
                // The dialog reference is cleared even when the fragment is no longer added, so a
                // detached fragment never keeps a dismissed dialog.
                dialogInterface.dismiss();
                apioWebViewFragment.dialog = null;
                if (!apioWebViewFragment.isAdded()) {
                    LoggerHolder.logger.getClass();
                    Logger2.logDebug(new Object[0]);
                } else {
                    try {
                        FragmentActivity activity = apioWebViewFragment.getActivity();
                        // Only these three activities pop back to the cards screen; any other host
                        // just navigates up.
                        if ((activity instanceof SimActivity) || (activity instanceof AddFirstMomoActivity) || (activity instanceof LinkWatchActivity)) {
                            NavBackStack backStack = NavControllerFinder.find(apioWebViewFragment).backStack;
                            // Counts as popped only if the cards destination was on the stack and
                            // the destination change was dispatched. Otherwise navigateUp runs, so
                            // a missing cards screen still leaves this one.
                            if (backStack.popBackStackTo(R.id.apioUserCardsFragment, false, false) && backStack.dispatchDestinationChanged()) {
                                popped = 1;
                            }
                            if (popped == 0) {
                                NavControllerFinder.find(apioWebViewFragment).navigateUp();
                            }
                        } else {
                            NavControllerFinder.find(apioWebViewFragment).navigateUp();
                        }
                    } catch (Exception e) {
                        LoggerHolder.logger.getClass();
                        Logger2.logTrace(new Object[0]);
                    }
                }
                break;
            case 2:
                // Only checks that the listener was assigned; an unassigned listener throws
                // UninitializedPropertyAccessException.
                if (((AutoAnswerV2DialogFragment) this.target).listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                break;
            case 3:
                // Same item order as case 0, but position 0 restores the local placeholder instead
                // of changing the stored user.
                ChildDataFragment childDataFragment = (ChildDataFragment) this.target;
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
                    Drawable drawable = PermissionSettings.getDrawable(childDataFragment.requireContext(), R.drawable.add_image_child_linkwatch);
                    CropRotateHolder cropRotateHolder = childDataFragment.binding;
                    if (cropRotateHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The drawable is replaced only when the current one is not equal to the
                    // placeholder.
                    if (!Intrinsics.areEqual(((ShapeableImageView) cropRotateHolder.photoView).getDrawable(), drawable)) {
                        CropRotateHolder cropRotateHolder2 = childDataFragment.binding;
                        if (cropRotateHolder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) cropRotateHolder2.photoView).setImageDrawable(drawable);
                    }
                }
                break;
            case 4:
                WatchContactsActivity watchContactsActivity = (WatchContactsActivity) this.target;
                // Here position 0 is the camera and 1 the gallery, unlike cases 0, 3, 11, 12 and
                // 14.
                if (i != 0) {
                    if (i == 1) {
                        watchContactsActivity.getClass();
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, watchContactsActivity.getString(R.string.photo_select_from_gallery));
                        // The chosen image comes back through onActivityResult under
                        // galleryRequestCode.
                        watchContactsActivity.startActivityForResult(chooser, watchContactsActivity.galleryRequestCode);
                    }
                } else {
                    watchContactsActivity.getClass();
                    // 0 is PackageManager.PERMISSION_GRANTED. When permission is not granted, the
                    // request is made only if a rationale should be shown; otherwise the tap does
                    // nothing.
                    if (PermissionUtils.checkPermission(watchContactsActivity, "android.permission.CAMERA") == 0) {
                        watchContactsActivity.launchCamera();
                    } else if (PermissionUtils.shouldShowRationale("android.permission.CAMERA", watchContactsActivity)) {
                        watchContactsActivity.cameraLauncher.launch("android.permission.CAMERA");
                    }
                }
                break;
            case 5:
                // Both group fragments use TakePictureFragment's camera and gallery helpers.
                // Position 0 is the camera and 1 the gallery.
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
            case 6:
                CropImageActivity.k((Callback) this.target, dialogInterface, i);
                break;
            case 7:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                View view = deviceAuthDialog.t(false);
                Dialog dialog = deviceAuthDialog.A;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = deviceAuthDialog.P;
                if (request != null) {
                    deviceAuthDialog.A(request);
                }
                break;
            case 8:
                // Clears the contact held for editing by the listening activity; an unassigned
                // listener throws first.
                PhoneBookActivity phoneBookActivity = ((EditContactDialogFragment) this.target).listener;
                if (phoneBookActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                phoneBookActivity.editedContact = null;
                break;
            case 9:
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
                // The reminder is built at click time, so it reflects the fragment's state when
                // the button is pressed.
                editReminderDetailsFragment.getViewModel().applyReminder(editReminderDetailsFragment.buildReminder());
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
                    // Position 0 is handled by the view model. The work runs in the view model's
                    // scope on its dispatcher, so it is tied to the view model rather than to the
                    // dialog.
                    EmailUserProfileViewModel profileViewModel = editUserProfileFragment.getViewModel();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileViewModel), profileViewModel.dispatcher, null, new UserProfileTask(profileViewModel, null, 1), 2);
                }
                break;
            case 12:
                FirstContactFragment firstContactFragment = (FirstContactFragment) this.target;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            firstContactFragment.openGallery();
                        }
                    } else {
                        LoggerHolder.logger.getClass();
                        Logger2.logWarning(new Object[0]);
                        if (firstContactFragment.hasCameraPermission()) {
                            Logger2.logStep();
                            firstContactFragment.openCamera();
                        } else {
                            Logger2.logStep();
                            firstContactFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                        }
                    }
                } else {
                    LoggerHolder.logger.getClass();
                    Logger2.logWarning(new Object[0]);
                    // The stored URL and the displayed image are both reset, so they stay in
                    // agreement.
                    firstContactFragment.imageUrl = null;
                    PermissionSettings.getDrawable(firstContactFragment.requireContext(), R.drawable.ic_profile_image_placeholder);
                    ActivityBinding activityBinding = firstContactFragment.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PhotoLoader.load((ShapeableImageView) activityBinding.photoView, null, R.drawable.ic_profile_image_placeholder);
                }
                break;
            case 13:
                InstalledAppDetailFragment installedAppDetailFragment = (InstalledAppDetailFragment) this.target;
                // The dialog is dismissed explicitly before the fragment is popped.
                dialogInterface.dismiss();
                NavControllerFinder.find(installedAppDetailFragment).popBackStack();
                break;
            case 14:
                KidProfileFragment kidProfileFragment = (KidProfileFragment) this.target;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            LoggerHolder.logger.getClass();
                            Logger2.logWarning(new Object[0]);
                            kidProfileFragment.openGallery();
                        }
                    } else {
                        LoggerHolder.logger.getClass();
                        Logger2.logWarning(new Object[0]);
                        Logger2.logStep();
                        if (kidProfileFragment.hasCameraPermission()) {
                            Logger2.logStep();
                            kidProfileFragment.openCamera();
                        } else {
                            Logger2.logStep();
                            kidProfileFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                        }
                    }
                } else {
                    LoggerHolder.logger.getClass();
                    Logger2.logWarning(new Object[0]);
                    Logger2.logStep();
                    // The selected image and the displayed image are both reset, so they stay in
                    // agreement.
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
                            ResultLauncher activityResultLauncher = missingDataFragment.mediaPickerLauncher;
                            PickerTab defaultTab = PickerTab.DEFAULT;
                            if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionVersion.get() >= 2)) {
                                MediaStore.getPickImagesMaxLimit();
                            }
                            PickMediaRequest pickRequest = new PickMediaRequest();
                            pickRequest.mediaType = DefaultMediaType.INSTANCE;
                            if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionVersion.get() >= 2)) {
                                MediaStore.getPickImagesMaxLimit();
                            }
                            // The final request asks for images only and opens on the default tab;
                            // this replaces the DefaultMediaType set above.
                            pickRequest.mediaType = ImageMediaType.INSTANCE;
                            pickRequest.defaultTab = defaultTab;
                            activityResultLauncher.launch(pickRequest);
                        }
                    } else {
                        PermissionRequester permissionRequester = missingDataFragment.systemImagesUtil;
                        if (permissionRequester == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("systemImagesUtil");
                            throw null;
                        }
                        // If permission is granted the camera starts. If a rationale should be
                        // shown, an explanatory dialog of type 4 is shown with this fragment as
                        // its settings. Otherwise the system permission request runs directly.
                        if (PermissionUtils.checkPermission(permissionRequester.context, "android.permission.CAMERA") == 0) {
                            missingDataFragment.launchCamera();
                        } else if (PermissionUtils.shouldShowRationale("android.permission.CAMERA", missingDataFragment.requireActivity())) {
                            // The "momoDialog" tag check keeps repeated taps from stacking several
                            // rationale dialogs.
                            if (missingDataFragment.getParentFragmentManager().findFragmentByTag("momoDialog") == null) {
                                LoggerHolder.logger.getClass();
                                Logger2.logWarning(new Object[]{4});
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 4);
                                MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
                                momoDialogFragment.setArguments(bundle);
                                Logger2.logStep();
                                momoDialogFragment.settings = missingDataFragment;
                                momoDialogFragment.r(missingDataFragment.getParentFragmentManager(), "momoDialog");
                            }
                        } else {
                            missingDataFragment.pickImageLauncher.launch(new String[]{"android.permission.CAMERA"});
                        }
                    }
                } else {
                    LoginViewModelState viewModel = missingDataFragment.getViewModel();
                    ParseUser user = ParseUser.getCurrentUser();
                    // Without a current Parse user the view model's missing-user handling runs
                    // instead of the submission.
                    if (user == null) {
                        viewModel.handleMissingUser();
                    } else {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AccountFormSubmitter(viewModel, user, null, 0), 3);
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
                // Must be assigned before the button is pressed; otherwise this throws.
                NotificationChannelChecker notificationChannelChecker = videocallNotificationChannelDisabledDialog.notificationChannelChecker;
                if (notificationChannelChecker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationChannelChecker");
                    throw null;
                }
                Context context = videocallNotificationChannelDisabledDialog.requireContext();
                // Opens the app's notification settings for the videocall channel id.
                notificationChannelChecker.openAppNotificationSettings(context, NotificationChannelCategory.VIDEOCALL.getId());
                break;
            default:
                // Any kind outside 0 to 19 lands here and expects a WatchProfileActivity target.
                WatchProfileActivity watchProfileActivity = (WatchProfileActivity) this.target;
                int stability = WatchProfileActivity.STABILITY;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            LoggerHolder.logger.getClass();
                            Logger2.logWarning(new Object[0]);
                            watchProfileActivity.galleryLauncher.launch(GalleryRequests.create());
                        }
                    } else {
                        // The camera flow matches case 16 but uses the app module's
                        // MomoDialogFragment and the activity's own fragment manager.
                        boolean granted = PermissionUtils.checkPermission(watchProfileActivity.getSystemImagesUtil().context, "android.permission.CAMERA") == 0;
                        LoggerHolder.logger.getClass();
                        Logger2.logWarning(new Object[0]);
                        if (granted) {
                            watchProfileActivity.launchCamera();
                        } else if (PermissionUtils.shouldShowRationale("android.permission.CAMERA", watchProfileActivity)) {
                            if (watchProfileActivity.getSupportFragmentManager().findFragmentByTag("momoDialog") == null) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("type", 4);
                                com.obvivel.momo.utils.ui.MomoDialogFragment momoDialogFragment2 = new com.obvivel.momo.utils.ui.MomoDialogFragment();
                                momoDialogFragment2.setArguments(bundle2);
                                momoDialogFragment2.settings = watchProfileActivity;
                                momoDialogFragment2.r(watchProfileActivity.getSupportFragmentManager(), "momoDialog");
                            }
                        } else {
                            watchProfileActivity.permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                        }
                    }
                } else {
                    // The state switches to UPDATING with the current wearer and a DeleteImage
                    // action before the coroutine starts, so observers see the pending deletion
                    // first. wearerState must already hold a Resource, because a null value throws
                    // here.
                    WatchProfileViewModel watchProfileViewModel = watchProfileActivity.getViewModel();
                    ObservableValue wearerState = watchProfileViewModel.wearerState;
                    Resource resource = (Resource) wearerState.getValue();
                    Wearer wearer = (Wearer) resource.data;
                    wearerState.setValue(new Resource(ContactActionState.UPDATING, wearer, WearerUpdateAction.DeleteImage));
                    CoroutineLauncher.launch(watchProfileViewModel.scope, watchProfileViewModel.dispatcher, null, new SuspendBlock(watchProfileViewModel, wearer, null, 7), 2);
                }
                break;
        }
    }
}
