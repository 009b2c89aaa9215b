/*
 * Lists the running processes that belong to the calling app and identifies the caller's own
 * process among them. getRunningProcesses asks ActivityManager for all running app processes and
 * keeps only those with the app's uid. It wraps each one as a ProcessInfo and flags the entry
 * whose name equals the application's main process name. getCurrentProcess scans that list for the
 * caller's pid. If the pid is not in the list, it builds a ProcessInfo from a platform
 * process-name lookup instead.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessInfoUtils {
   public static volatile ProcessCache primaryCache;
   public static volatile ProcessCache secondaryCache;
   public static final Object LOCK = new Object();

   public static ArrayList getRunningProcesses(Context context) {
      context.getClass();
      int uid = context.getApplicationInfo().uid;
      String mainProcessName = context.getApplicationInfo().processName;
      // "activity" is Context.ACTIVITY_SERVICE; a missing service or one of another type gives an
      // empty list here instead of an exception.
      Object service = context.getSystemService("activity");
      ActivityManager manager;
      if (service instanceof ActivityManager) {
         manager = (ActivityManager) service;
      } else {
         manager = null;
      }

      List runningProcesses;
      if (manager == null || (runningProcesses = manager.getRunningAppProcesses()) == null) {
         runningProcesses = CollectionsKt.emptyList();
      }

      ArrayList processes = new ArrayList(runningProcesses);
      ArrayList ownProcesses = new ArrayList<>();
      int size = processes.size();
      for (int i = 0; i < size; i++) {
         Object process = processes.get(i);
         // Matching on uid keeps only processes running under this app's user id and drops every
         // other app's entries.
         if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
            ownProcesses.add(process);
         }
      }

      ArrayList result = new ArrayList<>(CollectionsMapper.emptyOrDefault(ownProcesses, 10));
      int ownSize = ownProcesses.size();
      for (int i = 0; i < ownSize; i++) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) ownProcesses.get(i);
         // requireNonNull throws NullPointerException for any kept entry whose processName is
         // null; list order is preserved one to one.
         result.add(new ProcessInfo(Objects.requireNonNull(info.processName), info.pid, info.importance,
               Intrinsics.areEqual(info.processName, mainProcessName)));
      }

      return result;
   }

   public static ProcessInfo getCurrentProcess(Context context) {
      context.getClass();
      int myPid = android.os.Process.myPid();
      ArrayList processes = getRunningProcesses(context);
      int size = processes.size();

      ProcessInfo current = null;
      for (int i = 0; i < size; i++) {
         ProcessInfo candidate = (ProcessInfo) processes.get(i);
         if (candidate.pid == myPid) {
            current = candidate;
            break;
         }
      }

      // Reached when the running-process list is empty or lacks this pid, for example when the
      // activity service was unavailable.
      if (current == null) {
         int sdk = Build.VERSION.SDK_INT;
         String processName;
         // Above API 33 Process.myProcessName is used. From 28 to 33 Application.getProcessName is
         // used, and AndroidKeystoreHelper is the fallback below 28 or when that returns null. A
         // final null becomes "".
         if (sdk > 33) {
            processName = android.os.Process.myProcessName();
            processName.getClass();
         } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
            processName = AndroidKeystoreHelper.getProcessName();
            if (processName == null) {
               processName = "";
            }
         }

         // Importance 0 and isMain false because no list entry supplied real values for this pid.
         return new ProcessInfo(processName, myPid, 0, false);
      }
      return current;
   }
}
