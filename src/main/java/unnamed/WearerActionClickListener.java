/*
 * Handles taps on a wearer card's action buttons, with kind choosing the action: 0 offers a call,
 * 1 opens the chat list, 2 opens directions to the last known location, and any other value
 * focuses the map on the watch and sends a cloud request. Every branch applies the same gates in
 * order. Nothing happens unless hasJoined; a missing first interaction shows its dialog; a missing
 * permission shows the disabled-permission dialog; an unavailable watch does nothing. All inputs
 * are captured in final fields at construction, so a click acts on the values from when the
 * listener was made.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.parse.ParseCloud;
import com.parse.ParseGeoPoint;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.activity.ChatListActivity;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.main.ui.dialog.DisabledUserPermissionDialogFragment;
import com.obvivel.momo.main.ui.dialog.InvalidWatchNumberDialogFragment;
import com.obvivel.momo.main.ui.dialog.MissingFirstInteractionDialogFragment;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchrequests.model.UserPermission;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WearerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean hasJoined;
    public final boolean hasSentClientResetToServer;
    public final WatchCardsAdapter adapter;
    public final UserPermission userPermission;
    public final boolean isWatchAvailable;
    public final Wearer item;

    public WearerActionClickListener(boolean hasJoined, boolean hasSentClientResetToServer, WatchCardsAdapter adapter, UserPermission userPermission, boolean isWatchAvailable, Wearer item, int kind) {
        this.kind = kind;
        this.hasJoined = hasJoined;
        this.hasSentClientResetToServer = hasSentClientResetToServer;
        this.adapter = adapter;
        this.userPermission = userPermission;
        this.isWatchAvailable = isWatchAvailable;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Wearer item = this.item;
        boolean isWatchAvailable = this.isWatchAvailable;
        UserPermission userPermission = this.userPermission;
        WatchCardsAdapter adapter = this.adapter;
        boolean hasSentClientResetToServer = this.hasSentClientResetToServer;
        boolean hasJoined = this.hasJoined;
        switch (kind) {
            case 0: {
                FragmentManager supportFragmentManager = adapter.fragmentManager;
                // A call needs the call permission; the gating dialogs go to the adapter's
                // fragment manager.
                if (hasJoined) {
                    if (!hasSentClientResetToServer) {
                        new MissingFirstInteractionDialogFragment().show(supportFragmentManager, "");
                    } else if (!userPermission.getCall()) {
                        new DisabledUserPermissionDialogFragment().show(supportFragmentManager, "");
                    } else if (isWatchAvailable) {
                        MainActivity mainActivity = adapter.mainActivity;
                        String phone = item.getPhone();
                        // A null or empty phone number shows the invalid-number dialog instead of
                        // the call choices.
                        if (phone != null && phone.length() != 0) {
                            // The phone option always comes first, and the video option is added
                            // second only when the wearer supports video calls, so the chooser has
                            // one or two entries.
                            ArrayList options = CollectionsKt.arrayListOf(new String[]{mainActivity.getString(R.string.main_perform_call_dialog_phone)});
                            if (item.hasVideocall()) {
                                options.add(mainActivity.getString(R.string.main_perform_call_dialog_video));
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mainActivity, 0).setTitle(mainActivity.getString(R.string.main_perform_call_dialog_title));
                            // DialogChoiceListener receives the activity and the wearer and
                            // handles the picked entry.
                            dialogBuilder.setItems((CharSequence[]) options.toArray(new String[0]), new DialogChoiceListener(2, mainActivity, item));
                            dialogBuilder.show();
                            // onActionPerformed fires as soon as the dialog is shown, before the
                            // user picks an option.
                            adapter.onActionPerformed.invoke();
                        } else {
                            Timber.d((String) null, new Object[0]);
                            FirebaseCrashlytics.getInstance().log("InvalidWatchNumberDialogFragment: Creating new instance");
                            InvalidWatchNumberDialogFragment fragment = new InvalidWatchNumberDialogFragment();
                            Bundle bundle = new Bundle();
                            // The wearer travels in the fragment arguments under "wearer", while
                            // the listener is assigned directly to a field.
                            bundle.putParcelable("wearer", item);
                            fragment.setArguments(bundle);
                            InvalidNumberDialogListener listener = new InvalidNumberDialogListener(mainActivity, item);
                            Timber.d("InvalidWatchNumberDialogFragment: Setting dialog listener", new Object[0]);
                            fragment.listener = listener;
                            // This dialog is shown through the activity's fragment manager, not
                            // the adapter's.
                            fragment.show(mainActivity.getSupportFragmentManager(), "Invalid watch number dialog");
                        }
                    }
                }
                return;
            }
            case 1: {
                FragmentManager supportFragmentManager = adapter.fragmentManager;
                // Messages need the messages permission; the wearer is passed to ChatListActivity
                // under the "watch" extra.
                if (hasJoined) {
                    if (!hasSentClientResetToServer) {
                        new MissingFirstInteractionDialogFragment().show(supportFragmentManager, "");
                    } else if (!userPermission.getMessages()) {
                        new DisabledUserPermissionDialogFragment().show(supportFragmentManager, "");
                    } else if (isWatchAvailable) {
                        Context context = adapter.context;
                        Intent intent = new Intent(context, ChatListActivity.class);
                        intent.putExtra("watch", item);
                        context.startActivity(intent);
                    }
                }
                return;
            }
            case 2: {
                FragmentManager supportFragmentManager = adapter.fragmentManager;
                // Directions need the location permission; with no last known location the tap
                // does nothing.
                if (hasJoined) {
                    if (!hasSentClientResetToServer) {
                        new MissingFirstInteractionDialogFragment().show(supportFragmentManager, "");
                    } else if (!userPermission.getLocation()) {
                        new DisabledUserPermissionDialogFragment().show(supportFragmentManager, "");
                    } else if (isWatchAvailable) {
                        Context context = adapter.context;
                        ParseGeoPoint lastKnownLocation = item.getLastKnownLocation();
                        if (lastKnownLocation != null) {
                            // The decimal separator is forced to '.' whatever the locale, with six
                            // decimals: latitude 48.8566 becomes "48.856600" even where the
                            // default separator is a comma.
                            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
                            decimalFormatSymbols.setDecimalSeparator('.');
                            DecimalFormat decimalFormat = new DecimalFormat("0.000000", decimalFormatSymbols);
                            String string = context.getString(R.string.uri_get_directions, new Object[]{decimalFormat.format(lastKnownLocation.getLatitude()), decimalFormat.format(lastKnownLocation.getLongitude()), item.name()});
                            Uri parse = Uri.parse(string);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(parse);
                            // The formatted URI is opened only if some activity can handle it;
                            // otherwise a navigation URI is sent to the Maps app package.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            } else {
                                // This fallback uses the coordinates' default double text, not the
                                // six-decimal format.
                                Uri navigationUri = Uri.parse("google.navigation:q=" + lastKnownLocation.getLatitude() + "," + lastKnownLocation.getLongitude());
                                Intent mapsIntent = new Intent("android.intent.action.VIEW", navigationUri);
                                mapsIntent.setPackage("com.google.android.apps.maps");
                                context.startActivity(mapsIntent);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                FragmentManager supportFragmentManager = adapter.fragmentManager;
                // The default branch also needs the location permission.
                if (hasJoined) {
                    if (!hasSentClientResetToServer) {
                        new MissingFirstInteractionDialogFragment().show(supportFragmentManager, "");
                    } else if (!userPermission.getLocation()) {
                        new DisabledUserPermissionDialogFragment().show(supportFragmentManager, "");
                    } else if (isWatchAvailable) {
                        MainActivity mainActivity = adapter.mainActivity;
                        String objectId = item.getObjectId();
                        WearerMapController googleMap = mainActivity.getGoogleMapRetriever();
                        // The map focuses on the wearer by object id at the map's focusZoom level.
                        googleMap.focusOnWatch(objectId, googleMap.focusZoom);
                        // The cloud function "sendCR" runs in the background with the device id,
                        // so onActionPerformed fires right away and not after the function
                        // completes.
                        ParseCloud.callFunctionInBackground("sendCR", MapsKt.mapOf(new Pair[]{new Pair("deviceId", item.getDeviceId())}), new CloudFunctionCallback(4));
                        adapter.onActionPerformed.invoke();
                    }
                }
                return;
            }
        }
    }
}
