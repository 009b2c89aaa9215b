/*
 * Runs the main screen, which shows the logged-in user's watches on a Google map and in a
 * horizontal card list, along with the user's own position and their geofences. onCreate wires the
 * views, drawer, Google API client and map. onStart connects the client, and onConnected checks
 * location permission before starting fused location updates and the Wi-Fi job. onResume checks
 * the login and terms acceptance, then starts loadMomosRunnable, which queries the user's
 * WatchUser rows, rebuilds the markers and accuracy circles, and reposts itself every 10 seconds
 * until onPause. Flags such as firstLocationPending, cloudRequestsPending and pendingObjectId make
 * some steps run once per resume or once per activity. Adapter, dialog and receiver callbacks send
 * video calls, phone calls, terms results and map focusing back into this activity.
 */
package com.obvivel.momo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.parse.CountCallback;
import com.parse.FindCallback;
import com.parse.LogOutCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.obvivel.momo.R;
import com.obvivel.momo.adapters.WearerAdapter;
import com.obvivel.momo.dialogs.MomoDialog;
import com.obvivel.momo.dialogs.TosDialogFragment;
import com.obvivel.momo.interfaces.MainViewListener;
import com.obvivel.momo.interfaces.SignUpCallbacks;
import com.obvivel.momo.rating.RateAppHelper;
import com.obvivel.momo.jobs.WifiJobService;
import com.obvivel.momo.miprimermomo.AddMomoActivity;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.utils.AnalyticsEvent;
import com.obvivel.momo.utils.DimensionUtils;
import com.obvivel.momo.utils.EntryPoint;
import com.obvivel.momo.utils.MomoMarker;
import com.obvivel.momo.utils.NetworkChangeReceiver;
import com.obvivel.momo.videocall.CallActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * The activity implements the map, location, API-connection, dialog, adapter, network and sign-up
 * callback interfaces, so every one of these event sources reports straight into the fields below.
 */
public class MainActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, MomoDialog.MomoDialogListener, MainViewListener,
        NetworkChangeReceiver.Listener, SignUpCallbacks {

    // Request code to use when launching the resolution activity
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    /**
     * REQUEST_LOCATION and REQUEST_PHONE are used both as MomoDialog types and as permission
     * request codes. onPermissionDialogAccepted and onRequestPermissionsResult therefore switch on
     * the same two values.
     */
    private static final int REQUEST_LOCATION = 0;
    private static final int REQUEST_PHONE = 1;
    /**
     * This is the Bundle key under which showErrorDialog stores the connection error code.
     * ErrorDialogFragment reads it back from its arguments.
     */
    private static final String DIALOG_ERROR = "dialog_error";

    /**
     * These view references are looked up once in onCreate and then used by the callbacks, which
     * can run at any later time.
     */
    private Toolbar toolbar;
    private CoordinatorLayout coordinatorLayout;
    private SupportMapFragment mapFragment;
    private LinearLayout noNetworkView;
    private ProgressBar progressBar;
    private ProgressBar toolbarProgressBar;
    private CardView loadingCard;
    private CardView noWearersCard;
    private Drawer drawer;
    private AccountHeader accountHeader;
    private AppEventsLogger analytics;

    /**
     * The client is built in onCreate, connected in each onStart and disconnected in each onStop.
     * Location calls that use it only work between onConnected and onStop.
     */
    private GoogleApiClient apiClient;
    private WearerAdapter wearerAdapter;
    private RecyclerView wearersRecyclerView;
    private FrameLayout bottomFrame;
    /**
     * A new Handler is created on each successful onResume. onPause removes loadMomosRunnable from
     * whichever Handler is current, so the refresh loop belongs to one resume at a time.
     */
    private Handler handler;
    /**
     * The user's own marker is created lazily by updateUserMarker once both the map and a location
     * exist. After that it is only moved.
     */
    private MomoMarker userMarker;
    /**
     * This flag is true while a resolution activity or the error dialog is pending, so
     * onConnectionFailed does not open a second one. It is saved across recreation in
     * onSaveInstanceState.
     */
    private boolean resolvingError = false;
    /**
     * The map stays null until onMapReady runs, and every method that draws on it checks for null
     * first.
     */
    private GoogleMap map;
    private final String logTag = getClass().getSimpleName();

    // Data
    private final java.util.ArrayList<MomoMarker> momoMarkers = new java.util.ArrayList<>();
    /**
     * Accuracy circles are drawn next to momoMarkers and removed and rebuilt together with them on
     * each load.
     */
    private final java.util.ArrayList<Circle> accuracyCircles = new java.util.ArrayList<>();
    /**
     * The geofence markers and circles drawn by the last successful loadGeofences are all removed
     * before each new set is added.
     */
    private final java.util.ArrayList<Marker> geofenceMarkers = new java.util.ArrayList<>();
    private final java.util.ArrayList<Circle> geofenceCircles = new java.util.ArrayList<>();
    /**
     * onCallWatch stores the number here so that callPhone can still use it when the permission
     * result arrives later, asynchronously.
     */
    private String phoneNumber = "";
    private NetworkChangeReceiver networkReceiver;
    /**
     * This is the watch objectId passed in the launching intent. After a load, showWatchOnMap
     * focuses on it once, and objectIdHandled stops later loads from moving the camera again.
     */
    private String pendingObjectId;
    private boolean objectIdHandled = false;
    /**
     * The flag stays true until the first load made with a ready map frames all markers, and it is
     * never set back. While it is true, startLocationUpdates centers on the last known location.
     * onResume shows the rating prompt only once it is false.
     */
    private boolean firstLocationPending = true;
    /**
     * loadMomosRunnable reposts itself only while this is true. onPause clears it and onResume
     * sets it again.
     */
    private boolean resumed = true;
    /**
     * onResume sets this to true so that the next load with a ready map sends one "sendCR" call
     * per active watch. The flag is then cleared until the next resume.
     */
    private boolean cloudRequestsPending = true;
    /**
     * The flag is updated by the NetworkChangeReceiver callbacks, and onVideoCall refuses to start
     * a call while it is false.
     */
    private boolean networkConnected = true;

    /**
     * Builds the account header and the drawer. The header's profile is filled in later by
     * updateProfileHeader. Each item's numeric identifier is the value onDrawerItemClick switches
     * on, and updateBadgeCount targets identifier 4, so any change to an identifier must be made
     * in all three places.
     */
    private void setupDrawer() {
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.momo_background)
                .withHeaderBackgroundScaleType(ImageView.ScaleType.CENTER_CROP)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        return false;
                    }
                })
                .withSelectionListEnabled(false)
                .build();

        // Show rate app option only while it is enabled
        RateAppHelper.RateAppPrefs rateAppPrefs = RateAppHelper.BadgeUpdater;
        // The rate item is enabled only when the helper reports rating as enabled and at least one
        // launch has been counted. For example, rating enabled with a launch count of 0 gives a
        // disabled item.
        boolean showBadgeCondition = rateAppPrefs.isRateEnabled(this);
        int times = rateAppPrefs.getLaunchTimes(this);
        boolean enabled = showBadgeCondition && times > 0;
        // The rate item is always added to the drawer, but it gets a name and icon only when
        // enabled. A disabled rate item appears with no label or icon.
        PrimaryDrawerItem rateApp = new PrimaryDrawerItem().withSelectable(false).withEnabled(enabled).withIdentifier(9);
        if (enabled) {
            rateApp.withName(R.string.drawer_rate_us).withIcon(R.drawable.ic_reward_star);
        }

        // Passing the toolbar lets the drawer hook up its toggle button. All items are
        // non-selectable, and withSelectedItem(-1) means nothing starts highlighted.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(accountHeader)
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.drawer_profile).withIcon(GoogleMaterial.Icon.gmd_person).withSelectable(false).withIdentifier(8),
                        new PrimaryDrawerItem().withName(R.string.drawer_geofences).withIcon(R.drawable.ic_agregar_zona).withSelectable(false).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.drawer_add_momo).withIcon(R.drawable.ic_agregar_reloj).withSelectable(false).withIdentifier(3),
                        new PrimaryDrawerItem()
                                .withName(R.string.drawer_pending_requests)
                                .withIcon(R.drawable.ic_solicitudes)
                                .withSelectable(false)
                                .withIdentifier(4)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.colorPrimary)),
                        new PrimaryDrawerItem().withName(R.string.drawer_store).withIcon(R.drawable.ic_tienda).withSelectable(false).withIdentifier(5),
                        new PrimaryDrawerItem().withName(getString(R.string.drawer_faq)).withIcon(GoogleMaterial.Icon.gmd_help_outline).withSelectable(false).withIdentifier(7),
                        new PrimaryDrawerItem().withName(R.string.drawer_support).withIcon(GoogleMaterial.Icon.gmd_build).withSelectable(false).withIdentifier(6),
                        new PrimaryDrawerItem().withName(R.string.drawer_log_out).withIcon(GoogleMaterial.Icon.gmd_exit_to_app).withSelectable(false).withIdentifier(2),
                        rateApp
                )
                .withOnDrawerItemClickListener((view, position, drawerItem) -> onDrawerItemClick(view, position, drawerItem))
                .withSelectedItem(-1)
                .build();
    }

    /**
     * Removes the terms dialog that onResume added under the tag "tos". commitAllowingStateLoss
     * lets this run from a save callback that may arrive after the state has been saved.
     */
    private void removeTosFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("tos");
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * This method is called only once location permission is known to be granted, so the button
     * stays hidden until then. Tapping it frames the user and all watches together, not just the
     * user.
     */
    private void setupLocationButton() {
        FloatingActionButton myLocationButton = findViewById(R.id.button_my_location);
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllMarkers();
            }
        });

        myLocationButton.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each drawer item identifier to its action. Unknown identifiers and a null item do
     * nothing.
     */
    private boolean onDrawerItemClick(View view, int position, IDrawerItem iDrawerItem) {
        if (iDrawerItem != null) {
            Intent intent;

            // The library returns identifiers as long, so the value is narrowed to int for the
            // switch. All identifiers used here are between 1 and 9.
            switch ((int) iDrawerItem.getIdentifier()) {
                case 1:

                    intent = new Intent(this, GeofenceActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    logOut();
                    break;
                case 3:
                    intent = new Intent(this, AddMomoActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(this, WatchRequestActivity.class);
                    startActivity(intent);
                    break;
                case 5:

                    // The store item logs an analytics event and then opens the shop page in a
                    // browser. If no app can handle the view intent, the ActivityNotFoundException
                    // is caught and a toast is shown instead.
                    analytics.logEvent(AnalyticsEvent.DRAWER_STORE);
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e);
                        Toast.makeText(MainActivity.this, R.string.toast_error_opening_url, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 6:

                    // Contact Support
                    String timeZone = ParseInstallation.getCurrentInstallation().getString("timeZone");
                    String localeIdentifier = ParseInstallation.getCurrentInstallation().getString("localeIdentifier");
                    String whatsappURL;
                    // The support link is picked from the installation's timeZone and
                    // localeIdentifier. If either is missing, or the time zone does not contain
                    // "Europe", the first link is used. A European zone whose locale contains "de"
                    // gets the second link, and any other European zone gets the third. For
                    // example, zone "Europe/Berlin" with locale "de_DE" gives the second link. The
                    // check is a substring match, so any locale containing "de" counts.
                    if (timeZone == null || localeIdentifier == null || !timeZone.contains("Europe")) {
                        whatsappURL = "https://api.whatsapp.com/send?phone=+56000000000";
                    } else {
                        whatsappURL = localeIdentifier.contains("de") ?
                                "https://api.whatsapp.com/send?phone=+49000000000" :
                                "https://api.whatsapp.com/send?phone=+34000000000";
                    }

                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(whatsappURL));
                    startActivity(intent);

                    break;
                case 7:

                    // FAQ
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://help.example/"));
                    startActivity(intent);

                    break;
                case 8:
                    intent = new Intent(this, UserProfileActivity.class);
                    startActivity(intent);
                    break;
                case 9:
                    // The store listing is looked up by this app's package name. Only if the store
                    // opens without throwing are rating turned off and the rated flag set, so the
                    // item stays enabled after a failure.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                        RateAppHelper.RateAppPrefs rateAppPrefs = RateAppHelper.BadgeUpdater;
                        rateAppPrefs.setRateEnabled(this, false);
                        rateAppPrefs.setRated(this, true);
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    // The rating helper is shown whether or not the store opened.
                    final RateAppHelper rateHelper = new RateAppHelper(this);
                    rateHelper.show();
                    break;
            }
        }
        // The method returns false for every identifier, so the click is not reported to the
        // drawer library as consumed.
        return false;
    }

    /**
     * Builds the call URI from the uri_call string resource formatted with phoneNumber. The call
     * starts only if some activity can handle ACTION_CALL. A SecurityException, thrown when
     * CALL_PHONE is not granted, is logged.
     */
    private void callPhone() {
        try {
            Uri phoneUri = Uri.parse(getString(R.string.uri_call, phoneNumber));

            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(phoneUri);
            if (phoneIntent.resolveActivity(getPackageManager()) != null)
                startActivity(phoneIntent);
        } catch (SecurityException e) {
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Animates to zoom level 17, which is close street level. Before onMapReady this does nothing.
     */
    private void moveCameraTo(LatLng latLng) {
        if (map != null)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    // If it exists, save the last session email
    private void saveSessionEmail() {
        // When the user has an email, it is stored in the private "momoPrefs" file under
        // "lastSessionMail". apply() writes it asynchronously.
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser.getEmail() != null) {
            String userMail = currentUser.getEmail();
            SharedPreferences prefs = getSharedPreferences("momoPrefs", MODE_PRIVATE);
            prefs.edit().putString("lastSessionMail", userMail).apply();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleWifiJob() {
        // The job requires API level 21, so older devices return early here. Both callers also
        // check the version before calling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        // Returning when the job is already scheduled stops repeated onConnected calls and
        // permission grants from queuing the same job twice.
        if (WifiJobService.Companion.isScheduled(MainActivity.this)) {
            return;
        }

        // The Companion reports a failed schedule by returning 0. Any other value is treated as
        // the job id.
        int jobId = WifiJobService.Companion.schedule(this);
        if (jobId == 0) {
            Log.d(logTag, "Failed to schedule Wifi Geolocation Job");
        } else {
            Log.d(logTag, "Wifi Geolocation Job scheduled");
        }
    }

    /**
     * Calls the "sendCR" cloud function once for each device id, with a single "deviceId"
     * parameter. The same map is overwritten before each call. An empty list sends nothing. The
     * results are not awaited; the updated locations show up on later loads.
     */
    private void sendCloudRequests(List<String> deviceIds) {
        Map<String, String> params = new HashMap<>();
        for (String id: deviceIds){
            params.put("deviceId", id);
            ParseCloud.callFunctionInBackground("sendCR", params);
        }
    }

    /**
     * Gives the current user a default avatar if they have none, then tells the given watch to
     * refresh it. Each load calls this for every watch that has "pushy". Once a save succeeds, the
     * user has "image" and later calls return at the first check.
     */
    private void uploadDefaultAvatar(ParseObject wearer) {
        ParseUser user = ParseUser.getCurrentUser();
        if (user == null || user.has("image")) {
            return;
        }

        // Upload default avatar
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_person);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 50 for this format.
        bm.compress(Bitmap.CompressFormat.PNG, 50, stream);
        byte[] data = stream.toByteArray();

        user.put("image", new ParseFile(data));
        // The save runs in the background, and its callback decides whether the watch is notified
        // or the local field is rolled back.
        user.saveInBackground((SaveCallback) parseException -> {
            if (parseException != null) {
                Timber.e(parseException, "uploadDefaultAvatar");
                // Removing the unsaved field makes user.has("image") false again, so the next load
                // tries the upload again.
                user.remove("image");
                return;
            }
            // Tell watch to update user avatar
            Map<String, String> params = new HashMap<>();
            // The watch is addressed by its "deviceId". The "WATCHUSER" message is sent through
            // the "sendPushyMessageToWatch" cloud function, and its result is not awaited.
            params.put("deviceId", wearer.getString("deviceId"));
            params.put("message", "WATCHUSER");
            // The timestamp uses the pattern day-month-year-hour-minute-second-zone, formatted in
            // the device's default time zone.
            params.put("timestamp", new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss-z").format(new Date()));
            ParseCloud.callFunctionInBackground("sendPushyMessageToWatch", params);
        });
    }

    /**
     * Creates the USER marker the first time and only moves it afterwards. On every call the
     * marker's image is set again from the current user's image URL, or cleared when there is
     * none.
     */
    private void updateUserMarker(LatLng location) {
        if (map == null)
            return;

        if (userMarker == null) {
            Marker marker = map.addMarker(new MarkerOptions().position(location));
            userMarker = new MomoMarker(marker, this, MomoMarker.Type.USER, null, 0);
        } else {
            userMarker.setPosition(location);
        }

        if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().has("image")) {
            userMarker.setImage(ParseUser.getCurrentUser().getParseFile("image").getUrl());
        } else {
            userMarker.setImage(null);
        }
    }

    /**
     * Zooms the camera to fit the user marker and every watch marker, with 48 dp of padding.
     */
    private void showAllMarkers() {
        if (map == null)
            return;

        // The bounds grow to contain every point passed to include().
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (userMarker != null) {
            builder.include(userMarker.getPosition());
        }

        for (MomoMarker m : momoMarkers) {
            builder.include(m.getPosition());
        }

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included.
        // newLatLngBounds can also fail before the map has been laid out. Both cases are caught
        // here and only logged.
        try {
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(builder.build(), java.lang.Math.round(DimensionUtils.dpToPx(48, this))));
        } catch (Exception e) {
            Log.e(logTag, "showAllMarkersInMap", e);
        }
    }

    /* Creates a dialog for an error message */
    private void showErrorDialog(int errorCode) {
        // The error code is passed in the fragment arguments, so the dialog can be rebuilt with
        // the same code after recreation.
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    /**
     * Fetches the current user's "geoFences" relation and redraws every geofence as a shield
     * marker plus a circle. It is called on each successful onResume.
     */
    private void loadGeofences() {

        ParseUser.getCurrentUser().getRelation("geoFences").getQuery().findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e != null) {
                    Log.e(logTag, e.getMessage());
                } else {
                    // If the map is not ready yet, the results are thrown away and the geofences
                    // appear only on a later onResume.
                    if (map != null) {
                        // Remove previous markers & circles
                        for (Marker m : geofenceMarkers) {
                            m.remove();
                        }
                        for (Circle c : geofenceCircles) {
                            c.remove();
                        }
                        geofenceCircles.clear();
                        geofenceMarkers.clear();

                        // Add new markers & circles
                        for (ParseObject geofence : objects) {
                            // Geofences without a "center" are skipped and produce neither a
                            // marker nor a circle.
                            ParseGeoPoint pInGeo = geofence.getParseGeoPoint("center");
                            if (pInGeo == null)
                                continue;
                            LatLng geo = new LatLng(pInGeo.getLatitude(), pInGeo.getLongitude());

                            Marker markerG = map.addMarker(new MarkerOptions()
                                    .position(geo)
                                    .title(geofence.getString("name"))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_geofence_shield))
                                    .anchor(.5f, .5f));

                            // The stored radius is in kilometres and the map expects metres. For
                            // example, radiusInKm 0.25 becomes a 250 m circle.
                            Circle circleG = map.addCircle(new CircleOptions()
                                    .center(geo)
                                    .radius(geofence.getDouble("radiusInKm") * 1000) // Meters
                                    .strokeWidth(5)
                                    .strokeColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent))
                                    .fillColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccentTrans)));

                            geofenceCircles.add(circleG);
                            geofenceMarkers.add(markerG);
                        }
                    }
                }
            }
        });
    }

    /**
     * Always hides the loading card, then shows exactly one of the empty-state card and the list.
     * Any other id leaves both hidden.
     */
    private void showContentView(int viewId) {
        loadingCard.setVisibility(View.GONE);
        // The empty-state card is visible only when the no_wearers_view id is passed.
        noWearersCard.setVisibility(viewId == R.id.no_wearers_view ? View.VISIBLE : View.GONE);
        wearersRecyclerView.setVisibility(viewId == R.id.wearers_recycler_view ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests high-accuracy updates at a 10 s interval, while accepting updates as often as every
     * 5 s. The last known location is shown first so the marker appears without waiting for a fix.
     */
    private void startLocationUpdates() {
        // Create the LocationRequest object
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;

            // Show the last known location first
            Location lastLocation = fusedLocationApi.getLastLocation(apiClient);
            // getLastLocation can return null when no fix is cached. In that case the marker waits
            // for onLocationChanged.
            if (lastLocation != null) {
                updateUserMarker(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                // The camera moves to the user only before the first load has framed all markers,
                // so later calls do not pull the view away from the watches.
                if (firstLocationPending) // In case this is the first update
                    moveCameraTo(userMarker.getPosition());
            }

            // Start periodic updates
            if (apiClient.isConnected()) {
                // Updates are requested only while the client is connected, because this method is
                // also called from onRequestPermissionsResult. Each update reaches
                // onLocationChanged.
                fusedLocationApi.requestLocationUpdates(apiClient, mLocationRequest, this);
            }
        } catch (SecurityException e) {
            // A SecurityException means the location permission is missing, and it is only logged.
            // The NullPointerException branch below is logged in the same way.
            Log.e(logTag, "startLocationUpdates", e);
        } catch (NullPointerException e) {
            Log.e(logTag, "startLocationUpdates", e);
        }
    }

    /**
     * Builds a drawer profile from the user's names and email, using empty strings for missing
     * fields. For example, a user with only a first name gets that name followed by a space.
     */
    private void updateProfileHeader() {
        if (ParseUser.getCurrentUser() == null)
            return;
        ParseUser user = ParseUser.getCurrentUser();

        String first = "";
        String last = "";
        String mail = "";
        if (user.has("firstName"))
            first = user.getString("firstName");
        if (user.has("lastName"))
            last = user.getString("lastName");
        if (user.has("email"))
            mail = user.getEmail();

        // The profile identifier is the ParseUser's hashCode. The check below uses it to tell
        // whether the header already shows this user.
        ProfileDrawerItem item = new ProfileDrawerItem()
                .withName(first + " " + last)
                .withEmail(mail)
                .withIdentifier(user.hashCode());

        if (user.has("image")) {
            item.withIcon(user.getParseFile("image").getUrl());
        } else {
            item.withIcon(R.drawable.momo_account_header);
        }

        // An empty header gets the profile added at slot 0. If the active profile has the same
        // identifier, it is updated in place. Otherwise slot 0 is replaced.
        if (accountHeader.getProfiles().size() == 0) {
            accountHeader.addProfile(item, 0);
        } else if (accountHeader.getActiveProfile().getIdentifier() == item.getIdentifier()) {
            accountHeader.updateProfile(item);
        } else {
            accountHeader.removeProfile(0);
            accountHeader.addProfile(item, 0);
        }
    }

    /**
     * Counts pending access requests for watches the current user is in charge of and shows the
     * count on drawer item 4. For example, 3 matches give the badge "3", 0 clears the badge, and a
     * query error leaves the badge unchanged.
     */
    private void updateBadgeCount() {
        // Wearers of Momos (don't show requests of current user)
        // Wearer -> userInCharge == current user
        // WatchUser -> active == false and watch in Wearer query and user != current user

        ParseQuery<ParseObject> wearersQuery = ParseQuery.getQuery("Wearer");
        // The Wearer query is used only as a subquery, matched against the "watch" pointer of each
        // WatchUser row.
        wearersQuery.whereEqualTo("userInCharge", ParseUser.getCurrentUser());

        ParseQuery<ParseObject> watchersQuery = ParseQuery.getQuery("WatchUser");
        watchersQuery.whereNotEqualTo("user", ParseUser.getCurrentUser());
        watchersQuery.whereMatchesQuery("watch", wearersQuery);
        watchersQuery.whereEqualTo("active", false);

        watchersQuery.countInBackground(new CountCallback() {
            @Override
            public void done(int count, ParseException e) {
                if (e == null) {
                    // The count is turned into a string by concatenation for the StringHolder. A
                    // null holder removes the badge.
                    if (count > 0) {
                        drawer.updateBadge(4, new StringHolder("" + count));
                    } else {
                        drawer.updateBadge(4, null);
                    }
                }
            }
        });
    }

    /**
     * Either fine or coarse location permission is enough to go ahead. If neither is granted, the
     * rationale dialog or the system permission request is shown, and the location work starts
     * later from onRequestPermissionsResult.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Start getting the user location
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Explain why location access is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // onConnected runs after every onStart, so this tag check keeps the rationale
                // dialog from being stacked if one is already showing.
                if (getSupportFragmentManager().findFragmentByTag("momoDialog") == null) {
                    MomoDialog.Builder builder = new MomoDialog.Builder(this);
                    builder.setType(REQUEST_LOCATION);
                    builder.build().show(getSupportFragmentManager(), "momoDialog");
                }
            } else {
                // Request permissions
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION);
            }
        } else {
            // The button is shown only here and after a permission grant, because it needs a user
            // location to be useful.
            setupLocationButton();

            // Start getting the user location
            startLocationUpdates();

            // Start Wifi Geolocation Job
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                scheduleWifiJob();
        }
    }

    /**
     * This callback is important for handling errors that
     * may occur while attempting to connect with Google.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Error while connecting
        if (resolvingError) {
            // Already attempting to resolve an error.
            return;
        } else if (connectionResult.hasResolution()) {
            // The flag is set before the resolution starts, so any failure reported in the
            // meantime returns early. onActivityResult clears it again.
            try {
                resolvingError = true;
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                apiClient.connect();
            }
        } else {
            // Show dialog using GoogleApiAvailability.getErrorDialog()
            showErrorDialog(connectionResult.getErrorCode());
            // The flag stays true until the error dialog is dismissed, which calls
            // onErrorDialogDismissed.
            resolvingError = true;
        }
    }

    /**
     * Nothing happens on suspension. A new connect() happens on the next onStart.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Shows a long snackbar with a "change" action that opens WatchProfileActivity for the watch
     * whose objectId was given.
     */
    @Override
    public void onWatchWithoutPhone(final String objectId) {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, R.string.snackbar_error_momo_no_phone, Snackbar.LENGTH_LONG);
        // The action text is white and the background is set to colorPrimary below, matching
        // showSnackbar.
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(getString(R.string.change), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, WatchProfileActivity.class);
                i.putExtra("objectId", objectId);
                startActivity(i);
            }
        });
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * The dialog is removed first, then the logout confirmation is shown. If the user cancels that
     * confirmation, the next onResume adds the terms dialog again, because acceptedNewTOS is still
     * unset.
     */
    @Override
    public void onTosDeclined() {
        removeTosFragment();
        logOut();
    }

    /**
     * Both terms failure callbacks only show the same error toast.
     */
    @Override
    public void onTosUserFailed(ParseUser user) {
        showTosError();
    }

    @Override
    public void onTosFailed() {
        showTosError();
    }

    /**
     * Starts an outgoing video call to the watch identified by its deviceId. It refuses with a
     * snackbar while networkConnected is false.
     */
    @Override
    public void onVideoCall(final Wearer wearer) {
        if (!networkConnected) {
            showSnackbar(getString(R.string.network_disconnected));
            return;
        }

        // The contact image is an empty string rather than null when the wearer has no image.
        String image = wearer.has("image") ? ((ParseFile) wearer.getParseFile("image")).getUrl() : "";

        Intent intent = new Intent(this, CallActivity.class);

        intent.putExtra("type", "watch");
        intent.putExtra("typeId", wearer.getString("deviceId"));
        intent.putExtra("contactName", wearer.getFullName());
        intent.putExtra("contactImage", image);

        intent.putExtra("isOutgoing", true);
        intent.putExtra("intentAction", "");

        // FLAG_ACTIVITY_NEW_TASK starts CallActivity as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called once the user accepts a rationale dialog. It requests the permission that matches the
     * dialog type, and types other than the two request codes are ignored.
     */
    @Override
    public void onPermissionDialogAccepted(int type) {
        switch (type) {
            case REQUEST_LOCATION:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION);
                break;
            case REQUEST_PHONE:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE);
                break;
        }
    }

    @Override
    public void onTosDismissed() {
        // Nothing to do
    }

    /**
     * The text is parsed as HTML, so callers may pass simple markup. The background uses
     * colorPrimary.
     */
    public void showSnackbar(String text) {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, Html.fromHtml(text), Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Asks for confirmation before logging out. The button roles are swapped: the positive button
     * is labelled cancel and only dismisses, while the negative button performs the logout and is
     * tinted grey.
     */
    public void logOut() {

        new AlertDialog.Builder(MainActivity.this)
                .setMessage(R.string.alert_log_out_text)
                .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.button_log_out, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The progress dialog cannot be cancelled, so it stays up until the logout
                        // callback runs.
                        final ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                                getString(R.string.app_name),
                                getString(R.string.progress_logging_out), true, false);
                        ParseUser.logOutInBackground(new LogOutCallback() {
                            @Override
                            public void done(ParseException e) {
                                progressDialog.dismiss();

                                if (e == null) {
                                    // After a successful logout, the installation is detached from
                                    // the user so pushes are no longer tied to them. The
                                    // installation is saved without waiting for the result.
                                    ParseObject currentInstall = ParseInstallation.getCurrentInstallation();
                                    currentInstall.remove("user");
                                    currentInstall.saveInBackground();

                                    // DispatchActivity is started with NEW_TASK and CLEAR_TASK,
                                    // which clears the task so Back cannot return to this screen.
                                    startActivity(new Intent(getBaseContext(), DispatchActivity.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else {
                                    // If the logout fails, the error is only logged and the user
                                    // stays on this screen, still logged in.
                                    Timber.d(e.toString());
                                }
                            }
                        });
                    }
                })
                .show()
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.grey_600));
    }

    /**
     * The receiver callbacks keep networkConnected and the no-network banner in step with each
     * other.
     */
    @Override
    public void onNetworkDisconnected() {
        networkConnected = false;
        noNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkConnected() {
        networkConnected = true;
        noNetworkView.setVisibility(View.GONE);
    }

    /**
     * Only the resolution request code is handled. The flag is cleared whatever the result, and on
     * RESULT_OK the map is shown and the client connects unless it is already connecting or
     * connected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_RESOLVE_ERROR) {
            resolvingError = false;
            if (resultCode == RESULT_OK) {
                // Make sure the app is not already connected or attempting to connect
                mapFragment.getView().setVisibility(View.VISIBLE);
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect();
                }
            }
        }
    }

    /**
     * Sets everything up in order: views, the network receiver, the restored resolvingError flag,
     * the toolbar, the buttons, the horizontal wearer list, the API client, the map and then the
     * drawer. The drawer comes after the toolbar because it attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        bottomFrame = (FrameLayout) findViewById(R.id.bottom);
        loadingCard = (CardView) findViewById(R.id.loading);
        noWearersCard = (CardView) findViewById(R.id.no_wearers_view);
        networkReceiver = new NetworkChangeReceiver(this);
        // Restoring the flag keeps a resolution that was in progress before rotation from being
        // started a second time.
        resolvingError = savedInstanceState != null && savedInstanceState
                .getBoolean("resolving_error", false);

        // A toolbar was specified for this activity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        noNetworkView = (LinearLayout) findViewById(R.id.no_network);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Tints the indeterminate spinners: the content spinner white and the toolbar spinner
        // colorPrimary.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN);
        toolbarProgressBar = (ProgressBar) findViewById(R.id.toolbar_progress_bar);
        // The toolbar spinner is shown at the start of each load in loadMomosRunnable and hidden
        // on the success path.
        toolbarProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        // The title is hidden, so the toolbar shows only the drawer toggle and any layout content.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Buttons
        TextView addButton = (TextView) findViewById(R.id.button_add_watch);

        // Add watch
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent(AnalyticsEvent.ADD_WATCH_BUTTON);

                Intent i = new Intent(MainActivity.this, AddMomoActivity.class);
                startActivity(i);
            }
        });

        // The buy button logs an analytics event, then opens the shop page. The button listeners
        // use the analytics field, which is assigned later in onCreate but before any click can
        // happen.
        TextView buyButton = (TextView) findViewById(R.id.button_buy_watch);
        // Buy watch
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent(AnalyticsEvent.BUY_WATCH_BUTTON);

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/"));
                startActivity(i);
            }
        });

        // The list gets its items only through wearerAdapter.setItems in onMomosLoaded.
        wearersRecyclerView = (RecyclerView) findViewById(R.id.wearers_recycler_view);
        // Use this setting to improve performance
        wearersRecyclerView.setHasFixedSize(true);
        // Use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // A horizontal layout with PagerSnapHelper below makes each swipe settle on a single card.
        wearersRecyclerView.setLayoutManager(layoutManager);
        // Specify an adapter
        wearerAdapter = new WearerAdapter(new ArrayList<>(), this);
        wearersRecyclerView.setAdapter(wearerAdapter);
        new PagerSnapHelper().attachToRecyclerView(wearersRecyclerView);

        // Create an instance of GoogleAPIClient.
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        // Registering the connection callbacks here sends connection results to onConnected and
        // onConnectionFailed.
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        apiClientBuilder.addApi(LocationServices.API);
        // The client is built with only the LocationServices API, and it connects in onStart.
        apiClient = apiClientBuilder.build();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called asynchronously, so map stays null and drawing is skipped until
        // then.
        mapFragment.getMapAsync(this);

        setupDrawer();

        // Obtain the shared Analytics instance.
        analytics = AppEventsLogger.newLogger(this);

        // Refreshes the rate badge state that setupDrawer reads.
        RateAppHelper.BadgeUpdater.updateBadge(this);

        // Stores the email of the current session for later use.
        saveSessionEmail();
    }

    @Override
    protected void onStart() {
        // Connect to the Google API client
        apiClient.connect();
        // connect() is asynchronous, and its outcome arrives in onConnected or onConnectionFailed.
        super.onStart();
    }

    /**
     * Every resume checks the login and the terms acceptance, restarts the refresh loop and the
     * network receiver, reloads geofences and the request badge, takes any pending objectId from
     * the intent, and refreshes the profile header.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // With no user, logOut shows the confirmation dialog and everything below is skipped,
        // including the receiver registration and the Handler creation.
        ParseUser user = ParseUser.getCurrentUser();

        // Check if user is logged in
        if (user == null) {
            logOut();
            return;
        } else {
            // The terms dialog is added whenever acceptedNewTOS is missing or false. onTosAccepted
            // removes it after the value has been saved.
            if (!user.has("acceptedNewTOS") || !user.getBoolean("acceptedNewTOS")) {
                TosDialogFragment dialog = TosDialogFragment.Companion.newInstance(null, EntryPoint.MAIN);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "tos");
                transaction.commitAllowingStateLoss();
            }
        }

        // Both flags are set again here, so the loop can repost itself and one round of cloud
        // requests goes out after the next load.
        resumed = true;
        // Setting this to true lets the next load with a ready map send a fresh "sendCR" call for
        // each active watch.
        cloudRequestsPending = true;

        // Get notified whenever the network state changes
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Map and data loading continue only if Google Play services is available. Otherwise the
        // map is made invisible and no load starts.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        if (errorCode == ConnectionResult.SUCCESS) {
            // Google Play Services was found
            mapFragment.getView().setVisibility(View.VISIBLE);
            if (ParseUser.getCurrentUser() == null) {
                startActivity(new Intent(getBaseContext(), DispatchActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return;
            } else {
                // Resume loading momos
                handler = new Handler();
                // Running the Runnable directly starts the first query right away instead of
                // waiting 10 s.
                loadMomosRunnable.run();
                loadGeofences();
                updateBadgeCount();

                // The objectId extra is taken out of the intent so that later resumes of the same
                // intent do not focus the same watch again.
                if (getIntent().hasExtra("objectId")) {
                    objectIdHandled = false;
                    pendingObjectId = getIntent().getStringExtra("objectId");
                    // Removing the extra makes hasExtra false on later resumes, so this block runs
                    // only once per intent.
                    getIntent().removeExtra("objectId");
                }
            }
        } else {
            // Google Play Services was not found
            mapFragment.getView().setVisibility(View.INVISIBLE);
        }

        // The header is refreshed on every resume, so edits made on the profile screen show up on
        // return.
        updateProfileHeader();

        // firstLocationPending turns false only after a load has framed the markers, so the rating
        // prompt is skipped on the first resume of a new activity.
        if (!this.firstLocationPending) {
            final RateAppHelper rateHelper = new RateAppHelper(this);
            rateHelper.show();
        }
    }

    /* Handler for saving instance state when activity is "paused"
     via home button */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // This flag is restored in onCreate.
        out.putBoolean("resolving_error", resolvingError);
    }

    /**
     * Stops the refresh loop and the network receiver. If onResume returned before registering the
     * receiver, unregisterReceiver throws, the exception is logged, and removeCallbacks is
     * skipped.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Clearing this stops an in-flight load from reposting the loop when its result arrives
        // after the pause.
        resumed = false;
        try {
            unregisterReceiver(networkReceiver);
            handler.removeCallbacks(loadMomosRunnable);
        } catch (Exception e) {
            Log.e(logTag, "onPause", e);
        }


    }

    /**
     * The client is disconnected here, balancing the connect() in onStart.
     */
    @Override
    protected void onStop() {
        // Disconnect the client
        apiClient.disconnect();

        super.onStop();
    }

    /**
     * One refresh cycle: run shows the toolbar spinner and starts the query, and onMomosLoaded
     * redraws the screen and schedules the next cycle.
     */
    private final Runnable loadMomosRunnable = new Runnable() {

        // Handles each query result, on both the success and the error path.
        private void onMomosLoaded(List<ParseObject> objects, ParseException e) {
            // Only a timeout or a connection failure leaves the no-network view as it is. Success,
            // or any other error, means the server was reached, so the view is hidden.
            if (e == null || (e.getCode() != ParseException.TIMEOUT
                    && e.getCode() != ParseException.CONNECTION_FAILED)) {
                noNetworkView.setVisibility(View.GONE);
            }
            // Cancels the pending 5 s timer, so the no-network view does not appear after the
            // result has already arrived.
            handler.removeCallbacks(showProgressRunnable);
            if (resumed) {
                // The next load is posted 10 s after this result rather than after the start, so
                // queries never overlap. For example, a query that takes 3 s gives loads about 13
                // s apart.
                handler.postDelayed(loadMomosRunnable, 10000);
            }

            // On error the current markers and list are left as they are and the method returns
            // early.
            if (e != null) {
                Timber.e(e, "loadMomosRunnable");
                // An invalid session token means the user has to log in again, so the logout
                // confirmation is shown. Other errors only show a short toast.
                if (e.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                    Toast.makeText(MainActivity.this, R.string.toast_error_log_in_again, Toast.LENGTH_LONG).show();
                    logOut();
                } else {
                    Toast.makeText(MainActivity.this, R.string.toast_error_loading_momos, Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                // Remove old watch markers & circles
                for (MomoMarker momoMarker : momoMarkers) {
                    // The watch markers are removed from the map before the list is cleared, so no
                    // stale marker stays on screen.
                    momoMarker.remove();
                }
                momoMarkers.clear();
                for (Circle c : accuracyCircles) {
                    c.remove();
                }
                accuracyCircles.clear();

                // With no rows, only the empty-state card is shown and the adapter keeps its
                // previous items, which are hidden.
                if (objects.isEmpty()) { // No watches associated to user
                    showContentView(R.id.no_wearers_view);
                } else {
                    // Show recyclerview
                    showContentView(R.id.wearers_recycler_view);

                    // Update markers
                    wearerAdapter.setItems(objects);

                    // The list is updated even without a map. Markers, cloud requests and the
                    // initial framing wait for a map on a later load.
                    if (map != null) {
                        // Add new markers
                        ArrayList<String> deviceIds = new ArrayList<>();
                        // Collects the device ids of the active watches for sendCloudRequests.
                        for (ParseObject wearer : objects) {
                            // Inactive rows are still shown in the list by setItems, but they get
                            // no marker, no accuracy circle and no cloud request.
                            if (!wearer.getBoolean("active")) {
                                continue;
                            }

                            // The watch pointer is available here because the query uses
                            // include("watch") and whereExists("watch").
                            ParseObject watch = wearer.getParseObject("watch");

                            deviceIds.add(watch.getString("deviceId"));

                            // A watch without "lastKnownLocation" is placed at latitude 0,
                            // longitude 0.
                            LatLng point = watch.has("lastKnownLocation") ?
                                    new LatLng(watch.getParseGeoPoint("lastKnownLocation").getLatitude(),
                                            watch.getParseGeoPoint("lastKnownLocation").getLongitude()) :
                                    new LatLng(0, 0);

                            // Watches without "image" get a null image, and MomoMarker handles
                            // that case.
                            String image = watch.has("image") ? watch.getParseFile("image").getUrl() : null;

                            // The anchor (0.5, 1) puts the bottom center of the marker on the
                            // position, like a pin tip.
                            Marker marker = map.addMarker(new MarkerOptions()
                                    .position(point)
                                    .anchor(0.5f, 1));

                            // The marker keeps the watch objectId, which showWatchOnMap matches
                            // against. The "model" value is passed on as well.
                            MomoMarker momoMarker = new MomoMarker(marker, MainActivity.this, MomoMarker.Type.MOMO, watch.getObjectId(), watch.getInt("model"));
                            momoMarker.setImage(image);
                            momoMarkers.add(momoMarker);

                            // Add accuracy circle
                            if (watch.has("accuracy")) {
                                // The accuracy value is used directly as a radius in metres. For
                                // example, an accuracy of 30 gives a 30 m circle around the
                                // marker.
                                int acc = watch.getInt("accuracy");
                                Circle circle = map.addCircle(new CircleOptions()
                                        .center(point)
                                        .radius(acc)
                                        .strokeWidth(5)
                                        .strokeColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary))
                                        .fillColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryTrans)));

                                accuracyCircles.add(circle);
                            }

                            // Watches that have "pushy" trigger uploadDefaultAvatar with the watch
                            // object. Once the user has an image, that method returns at once.
                            if (watch.has("pushy")) {
                                uploadDefaultAvatar(watch);
                            }
                        }

                        // Send Cloud Requests to fetch new watch locations
                        if (cloudRequestsPending) {
                            // The flag is cleared before sending, so later loads in the same
                            // resume do not call "sendCR" again.
                            cloudRequestsPending = false;
                            sendCloudRequests(deviceIds);
                        }

                        // Show all markers
                        if (firstLocationPending) {
                            // This flag is never set back to true, so automatic framing happens
                            // only once per activity instance.
                            firstLocationPending = false;
                            showAllMarkers();
                        }
                    }

                    // Runs after the markers are rebuilt so the lookup can find the watch. Setting
                    // objectIdHandled stops later loads from pulling the camera back to it.
                    if (!objectIdHandled && pendingObjectId != null && !pendingObjectId.isEmpty()) {
                        // Go to wearer on map
                        showWatchOnMap(pendingObjectId);
                        objectIdHandled = true;
                    }
                }
            }
            // The toolbar spinner is hidden only on the success path, since the error branch
            // returns earlier.
            toolbarProgressBar.setVisibility(View.GONE);
        }

        // Shows the spinner and queries the WatchUser rows that belong to the current user and
        // have a watch, including the watch objects, newest first.
        @Override
        public void run() {
            toolbarProgressBar.setVisibility(View.VISIBLE);

            // Rows come back ordered by createdAt, newest first, so the list shows the most
            // recently linked watch first.
            ParseQuery<ParseObject> wearersQuery = ParseQuery.getQuery("WatchUser");
            wearersQuery.whereEqualTo("user", ParseUser.getCurrentUser());
            wearersQuery.whereExists("watch");
            wearersQuery.include("watch");
            wearersQuery.orderByDescending("createdAt");

            // Show the no network view if the query takes too long
            handler.postDelayed(showProgressRunnable, 5000);
            // Parse runs this callback on the main thread, so onMomosLoaded can update views
            // directly.
            wearersQuery.findInBackground((list, e) -> onMomosLoaded(list, e));
        }
    };

    /**
     * Runs 5 s after a query starts if no result has cancelled it, and shows the no-network view
     * rather than a spinner.
     */
    private final Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            noNetworkView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Clearing the flag lets a later connection failure show a resolution or error dialog again.
     */
    public void onErrorDialogDismissed() {
        resolvingError = false;
    }

    /* A fragment to display an error dialog */
    public static class ErrorDialogFragment extends DialogFragment {
        /**
         * The fragment is a public static class with a no-argument constructor, so the framework
         * can recreate it. The error code comes only from its arguments.
         */
        private final String logTag = getClass().getSimpleName();

        public ErrorDialogFragment() {
            super();
        }

        /**
         * Asks GoogleApiAvailability for the dialog that matches the stored error code. Any
         * resolution it starts reports back to onActivityResult with REQUEST_RESOLVE_ERROR.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Get the error code and retrieve the appropriate dialog
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            return GoogleApiAvailability.getInstance().getErrorDialog(
                    getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
        }

        /**
         * Tells the activity the dialog is gone so resolvingError is cleared. When the fragment is
         * no longer attached, getActivity() is null, and the NullPointerException is caught and
         * logged.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            try {
                ((MainActivity) getActivity()).onErrorDialogDismissed();
            } catch (NullPointerException e){
                Log.d(logTag, "onDismiss", e);
            }
        }
    }

    /**
     * Each fused location update only moves the user marker. The camera is left where it is.
     */
    @Override
    public void onLocationChanged(Location location) {
        final LatLng newPosition = new LatLng(location.getLatitude(), location.getLongitude());
        updateUserMarker(newPosition);
    }

    /**
     * Stores the map and sets up the marker clicks, the toolbar setting and the padding. The loads
     * and location updates that come after this can draw on the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // A marker tap animates to that marker at zoom 17.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                moveCameraTo(marker.getPosition());
                // Returning true consumes the click, so the map's default marker handling does not
                // run.
                return true;
            }
        });
        // Hide Intent Maps Button
        map.getUiSettings().setMapToolbarEnabled(false);

        // Pad the map so the bottom frame doesn't cover it
        Runnable mapPaddingRunnable = new Runnable() {
            @Override
            public void run() {
                // The padding is 16 dp on every side, converted by DimensionUtils.dpToPx and
                // rounded to whole pixels.
                int padding = java.lang.Math.round(DimensionUtils.dpToPx(16, MainActivity.this));
                // The bottom padding adds bottomFrame's height so the card area does not cover the
                // map's centre or its controls. For example, 32 px of padding with a 400 px frame
                // gives a bottom padding of 432.
                map.setPadding(padding,
                        padding,
                        padding,
                        padding + bottomFrame.getHeight());
            }
        };

        // The padding is posted to run after the current layout pass, so bottomFrame.getHeight()
        // returns its laid-out size instead of 0.
        new Handler().post(mapPaddingRunnable);
    }

    /**
     * Only the first grant result is checked. For the location request that is the fine location
     * permission, so a grant of coarse location only leads to the toast branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The order here is different from onConnected, but both start updates, show
                    // the location button and schedule the Wi-Fi job.
                    startLocationUpdates();

                    setupLocationButton();

                    // Start Wifi Geolocation Job
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        scheduleWifiJob();
                } else {
                    // When location permission is denied, the toast is shown and the button stays
                    // hidden.
                    Toast.makeText(MainActivity.this, R.string.toast_error_no_location_permissions, Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_PHONE:
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // callPhone reads the phoneNumber that onCallWatch stored before the
                    // permission request.
                    callPhone();
                } else {
                    Toast.makeText(MainActivity.this, R.string.toast_error_no_call_permissions, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Stores the number, then places the call once CALL_PHONE is granted. The grant can come
     * directly, after the rationale dialog, or after the system request.
     */
    @Override
    public void onCallWatch(String phone) {
        phoneNumber = phone;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Explain why the call permission is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // The tag check stops a second rationale dialog from being added while one is
                // showing. The commit allows state loss, unlike the show() call used in
                // onConnected.
                if (getSupportFragmentManager().findFragmentByTag("momoDialog") == null) {
                    MomoDialog.Builder builder = new MomoDialog.Builder(this);
                    builder.setType(REQUEST_PHONE);
                    MomoDialog dialog = builder.build();

                    // Show dialog
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(dialog, "momoDialog");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else {
                // Request permissions
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE);
            }
        } else {
            callPhone();
        }
    }

    /**
     * Centers the camera on the first watch marker whose objectId matches. If nothing matches, or
     * before any markers exist, nothing happens. The user marker is never in this list.
     */
    @Override
    public void showWatchOnMap(String objectId) {
        for (MomoMarker momoMarker : momoMarkers) {
            // The objectId checked here is the watch objectId given to MomoMarker in
            // onMomosLoaded.
            if (momoMarker.getObjectId().equals(objectId)) {
                moveCameraTo(momoMarker.getPosition());
                break;
            }
        }
    }

    /**
     * Opens WatchSettingsActivity for the watch with the given objectId.
     */
    @Override
    public void onWatchClick(String objectId, View image, View name) {
        Intent intent = new Intent(this, WatchSettingsActivity.class);
        intent.putExtra("objectId", objectId);
        startActivity(intent);
    }

    /**
     * Saves acceptedNewTOS on the current user while a progress dialog is showing. On success the
     * terms dialog is removed, and on failure a toast is shown and the dialog is left in place.
     */
    @Override
    public void onTosAccepted() {
        final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage(getString(R.string.progress_saving_changes));
        dialog.show();

        try {
            // Save acceptedNewTOS
            ParseUser currentUser = ParseUser.getCurrentUser();
            // The value is set locally before the background save. The check in onResume reads
            // this same field.
            currentUser.put("acceptedNewTOS", true);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    dialog.dismiss();

                    if (e != null) {
                        Toast.makeText(MainActivity.this, R.string.toast_tos_error,
                                Toast.LENGTH_LONG).show();
                        Log.d(logTag, "onTOSAcceptedMain:saveInBackground", e);
                    } else {
                        // The terms dialog is removed only after the server has confirmed the
                        // save.
                        removeTosFragment();
                    }
                }
            });
        } catch (NullPointerException e) {
            // A NullPointerException means there is no current user. The progress dialog is
            // closed, a toast is shown, and the logout confirmation follows.
            dialog.dismiss();

            Log.d(logTag, "onTOSAcceptedMain", e);
            Toast.makeText(this, R.string.toast_tos_error,
                    Toast.LENGTH_LONG).show();
            logOut();
        }
    }

    /**
     * Used by both terms failure callbacks to show the same long toast.
     */
    @Override
    public void showTosError() {
        Toast.makeText(MainActivity.this, R.string.toast_tos_error,
                Toast.LENGTH_LONG).show();
    }
}
