/*
 * One click listener type serves many screens: each instance pairs an integer action code with a
 * target object, and onClick switches on that code, casts the target to the type the branch
 * expects and runs that screen's handling. Branches range from dismissing dialogs and finishing
 * activities to checking form input, setting LoadResult states on view model LiveData and
 * launching coroutine jobs that do the work in the background. The constructor arguments and the
 * action code must agree, because a target of the wrong type for its code fails with
 * ClassCastException on the first click. Codes without their own case, such as 6, 7, 9 or 13,
 * reach the default branch, which treats the target as the facts fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.addfirstwatch.ui.fragments.FinishFragment;
import com.obvivel.momo.batterysave.BatterySaveActivity;
import com.obvivel.momo.databinding.DialogEditContactBinding;
import com.obvivel.momo.calendarevent.CalendarEventActivity;
import com.obvivel.momo.calendarevent.ui.CalendarEventEditFragment;
import com.obvivel.momo.calendarevent.ui.CalendarEventListFragment;
import com.obvivel.momo.cropimage.CropImageActivity;
import com.obvivel.momo.dialpad.DialPadActivity;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momo.heymomohistory.ui.dialogs.AddEditFactDialogFragment;
import com.obvivel.momo.linkwatch.LinkWatchActivity;
import com.obvivel.momo.linkwatch.ui.fragments.ConfigureSIMFragment;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.main.ui.dialog.AddedSuccessNumberDialogFragment;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.ui.dialogs.ConfirmDeleteContactDialogFragment;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;
import com.obvivel.momo.reminders.ui.EmojisDialogFragment;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.fragments.payment.ApioConfirmSubscriptionFragment;
import com.obvivel.momo.sim.ui.fragments.payment.ApioUserCardsFragment;
import com.obvivel.momo.userprofile.ui.fragment.EmailUserProfileFragment;
import com.obvivel.momo.utils.ui.DefaultErrorDialog;
import com.obvivel.momo.utils.ui.DefaultInfoDialog;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.videocall.ui.fragments.CallFragment;
import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shared click listener; {@link #action} selects which screen's click handling runs on {@link #target}.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; it is fixed at construction, so one instance performs the
     * same action on every click.
     */
    public final int action;
    /**
     * The object the chosen branch works on; it is held as Object and cast inside onClick to
     * whatever type that action code expects.
     */
    public final Object target;

    /**
     * Takes the view holder as the target, paired with the action code given by the caller.
     */
    public MultiActionClickListener(Serializable serializable, RecyclerView.ViewHolder viewHolder, int i2) {
        this.action = i2;
        this.target = viewHolder;
    }

    /**
     * Fixes the action code to 8, the branch that acts on the plan-choice fragment passed here.
     */
    public MultiActionClickListener(SubscriptionChoosePlanFragment subscriptionChoosePlanFragment, SubscriptionPlan subscriptionPlan) {
        this.action = 8;
        this.target = subscriptionChoosePlanFragment;
    }

    /**
     * General form that accepts any target with any code; the caller must pass an object of the
     * type that the code's branch casts to.
     */
    public MultiActionClickListener(Object obj, int i2) {
        this.action = i2;
        this.target = obj;
    }

    /**
     * Dispatches on action; every branch returns right after its work, so no branch falls through
     * into the next one.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Closes the success dialog after a log call; this action changes no other state.
                DialogFragment dialogFragment = (AddedSuccessNumberDialogFragment) this.target;
                Timber.Forest logger = Timber.Forest;
                Object[] objArr = new Object[0];
                logger.getClass();
                Timber.w((String) null, objArr);
                dialogFragment.dismiss();
                return;
            }
            case 1: {
                ApioConfirmSubscriptionFragment apioConfirmSubscriptionFragment = (ApioConfirmSubscriptionFragment) this.target;
                // The saved-card success event is tracked before navigating, so it is recorded
                // even when the host activity matches none of the three types below and no
                // navigation happens.
                apioConfirmSubscriptionFragment.getViewModel().trackEvent("success", "apio_saved_card", null, null);
                FragmentActivity activity = apioConfirmSubscriptionFragment.getActivity();
                // The navigation action depends on the flow hosting the fragment: the SIM and
                // link-watch flows share one action, and the add-first-device flow uses its own.
                // For any other host, or when the fragment is detached and getActivity() returns
                // null, instanceof is false and nothing navigates.
                if (activity instanceof SimActivity) {
                    ApioConfirmSubscriptionFragment.navigateTo(apioConfirmSubscriptionFragment, R.id.action_add_sim_apioConfirmSubscriptionFragment_to_newSubscriptionPaymentSuccess);
                } else if (activity instanceof AddFirstMomoActivity) {
                    ApioConfirmSubscriptionFragment.navigateTo(apioConfirmSubscriptionFragment, R.id.action_add_momo_apioConfirmSubscriptionFragment_to_newSubscriptionPaymentSuccess);
                } else if (activity instanceof LinkWatchActivity) {
                    ApioConfirmSubscriptionFragment.navigateTo(apioConfirmSubscriptionFragment, R.id.action_add_sim_apioConfirmSubscriptionFragment_to_newSubscriptionPaymentSuccess);
                }
                return;
            }
            case 2: {
                ApioUserCardsFragment apioUserCardsFragment = (ApioUserCardsFragment) this.target;
                Timber.Forest logger8 = Timber.Forest;
                Object[] objArr6 = new Object[0];
                logger8.getClass();
                Timber.w((String) null, objArr6);
                // A new-card event is tracked first, then the fragment moves to the web view
                // screen belonging to the host's flow.
                apioUserCardsFragment.getViewModel().trackNewCard("apio_new_card");
                FragmentActivity activity = apioUserCardsFragment.getActivity();
                if (activity instanceof SimActivity) {
                    Timber.w((String) null);
                    ApioUserCardsFragment.navigateTo(apioUserCardsFragment, R.id.action_add_sim_apioUserCardsFragment_to_apioWebViewFragment);
                } else if (activity instanceof AddFirstMomoActivity) {
                    Timber.w((String) null);
                    ApioUserCardsFragment.navigateTo(apioUserCardsFragment, R.id.action_add_momo_apioUserCardsFragment_to_apioWebViewFragment);
                } else if (activity instanceof LinkWatchActivity) {
                    Timber.w((String) null);
                    ApioUserCardsFragment.navigateTo(apioUserCardsFragment, R.id.action_add_sim_apioUserCardsFragment_to_apioWebViewFragment);
                } else {
                    // For an unknown host nothing navigates; instead the activity's simple class
                    // name, or null when the fragment is detached, is written to the Crashlytics
                    // log so the case appears with later crash reports without stopping the app.
                    apioUserCardsFragment.getActivity();
                    Timber.wtf((String) null);
                    FragmentActivity activity2 = apioUserCardsFragment.getActivity();
                    String message = "ApioUserCardsFragment: Unknown activity type: " + (activity2 != null ? activity2.getClass().getSimpleName() : null);
                    FirebaseCrashlytics.getInstance().log(message);
                }
                return;
            }
            case 3: {
                BatterySaveActivity batterySaveActivity = (BatterySaveActivity) this.target;
                // The switch state is read at click time and handed to the save job, so toggling
                // the switch again afterwards does not change what this save writes.
                BatterySaveViewModel viewModel4 = (BatterySaveViewModel) batterySaveActivity.viewModel.getValue();
                boolean zIsChecked2 = batterySaveActivity.batterySwitch.isChecked();
                // UPDATING is published before the job is launched, so observers of updateState
                // see the update in progress before any background work starts.
                viewModel4.updateState.setValue(new LoadResult(OperationState.UPDATING, null, null));
                CoroutineDispatcher ioContext = viewModel4.ioContext;
                // ioContext is a late-initialised property; if it has not been assigned yet, this
                // throws instead of launching the save.
                if (ioContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioContext");
                    throw null;
                }
                // Runs the save with the captured checked state on ioContext, inside the view
                // model's own coroutine context.
                BuildersKt.launch(viewModel4.coroutineContext, ioContext, CoroutineStart.DEFAULT, new SaveBatterySettingsJob(viewModel4, zIsChecked2));
                return;
            }
            case 4: {
                // The host activity is read from a field on the list fragment; when that field is
                // null the click does nothing at all.
                CalendarEventActivity calendarEventActivity = ((CalendarEventListFragment) this.target).activity;
                if (calendarEventActivity != null) {
                    // A new, unsaved CalendarEvent object is stored on the activity as its pending
                    // event before the edit fragment opens; the editor itself is created without
                    // arguments.
                    calendarEventActivity.pendingEvent = new ParseObject("CalendarEvent");
                    CalendarEventEditFragment calendarEventEditFragment = new CalendarEventEditFragment();
                    FragmentManager supportFragmentManager = calendarEventActivity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                    aVar.replace(R.id.container, calendarEventEditFragment, null);
                    // Adding the transaction to the back stack lets Back return to the event list
                    // instead of leaving the activity.
                    aVar.addToBackStack(null);
                    aVar.commit();
                }
                return;
            }
            case 5: {
                Fragment callFragment = (CallFragment) this.target;
                Timber.Forest logger9 = Timber.Forest;
                Object[] objArr7 = new Object[0];
                logger9.getClass();
                Timber.wtf((String) null, objArr7);
                try {
                    // The null check via getClass() and the cast to CallActivity sit inside the
                    // try, so a detached fragment or a different host activity is logged as an
                    // error rather than crashing the click.
                    FragmentActivity activity3 = callFragment.getActivity();
                    activity3.getClass();
                    ((CallActivity) activity3).switchCamera();
                } catch (Exception e) {
                    Timber.e(e, "CallFragment: Error switching camera");
                }
                return;
            }
            case 8: {
                ((SubscriptionChoosePlanFragment) this.target).viewModel.getClass();
                Timber.i("NewSubscriptionChoosePlanFragment: Subscription clicked");
                return;
            }
            case 10: {
                ConfigureSIMFragment configureSIMFragment = (ConfigureSIMFragment) this.target;
                // When the arguments carry the boolean flag read here set to true, the fragment
                // runs its background job; missing arguments or a false flag take the navigation
                // branch instead.
                Bundle arguments = configureSIMFragment.getArguments();
                if (arguments != null && arguments.getBoolean("fromMomoSIM")) {
                    FragmentManager parentFragmentManager = configureSIMFragment.getParentFragmentManager();
                    parentFragmentManager.getClass();
                    // The activity indicator is shown on the parent fragment manager before the
                    // job starts; the job then runs on the default dispatcher in a standalone
                    // scope created here, not in the fragment's lifecycle scope.
                    ActivityIndicatorHelper.showActivityIndicator(parentFragmentManager);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockLambda(configureSIMFragment, null, 8));
                } else {
                    ConfigureSIMFragment.navigateTo(configureSIMFragment, R.id.action_configureSIMFragment_to_otherCompaniesFragment);
                }
                return;
            }
            case 11: {
                ConfirmDeleteContactDialogFragment confirmDeleteContactDialogFragment = (ConfirmDeleteContactDialogFragment) this.target;
                // listener is late-initialised; a click before it is assigned throws before any
                // delete state is set.
                PhoneBookActivity phoneBookActivity = confirmDeleteContactDialogFragment.listener;
                if (phoneBookActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                PhoneContact phoneContact = confirmDeleteContactDialogFragment.contact;
                // contact must be non-null here, since getClass() throws on null.
                phoneContact.getClass();
                PhoneContactDataSource viewModel = phoneBookActivity.getViewModel();
                MutableLiveData resultState = viewModel.resultState;
                Object value = viewModel.contactsState.getValue();
                // contactsState must already hold a loaded value; a null LiveData value throws
                // here before the SOS check runs.
                value.getClass();
                List list = (List) ((LoadResult) value).data;
                // An SOS contact can be deleted only while the list holds at most one entry. With
                // 3 contacts the delete is refused with DELETE_SOS_ERROR and the dialog closes
                // without launching a job. The list must already be present in contactsState,
                // otherwise this throws.
                if (phoneContact.getSos()) {
                    list.getClass();
                    if (list.size() > 1) {
                        resultState.setValue(new LoadResult(OperationState.DELETING_ERROR, phoneContact, ContactErrorType.DELETE_SOS_ERROR));
                        confirmDeleteContactDialogFragment.dismiss();
                        return;
                    }
                }
                // DELETING is published before the delete job launches on the view model's scope
                // and dispatcher, and the dialog closes at once without waiting for the job's
                // result.
                resultState.setValue(new LoadResult(OperationState.DELETING, phoneContact, null));
                BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new DeleteContactJob(viewModel, phoneContact, null, 12));
                confirmDeleteContactDialogFragment.dismiss();
                return;
            }
            case 12: {
                String[] items = new String[2];
                // The adapter's source is cast to WatchContactsActivity, so the adapter must have
                // been built with that activity as its source for this action to work.
                WatchContactsActivity watchContactsActivity = (WatchContactsActivity) ((MultiViewAdapter) this.target).source;
                watchContactsActivity.getClass();
                // Item order matters: index 0 is the take-new-photo entry and index 1 the gallery
                // entry, and the item click listener receives the index of the entry chosen.
                items[0] = watchContactsActivity.getString(R.string.photo_take_new);
                items[1] = watchContactsActivity.getString(R.string.photo_select_from_gallery);
                MaterialAlertDialogBuilder materialDialogBuilder = new MaterialAlertDialogBuilder(watchContactsActivity);
                materialDialogBuilder.setTitle(watchContactsActivity.getString(R.string.change_photo));
                materialDialogBuilder.setItems((CharSequence[]) items, new DeleteReminderClickListener(watchContactsActivity, 4));
                // Cancel is handled by its own listener; choosing an item goes through the
                // listener built with the activity.
                materialDialogBuilder.setNegativeButton(R.string.button_cancel, new DialogButtonClickListener(4));
                materialDialogBuilder.show();
                return;
            }
            case 14: {
                Activity cropImageActivity = (CropImageActivity) this.target;
                // Result code 0 is Activity.RESULT_CANCELED, so whoever started the crop screen
                // sees it as cancelled and gets no cropped image.
                cropImageActivity.setResult(0);
                cropImageActivity.finish();
                return;
            }
            case 15: {
                Activity cropImageActivity2 = (CropImageActivity) this.target;
                // The same cancel-and-finish as the previous action, reached through a different
                // code.
                cropImageActivity2.setResult(0);
                cropImageActivity2.finish();
                return;
            }
            case 16: {
                CropRotateHolder cropRotateHolder = (CropRotateHolder) this.target;
                ((CropImageView) cropRotateHolder.cropImageView).rotateImage(-90);
                return;
            }
            case 17: {
                CropRotateHolder cropRotateHolderAlt = (CropRotateHolder) this.target;
                ((CropImageView) cropRotateHolderAlt.cropImageView).rotateImage(-90);
                return;
            }
            case 18:
                ((DefaultErrorDialog) this.target).dismiss();
                return;
            case 19:
                ((DefaultInfoDialog) this.target).dismiss();
                return;
            case 21: {
                DialPadActivity dialPadActivity = (DialPadActivity) this.target;
                // The checkbox value is read at click time, and the save is built from the wearer
                // currently held in wearerState.
                ScopedWatchSettingsViewModel dpr = (ScopedWatchSettingsViewModel) dialPadActivity.viewModel.getValue();
                boolean zIsChecked = dialPadActivity.checkBox.isChecked();
                MutableLiveData stateLiveData = dpr.wearerState;
                Object value2 = stateLiveData.getValue();
                // wearerState must already hold a loaded LoadResult whose data is a Wearer; a null
                // value or null data throws here before any state changes.
                value2.getClass();
                Object obj2 = ((LoadResult) value2).data;
                obj2.getClass();
                Wearer wearer = (Wearer) obj2;
                // UPDATING is set with the same wearer, so the state keeps its data while marking
                // the update as in progress.
                stateLiveData.setValue(new LoadResult(OperationState.UPDATING, wearer, null));
                CoroutineDispatcher ioContext = dpr.ioContext;
                if (ioContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioContext");
                    throw null;
                }
                // The save job receives the wearer unchanged together with the new checked value.
                BuildersKt.launch(dpr.coroutineContext, ioContext, CoroutineStart.DEFAULT, new SaveDialPadJob(dpr, wearer, zIsChecked));
                return;
            }
            case 23: {
                EditContactDialogFragment editContactDialogFragment = (EditContactDialogFragment) this.target;
                DialogEditContactBinding activityBinding = editContactDialogFragment.binding;
                PhoneContact phoneContact2 = editContactDialogFragment.contact;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name counts as blank when the text is null or holds only whitespace, so a
                // name of three spaces fails just like an empty field.
                Editable text = ((TextInputEditText) activityBinding.nameInput).getText();
                boolean zIsBlank = true;
                if (text != null && !StringsKt.isBlank(text)) {
                    zIsBlank = false;
                }
                DialogEditContactBinding activityBinding2 = editContactDialogFragment.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean valid = ((CountryCodePicker) activityBinding2.countryCodePicker).isValidFullNumber();
                // Only when both checks pass is anything saved; otherwise each failing field gets
                // its own error and the dialog stays open for correction.
                if (valid && !zIsBlank) {
                    PhoneBookActivity phoneBookActivity2 = editContactDialogFragment.listener;
                    if (phoneBookActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    DialogEditContactBinding activityBinding3 = editContactDialogFragment.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String strValueOf = String.valueOf(((TextInputEditText) activityBinding3.nameInput).getText());
                    DialogEditContactBinding activityBinding4 = editContactDialogFragment.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The number is taken in full international form with a leading plus, which is
                    // the form passed to the jobs and compared against existing contacts below.
                    String fullNumberWithPlus = ((CountryCodePicker) activityBinding4.countryCodePicker).getFullNumberWithPlus();
                    fullNumberWithPlus.getClass();
                    // Only pass the photo on when it differs from the contact's current image
                    String str2;
                    if (editContactDialogFragment.photoUrl != null) {
                        ParseFile image;
                        String url;
                        if (phoneContact2 != null && (image = phoneContact2.getImage()) != null) {
                            url = image.getUrl();
                        } else {
                            url = null;
                        }
                        // For example, if the chosen photo URL equals the contact's current image
                        // URL, str2 stays null; for a new contact, or one without an image, any
                        // chosen URL is passed on.
                        if (!Intrinsics.areEqual(url, editContactDialogFragment.photoUrl)) {
                            str2 = editContactDialogFragment.photoUrl;
                        } else {
                            str2 = null;
                        }
                    } else {
                        str2 = null;
                    }
                    // A null contact means the dialog was opened to add one: ADDING is set and an
                    // add job runs with the name, the number and the optional photo.
                    if (phoneContact2 == null) {
                        PhoneContactDataSource viewModel2 = phoneBookActivity2.getViewModel();
                        viewModel2.resultState.setValue(new LoadResult(OperationState.ADDING, null, null));
                        BuildersKt.launch(viewModel2.scope, viewModel2.dispatcher, CoroutineStart.DEFAULT, new WatchActionContinuation(viewModel2, strValueOf, fullNumberWithPlus, str2, null, 1));
                    } else {
                        PhoneContactDataSource viewModel3 = phoneBookActivity2.getViewModel();
                        // An existing contact is updated only when the name, number or photo
                        // changed. When nothing changed, no job runs, yet editedContact is still
                        // cleared and the dialog still closes below.
                        if (!Intrinsics.areEqual(phoneContact2.getName(), strValueOf) || !Intrinsics.areEqual(phoneContact2.getPhone(), fullNumberWithPlus) || str2 != null) {
                            // The duplicate check works on a copy of the loaded contact list;
                            // contactsState must hold loaded data or this throws.
                            Object value3 = viewModel3.contactsState.getValue();
                            value3.getClass();
                            Object obj3 = ((LoadResult) value3).data;
                            obj3.getClass();
                            ArrayList arrayList = new ArrayList((Collection) obj3);
                            int size = arrayList.size();
                            // Another contact that already uses this number
                            Object duplicate = null;
                            for (int index = 0; index < size; index++) {
                                PhoneContact phoneContact3 = (PhoneContact) arrayList.get(index);
                                // The contact being edited is skipped by objectId, so keeping its
                                // own number is not a duplicate. PhoneNumberUtils.compare matches
                                // loosely, so two equivalent numbers written in different formats
                                // can still count as a match.
                                if (!Intrinsics.areEqual(phoneContact3.getObjectId(), phoneContact2.getObjectId()) && PhoneNumberUtils.compare(phoneContact3.getPhone(), fullNumberWithPlus)) {
                                    duplicate = phoneContact3;
                                    break;
                                }
                            }
                            MutableLiveData resultState = viewModel3.resultState;
                            if (duplicate != null) {
                                // The duplicate error is posted rather than set, so observers
                                // receive it on a later main-thread pass; the dialog still closes
                                // below.
                                resultState.postValue(new LoadResult(OperationState.UPDATING_ERROR, phoneContact2, ContactErrorType.NUMBER_ALREADY_EXIST_ERROR));
                            } else {
                                // With no duplicate, UPDATING is set and the update job gets the
                                // contact plus the new name, the number and the changed photo URL
                                // or null.
                                resultState.setValue(new LoadResult(OperationState.UPDATING, phoneContact2, null));
                                BuildersKt.launch(viewModel3.scope, viewModel3.dispatcher, CoroutineStart.DEFAULT, new AlertSaveContinuation(viewModel3, phoneContact2, strValueOf, fullNumberWithPlus, str2, null, 1));
                            }
                        }
                    }
                    phoneBookActivity2.editedContact = null;
                    editContactDialogFragment.dismiss();
                } else {
                    // Both errors can appear together, since each condition is checked on its own.
                    if (!valid) {
                        DialogEditContactBinding activityBinding5 = editContactDialogFragment.binding;
                        if (activityBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) activityBinding5.phoneLayout).setError(editContactDialogFragment.getString(R.string.edittext_error_invalid_phone));
                    }
                    if (zIsBlank) {
                        DialogEditContactBinding activityBinding6 = editContactDialogFragment.binding;
                        if (activityBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) activityBinding6.nameLayout).setError(editContactDialogFragment.getString(R.string.edittext_error_enter_contact_name));
                    }
                }
                return;
            }
            case 24: {
                EmailUserProfileFragment emailUserProfileFragment = (EmailUserProfileFragment) this.target;
                UserProfileBinding userProfileBinding = emailUserProfileFragment.binding;
                if (userProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Four checks follow in order and each failure sets its own field error, so
                // several errors can show at once; z stays true only if none fails.
                Editable editable = TextInputUtils.getEditable((TextInputLayout) userProfileBinding.emailLayout);
                UserProfileBinding userProfileBinding2 = emailUserProfileFragment.binding;
                if (userProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable2 = TextInputUtils.getEditable((TextInputLayout) userProfileBinding2.confirmLayout);
                boolean z;
                if (editable != null && !StringsKt.isBlank(editable)) {
                    z = true;
                } else {
                    UserProfileBinding userProfileBinding3 = emailUserProfileFragment.binding;
                    if (userProfileBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding3.emailLayout).setErrorEnabled(true);
                    UserProfileBinding userProfileBinding4 = emailUserProfileFragment.binding;
                    if (userProfileBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding4.emailLayout).setError(emailUserProfileFragment.getString(R.string.user_profile_email_error_empty));
                    z = false;
                }
                // The email must match the platform's email pattern; for example, a value with no
                // dot in its domain part fails and shows the format error.
                if (!Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
                    UserProfileBinding userProfileBinding5 = emailUserProfileFragment.binding;
                    if (userProfileBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding5.emailLayout).setErrorEnabled(true);
                    UserProfileBinding userProfileBinding6 = emailUserProfileFragment.binding;
                    if (userProfileBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding6.emailLayout).setError(emailUserProfileFragment.getString(R.string.user_profile_email_error_format));
                    z = false;
                }
                // The confirmation field is checked for blankness separately from the email field.
                if (editable2 == null || StringsKt.isBlank(editable2)) {
                    UserProfileBinding userProfileBinding7 = emailUserProfileFragment.binding;
                    if (userProfileBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding7.confirmLayout).setErrorEnabled(true);
                    UserProfileBinding userProfileBinding8 = emailUserProfileFragment.binding;
                    if (userProfileBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding8.confirmLayout).setError(emailUserProfileFragment.getString(R.string.user_profile_email_error_empty));
                    z = false;
                }
                // The comparison is exact on the text, so a difference in letter case or a
                // trailing space counts as a mismatch and shows the confirmation error.
                if (!Intrinsics.areEqual(editable.toString(), editable2.toString())) {
                    UserProfileBinding userProfileBinding9 = emailUserProfileFragment.binding;
                    if (userProfileBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding9.confirmLayout).setErrorEnabled(true);
                    UserProfileBinding userProfileBinding10 = emailUserProfileFragment.binding;
                    if (userProfileBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) userProfileBinding10.confirmLayout).setError(emailUserProfileFragment.getString(R.string.user_profile_email_error_confirm_email));
                    z = false;
                }
                if (z) {
                    // The map keeps insertion order and carries the current and new email under
                    // fixed keys, and it is handed to the update job below.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    UserProfileBinding userProfileBinding11 = emailUserProfileFragment.binding;
                    if (userProfileBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText editText = ((TextInputLayout) userProfileBinding11.currentEmailLayout).getEditText();
                    editText.getClass();
                    linkedHashMap.put("currentEmail", editText.getText().toString());
                    UserProfileBinding userProfileBinding12 = emailUserProfileFragment.binding;
                    if (userProfileBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText editText2 = ((TextInputLayout) userProfileBinding12.emailLayout).getEditText();
                    editText2.getClass();
                    linkedHashMap.put("newEmail", editText2.getText().toString());
                    // The view model comes from the activity's provider, so it is shared with
                    // other fragments of that activity that request the same class and outlives
                    // this fragment.
                    AnalyticsFlowViewModel emailUserProfileViewModel = new ViewModelProvider(emailUserProfileFragment.requireActivity()).get(AnalyticsFlowViewModel.class);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(emailUserProfileViewModel), emailUserProfileViewModel.dispatcher, CoroutineStart.DEFAULT, new UpdateEmailJob(emailUserProfileViewModel, linkedHashMap, null, 0));
                    // After the job is launched, input focus is cleared and the soft keyboard is
                    // hidden through the clicked view's window token.
                    emailUserProfileFragment.clearInputFocus();
                    view.getClass();
                    Object systemService = view.getContext().getSystemService("input_method");
                    systemService.getClass();
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                }
                return;
            }
            case 26:
                ((EmojisDialogFragment) this.target).dismiss();
                return;
            case 27: {
                EndCallFragment endCallFragment2 = (EndCallFragment) this.target;
                Timber.Forest logger12 = Timber.Forest;
                Object[] objArr10 = new Object[0];
                logger12.getClass();
                Timber.wtf((String) null, objArr10);
                try {
                    // Saving feedback and navigating sit in separate try blocks, so a failing save
                    // does not stop the return to the main screen.
                    endCallFragment2.saveFeedback();
                } catch (Exception e) {
                    Timber.e(e, "EndCallFragment: Error saving feedback on endButton click");
                }
                try {
                    // requireContext() throws when the fragment is detached; that failure is
                    // caught below and logged instead of crashing.
                    Intent intent = new Intent(endCallFragment2.requireContext(), MainActivity.class);
                    // The host is finished before the intent is started; finish() does not detach
                    // the fragment at once.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Activity activity5 = endCallFragment2.getActivity();
                    if (activity5 != null) {
                        activity5.finish();
                    }
                    endCallFragment2.startActivity(intent);
                    Timber.Forest logger13 = Timber.Forest;
                    Object[] objArr11 = new Object[0];
                    logger13.getClass();
                    Timber.wtf((String) null, objArr11);
                } catch (Exception e) {
                    Timber.e(e, "EndCallFragment: Error navigating to MainActivity");
                }
                return;
            }
            case 28: {
                Fragment finishFragment = (FinishFragment) this.target;
                Timber.Forest logger2 = Timber.Forest;
                Object[] objArr = new Object[0];
                logger2.getClass();
                Timber.w((String) null, objArr);
                try {
                    // The activity is finished first and DispatchActivity is started afterwards
                    // from the fragment; each step has its own try, so a failure in one does not
                    // skip the other.
                    finishFragment.requireActivity().finish();
                    Timber.w((String) null);
                } catch (Exception e) {
                    Timber.e(e, "FinishFragment: Error finishing activity");
                }
                try {
                    Intent intent = new Intent(finishFragment.requireContext(), DispatchActivity.class);
                    // The boolean extra marks this launch as coming from the add-watch flow.
                    intent.putExtra("extra_from_add_watch_flow", true);
                    Timber.Forest logger3 = Timber.Forest;
                    Object[] objArr1 = new Object[0];
                    logger3.getClass();
                    Timber.w((String) null, objArr1);
                    finishFragment.startActivity(intent);
                } catch (Exception e) {
                    Timber.e(e, "FinishFragment: Error starting DispatchActivity");
                }
                return;
            }
            default: {
                // Reached for every code without its own case; the target must be the facts
                // fragment.
                HeyMomoFactsFragment heyMomoFactsFragment = (HeyMomoFactsFragment) this.target;
                String deviceId = heyMomoFactsFragment.deviceId;
                // deviceId is late-initialised; an unset id throws before the dialog is created.
                if (deviceId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                    throw null;
                }
                AddEditFactDialogFragment addEditFactDialogFragment = new AddEditFactDialogFragment();
                Bundle bundle = new Bundle();
                // The device id travels in the fragment arguments under the key deviceId, so the
                // dialog gets it back when it is recreated.
                bundle.putString("deviceId", deviceId);
                addEditFactDialogFragment.setArguments(bundle);
                // The dialog is shown on the child fragment manager with a fixed tag, which ties
                // it to this fragment's lifecycle.
                addEditFactDialogFragment.show(heyMomoFactsFragment.getChildFragmentManager(), "AddFactDialog");
                return;
            }
        }
    }
}
