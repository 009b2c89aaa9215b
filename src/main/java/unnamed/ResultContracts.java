/*
 * Implements several activity-result contracts in one class and picks the behaviour by resultType:
 * 0 gets content of a MIME type, 3 requests one permission, 4 passes an intent through, 6 captures
 * an image to a given URI, and 7 and 8 open CropImageActivity. createIntent builds the launch
 * intent, getSynchronousResult may answer without launching, and parseResult turns the result code
 * and intent into the output. For unknown types, createIntent and parseResult throw
 * IllegalStateException, while getSynchronousResult defers to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.cropimage.CropImageActivity;

import timber.log.Timber;

public final class ResultContracts extends ActivityResultContract {
    /**
     * Fixed at construction and read by all three methods. The input object must therefore match
     * the class that the chosen branch casts to.
     */
    public final int resultType;

    public ResultContracts(int resultType) {
        super();
        this.resultType = resultType;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        Intent intent;
        String[] strArr;
        int i = this.resultType;
        switch (i) {
            case 0:
                String str = (String) obj;
                str.getClass();
                // The input is a MIME type string; the OPENABLE category asks for content that can
                // be opened as a stream.
                Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(str);
                getContentIntent.getClass();
                return getContentIntent;
            case 3:
                strArr = new String[1];
                // The single permission is wrapped in a one-element array because the permissions
                // extra carries an array.
                strArr[0] = (String) obj;
                strArr[0].getClass();
                intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
                break;
            case 4:
                Intent inputIntent = (Intent) obj;
                inputIntent.getClass();
                return inputIntent;
            case 6:
                Uri uri = (Uri) obj;
                uri.getClass();
                // The output extra tells the camera app which URI to write the image to.
                intent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri).addFlags(1).addFlags(2);
                break;
            case 7:
                // Types 7 and 8 build the same crop intent, with the image URI as a string plus
                // the device id; they differ only in the parameter class they read.
                ActivityParams activityParams = (ActivityParams) obj;
                activityParams.getClass();
                intent = new Intent(context, CropImageActivity.class).putExtra("imageUri", activityParams.imageUri.toString()).putExtra("deviceId", activityParams.deviceId);
                break;
            case 8:
                CropParams cropParams = (CropParams) obj;
                cropParams.getClass();
                intent = new Intent(context, com.obvivel.momo.cropimage.CropImageActivity.class).putExtra("imageUri", cropParams.imageUri.toString()).putExtra("deviceId", cropParams.deviceId);
                break;
            default:
                throw new IllegalStateException("No result contract of kind " + i);
        }
        return intent;
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        // Types 0 and 6 only null-check their arguments and return null, so the activity is always
        // launched; only type 3 can skip launching.
        switch (this.resultType) {
            case 0:
                String str = (String) obj;
                context.getClass();
                str.getClass();
                return null;
            case 3:
                String singlePermission = (String) obj;
                context.getClass();
                singlePermission.getClass();
                // checkSelfPermission returns 0 when the permission is already granted, so the
                // contract completes at once with TRUE; otherwise null lets the request launch.
                if (ContextCompat.checkSelfPermission(context, singlePermission) != 0) {
                    return null;
                }
                return new ActivityResultContract.SynchronousResult(Boolean.TRUE);
            case 6:
                Uri uri = (Uri) obj;
                context.getClass();
                uri.getClass();
                return null;
            default:
                // Types 4, 7 and 8 use the base-class answer.
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        int type = this.resultType;
        boolean granted = true;
        Object result = null;
        if (type != 0) {
                if (type == 3) {
                    // -1 is RESULT_OK; a cancelled result or a missing intent counts as not
                    // granted.
                    if (intent == null || i != -1) {
                        return Boolean.FALSE;
                    }
                    // The loop stops at the first entry equal to 0, leaving granted true; if it
                    // runs past the end or the array is missing, the answer is FALSE. For example,
                    // {-1, 0} gives TRUE and {-1} gives FALSE.
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra != null) {
                        int length = intArrayExtra.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                granted = false;
                                break;
                            } else if (intArrayExtra[index] == 0) {
                                break;
                            } else {
                                index++;
                            }
                        }
                    } else {
                        granted = false;
                    }
                    return Boolean.valueOf(granted);
                } else if (type == 4) {
                    // Returns the raw code and intent unchanged for the caller to inspect.
                    return new ActivityResult(i, intent);
                } else {
                    if (type == 6) {
                        // Reports only whether the code was RESULT_OK; the image itself is at the
                        // URI supplied at launch.
                        return Boolean.valueOf(i == -1);
                    }
                    if (type != 7) {
                        if (type == 8) {
                            if (i == -1) {
                                // On success, the path comes first from the imageUri extra and
                                // then from the path of the data URI. If both are missing, the
                                // problem is logged and recorded and null is returned.
                                String stringExtra = intent != null ? intent.getStringExtra("imageUri") : null;
                                if (stringExtra == null) {
                                    Uri croppedData = intent != null ? intent.getData() : null;
                                    stringExtra = croppedData != null ? croppedData.getPath() : null;
                                }
                                if (stringExtra == null) {
                                    IllegalStateException illegalStateException = new IllegalStateException("CropImageActivity returned RESULT_OK without an image path");
                                    Timber.v(null, new Object[0]);
                                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                                    crashReporter.log("CropImageActivity.ResultContract: RESULT_OK without image path");
                                    crashReporter.recordException(illegalStateException);
                                } else {
                                    result = stringExtra;
                                }
                            }
                            // Any code other than RESULT_OK also gives null.
                            return result;
                        }
                        // Reached for every type other than 0, 3, 4, 6, 7 and 8.
                        throw new IllegalStateException("No result contract of kind " + type);
                    } else if (i != -1 || intent == null) {
                        return null;
                    } else {
                        // Type 7 reads only the path of the data URI; the getClass calls make a
                        // missing URI or path throw NullPointerException instead of returning
                        // null.
                        Uri imageData = intent.getData();
                        imageData.getClass();
                        String path = imageData.getPath();
                        path.getClass();
                        return path;
                    }
                }
        } else {
            // Type 0 returns the picked content URI only for RESULT_OK with an intent; otherwise
            // it returns null.
            if (!(intent == null || i != -1)) {
                result = intent.getData();
            }
            return result;
        }
    }
}
