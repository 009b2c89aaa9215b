/*
 * Lets one class fill many callback roles. Most methods cast the single untyped delegate field to
 * the type that role needs, so an instance works only for the role that matches what it was built
 * with. Any other role's cast throws ClassCastException. The roles are: resuming a suspended
 * continuation after a Parse logout, forwarding measurement error events, building split
 * iterators, reacting to a toolbar menu closing, forwarding connection failures, checking the Play
 * Store version, copying a Task's Location into a TaskCompletionSource, opening a database by
 * name, and sending a one-way binder cancel call.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.parse.LogOutCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CallbackAdapter implements DatabaseDriver, MenuCallback, LogOutCallback, ConnectionFailedListener, Continuation, OnTokenCanceledListener, SplitStrategy, MeasurementEventListener {
   /**
    * The object whose type decides this instance's role. The no-argument constructor leaves it
    * null.
    */
   public Object delegate;

   /**
    * The int argument is ignored; the delegate starts as an empty ArrayList.
    */
   public CallbackAdapter(int i) {
      this.delegate = new ArrayList<>();
   }

   public CallbackAdapter(Object delegate) {
      this.delegate = delegate;
   }

   public CallbackAdapter() {
   }

   /**
    * Wraps a list from ListFactory, sized by passing capacity through
    * CapacityCalculator.expectedSize.
    */
   public static CallbackAdapter create(int capacity) {
      return new CallbackAdapter(ListFactory.create(CapacityCalculator.expectedSize(capacity)));
   }

   @Override
   public void done(ParseException e) {
      SuspendContinuation continuation = (SuspendContinuation)this.delegate;
      // A ParseException with code 209 is handled like no error, so it resumes normally instead of
      // resuming with a Failure.
      if (e != null && e.getCode() != 209) {
         continuation.resumeWith(new Failure(e));
      } else if (continuation.getState() instanceof PendingState) {
         continuation.resumeValue(ThrowableToUnit.IGNORE);
      }
   }

   @Override
   public void logEvent(String origin, String name, Bundle params) {
      // A non-empty origin is rejected through Logger3.illegalState. Only a null or empty origin
      // forwards params as an "_err" event with origin "auto".
      if (!TextUtils.isEmpty(origin)) {
         ((MeasurementClient)this.delegate).getClass();
         Logger3.illegalState("Unexpected call on client side");
      } else {
         ((MeasurementClient)this.delegate).logEvent("auto", "_err", params);
      }

   }

   @Override
   public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
      // Each call builds a fresh iterator over sequence, with the delegate as its
      // CharacterMatcher.
      return new SplitIterator(splitter, sequence, (CharacterMatcher)this.delegate, 1);
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
      return false;
   }

   @Override
   public void onMenuClosed(ActionMenu menu) {
      // If the toolbar overflow menu is still showing, the window callback is told panel 108
      // closed. Otherwise it is asked to prepare panel 0, and it is told panel 108 opened only if
      // it agrees.
      ToolbarMenuHost host = (ToolbarMenuHost)this.delegate;
      boolean overflowShowing = host.wrapper.toolbar.isOverflowMenuShowing();
      Window.Callback callback = host.windowCallback;
      if (overflowShowing) {
         callback.onPanelClosed(108, menu);
      } else if (callback.onPreparePanel(0, null, menu)) {
         callback.onMenuOpened(108, menu);
      }
   }

   @Override
   public void onConnectionFailed(ConnectionResult result) {
      ((ConnectionFailureHandler)this.delegate).onConnectionFailed(result);
   }

   /**
    * Returns true only when the Play Store package's versionCode is at least 80837300: 80837299
    * gives false and 80837300 gives true. A missing cache, or any exception, is logged and gives
    * false.
    */
   public boolean isPlayStoreCompatible() {
      MeasurementHost host = (MeasurementHost)this.delegate;

      try {
         ContextCache cache = ContextHolder.getCache(host.context);
         if (cache == null) {
            MeasurementLogger logger = host.logger;
            // Each logging path calls this on the logger before using logger.errors.
            MeasurementHost.ensureInitialized(logger);
            logger.errors.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
         } else {
            int versionCode = cache.getPackageInfo(128, "com.android.vending").versionCode;
            // lowest Play Store version accepted for Install Referrer
            return versionCode >= 80837300;
         }
      } catch (Exception e) {
         MeasurementLogger logger = host.logger;
         MeasurementHost.ensureInitialized(logger);
         logger.errors.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
         return false;
      }
   }

   @Override
   public Object then(Task task) {
      // Copies the task's outcome into the completion source and returns null either way. trySet
      // calls on a source that has already completed leave it unchanged.
      TaskCompletionSource source = (TaskCompletionSource)this.delegate;
      if (!task.isSuccessful()) {
         Exception exception = task.getException();
         // A failed task must carry an exception. A null one throws NullPointerException here,
         // before the source is touched.
         Objects.requireNonNull(exception);
         source.trySetException(exception);
         return null;
      } else {
         // The result is cast to Location, so a task with another result type throws
         // ClassCastException.
         source.trySetResult((Location)task.getResult());
         return null;
      }
   }

   /**
    * Each call makes a new BooleanProperty bound to the delegate as its PropertyStore.
    */
   public BooleanProperty createSession(String name, boolean value) {
      return new BooleanProperty(name, (PropertyStore)this.delegate, value);
   }

   @Override
   public DatabaseConnection openDatabase(String fileName) {
      // Throws NullPointerException for a null fileName before any other check.
      fileName.getClass();
      final DatabaseHelper helper = (DatabaseHelper)this.delegate;
      String databaseName = helper.getDatabaseName();
      // A null configured name means in-memory, and only ":memory:" is accepted. Otherwise the
      // names are compared whole first, then by the part after the last '/'. For example, a
      // configured "/data/app.db" and a requested "db/app.db" both reduce to "app.db" and open.
      if (databaseName == null) {
         if (!fileName.equals(":memory:")) {
            Logger3.illegalArgument(ExceptionFormatter.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
            return null;
         }
      } else if (!databaseName.equals(fileName)) {
         // compare the names without their directories
         int slash = StringUtils.lastIndexOf(databaseName, '/', 0, 6);
         if (slash != -1) {
            databaseName = databaseName.substring(slash + 1, databaseName.length());
         }

         slash = StringUtils.lastIndexOf(fileName, '/', 0, 6);
         String requestedName;
         if (slash == -1) {
            requestedName = fileName;
         } else {
            requestedName = fileName.substring(slash + 1, fileName.length());
         }

         if (!databaseName.equals(requestedName)) {
            // Reports the mismatch and returns null instead of opening.
            ImmutableErrors.illegalArgument("This driver is configured to open a database named '", helper.getDatabaseName(), "' but '", fileName, "' was requested.");
            return null;
         }
      }

      // Opens whatever database the helper returns; fileName only gated the checks above.
      return new DriverConnection(helper.getDatabase());
   }

   @Override
   public void onCanceled() {
      CancellationTarget target = (CancellationTarget)this.delegate;

      try {
         // The delegate must be a BinderServiceProxy; a CancellationTarget of another class throws
         // ClassCastException.
         BinderProxyBase proxy = (BinderServiceProxy)target;
         Parcel data = proxy.obtainData();

         try {
            // one-way call
            proxy.remote.transact(2, data, null, 1);
         } finally {
            // Recycles the request parcel even when transact throws.
            data.recycle();
         }
      } catch (RemoteException e) {
         // remote failure is ignored
      }

   }
}
