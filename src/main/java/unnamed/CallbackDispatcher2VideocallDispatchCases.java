/*
 * Reacts to the ICE server list delivered to a dispatch fragment. A non-empty list leads to
 * navigation to the videocall screen with the fragment's caller details and the first ICE server,
 * and newFlow chooses between the two directions classes. A null or empty list only logs a
 * warning, and exceptions raised while navigating are caught and logged. Unit.INSTANCE is returned
 * on every path.
 */
package unnamed;

import com.obvivel.momo.videocall.model.IceServerData;
import com.obvivel.momo.videocall.ui.fragments.DispatchFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Case 14 of CallbackDispatcher2, written for another version of the videocall screens: a
 * videocall DispatchFragment (phone, name, token, callId, channelName, newFlow) that waited for the
 * ICE servers and went on through VideoCallDirections / VideoCallDirectionsWithToken. The current
 * videocall graph (nav_videocall) has no such fragment and CallFragmentArgs take other arguments;
 * DispatchFragment and the two directions classes are missing and nothing creates this case. Left
 * out of the build, see README.
 */
public final class CallbackDispatcher2VideocallDispatchCases {
    public Object invoke(Object target, Object value) {
        Unit done = Unit.INSTANCE;
        // The switch is on a constant, so case 14 is the only branch that runs.
        switch (14) {
                case 14: {
                    DispatchFragment fragment = (DispatchFragment) target;
                    List iceServers = (List) value;
                    Objects.toString(iceServers);
                    Timber.w((String) null, new Object[0]);
                    // This guard must come before first(), which throws NoSuchElementException on
                    // an empty list.
                    if (iceServers != null && !iceServers.isEmpty()) {
                        try {
                            // Both branches gather the same fields; only the older one also passes
                            // channelName and uses the WithToken directions.
                            if (fragment.newFlow) {
                                Timber.v((String) null, new Object[0]);
                                NavController navController = NavHostFragment.findNavController(fragment);
                                String callId = fragment.callId;
                                String token = fragment.token;
                                String name = fragment.nameText;
                                // A null name or phone becomes "", while token and callId are
                                // passed on as they are, null included.
                                String nameOrEmpty = name == null ? "" : name;
                                String phone = fragment.phoneText;
                                String phoneOrEmpty = phone == null ? "" : phone;
                                boolean newFlow = fragment.newFlow;
                                // Only the first ICE server is forwarded; any further entries are
                                // dropped.
                                IceServerData iceServerData = (IceServerData) kotlin.collections.CollectionsKt.first(iceServers);
                                String wearerDeviceId = fragment.wearerDeviceId;
                                // A missing wearer device id stops navigation: throwUninitialized
                                // raises, and throw null marks the branch as ending for the
                                // compiler.
                                if (wearerDeviceId == null) {
                                    Checks.throwUninitialized("wearerDeviceId");
                                    throw null;
                                }
                                navController.navigate(new VideoCallDirections(phoneOrEmpty, nameOrEmpty, token, callId,
                                        iceServerData, wearerDeviceId, newFlow));
                            } else {
                                Timber.v((String) null, new Object[0]);
                                NavController navController = NavHostFragment.findNavController(fragment);
                                String callId = fragment.callId;
                                String token = fragment.token;
                                String name = fragment.nameText;
                                String nameOrEmpty = name == null ? "" : name;
                                String phone = fragment.phoneText;
                                String phoneOrEmpty = phone == null ? "" : phone;
                                boolean newFlow = fragment.newFlow;
                                String channelName = fragment.channelName;
                                IceServerData iceServerData = (IceServerData) kotlin.collections.CollectionsKt.first(iceServers);
                                String wearerDeviceId = fragment.wearerDeviceId;
                                if (wearerDeviceId == null) {
                                    Checks.throwUninitialized("wearerDeviceId");
                                    throw null;
                                }
                                navController.navigate(new VideoCallDirectionsWithToken(phoneOrEmpty, nameOrEmpty, token,
                                        callId, channelName, iceServerData, wearerDeviceId, newFlow));
                            }
                        } catch (Exception e) {
                            // findNavController throws IllegalStateException when the fragment has
                            // no NavHost, and navigate throws when the action is unknown from the
                            // current destination; logging here keeps the observer from crashing.
                            Timber.e(e,
                                    "DispatchFragment: Error navigating to next fragment", new Object[0]);
                        }
                    } else {
                        Timber.w("DispatchFragment: iceServerData is empty or null", new Object[0]);
                    }
                    // The result is the same whether navigation happened, was skipped or failed,
                    // so the caller cannot tell these cases apart.
                    return done;
                }
        }
        return done;
    }
}
