/*
 * Manages a watch's contact list through a PhoneContactDataSource view model. onCreate checks the
 * device id, builds the list and the floating add menu, observes three state LiveData, and starts
 * the first job after marking the contacts as loading. setMenuExpanded toggles the menu.
 * pickDeviceContact, openCamera and pickPhoto start the launchers registered in the constructor.
 * Photo results go to whichever EditContactDialogFragment contactDialog holds. setSos,
 * setContacts, updateContact and the message and progress helpers update the screen.
 */
package com.obvivel.momo.phonebook;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityPhoneBookBinding;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.ui.dialogs.ConfirmDeleteContactDialogFragment;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActionDispatcher;
import unnamed.ActivityDialogManager;
import unnamed.ActivityInjector;
import unnamed.ContactErrorType;
import unnamed.DeleteContactJob;
import unnamed.DispatchHolder;
import unnamed.LoadResult;
import unnamed.ObserverWrapper;
import unnamed.OperationState;
import unnamed.PhoneBookHideRunnable;
import unnamed.PhoneBookObserver;
import unnamed.PhoneBookResultCallback;
import unnamed.PhoneContactDataSource;
import unnamed.SosContactUpdateContinuation;
import unnamed.ToolbarHelper;
import unnamed.ViewTypeAdapter;

/**
 * The phone book of a watch whose model keeps one (models 6, 8 and 9), identified by the "deviceId"
 * extra: lists its contacts; adds one typed in or picked from the phone's contacts, with a photo
 * from the camera or the gallery; edits and deletes them and moves the SOS flag. The view model's
 * states come back through PhoneBookObserver.
 */
public final class PhoneBookActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_FLAGS = 0;
    public final Object lock = new Object();
    /**
     * Created once by componentManager() under the lock; volatile so the first, unlocked check
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    public ToolbarHelper toolbarHelper;
    public ActivityDialogManager phoneBookHelper;
    public ActivityPhoneBookBinding binding;
    /**
     * Set in onCreate after the device id check; before that it is null, and getViewModel()
     * returns it as is.
     */
    public PhoneContactDataSource viewModel;
    public ViewTypeAdapter adapter;
    public String deviceId;
    /**
     * The action button's bottom margin from the layout, read before the insets listener is
     * installed.
     */
    public int baseFabMargin;
    /**
     * True while the add menu is open; only setMenuExpanded changes it.
     */
    public boolean menuExpanded;
    public ProgressDialog progressDialog;
    /**
     * The add or edit dialog that photo results go to. It is replaced each time a new one opens
     * and is null until the first one opens.
     */
    public EditContactDialogFragment contactDialog;
    public PhoneContact editedContact;
    /**
     * Absolute path of the last temp file made by openCamera; the camera callback passes it to the
     * dialog.
     */
    public String cameraImagePath = "";
    public final DispatchHolder permissionDialogListener = new DispatchHolder(this, 0);
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher contactsPermissionLauncher;
    public final ActivityResultLauncher contactPickerLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;

    public PhoneBookActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 23));
        // Registered during construction, before the activity starts, as the result API requires.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PhoneBookResultCallback(this, 0));
        contactsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PhoneBookResultCallback(this, 1));
        contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), new PhoneBookResultCallback(this, 2));
        // The photo chosen in the gallery or taken with the camera goes to the open contact dialog.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // The picker returns null when the user backs out, and a result can arrive before any
            // dialog has opened; in either case nothing is set.
            if (uri != null && contactDialog != null) contactDialog.setPhoto(uri.toString());
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            // TakePicture reports whether an image was saved; equals on Boolean.TRUE also treats a
            // null result as a failure.
            if (Boolean.TRUE.equals(taken) && contactDialog != null) contactDialog.setPhoto(cameraImagePath);
        });
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final PhoneContactDataSource getViewModel() {
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        binding = ActivityPhoneBookBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        deviceId = getIntent().getStringExtra("deviceId");
        // Without the watch the screen can load nothing, so it closes.
        if (deviceId == null) {
            finish();
            return;
        }
        // ViewModelProvider(this) picks up the Hilt factory from
        // getDefaultViewModelProviderFactory().
        viewModel = new ViewModelProvider(this).get(PhoneContactDataSource.class);
        toolbarHelper.titleRes = R.string.title_contacts;
        toolbarHelper.setupToolbar();
        // The cast holds because the action button's parent is a CoordinatorLayout. The same
        // params object is then handed to the insets listener.
        CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) binding.actionButton.getLayoutParams();
        baseFabMargin = fabParams.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new ActionDispatcher(this, fabParams));
        adapter = new ViewTypeAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.actionButton.setOnClickListener(this);
        binding.menuOverlay.setOnClickListener(this);
        binding.fabAddFromContacts.setOnClickListener(this);
        binding.fabAddManual.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        // The three observers differ only in the index passed to PhoneBookObserver.
        viewModel.contactsState.observe(this, new ObserverWrapper(new PhoneBookObserver(this, 0), 0));
        viewModel.resultState.observe(this, new ObserverWrapper(new PhoneBookObserver(this, 1), 0));
        viewModel.deviceContactState.observe(this, new ObserverWrapper(new PhoneBookObserver(this, 2), 0));
        // LOADING is posted before the job starts, so the contacts observer shows the loading
        // state first.
        viewModel.contactsState.setValue(new LoadResult(OperationState.LOADING, null, null));
        // Launched on the scope and dispatcher the view model exposes, with this watch's device
        // id.
        BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new DeleteContactJob(viewModel, deviceId, null, 10));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is assigned before the device id check, so it is set even when onCreate
        // finished early.
        savedStateHandleHolder.clear();
    }

    @Override
    public final void onClick(View view) {
        // Only the action button toggles, since false does not force a close; the overlay and both
        // menu entries close the menu first. Any other view, such as fabAddManual, opens an empty
        // dialog kept in contactDialog so photo results reach it.
        if (view == binding.actionButton) {
            setMenuExpanded(false);
        } else if (view == binding.menuOverlay) {
            setMenuExpanded(true);
        } else if (view == binding.fabAddFromContacts) {
            setMenuExpanded(true);
            pickDeviceContact();
        } else {
            setMenuExpanded(true);
            contactDialog = new EditContactDialogFragment(null, null, null);
            contactDialog.show(getSupportFragmentManager(), "add contact");
        }
    }

    /** Opens or closes the add menu; passing true always closes it. */
    public final void setMenuExpanded(boolean collapse) {
        // Example: a closed menu with collapse false opens; an open menu with collapse false
        // closes; collapse true leaves the menu closed whatever its state was.
        menuExpanded = !collapse && !menuExpanded;
        // 24 dp in pixels: at a density of 2.0 the menu slides 48 px.
        float offset = 24.0F * getResources().getDisplayMetrics().density;
        if (menuExpanded) {
            binding.actionButton.animate().rotation(45.0F).setDuration(150L).start();
            // Made visible at alpha 0 and shifted down first, so it fades in and slides up into
            // place over 150 ms.
            binding.watchMenu.setVisibility(View.VISIBLE);
            binding.watchMenu.setAlpha(0.0F);
            binding.watchMenu.setTranslationY(offset);
            binding.watchMenu.animate().alpha(1.0F).translationY(0.0F).setDuration(150L).start();
            binding.menuOverlay.setVisibility(View.VISIBLE);
            binding.menuOverlay.animate().alpha(0.35F).setDuration(150L).start();
        } else {
            binding.actionButton.animate().rotation(0.0F).setDuration(150L).start();
            // Visibility is left as it is until the fades end; the end actions then run
            // PhoneBookHideRunnable.
            binding.watchMenu.animate().alpha(0.0F).translationY(offset).setDuration(150L).withEndAction(new PhoneBookHideRunnable(this, 0)).start();
            binding.menuOverlay.animate().alpha(0.0F).setDuration(150L).withEndAction(new PhoneBookHideRunnable(this, 1)).start();
        }
    }

    /** Opens the phone's contact picker once READ_CONTACTS is granted. */
    public final void pickDeviceContact() {
        // 0 is PackageManager.PERMISSION_GRANTED; PickContact takes no input, hence null.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0) {
            contactPickerLauncher.launch(null);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CONTACTS")) {
            // When a rationale is due, a MomoDialogFragment with permissionDialogListener is shown
            // instead of the system request.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
            momoDialogFragment.setArguments(bundle);
            momoDialogFragment.setSettings(permissionDialogListener);
            momoDialogFragment.show(getSupportFragmentManager(), "askPermissionDialog");
        } else {
            // The grant or refusal comes back through the PhoneBookResultCallback built with 1.
            contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
        }
    }

    /** Takes a photo into a new file of the cache; the result goes to the open contact dialog. */
    public final void openCamera() {
        try {
            // A new file in the cache directory for each shot; its path is stored before launching
            // so the result callback can find it.
            File image = File.createTempFile("contact" + System.currentTimeMillis(), ".png", getCacheDir());
            cameraImagePath = image.getAbsolutePath();
            // The authority is read from the manifest entry of the FileProvider. 128 is GET_META_DATA.
            String authority = getPackageManager().getProviderInfo(new ComponentName(this, FileProvider.class), 128).authority;
            // FileProvider gives the camera app a content Uri for the file, and TakePicture writes
            // the image there.
            cameraLauncher.launch(FileProvider.getUriForFile(this, authority, image));
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // Both a failure to create the file and a FileProvider not declared in the manifest
            // end in the same camera error message.
            showMessage(R.string.toast_error_camera);
        }
    }

    /** Picks a photo from the gallery for the open contact dialog, once the photo permission is granted. */
    public final void pickPhoto() {
        // Restricted to images; the chosen Uri reaches contactDialog through galleryLauncher's
        // callback.
        galleryLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Opens the dialog filled with this contact, which is set before show so the dialog starts
     * with it. contactDialog is updated so photos picked meanwhile go to this dialog.
     */
    public final void showEditContact(PhoneContact contact) {
        EditContactDialogFragment dialog = new EditContactDialogFragment(null, null, null);
        dialog.contact = contact;
        editedContact = contact;
        contactDialog = dialog;
        dialog.show(getSupportFragmentManager(), "edit contact");
    }

    public final void confirmDelete(PhoneContact contact) {
        new ConfirmDeleteContactDialogFragment(contact).show(getSupportFragmentManager(), "delete contact");
    }

    /**
     * The watch keeps one SOS contact: turning it on for a contact moves it there from the one that
     * had it (kind 0 turns that one off, kind 1 turns this one on); turning it off is refused.
     */
    public final void setSos(PhoneContact contact, boolean checked) {
        PhoneContactDataSource vm = viewModel;
        // Unchecking only produces an error state; no job starts.
        if (!checked) {
            vm.resultState.setValue(new LoadResult(OperationState.UPDATING_ERROR, contact, ContactErrorType.DELETE_SOS_ERROR));
            return;
        }
        // UPDATING is posted before any job starts, so observers can show progress.
        vm.resultState.setValue(new LoadResult(OperationState.UPDATING, contact, null));
        for (Object item : adapter.getCurrentList()) {
            PhoneContact other = (PhoneContact) item;
            // Compared by reference, so the contact being checked is skipped. Example: A has SOS
            // and B and C do not; checking C launches a job with 0 for A, then one with 1 for C.
            if (other != contact && other.getSos()) {
                BuildersKt.launch(vm.scope, vm.dispatcher, CoroutineStart.DEFAULT, new SosContactUpdateContinuation(vm, other, true, null, 0));
            }
        }
        BuildersKt.launch(vm.scope, vm.dispatcher, CoroutineStart.DEFAULT, new SosContactUpdateContinuation(vm, contact, true, null, 1));
    }

    public final void setContacts(List contacts) {
        if (viewModel.wearer != null) {
            // The adapter gets the watch model before the list, so rows are bound with it; with no
            // wearer it keeps its previous value.
            adapter.secondary = viewModel.wearer.getModel();
        }
        adapter.submitList(contacts);
        binding.emptyText.setVisibility(contacts == null || contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Redraws the row of a contact changed in place. */
    public final void updateContact(PhoneContact contact) {
        // indexOf returns -1 when the contact is not in the current list, and then nothing is
        // redrawn.
        int position = adapter.getCurrentList().indexOf(contact);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public final void showMessage(int messageRes) {
        Snackbar.make(binding.root, getString(messageRes), Snackbar.LENGTH_LONG).show();
    }

    public final void showProgress(int messageRes) {
        // The single ProgressDialog made in onCreate is reused; each call replaces its message.
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    public final void hideProgress() {
        // Dismissing a dialog that is not showing has no effect, so extra calls change nothing.
        progressDialog.dismiss();
    }
}
