/*
 * ProxiedService implementation that hands the remote binder, interface token and transaction id
 * straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy2 extends BinderProxyBase implements ProxiedService
{

  public BinderServiceProxy2(IBinder remote, String interfaceToken, int transactionId)
  {
        super(remote, interfaceToken, transactionId);
    }
}
