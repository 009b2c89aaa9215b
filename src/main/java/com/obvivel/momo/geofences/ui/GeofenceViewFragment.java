/*
 * Runs one screen that lists the user's geofences and edits one at a time, driven by the
 * activity's PendingStore, whose items, loading, error, imperialUnits and enabled values it
 * observes. A tap in the list, the add button or a change to the list goes through showGeofence,
 * which fills or clears the fragment's LiveData fields and the isReadOnly flag. refreshView then
 * redraws the header, buttons, seek bar, radius text and map from that shared state. saveGeofence
 * builds or updates a Geofence from the same fields and hands it to PendingStore.save. The map
 * arrives asynchronously, so refreshView and renderGeofence check binding and googleMap before
 * drawing.
 */
package com.obvivel.momo.geofences.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;
import com.obvivel.momo.R;
import com.obvivel.momo.geofences.model.Geofence;
import com.parse.ParseGeoPoint;

import java.util.List;

import kotlin.Unit;
import unnamed.ClickDispatcher;
import unnamed.DispatchingListener;
import unnamed.GeofenceAction;
import unnamed.GeofenceAdapter;
import unnamed.GeofenceCallback;
import unnamed.GeofenceFragmentBinding;
import unnamed.GeofenceSeekBarListener;
import unnamed.ObserverAdapter;
import unnamed.PendingStore;
import unnamed.PlaceAutocompleteResultHandler;
import unnamed.TaggedRunnable;

/**
 * The signed-in user's safe zones, listed by name: the zone tapped in the list is shown read-only
 * with edit and delete buttons, or, for a new one (add button) or after edit is tapped, as a form
 * (name, address search, centre picked on the map, radius from 150 m up with the seek bar) that
 * saves it.
 */
public final class GeofenceViewFragment extends Fragment {
    /**
     * Null outside onCreateView to onDestroyView, so methods that can run after the view is gone,
     * such as refreshView and showPlaceLoading, check it first.
     */
    public GeofenceFragmentBinding binding;
    /** The name field's text; the binding writes every edit back here. */
    public final MutableLiveData<String> textValue = new MutableLiveData<>("");
    /** The address of the searched place. */
    public final MutableLiveData<String> searchText = new MutableLiveData<>();
    /**
     * Centre of the geofence on screen. It is set from a saved geofence in showGeofence or from a
     * map tap while the form is editable, and saveGeofence refuses to save while it is null.
     */
    public LatLng selectedLatLng;
    /** The geofence last tapped in the list (or just created); null while a new one is made. */
    public Geofence selected;
    /**
     * Mirrors selectedLatLng as LiveData so an observer can react to each change. Map taps and
     * showGeofence always set both together.
     */
    public final MutableLiveData<LatLng> selectedLatLngData = new MutableLiveData<>();
    /** The radius in metres. */
    public final MutableLiveData<Integer> radius = new MutableLiveData<>(150);
    /** True while a saved geofence is shown and not being edited. */
    public boolean isReadOnly;
    /** True while a refresh is waiting in pendingTask. */
    public boolean isUpdating;
    /**
     * The refresh posted by refreshGeofence, kept so that a newer request or onDestroyView can
     * remove it from the handler before it runs.
     */
    public Runnable pendingTask;
    public GoogleMap googleMap;
    /**
     * Posts onto the main thread's queue, so a refresh runs only after the code that asked for it
     * has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityResultLauncher<Intent> autocompleteLauncher;

    public GeofenceFragmentBinding getBinding() {
        return binding;
    }

    /**
     * A ViewModelProvider keyed on the activity returns the same PendingStore on every call. The
     * list and the form therefore share one store, and it survives the view being recreated.
     */
    public PendingStore getViewModel() {
        return new ViewModelProvider(requireActivity()).get(PendingStore.class);
    }

    /** The geofence on screen: the selected one while the user has it, or null while a new one is made. */
    public Geofence selectedGeofence() {
        List<Geofence> items = getViewModel().items.getValue();
        // contains compares with equals. Once a list arrives without the selected geofence, this
        // returns null and the screen falls back to an empty form for a new zone.
        return items == null || !items.contains(selected) ? null : selected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result launcher has to be registered here, before the fragment is started. The
        // handler gets callbacks that show or hide the place loading indicator, plus a
        // GeofenceCallback.
        autocompleteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PlaceAutocompleteResultHandler(() -> showPlaceLoading(false), () -> showPlaceLoading(false), this,
                        () -> showPlaceLoading(true), new GeofenceCallback(this, 4), () -> showPlaceLoading(false)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GeofenceFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_geofence_view, container, false);
        // The layout's binding expressions reach the fragment through mFragment. The view
        // lifecycle owner lets them follow LiveData such as textValue only while the view exists.
        binding.mFragment = this;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialises the Places SDK on first use, because the search opened by openEditor needs
        // it.
        if (!Places.isInitialized()) {
            Places.initialize(requireContext().getApplicationContext());
        }
        PendingStore viewModel = getViewModel();
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        binding.seekbarRadius.setOnSeekBarChangeListener(new GeofenceSeekBarListener(this));
        binding.editTextAddress.setOnClickListener(new ClickDispatcher(16, this, binding.editTextAddress));
        binding.buttonCreateGeofence.setOnClickListener(v -> saveGeofence());
        // Edit keeps the current geofence but unlocks it. refreshView then swaps the edit buttons
        // for the creation buttons and enables the name and radius fields.
        binding.buttonEditGeofence.setOnClickListener(v -> {
            isReadOnly = false;
            refreshView();
        });
        binding.buttonDeleteGeofence.setOnClickListener(v -> viewModel.delete(selectedGeofence()));
        GeofenceAdapter adapter = new GeofenceAdapter(geofence -> {
            selected = geofence;
            showGeofence(geofence);
            return Unit.INSTANCE;
        });
        RecyclerView list = view.findViewById(R.id.recycler_geofences);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Clearing selected first makes selectedGeofence return null, so later list updates keep
        // the new form instead of reopening an old zone.
        view.findViewById(R.id.button_add_geofence).setOnClickListener(v -> {
            selected = null;
            showGeofence(null);
        });

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitNow attaches the map fragment at once, so it is already in the container when the
        // overlay is raised above it and getMapAsync is called.
        getChildFragmentManager().beginTransaction().replace(R.id.mapCard, mapFragment).commitNow();
        binding.mapLoadingOverlay.bringToFront();
        // Until this callback runs, googleMap is null and drawing is skipped. refreshView is
        // therefore run once here to draw whatever was selected in the meantime.
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            binding.mapLoadingOverlay.setVisibility(View.GONE);
            map.setOnMapClickListener(latLng -> {
                // Read-only zones ignore taps, so their centre cannot move until edit is pressed.
                if (!isReadOnly) {
                    selectedLatLng = latLng;
                    selectedLatLngData.setValue(latLng);
                }
            });
            refreshView();
        });

        // Each new list rebinds every row and shows the selection again, which resets isReadOnly
        // and the form from the stored copy.
        viewModel.items.observe(getViewLifecycleOwner(), new ObserverAdapter<List<Geofence>>(items -> {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            showGeofence(selectedGeofence());
            return Unit.INSTANCE;
        }, 9));
        viewModel.loading.observe(getViewLifecycleOwner(), new ObserverAdapter<Boolean>(new GeofenceCallback(this, 1), 9));
        viewModel.error.observe(getViewLifecycleOwner(), new ObserverAdapter<GeofenceAction>(error -> {
            showError(error);
            return Unit.INSTANCE;
        }, 9));
        viewModel.imperialUnits.observe(getViewLifecycleOwner(), new ObserverAdapter<Boolean>(imperial -> {
            refreshView();
            return Unit.INSTANCE;
        }, 9));
        selectedLatLngData.observe(getViewLifecycleOwner(), new ObserverAdapter<LatLng>(new GeofenceCallback(this, 2), 9));
        radius.observe(getViewLifecycleOwner(), new ObserverAdapter<Integer>(new GeofenceCallback(this, 3), 9));
        // Only the first view triggers a load. A recreated view reuses the list the
        // activity-scoped store already holds.
        if (viewModel.items.getValue() == null) {
            viewModel.loadGeofences();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refresh left in the queue would run against a destroyed view, so it is removed.
        // googleMap belonged to that view's map fragment and is dropped as well.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        isUpdating = false;
        googleMap = null;
        binding = null;
    }

    /** Fills the form from geofence, or empties it for a new one centred where the phone is. */
    public void showGeofence(Geofence geofence) {
        PendingStore viewModel = getViewModel();
        // Any saved geofence opens read-only, while null opens an editable empty form.
        isReadOnly = geofence != null;
        if (geofence != null) {
            textValue.setValue(geofence.getName());
            searchText.setValue(geofence.getAddress());
            binding.editTextAddress.setText(geofence.getAddress());
            ParseGeoPoint center = geofence.getCenter();
            selectedLatLng = new LatLng(center.getLatitude(), center.getLongitude());
            viewModel.enabled.setValue(geofence.getEnabled());
            radius.setValue(geofence.getRadius());
            selectedLatLngData.setValue(selectedLatLng);
            return;
        }
        textValue.setValue("");
        searchText.setValue(null);
        binding.editTextAddress.setText(null);
        viewModel.enabled.setValue(true);
        // 150 m is the smallest radius, because refreshView maps seek bar progress 0 to it.
        radius.setValue(150);
        Context context = requireContext();
        // getLastLocation needs this permission. Without it, no location is requested and the
        // centre is left to a map tap.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnSuccessListener(new DispatchingListener(new GeofenceCallback(this, 0), 10));
        }
        refreshGeofence();
    }

    /** Opens the address search; the chosen place comes back through autocompleteLauncher. */
    public void openEditor(Context context, Geofence geofence) {
        autocompleteLauncher.launch(new Intent(context, PlaceAutocompleteActivity.class));
    }

    /** Redraws once after a burst of changes: the refresh runs when the main thread is next free. */
    public void refreshGeofence() {
        // Removing the earlier post first means several calls in one pass of the main thread end
        // in a single queued refresh.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        // Marks that a refresh is queued. onDestroyView resets it together with the queue.
        isUpdating = true;
        pendingTask = new TaggedRunnable(this, 9);
        handler.post(pendingTask);
    }

    public void refreshView() {
        // Called from the map callback, from observers and from buttons, some of which can fire
        // after the view is gone.
        if (binding == null) {
            return;
        }
        Geofence geofence = selectedGeofence();
        binding.headerTitle.setText(geofence != null ? geofence.getName() : getString(R.string.title_add_geofence));
        // Read-only shows the edit and delete buttons, while editing shows the create button.
        binding.creationButtons.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
        binding.editButtons.setVisibility(isReadOnly ? View.VISIBLE : View.GONE);
        binding.editTextName.setEnabled(!isReadOnly);
        binding.seekbarRadius.setEnabled(!isReadOnly);
        Integer value = radius.getValue();
        int metres = value != null ? value : 150;
        // The seek bar counts metres above 150, so 400 m is progress 250. The bar is only written
        // when its value differs.
        if (binding.seekbarRadius.getProgress() != metres - 150) {
            binding.seekbarRadius.setProgress(metres - 150);
        }
        if (Boolean.TRUE.equals(getViewModel().imperialUnits.getValue())) {
            // Feet are metres times 3.28084, rounded: 400 m shows as 1312 ft.
            binding.textviewGeofenceRadius.setText(getString(R.string.geofence_radius_feet, Math.round(metres * 3.28084)));
        } else {
            binding.textviewGeofenceRadius.setText(getString(R.string.geofence_radius_meters, metres));
        }
        Boolean enabled = getViewModel().enabled.getValue();
        // A missing enabled value draws the zone as disabled, in grey.
        renderGeofence(enabled != null && enabled, metres);
        if (googleMap != null && selectedLatLng != null) {
            // Each refresh recentres the map on the zone's centre at zoom level 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15f));
        }
    }

    /** Draws the centre and the circle of the given radius in metres; a disabled zone is grey. */
    public void renderGeofence(boolean enabled, int radius) {
        if (googleMap == null || selectedLatLng == null) {
            return;
        }
        Context context = requireContext();
        // clear removes the previous marker and circle, so only the current zone stays drawn.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(selectedLatLng));
        // CircleOptions.radius is in metres, the same unit the stored radius uses.
        googleMap.addCircle(new CircleOptions().center(selectedLatLng).radius(radius).strokeWidth(5.0f)
                .strokeColor(enabled ? context.getColor(R.color.colorSecondary) : Color.GRAY)
                .fillColor(enabled ? context.getColor(R.color.colorSecondaryTrans) : Color.TRANSPARENT));
    }

    private void saveGeofence() {
        String name = textValue.getValue();
        String address = searchText.getValue();
        // Both errors are cleared first so that only the current problem shows. The name is
        // checked before the address, so at most one error appears at a time.
        binding.tilName.setError(null);
        binding.tilAddress.setError(null);
        if (name == null || name.trim().isEmpty()) {
            binding.tilName.setError(getString(R.string.geofence_error_name_required));
            return;
        }
        // An address counts only together with a centre, because the saved centre comes from
        // selectedLatLng and not from the text.
        if (address == null || selectedLatLng == null) {
            binding.tilAddress.setError(getString(R.string.geofence_error_address_required));
            return;
        }
        Geofence geofence = selectedGeofence();
        // A new zone starts enabled and becomes the selection, so it stays on screen when the
        // saved list comes back containing it.
        if (geofence == null) {
            geofence = new Geofence();
            geofence.setEnabled(true);
            selected = geofence;
        }
        geofence.setName(name.trim());
        geofence.setAddress(address);
        geofence.setCenter(new ParseGeoPoint(selectedLatLng.latitude, selectedLatLng.longitude));
        Integer value = radius.getValue();
        // Falls back to the 150 m minimum when no radius is set.
        geofence.setRadius(value != null ? value : 150);
        getViewModel().save(geofence);
    }

    /**
     * Returns Unit so that it can be passed as a Kotlin function to the result handler.
     */
    private Unit showPlaceLoading(boolean loading) {
        if (binding != null) {
            binding.placeLoadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }

    private void showError(GeofenceAction error) {
        if (error == null) {
            return;
        }
        int message;
        // Any action other than WRITE or READ is reported as a failed delete.
        switch (error) {
            case WRITE:
                message = R.string.toast_error_saving_geofence;
                break;
            case READ:
                message = R.string.toast_error_loading_geofence;
                break;
            default:
                message = R.string.toast_error_deleting_geofence;
                break;
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
