/*
 * Static helpers that call the typed or flag-object forms of Android APIs: reading parcelables
 * with a class argument, writing a GATT characteristic with a byte array, building PackageManager
 * flag objects, and registering a back callback. Each method is a single call with no shared
 * state.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.models.Wearer;

public abstract class AndroidCompat {
  /**
   * The typed overload returns null when the key is absent. The result is handed back as Object,
   * so callers must cast it.
   */
  public static Object getMobileNetworkOperator(Bundle bundle) {
    return bundle.getParcelable(
        "mobileNetworkOperator",
        MobileNetworkOperator.class
    );
  }

  public static int writeGattCharacteristic(
      BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic,
      byte[] value
  ) {
    // This overload takes the bytes directly and returns an int status instead of a boolean. Write
    // type 1 is the platform's WRITE_TYPE_NO_RESPONSE.
    return gatt.writeCharacteristic(
        characteristic,
        value,
        1
    );
  }

  public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
    // 128 is PackageManager.GET_META_DATA.
    return PackageManager.ApplicationInfoFlags.of(128L);
  }

  public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
    // 4096 is PackageManager.GET_PERMISSIONS.
    return PackageManager.PackageInfoFlags.of(4096L);
  }

  public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
    return PackageManager.ResolveInfoFlags.of(0L);
  }

  public static OnBackInvokedCallback asBackCallback(Object adapter) {
    // Throws ClassCastException unless the adapter implements OnBackInvokedCallback.
    return (OnBackInvokedCallback) adapter;
  }

  public static Object getWearerExtra(Intent intent) {
    return intent.getParcelableExtra(
        "watch",
        Wearer.class
    );
  }

  public static Object getProfilePictureUri(Bundle bundle) {
    return bundle.getParcelable(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
        Uri.class
    );
  }

  public static void requireInstagramPackage(
      PackageManager packageManager,
      PackageManager.PackageInfoFlags flags
  ) throws PackageManager.NameNotFoundException {
    // The returned PackageInfo is discarded. The call matters only for the NameNotFoundException
    // it throws when that package is not installed.
    packageManager.getPackageInfo(
        "com.instagram.android",
        flags
    );
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAdapter adapter) {
    // PRIORITY_OVERLAY places the adapter ahead of default-priority callbacks for back events.
    dispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_OVERLAY,
        adapter
    );
  }

  public static PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
    return PackageManager.PackageInfoFlags.of(0L);
  }
}
