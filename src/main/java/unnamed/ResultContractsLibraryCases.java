/*
 * Builds launch intents, answers some requests without launching and parses returned results for
 * one activity result contract, chosen by resultType. createIntent makes the intent, and
 * getSynchronousResult lets the permission case return at once when nothing needs asking.
 * parseResult turns the result code and intent into each case's value. All three methods switch on
 * the same resultType, so one instance serves one contract throughout.
 */
package unnamed;

// Library-internal cases moved out of ResultContracts (kinds 1 PickVisualMedia, 2 RequestMultiplePermissions, 5 StartIntentSenderForResult, 9 the fragment library's intent-sender contract, 10 and the default, pick contact): no app code creates them; left out of the build, see README
import android.content.ClipData;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

public final class ResultContractsLibraryCases extends ActivityResultContract {
    /**
     * Fixed at construction; every method branches on it, so createIntent and parseResult of one
     * instance work on the same contract.
     */
    public final int resultType;

    public ResultContractsLibraryCases(int resultType) {
        this.resultType = resultType;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        Intent intent;
        String[] strArr;
        int i = this.resultType;
        Intent pickerIntent = null;
        switch (i) {
            case 1:
                MediaPickRequest mediaRequest = (MediaPickRequest) obj;
                mediaRequest.getClass();
                // The system photo picker is used on API 33 and up, or on API 30 to 32 when the
                // SDK extension level is at least 2. Otherwise the code tries an app that offers
                // the androidx pick action, and finally falls back to the document opener.
                if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensionHelper.getExtensionVersion() >= 2)) {
                    Intent systemPickerIntent = new Intent("android.provider.action.PICK_IMAGES");
                    systemPickerIntent.setType(MediaTypes.mimeTypeOf(mediaRequest.mediaType));
                    mediaRequest.defaultTab.getClass();
                    systemPickerIntent.putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                    pickerIntent = systemPickerIntent;
                } else if (context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
                    // The activity is resolved a second time to read its component; if that second
                    // lookup returns null, the method throws IllegalStateException instead of
                    // falling through to OPEN_DOCUMENT.
                    ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
                    if (resolveActivity != null) {
                        ActivityInfo activityInfo = resolveActivity.activityInfo;
                        Intent fallbackPickerIntent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
                        // Naming the resolved component makes the intent explicit, so it reaches
                        // that app's activity only.
                        fallbackPickerIntent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        fallbackPickerIntent.setType(MediaTypes.mimeTypeOf(mediaRequest.mediaType));
                        mediaRequest.defaultTab.getClass();
                        fallbackPickerIntent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                        pickerIntent = fallbackPickerIntent;
                    } else {
                        throw new IllegalStateException("Required value was null.");
                    }
                } else {
                    pickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    pickerIntent.setType(MediaTypes.mimeTypeOf(mediaRequest.mediaType));
                    if (pickerIntent.getType() == null) {
                        pickerIntent.setType("*/*");
                        pickerIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
                    }
                }
                return pickerIntent;
            case 2:
                strArr = (String[]) obj;
                strArr.getClass();
                // The permissions travel as an extra; parseResult reads them back, together with
                // the grant results, under the sibling key.
                intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
                break;
            case 5:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
                intentSenderRequest.getClass();
                intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                break;
            case 9:
                IntentSenderRequest senderRequest = (IntentSenderRequest) obj;
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = senderRequest.fillInIntent;
                Bundle bundleExtra;
                // Move the activity options bundle from the fill-in intent onto the launched intent
                if (!(fillInIntent == null || (bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) == null)) {
                    IntentSenderRequest originalRequest = senderRequest;
                    senderIntent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        senderRequest = new IntentSenderRequest(originalRequest.intentSender, (Intent) null, originalRequest.flagsMask, originalRequest.flagsValues);
                    }
                }
                senderIntent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", senderRequest);
                // Logs the built intent only when FragmentManager logging is enabled at this
                // level.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + senderIntent);
                }
                return senderIntent;
            case 10:
                Intent forwardedIntent = (Intent) obj;
                // The caller's intent is launched unchanged; getClass() throws a
                // NullPointerException if none was given.
                forwardedIntent.getClass();
                return forwardedIntent;
            default:
                // Every resultType not listed above, including 0, builds this contact pick limited
                // to phone entries.
                Intent pickContactIntent = new Intent("android.intent.action.PICK").setType("vnd.android.cursor.dir/phone_v2");
                pickContactIntent.getClass();
                return pickContactIntent;
        }
        return intent;
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        switch (this.resultType) {
            case 1:
                MediaPickRequest mediaRequest = (MediaPickRequest) obj;
                context.getClass();
                mediaRequest.getClass();
                // Returning null means the picker is always launched; this case never answers
                // without the user.
                return null;
            case 2:
                String[] strArr = (String[]) obj;
                context.getClass();
                strArr.getClass();
                // An empty request is answered at once with an empty map, and nothing is launched.
                if (strArr.length == 0) {
                    return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
                }
                for (String permission : strArr) {
                    // One permission not yet granted (0 is PackageManager.PERMISSION_GRANTED)
                    // sends the whole request through the launch.
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        return null;
                    }
                }
                // With every permission granted, the answer is built locally. Example: three
                // permissions give a map, sized by mapCapacity(3) and raised to at least 16, of
                // all three to TRUE in request order.
                int capacity = MapsKt.mapCapacity(strArr.length);
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (String permission : strArr) {
                    linkedHashMap.put(permission, Boolean.TRUE);
                }
                return new ActivityResultContract.SynchronousResult(linkedHashMap);
            default:
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        int type = this.resultType;
        Object result = null;
        // Type 0 skips every branch and returns null.
        if (type != 0) {
            int itemIndex = 0;
            if (type == 1) {
                // Only a RESULT_OK (-1) result that carries an intent is read; a cancel gives
                // null.
                if (!(intent == null || i != -1)) {
                    result = intent.getData();
                    // Fall back to the first URI among the data and clip data
                    if (result == null) {
                        // The set keeps first-seen order and drops repeated URIs, so the first
                        // clip item with a URI becomes the result.
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        Uri data = intent.getData();
                        if (data != null) {
                            linkedHashSet.add(data);
                        }
                        ClipData clipData = intent.getClipData();
                        List list;
                        // With no clip data and an empty set there is nothing to pick, and
                        // firstOrNull of the empty list yields null.
                        if (clipData == null && linkedHashSet.isEmpty()) {
                            list = EmptyListHolder.INSTANCE;
                        } else {
                            if (clipData != null) {
                                int itemCount = clipData.getItemCount();
                                while (itemIndex < itemCount) {
                                    Uri itemUri = clipData.getItemAt(itemIndex).getUri();
                                    if (itemUri != null) {
                                        linkedHashSet.add(itemUri);
                                    }
                                    itemIndex++;
                                }
                            }
                            list = new ArrayList(linkedHashSet);
                        }
                        result = (Uri) CollectionsKt.firstOrNull(list);
                    }
                }
                return result;
            } else if (type != 2) {
                    if (type == 5) {
                        // The intent-sender cases hand back the raw code and intent as an
                        // ActivityResult for the caller to read.
                        return new ActivityResult(i, intent);
                    }
                        if (type == 9) {
                            return new ActivityResult(i, intent);
                        } else {
                            if (type != 10) {
                                if (intent == null || i != -1) {
                                    return null;
                                }
                                // Contact pick: a cancel or a missing intent gives null, but an OK
                                // result without data throws a NullPointerException at getClass().
                                Uri contactUri = intent.getData();
                                contactUri.getClass();
                                return contactUri;
                            }
                            // The forwarded-intent case returns the code and the intent together,
                            // whatever the code is.
                            Pair resultPair = Pair.create(Integer.valueOf(i), intent);
                            resultPair.getClass();
                            return resultPair;
                        }
            } else if (i != -1 || intent == null) {
                return MapsKt.emptyMap();
            } else {
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (grantResults == null || stringArrayExtra == null) {
                    return MapsKt.emptyMap();
                }
                ArrayList grants = new ArrayList(grantResults.length);
                for (int grantResult : grantResults) {
                    // A grant result of 0 counts as granted; any other value counts as denied.
                    grants.add(Boolean.valueOf(grantResult == 0));
                }
                ArrayList permissions = (ArrayList) ArraysKt.filterNotNull(stringArrayExtra);
                Iterator permissionIterator = permissions.iterator();
                Iterator grantIterator = grants.iterator();
                // Pairs are made only while both lists still have items, so the shorter list sets
                // the size. Example: permissions [A, B, C] with grants [0, -1] give {A=true,
                // B=false}, and C is left out.
                ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    pairs.add(new kotlin.Pair(permissionIterator.next(), grantIterator.next()));
                }
                // toMap keeps the last value when a permission name repeats.
                return MapsKt.toMap(pairs);
            }
        }
        return result;
    }
}
