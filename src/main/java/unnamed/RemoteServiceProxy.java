/*
 * Binder proxy that hands the remote IBinder, interface descriptor and stub version to
 * ServiceProxyBase and declares nothing of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends ServiceProxyBase implements ServiceInterface {
  public RemoteServiceProxy(IBinder remote, String interfaceDescriptor, int stubVersion) {
    super(remote, interfaceDescriptor, stubVersion);
  }
}
