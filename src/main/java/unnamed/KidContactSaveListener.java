/*
 * Handles the save button of a kid-contact prompt. It closes the dialog, records the tap and
 * stores the source and photo choice on the fragment, then gives a contacts app an insert intent
 * carrying the name and phone. When a photo is requested, the kid's photo file is decoded, scaled,
 * PNG-encoded and attached as a photo data row; any problem on that path only drops the photo. If
 * no app handles the intent, the failure is reported and the fragment moves on as if the save had
 * finished.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.ui.fragments.KidProfileFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class KidContactSaveListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final KidProfileFragment fragment;
    public final String saveSource;
    public final boolean usePhoto;
    public final String contactName;
    public final String contactPhone;

    public KidContactSaveListener(PromptDialog dialog, KidProfileFragment fragment, String saveSource, boolean usePhoto, String contactName, String contactPhone) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.saveSource = saveSource;
        this.usePhoto = usePhoto;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the prompt is gone whether the launch below succeeds or fails.
        this.dialog.dismiss();
        KidProfileFragment fragment = this.fragment;
        AddWatchViewModel viewModel = fragment.getViewModel();
        Boolean usePhoto = this.usePhoto;
        String saveSource = this.saveSource;
        viewModel.trackContactPromptResult("save_tapped", saveSource, usePhoto, null, (String) null);
        // Written to the fragment before launching, so the fragment holds this attempt's source
        // and photo choice.
        fragment.pendingContactSource = saveSource;
        fragment.pendingContactUsePhoto = this.usePhoto;
        // An insert action on the raw-contact type asks a contacts app for a prefilled new-contact
        // form, with name, phone and phone type as extras.
        Intent contactIntent = new Intent("android.intent.action.INSERT");
        contactIntent.setType("vnd.android.cursor.dir/raw_contact");
        contactIntent.putExtra("name", this.contactName);
        contactIntent.putExtra("phone", this.contactPhone);
        contactIntent.putExtra("phone_type", 2);

        if (this.usePhoto) {
            String photoPath = fragment.kidPhotoPath;
            ArrayList contactData = null;
            byte[] photoBytes;
            // The labelled blocks end in one of three outcomes: break noPhoto means there is no
            // usable photo, break failed turns the caught throwable into a failure result, and
            // break encoded keeps the PNG bytes in result.
            preparePhoto:
            {
                Object result;
                encoded:
                {
                    Throwable throwable;
                    failed:
                    {
                        noPhoto:
                        {
                            if (photoPath != null) {
                                // A blank path or a file that does not exist is treated like a
                                // null path, so the flow ends with no photo.
                                if (StringsKt.isBlank(photoPath)) {
                                    photoPath = null;
                                }

                                if (photoPath != null) {
                                    if (!(new File(photoPath)).exists()) {
                                        photoPath = null;
                                    }

                                    if (photoPath != null) {
                                        Bitmap scaled;
                                        ByteArrayOutputStream stream;
                                        try {
                                            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                                            // decodeFile returns null for an image it cannot read;
                                            // that counts as no photo, not as a failure.
                                            if (bitmap == null) {
                                                break noPhoto;
                                            }
                                            // Scaled to exactly 256 by 256 with filtering and
                                            // without keeping the aspect ratio, so a 1024 by 512
                                            // image becomes a square.
                                            scaled = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                                            stream = new ByteArrayOutputStream();
                                        } catch (Throwable t) {
                                            throwable = t;
                                            break failed;
                                        }
                                        int length;
                                        try {
                                            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                            byte[] bytes = stream.toByteArray();
                                            result = bytes;
                                            length = bytes.length;
                                        } catch (Throwable t) {
                                            try {
                                                // closeFinally closes the stream while keeping the
                                                // encoding error, and the rethrow lands in the inner
                                                // catch, so the throwable that escapes becomes the
                                                // failure.
                                                CloseableKt.closeFinally(stream, t);
                                                throw t;
                                            } catch (Throwable closeError) {
                                                throwable = closeError;
                                                break failed;
                                            }
                                        }
                                        // An empty encoding counts as no photo
                                        if (length == 0) {
                                            result = null;
                                        }
                                        try {
                                            // The stream is closed on the success path too; if
                                            // close throws, the encoded bytes are dropped and the
                                            // error becomes the failure.
                                            stream.close();
                                            break encoded;
                                        } catch (Throwable t) {
                                            throwable = t;
                                            break failed;
                                        }
                                    }
                                }
                            }
                        }

                        photoBytes = null;
                        break preparePhoto;
                    }

                    // Wraps the throwable as a Kotlin Result failure so it goes through the same
                    // check below as the bytes.
                    result = ResultKt.createFailure(throwable);
                }

                // At this point result is either a Result.Failure or the bytes, which are null
                // after an empty encoding. A failure is logged and gives no photo.
                Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (failure != null) {
                    Timber.e(failure, "KidProfileFragment: Failed to prepare kid contact photo");
                }
                photoBytes = (byte[]) (result instanceof Result.Failure ? null : result);
            }

            if (photoBytes != null) {
                // A single ContentValues row with the photo mimetype and the bytes in data15, the
                // column the contacts provider uses for a photo blob.
                ContentValues[] valuesArray = new ContentValues[1];
                ContentValues photoValues = new ContentValues();
                valuesArray[0] = photoValues;
                photoValues.put("mimetype", "vnd.android.cursor.item/photo");
                photoValues.put("data15", photoBytes);
                contactData = CollectionsKt.arrayListOf(valuesArray);
            }

            // With no photo bytes the data extra is left out, and the contact is still inserted
            // without a picture.
            if (contactData != null) {
                contactIntent.putParcelableArrayListExtra("data", contactData);
            }
        }

        try {
            // launch throws ActivityNotFoundException when no app resolves the intent; that case
            // is handled below.
            fragment.saveContactLauncher.launch(contactIntent);
        } catch (ActivityNotFoundException ex) {
            Timber.e((String) null, new Object[0]);
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.log("KidProfileFragment: No contacts app available");
            reporter.recordException(ex);
            // Tracked as no_handler with the exception's simple class name. A toast then shows the
            // error, and continueAfterContactSave moves the fragment past this step.
            fragment.getViewModel().trackContactPromptResult("no_handler", saveSource, this.usePhoto, null, Reflection.getOrCreateKotlinClass(ex.getClass()).getSimpleName());
            Toast.makeText(fragment.requireContext(), R.string.add_watch_save_kid_contact_error, Toast.LENGTH_SHORT).show();
            fragment.continueAfterContactSave();
        }
    }
}
