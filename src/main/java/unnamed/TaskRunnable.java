/*
 * Function0 whose invoke() picks one deferred action by kind, reading its inputs from target,
 * first and second. Kinds 0 and 1 return an okhttp helper's result. Kind 2 animates a map marker
 * toward a new position, and kind 3 cancels a job and drops a live-query subscription. Any other
 * kind unregisters a network callback. The fields mean different things per kind, so a constructor
 * argument that does not match its kind fails with ClassCastException inside invoke.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.net.ConnectivityManager;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import timber.log.Timber;

public final class TaskRunnable implements Function0 {
  public final int kind;
  public final Object target;
  public final Object first;
  public final Object second;

  public TaskRunnable(WearerMapController controller, String key, LatLng destination) {
    // Stores the destination in first and the key in second, matching the generic constructor's
    // field order for kind 2.
    this.kind = 2;
    this.target = controller;
    this.second = key;
    this.first = destination;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;

    switch (this.kind) {
      case 0:
        return CertificatePinner.a((CertificatePinner) this.target, (List) this.first, (String) this.second);

      case 1:
        return ConnectPlan.a((CertificatePinner) this.target, (Handshake) this.first, (Address) this.second);

      case 2: {
        WearerMapController controller = (WearerMapController) this.target;
        String key = (String) this.second;
        LatLng destination = (LatLng) this.first;

        MapMarker marker = (MapMarker) controller.markers.get(key);

        // With no marker stored under the key, the call only logs.
        if (marker == null) {
          Timber.d(null, new Object[0]);
        } else {
          LatLng start = marker.getPosition();
          // A marker with no position starts at the destination, so the distance is 0 and the
          // under-5-metre branch skips the animation.
          if (start == null) {
            start = destination;
          }

          double distance = SphericalUtil.computeDistanceBetween(start, destination);

          if (distance < 5.0) {
            Timber.d(null, new Object[0]);
          } else {
            DistanceFormatter.format(distance);
            Timber.d(null, new Object[0]);
            // Cancels the key's running animation first, so two animators never drive the same
            // marker.
            controller.cancelAnimation(key);

            // Duration assumes about 12 m/s, clamped to 0.5-2 s.
            long duration = RangesKt.coerceIn((long) (distance / 12.0 * 1000.0), 500L, 2000L);
            Circle circle = (Circle) controller.circles.get(key);

            // The animator produces only a 0-to-1 fraction; MarkerMoveUpdateListener maps it onto
            // the route. For example, 18 m gives 1500 ms and 60 m clamps to 2000 ms. The circle is
            // null when none is stored under the key.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(
                new MarkerMoveUpdateListener(marker, start, destination, circle, controller, key)
            );
            animator.addListener(new MarkerAnimationListener(0, controller, key));
            // Stored by key so that a later move for the same key can cancel this animator.
            controller.animators.put(key, animator);
            animator.start();
          }
        }

        return unit;
      }

      case 3: {
        Ref.ObjectRef jobRef = (Ref.ObjectRef) this.target;
        Ref.ObjectRef queryRef = (Ref.ObjectRef) this.first;
        LiveQueryManager manager = (LiveQueryManager) this.second;

        Timber.d(null, new Object[0]);

        Job job = (Job) jobRef.element;
        if (job != null) {
          // The job is cancelled before the unsubscribe. Any exception from the unsubscribe is
          // logged and not thrown, so invoke still returns Unit.
          job.cancel(null);
        }

        try {
          ParseQuery query = (ParseQuery) queryRef.element;
          if (query != null) {
            ParseLiveQueryClient client = manager.liveQueryClient;
            if (client != null) {
              client.unsubscribe(query);
            }
          }
        } catch (Exception e) {
          Timber.e(null, new Object[0]);
        }

        return unit;
      }

      default: {
        Ref.BooleanRef registered = (Ref.BooleanRef) this.target;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.first;
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) this.second;

        // Unregister only when registered.element is true; ConnectivityManager throws
        // IllegalArgumentException for a callback it does not hold.
        if (registered.element) {
          iw2.i().e(vt5.a, "NetworkRequestConstraintController unregister callback");
          connectivityManager.unregisterNetworkCallback(callback);
        }

        return unit;
      }
    }
  }

  /**
   * General constructor with arguments in field order: target, first, second, then kind.
   */
  public TaskRunnable(Object target, Object first, Object second, int kind) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
  }
}
