/*
 * Shows and edits the contact list of one device, whose id arrives as the "deviceId" intent extra;
 * without that extra the activity finishes inside onCreate. onCreate builds the view binding by
 * hand, obtains a SimOrderViewModel through the Hilt-aware factory, wires the toolbar, a speed
 * dial of floating buttons and a draggable RecyclerView, and observes the view model's plans,
 * orders and discount LiveData. onResume starts a load through the view model, and onPause writes
 * any reordering back as "position" fields with Parse, or calls the "wContacts" cloud function
 * when no contact is dirty. The add and edit dialogs share one layout and park their avatar image
 * and flipper in fields, so a camera photo returned through onActivityResult lands in whichever
 * dialog was opened last. A contact picked from the phone also returns through onActivityResult
 * and opens the add dialog prefilled.
 */
package com.obvivel.momo.watchcontacts;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchcontacts.model.Contact;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import unnamed.AddContactClickListener;
import unnamed.CloudFunctionCallback;
import unnamed.ContactMoveCallback;
import unnamed.ContactsAdapter;
import unnamed.ContactsClickListener;
import unnamed.ContactsSaveCallback;
import unnamed.ContextAvailableInjector;
import unnamed.EditContactClickListener;
import unnamed.EventTask;
import unnamed.FlipperClickListener;
import unnamed.HideViewRunnable;
import unnamed.InputTextWatcher;
import unnamed.LoadContactsTask;
import unnamed.LoadResult;
import unnamed.MultiViewAdapter;
import unnamed.ObserverWrapper;
import unnamed.OperationState;
import unnamed.PermissionRequestListener;
import unnamed.PermissionResultCallback;
import unnamed.PhoneNumberTextWatcher;
import unnamed.ResultContracts;
import unnamed.SimOrderViewModel;
import unnamed.WatchContactsCallback;

/**
 * Implements PermissionRequestListener so other components can hand it a request code that selects
 * which permission launcher to start, and GeneratedComponentManagerHolder so Hilt can reach the
 * activity's component through componentManager.
 */
public final class WatchContactsActivity extends AppCompatActivity implements PermissionRequestListener, GeneratedComponentManagerHolder {
    public SimOrderViewModel viewModel;
    public ActivityWatchContactsBinding binding;
    public ContactsAdapter contactAdapter;
    /**
     * Set only from the intent extra in onCreate; onResume and onPause throw an
     * uninitialized-property exception if it is still null when they run.
     */
    public String deviceId;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object lock;
    public boolean injected;
    /**
     * Obtained in performCreate and cleared in onDestroy, so it is non-null only after onCreate
     * has begun.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Absolute path of the latest temp file made by createImageFile; the camera branch of
     * onActivityResult reads it back. It starts empty, so a camera result before any file was
     * created points at a File with an empty path.
     */
    public String cameraImagePath;
    /**
     * Bottom margin of the main button as laid out in XML, recorded in onCreate before the insets
     * listener is attached.
     */
    public int fabBottomMargin;
    /**
     * Passed to startActivityForResult in launchCamera and compared in onActivityResult to route
     * the camera result.
     */
    public final int cameraRequestCode;
    public final int contactsRequestCode;
    /**
     * Current speed-dial state; only setSpeedDialExpanded changes it, and it starts false, so the
     * first plain toggle expands.
     */
    public boolean speedDialExpanded;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts as Kotlin's shared empty list, which is read-only.
     */
    public List contacts;
    public Wearer wearer;
    public boolean hasPendingRefresh;
    public ProgressDialog progressDialog;
    /**
     * This and avatarPreview are overwritten by each add or edit dialog and are never reset, so
     * after a dialog closes they still point at its views.
     */
    public ViewFlipper avatarFlipper;
    public ImageView avatarPreview;
    /**
     * Both launchers are created in the constructor because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher contactsPickerLauncher;
    public final ActivityResultLauncher cameraLauncher;

    public WatchContactsActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        // Added in the constructor so the listener is already in place when the framework signals
        // that a context is available, which happens before onCreate runs.
        this.addOnContextAvailableListener(new ContextAvailableInjector(this, 2));
        this.cameraRequestCode = 101;
        this.contactsRequestCode = 102;
        this.cameraImagePath = "";
        this.contacts = CollectionsKt.emptyList();
        // Both launchers use the same contract; the callback's second argument tells it which flow
        // the result belongs to, and handlePermissionResult picks the launcher.
        this.contactsPickerLauncher = this.registerForActivityResult(new ResultContracts(3), new PermissionResultCallback(this, 0));
        this.cameraLauncher = this.registerForActivityResult(new ResultContracts(3), new PermissionResultCallback(this, 1));
    }

    /**
     * Maps a request code to a permission launch: 2 launches the contacts launcher with the
     * READ_CONTACTS permission name as input, 4 launches the camera launcher with the CAMERA name,
     * and every other code is ignored. For example, handlePermissionResult(4) ends in
     * cameraLauncher.launch("android.permission.CAMERA").
     */
    @Override
    public final void handlePermissionResult(int requestCode) {
        if (requestCode != 2) {
            if (requestCode != 4) {
                return;
            }
            this.cameraLauncher.launch("android.permission.CAMERA");
        } else {
            this.contactsPickerLauncher.launch("android.permission.READ_CONTACTS");
        }
    }

    /**
     * Lazily creates the Hilt ActivityComponentManager with double-checked locking. The outer
     * check skips the lock once the manager exists; the inner check, made while holding lock,
     * stops two threads that both saw null from each creating their own manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Delegates to the cached manager, so every call returns the same activity component.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass factory with Hilt's activity factory, so the ViewModelProvider built in
     * onCreate can create Hilt-injected view models such as SimOrderViewModel.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Opens the shared contact dialog prefilled from an existing Parse contact's "name", "phone"
     * and "picture" fields. The position is handed on to EditContactClickListener, which also
     * receives the contact itself and the dialog, so the save button's listener can update that
     * row and close the dialog.
     */
    public final void showEditContactDialog(Contact contact, final int position) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_contact, null);
        CountryCodePicker ccp = dialogView.findViewById(R.id.ccp);
        TextInputLayout contactName = dialogView.findViewById(R.id.til_contact_name);
        TextInputLayout contactPhone = dialogView.findViewById(R.id.til_contact_phone);

        TextView nameEdit = contactName.getEditText();
        if (nameEdit != null) {
            // The watcher is attached before the name is filled in below, so setting the text
            // already runs it once.
            nameEdit.addTextChangedListener(new InputTextWatcher(contactName, 6));
        }
        TextView phoneEdit = contactPhone.getEditText();
        if (phoneEdit != null) {
            phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(contactPhone, ccp, this, 0));
        }
        // Binding the picker to the phone field lets setFullNumber below split a full number into
        // country code and local part.
        ccp.registerCarrierNumberEditText(contactPhone.getEditText());
        TextView titleView = dialogView.findViewById(R.id.textview_dialog_title);
        titleView.setText(R.string.alert_contact_edit);

        TextView nameInput = contactName.getEditText();
        if (nameInput != null) {
            nameInput.setText(contact.getString("name"));
        }
        String phone = contact.getString("phone");
        // Numbers stored with a leading "+" go through the picker so the matching country is
        // selected from the prefix; anything else, including a number without a country code, is
        // put into the field as it stands. A null phone takes the else branch and sets null text.
        if (phone != null && StringsKt.startsWith(phone, "+", false)) {
            ccp.setFullNumber(contact.getString("phone"));
        } else {
            TextView phoneInput = contactPhone.getEditText();
            if (phoneInput != null) {
                phoneInput.setText(contact.getString("phone"));
            }
        }
        final ImageView avatarImage = dialogView.findViewById(R.id.contact_image);
        // Hidden as GONE (value 8) before the image is chosen, so the avatar area takes no space
        // unless other code makes it visible.
        avatarImage.setVisibility(8);
        // Loads the stored picture through Glide when the contact has one; if getPicture returns
        // null the load is given a null URL.
        if (contact.has("picture")) {
            String url;
            RequestManager glide = Glide.with(this);
            ParseFile picture = contact.getPicture();
            if (picture != null) {
                url = picture.getUrl();
            } else {
                url = null;
            }
            glide.load(url).into(avatarImage);
        } else {
            // Contacts without a picture get a fixed drawable resource instead.
            avatarImage.setImageResource(2131231849);
        }
        ViewFlipper flipper = dialogView.findViewById(R.id.view_flipper_dialog_contact);
        FloatingActionButton fabEdit = dialogView.findViewById(R.id.fab_edit_avatar);
        // The edit button and the avatar chooser below also start as GONE; the button's listener
        // switches the flipper to another page when it is shown and clicked.
        fabEdit.setVisibility(8);
        fabEdit.setOnClickListener(new FlipperClickListener(flipper, 1));

        RecyclerView chooser = dialogView.findViewById(R.id.recycler_view_avatar_chooser);
        chooser.setVisibility(8);
        // Throws NullPointerException at once if the layout lacks the flipper, rather than failing
        // later inside the adapter.
        final ViewFlipper viewFlipper = Objects.requireNonNull(flipper);
        // The adapter receives the flipper and the avatar image so that picking an avatar in the
        // grid can update the image and turn the flipper back.
        RecyclerView.Adapter<?> adapter = new MultiViewAdapter(this, viewFlipper, avatarImage);
        // Avatars are laid out three per row.
        chooser.setLayoutManager(new GridLayoutManager(this, 3));
        chooser.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((ImageView) dialogView.findViewById(R.id.back_choose_avatar)).setOnClickListener(new FlipperClickListener(flipper, 2));
        // Stored so the camera branch of onActivityResult can draw a freshly taken photo into this
        // dialog's image and show its first flipper page.
        this.avatarPreview = avatarImage;
        this.avatarFlipper = flipper;

        // The positive button is created with a null listener and its click listener is replaced
        // after show(): a builder-set listener always dismisses the dialog, while a listener set
        // on the button lets validation keep it open. getButton only returns the button after
        // show, and -1 is BUTTON_POSITIVE.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_save, null)
                .create();
        dialog.getClass();
        dialog.show();
        Button positive = dialog.getButton(-1);
        positive.setOnClickListener(new EditContactClickListener(this, contactName, ccp, contactPhone, contact, avatarImage, position, dialog));
    }

    /**
     * Creates a temp file in the app cache directory whose name starts with "test" plus the
     * current millisecond time, gets a random middle part from File.createTempFile, and ends in
     * ".png". Its absolute path is stored in cameraImagePath before the file is returned, so the
     * camera result can find it; an IOException from file creation reaches the caller.
     */
    public final File createImageFile() throws IOException {
        File image = File.createTempFile("test" + System.currentTimeMillis(), ".png", this.getCacheDir());
        String path = image.getAbsolutePath();
        path.getClass();
        this.cameraImagePath = path;
        return image;
    }

    /**
     * Must run as the first step of onCreate: it performs the superclass onCreate, then fetches
     * the Hilt saved-state holder. When the holder reports itself invalid it is given the default
     * view model creation extras so saved-state handles can be built for view models.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Opens the shared contact dialog for a new contact, prefilled with a name and phone, usually
     * those picked in onActivityResult. phone must not be null, since startsWith is called on it
     * directly.
     */
    public final void showAddContactDialog(String name, String phone) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_contact, null);
        TextInputLayout contactName = dialogView.findViewById(R.id.til_contact_name);
        TextInputLayout contactPhone = dialogView.findViewById(R.id.til_contact_phone);
        CountryCodePicker ccp = dialogView.findViewById(R.id.ccp);

        TextView phoneEdit = contactPhone.getEditText();
        if (phoneEdit != null) {
            // Same watcher class as in the edit dialog, with a different last argument, 1 here and
            // 0 there.
            phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(contactPhone, ccp, this, 1));
        }
        ccp.registerCarrierNumberEditText(contactPhone.getEditText());
        TextView titleView = dialogView.findViewById(R.id.textview_dialog_title);
        titleView.setText(R.string.alert_add_contact_title);

        TextView nameInput = contactName.getEditText();
        if (nameInput != null) {
            // Names longer than 14 characters are cut to their first 14; for example
            // "ABCDEFGHIJKLMNOPQRST" (20 characters) becomes "ABCDEFGHIJKLMN". Shorter names pass
            // unchanged.
            String trimmed = name.length() > 14 ? name.substring(0, 14) : name;
            nameInput.setText(trimmed);
        }
        // A leading "+" routes the number through the picker so its country is detected; numbers
        // without it are placed in the field as given.
        if (StringsKt.startsWith(phone, "+", false)) {
            ccp.setFullNumber(phone);
        } else {
            TextView phoneInput = contactPhone.getEditText();
            if (phoneInput != null) {
                phoneInput.setText(phone);
            }
        }
        final ImageView avatarImage = dialogView.findViewById(R.id.contact_image);
        // New contacts start with the fixed default drawable, hidden as GONE like the rest of the
        // avatar controls.
        avatarImage.setImageResource(2131231849);
        avatarImage.setVisibility(8);
        ViewFlipper flipper = dialogView.findViewById(R.id.view_flipper_dialog_contact);
        FloatingActionButton fabEdit = dialogView.findViewById(R.id.fab_edit_avatar);
        fabEdit.setOnClickListener(new FlipperClickListener(flipper, 0));
        fabEdit.setVisibility(8);
        RecyclerView chooser = dialogView.findViewById(R.id.recycler_view_avatar_chooser);
        chooser.setVisibility(8);
        // Fails fast with NullPointerException if the layout has no flipper.
        final ViewFlipper rvFlipper = Objects.requireNonNull(flipper);
        RecyclerView.Adapter<?> adapter = new MultiViewAdapter(this, rvFlipper, avatarImage);
        chooser.setLayoutManager(new GridLayoutManager(this, 3));
        chooser.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Parked for the camera result, replacing any views left by an earlier dialog.
        this.avatarPreview = avatarImage;
        this.avatarFlipper = flipper;

        // As in the edit dialog, the positive button's real listener is attached after show() so a
        // click can validate the input without closing the dialog on its own.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_accept, null)
                .create();
        dialog.getClass();
        dialog.show();
        Button positive = dialog.getButton(-1);
        // Unlike the edit listener, this one receives no list position and no existing contact.
        positive.setOnClickListener(new AddContactClickListener(contactName, this, ccp, contactPhone, avatarImage, dialog));
    }

    /**
     * Shows a message on the coordinator root as a Snackbar with LENGTH_LONG (value 0) on the
     * primary color. The text is parsed with Html.fromHtml, so markup in the string renders and a
     * literal "<" may be swallowed. Throws if called before onCreate has stored the binding.
     */
    public final void showSnackbar(String message) {
        ActivityWatchContactsBinding b = this.binding;
        if (b != null) {
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) b.root, Html.fromHtml(message), 0);
            snackbar.getView().setBackgroundColor(this.getColor(R.color.colorPrimary));
            snackbar.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String phone;
        String name;
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the phone contact picker. A cancelled pick
        // or missing data does nothing.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                // "data1" is the generic data column, which holds the number for phone rows, and
                // "display_name" is the contact's shown name.
                String[] projection = new String[]{"data1", "display_name"};
                Cursor cursor = null;
                try {
                    ContentResolver resolver = this.getContentResolver();
                    uri.getClass();
                    cursor = resolver.query(uri, projection, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read; the result of moveToFirst is ignored, so an
                        // empty cursor makes the getString call below throw, and that lands in the
                        // catch block.
                        cursor.moveToFirst();
                    }
                    // getColumnIndex returns -1 for a missing column, and getString(-1) then
                    // throws into the catch block.
                    int phoneIndex = -1;
                    if (cursor != null) {
                        phoneIndex = cursor.getColumnIndex("data1");
                    }
                    // A null cursor or a null number both end as an empty phone, which the check
                    // below turns into a snackbar.
                    String rawPhone = cursor != null ? cursor.getString(phoneIndex) : null;
                    if (rawPhone != null) {
                        // Strips parentheses, hyphens and whitespace but keeps "+" and digits; for
                        // example "(555) 123-4567" becomes "5551234567".
                        Pattern pattern = Pattern.compile("[()\\-\\s]");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(rawPhone);
                        phone = matcher.replaceAll("");
                        phone.getClass();
                    } else {
                        phone = "";
                    }
                    // With no usable number no dialog opens; the early return still passes through
                    // finally, which closes the cursor.
                    if (phone.length() == 0) {
                        String msg = this.getString(R.string.snackbar_error_contact_has_no_phone);
                        msg.getClass();
                        this.showSnackbar(msg);
                        return;
                    }
                    int nameIndex = -1;
                    if (cursor != null) {
                        nameIndex = cursor.getColumnIndex("display_name");
                    }
                    // A missing name becomes the empty string, so showAddContactDialog always gets
                    // non-null arguments.
                    if (cursor != null) {
                        String nameText = cursor.getString(nameIndex);
                        name = nameText != null ? nameText : "";
                    } else {
                        name = "";
                    }
                    this.showAddContactDialog(name, phone);
                } catch (Exception e) {
                    Timber.Forest logger = Timber.Forest;
                    String msg = e.toString();
                    Object[] params = new Object[0];
                    logger.getClass();
                    logger.wtf(msg, params);
                } finally {
                    // Runs on every path, including the early return and the exception path, so
                    // the cursor never stays open.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } else if (requestCode == this.cameraRequestCode && resultCode == RESULT_OK) {
            File capturedFile = new File(this.cameraImagePath);
            if (this.avatarPreview != null && this.avatarFlipper != null) {
                // Glide loads the captured file as a Drawable with a circle crop into the dialog's
                // avatar image.
                RequestBuilder request = Glide.with(this).as(Drawable.class).load(capturedFile).apply(RequestOptions.circleCropTransform());
                request.into(this.avatarPreview);
                ViewAnimator animator = (ViewAnimator) this.avatarFlipper;
                animator.getClass();
                // Child 0 is the flipper's first page, so the user is brought back from any
                // avatar-chooser page to see the new photo.
                animator.setDisplayedChild(0);
            }
        }
    }

    /**
     * Edge-to-edge drawing is enabled before performCreate, which runs the superclass onCreate.
     * The layout is then bound by hand, view by view; any missing view ends in the
     * NullPointerException at the bottom, and a missing deviceId extra finishes the activity
     * without setting up the view model.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        this.performCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_watch_contacts, null, false);
        // i always holds the id of the view currently being looked up, so when a lookup returns
        // null the error at the end names exactly that view.
        int i = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            i = R.id.contacts_recycler_view;
            RecyclerView contactsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.contacts_recycler_view);
            if (contactsRecycler != null) {
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                i = R.id.fab_add_from_contacts;
                ExtendedFloatingActionButton fabFromContacts = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_add_from_contacts);
                if (fabFromContacts != null) {
                    i = R.id.fab_add_manual;
                    ExtendedFloatingActionButton fabManual = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_add_manual);
                    if (fabManual != null) {
                        i = R.id.fab_main;
                        FloatingActionButton fabMain = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_main);
                        if (fabMain != null) {
                            i = R.id.fab_scrim;
                            View scrim = ViewBindings.findChildViewById(rootView, R.id.fab_scrim);
                            if (scrim != null) {
                                i = R.id.no_contacts_group;
                                Group noContactsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.no_contacts_group);
                                if (noContactsGroup != null) {
                                    i = R.id.no_contacts_image;
                                    // The image and text of the empty state are only checked for
                                    // presence; the binding keeps their group instead.
                                    if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.no_contacts_image) != null) {
                                        i = R.id.no_contacts_text;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.no_contacts_text) != null) {
                                            i = R.id.speed_dial;
                                            LinearLayout speedDial = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.speed_dial);
                                            if (speedDial != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Binding fields are filled only after every
                                                    // required view was found, so a half-built binding
                                                    // is never stored.
                                                    ActivityWatchContactsBinding newBinding = new ActivityWatchContactsBinding();
                                                    newBinding.appbar = appbar;
                                                    newBinding.contactsRecycler = contactsRecycler;
                                                    newBinding.root = coordinator;
                                                    newBinding.fabAddFromContacts = fabFromContacts;
                                                    newBinding.fabAddManual = fabManual;
                                                    newBinding.fabMain = fabMain;
                                                    newBinding.fabScrim = scrim;
                                                    newBinding.noContactsGroup = noContactsGroup;
                                                    newBinding.speedDial = speedDial;
                                                    newBinding.toolbar = toolbar;
                                                    this.binding = newBinding;
                                                    this.setContentView(coordinator);

                                                    // Without a "deviceId" extra the activity finishes
                                                    // before any view model or adapter is created; since
                                                    // finish() is called during onCreate, onResume and
                                                    // onPause are skipped and their
                                                    // uninitialized-property checks are never reached.
                                                    if (this.getIntent().hasExtra("deviceId")) {
                                                        String dId = this.getIntent().getStringExtra("deviceId");
                                                        dId.getClass();
                                                        this.deviceId = dId;

                                                        SimOrderViewModel vm;
                                                        // Builds the provider from the activity's own store,
                                                        // the Hilt factory and the default creation extras,
                                                        // so the view model survives configuration changes.
                                                        ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());
                                                        KClass vmClass = Reflection.getOrCreateKotlinClass(SimOrderViewModel.class);
                                                        String key = vmClass.getQualifiedName();
                                                        if (key != null) {
                                                            // The key is the default-key prefix followed by the
                                                            // class's qualified name, the same key a plain
                                                            // ViewModelProvider.get(Class) uses, so both ways of
                                                            // asking return one shared instance.
                                                            vm = (SimOrderViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), vmClass);
                                                            this.viewModel = vm;
                                                            // The adapter starts with an empty mutable list and
                                                            // a reference back to this activity, which onPause
                                                            // later reads through adapter.activity.
                                                            ArrayList list = new ArrayList();
                                                            this.contactAdapter = new ContactsAdapter(list, this);
                                                            Timber.Forest logger = Timber.Forest;
                                                            Object[] params = new Object[0];
                                                            logger.getClass();
                                                            logger.w(null, params);
                                                            ActivityWatchContactsBinding binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ViewGroup.LayoutParams fabParams = ((FloatingActionButton) binding.fabMain).getLayoutParams();
                                                            fabParams.getClass();
                                                            CoordinatorLayout.LayoutParams fabMarginParams = (CoordinatorLayout.LayoutParams) fabParams;
                                                            // The main button's layout params are cast to
                                                            // CoordinatorLayout params, which throws
                                                            // ClassCastException if its parent is not a
                                                            // CoordinatorLayout; the same params object is
                                                            // handed to the insets listener below.
                                                            this.fabBottomMargin = fabMarginParams.bottomMargin;

                                                            WindowInsetsControllerCompat insetsController;
                                                            Window window = this.getWindow();
                                                            View decorView = this.getWindow().getDecorView();
                                                            insetsController = new WindowInsetsControllerCompat(window, decorView);
                                                            // false asks for light status bar icons, suited to a
                                                            // dark bar behind them.
                                                            insetsController.setAppearanceLightStatusBars(false);
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            View root = (CoordinatorLayout) binding.root;
                                                            // The listener gets this activity and the button's
                                                            // params, so insets can shift the button relative to
                                                            // the bottom margin recorded above.
                                                            EventTask insetsListener = new EventTask(4, this, fabMarginParams);
                                                            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                                                            // A NullPointerException during toolbar setup is
                                                            // logged and swallowed, so the rest of onCreate
                                                            // still wires the buttons and the list.
                                                            try {
                                                                binding = this.binding;
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                this.setSupportActionBar((Toolbar) binding.toolbar);
                                                                ActionBar actionBar = this.getSupportActionBar();
                                                                if (actionBar != null) {
                                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                                    actionBar.setHomeButtonEnabled(true);
                                                                    actionBar.setDisplayShowTitleEnabled(false);
                                                                    // The title is set even though showing it is turned
                                                                    // off just above, so it does not appear in the bar.
                                                                    actionBar.setTitle(this.getString(R.string.title_contacts));
                                                                }
                                                                binding = this.binding;
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ContactsClickListener(this, 0));
                                                            } catch (NullPointerException ex) {
                                                                Timber.Forest errorLogger = Timber.Forest;
                                                                String msg = ex.toString();
                                                                Object[] errorArgs = new Object[0];
                                                                errorLogger.getClass();
                                                                errorLogger.wtf(msg, errorArgs);
                                                            }
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((FloatingActionButton) binding.fabMain).setOnClickListener(new ContactsClickListener(this, 1));
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((View) binding.fabScrim).setOnClickListener(new ContactsClickListener(this, 2));
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ExtendedFloatingActionButton) binding.fabAddFromContacts).setOnClickListener(new ContactsClickListener(this, 3));
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ExtendedFloatingActionButton) binding.fabAddManual).setOnClickListener(new ContactsClickListener(this, 4));
                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            RecyclerView recycler = (RecyclerView) binding.contactsRecycler;
                                                            recycler.setLayoutManager(new LinearLayoutManager(this));
                                                            ContactsAdapter adapter = this.contactAdapter;
                                                            if (adapter != null) {
                                                                recycler.setAdapter(adapter);
                                                                ContactsAdapter dragAdapter = this.contactAdapter;
                                                                if (dragAdapter != null) {
                                                                    // ItemTouchHelper with ContactMoveCallback lets rows
                                                                    // be dragged to new places in the adapter; onPause
                                                                    // persists the new order when adapter.changed is
                                                                    // set.
                                                                    ContactMoveCallback moveCallback = new ContactMoveCallback(dragAdapter);
                                                                    ItemTouchHelper dragHelper = new ItemTouchHelper(moveCallback);
                                                                    dragHelper.attachToRecyclerView(recycler);
                                                                    vm = this.viewModel;
                                                                    if (vm == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    LiveData liveData = vm.plans;
                                                                    WatchContactsCallback callback = new WatchContactsCallback(this, 0);
                                                                    // The three observers are bound to this activity's
                                                                    // lifecycle, so they receive values only while it is
                                                                    // at least started and are removed when it is
                                                                    // destroyed. The callback's index, 0, 1 or 2, tells
                                                                    // it which stream it handles.
                                                                    liveData.observe(this, new ObserverWrapper(callback, 23));
                                                                    vm = this.viewModel;
                                                                    if (vm == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    liveData = vm.orders;
                                                                    callback = new WatchContactsCallback(this, 1);
                                                                    liveData.observe(this, new ObserverWrapper(callback, 23));
                                                                    vm = this.viewModel;
                                                                    if (vm == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    liveData = vm.discount;
                                                                    callback = new WatchContactsCallback(this, 2);
                                                                    liveData.observe(this, new ObserverWrapper(callback, 23));
                                                                    // The progress dialog is only created here; showing
                                                                    // and hiding it happens elsewhere.
                                                                    progressDialog = new ProgressDialog(this);
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                                                            throw null;
                                                        }
                                                        // Reached when the view model class has no qualified
                                                        // name, which happens only for local or anonymous
                                                        // classes.
                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                    }
                                                    // Missing "deviceId" extra: close the screen.
                                                    this.finish();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed view lookup; i still holds that id, and getResourceName
        // gives a "package:id/name" string such as "<package>:id/toolbar" for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is set in performCreate, so this assumes onCreate ran before destruction.
        this.savedStateHandleHolder.clear();
    }

    /**
     * When the adapter reports a change, each contact's list index is written into its "position"
     * field and only the contacts that isDirty reports are collected for one background save. For
     * example, if three contacts are reordered to C, A, B, they get positions 0, 1 and 2 and any
     * of them that changed are saved together. If none is dirty, the "wContacts" cloud function is
     * called with the device id instead.
     */
    @Override
    public final void onPause() {
        ContactsAdapter adapter = this.contactAdapter;
        if (adapter != null) {
            if (adapter.changed) {
                ArrayList stageContacts = new ArrayList();
                int count = adapter.contacts.size();
                for (int idx = 0; idx < count; ++idx) {
                    // Each element is cast to Contact; a list holding another type would throw
                    // ClassCastException here.
                    ParseObject stageContact = (Contact) adapter.contacts.get(idx);
                    stageContact.put("position", idx);
                    if (stageContact.isDirty()) {
                        stageContacts.add(stageContact);
                    }
                }
                if (!stageContacts.isEmpty()) {
                    ParseObject.saveAllInBackground(stageContacts, new ContactsSaveCallback(adapter));
                } else {
                    WatchContactsActivity activity = adapter.activity;
                    activity.getClass();
                    // The device id is read through the adapter's activity reference, which is
                    // this activity, and must already be set.
                    String data = activity.deviceId;
                    if (data != null) {
                        Pair deviceParam = new Pair("deviceId", data);
                        Map params = MapsKt.mapOf(deviceParam);
                        ParseCloud.callFunctionInBackground("wContacts", params, new CloudFunctionCallback(3));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                        throw null;
                    }
                }
                // The flag is cleared right after the save or call is started, not when it
                // finishes, so a failed save is not retried on the next pause unless another
                // change sets it again.
                adapter.changed = false;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
            throw null;
        }
        // The superclass onPause runs after the save is queued; the save itself continues in the
        // background.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SimOrderViewModel vm = viewModel;
        if (vm != null) {
            String devId = this.deviceId;
            if (devId != null) {
                // Discount observers are told LOADING before the coroutine starts, so the screen
                // can show progress right away.
                vm.discount.setValue(new LoadResult(OperationState.LOADING, null, null));
                // Two empty references are shared with the task, which fills them as it runs.
                Ref.ObjectRef pendingResult = new Ref.ObjectRef();
                Ref.ObjectRef loadedResult = new Ref.ObjectRef();
                // The load runs in the view model's scope on the view model's useCase context, so
                // it is cancelled when the view model is cleared rather than when the activity is.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.useCase, CoroutineStart.DEFAULT, new LoadContactsTask(loadedResult, vm, devId, pendingResult, null, 18));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Starts the system camera only when the CAMERA permission is granted (0 is
     * PERMISSION_GRANTED) and some app handles IMAGE_CAPTURE; otherwise the method does nothing
     * and shows no message. The photo goes into a cache file made by createImageFile and comes
     * back through onActivityResult under cameraRequestCode.
     */
    public final void launchCamera() {
        Intent camIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && camIntent.resolveActivity(this.getPackageManager()) != null) {
            try {
                File file = this.createImageFile();
                Context appContext = this.getApplicationContext();
                appContext.getClass();
                ComponentName component = new ComponentName(appContext, FileProvider.class);
                // The FileProvider authority is looked up from the manifest entry for androidx
                // FileProvider in this package rather than written in code; 128 is the
                // GET_META_DATA flag.
                ProviderInfo provider = appContext.getPackageManager().getProviderInfo(component, 128);
                provider.getClass();
                String authority = provider.authority;
                authority.getClass();
                // "output" is the extra name the camera reads as its target; the content URI from
                // FileProvider lets the camera app write into this app's cache file.
                camIntent.putExtra("output", FileProvider.getUriForFile(this, authority, file));
                this.startActivityForResult(camIntent, this.cameraRequestCode);
            } catch (IOException ex) {
                // Failure to create the temp file shows a long toast and leaves the screen open.
                Toast.makeText(this, R.string.toast_error_camera, Toast.LENGTH_LONG).show();
            } catch (IllegalStateException ex) {
                // An IllegalStateException shows a different toast and closes the whole screen.
                Toast.makeText(this, R.string.toast_error_finding_momo, Toast.LENGTH_LONG).show();
                this.finish();
            } catch (PackageManager.NameNotFoundException ex) {
                // A missing provider entry is rethrown unchecked through sneakyThrow, so it
                // escapes as the original NameNotFoundException.
                throw sneakyThrow(ex);
            }
        }
    }

    // Toggles the speed dial; passing true always collapses it.
    public final void setSpeedDialExpanded(boolean collapse) {
        boolean expand;
        // Cases: collapse=true gives false whatever the state; collapse=false with the dial open
        // gives false; collapse=false with the dial closed gives true.
        if (collapse || this.speedDialExpanded) {
            expand = false;
        } else {
            expand = true;
        }
        this.speedDialExpanded = expand;
        ActivityWatchContactsBinding binding = this.binding;
        // Expanding turns the main button 45 degrees, makes the speed dial visible at alpha 0
        // shifted down 24 dp, then fades and slides it into place, and fades the scrim in to 0.35
        // alpha, all over 150 ms. Every step rereads binding and throws if it is missing.
        if (expand) {
            if (binding != null) {
                ((FloatingActionButton) binding.fabMain).animate().rotation(45.0F).setDuration(150L).start();
                binding = this.binding;
                if (binding != null) {
                    ((LinearLayout) binding.speedDial).setVisibility(0);
                    binding = this.binding;
                    if (binding != null) {
                        ((LinearLayout) binding.speedDial).setAlpha(0.0F);
                        binding = this.binding;
                        if (binding != null) {
                            // The 24 dp shift is turned into pixels by the screen density; at
                            // density 2.0 it is 48 px, at 3.0 it is 72 px.
                            float offset = 24.0F;
                            offset *= this.getResources().getDisplayMetrics().density;
                            ((LinearLayout) binding.speedDial).setTranslationY(offset);
                            binding = this.binding;
                            if (binding != null) {
                                ((LinearLayout) binding.speedDial).animate().alpha(1.0F).translationY(0.0F).setDuration(150L).start();
                                binding = this.binding;
                                if (binding != null) {
                                    ((View) binding.fabScrim).setVisibility(0);
                                    binding = this.binding;
                                    if (binding != null) {
                                        ((View) binding.fabScrim).animate().alpha(0.35F).setDuration(150L).start();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding != null) {
            ((FloatingActionButton) binding.fabMain).animate().rotation(0.0F).setDuration(150L).start();
            binding = this.binding;
            if (binding != null) {
                float offset = 24.0F;
                offset *= this.getResources().getDisplayMetrics().density;
                ((LinearLayout) binding.speedDial).animate().alpha(0.0F).translationY(offset).setDuration(150L).withEndAction(new HideViewRunnable(this, 0)).start();
                binding = this.binding;
                if (binding != null) {
                    ((View) binding.fabScrim).animate().alpha(0.0F).setDuration(150L).withEndAction(new HideViewRunnable(this, 1)).start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception object passed in is thrown as it
        // is with its own type; the declared RuntimeException return is never produced and only
        // lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
