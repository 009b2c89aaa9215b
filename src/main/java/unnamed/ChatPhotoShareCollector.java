/*
 * Flow collector for the chat photo share screen: kind 0 collects UI state, and any other kind
 * collects one-off share events, both applied to the fragment. State collection moves the template
 * pager to the selected template and hands the new preview map to the pager adapter. It also
 * updates the title, description, progress, share actions and message. Event collection launches a
 * share for the requested target, reports the result to the view model, shows any message and
 * closes the screen on success. A failure event toasts and closes at once. Each emit returns Unit
 * or throws; none suspends.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;

public final class ChatPhotoShareCollector implements FlowCollector {
    public final int kind;
    public final ChatPhotoShareFragment fragment;

    public ChatPhotoShareCollector(ChatPhotoShareFragment chatPhotoShareFragment, int i) {
        this.kind = i;
        this.fragment = chatPhotoShareFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        ChatPhotoShareFragment chatPhotoShareFragment = this.fragment;
        boolean z = true;
        switch (i) {
            case 0: {
                ChatPhotoShareUiState uiState = (ChatPhotoShareUiState) obj;
                List values = ShareTemplate.entries;
                ShareTemplate selectedTemplate = uiState.selectedTemplate;
                Map templatePreviews = uiState.templatePreviews;
                boolean zSharing = uiState.sharing;
                // The pager position is the template's index in ShareTemplate.entries; a template
                // not found there falls back to page 0.
                int iIndexOf = values.indexOf(selectedTemplate);
                if (iIndexOf < 0) {
                    iIndexOf = 0;
                }
                // The pager is moved only when its page differs, jumping without a smooth scroll,
                // and the dot indicator is updated to the same index.
                if (((ViewPager2) chatPhotoShareFragment.binding.viewPager).getCurrentItem() != iIndexOf) {
                    ((ViewPager2) chatPhotoShareFragment.binding.viewPager).setCurrentItem(iIndexOf, false);
                    chatPhotoShareFragment.selectDot(iIndexOf);
                }
                // Swap in the new previews and refresh only the pages whose preview changed
                TemplatePagerAdapter adapter = chatPhotoShareFragment.adapter;
                // getClass acts as a null check on the preview map before it replaces the
                // adapter's map.
                templatePreviews.getClass();
                Map previousPreviews = (Map) adapter.previews;
                adapter.previews = templatePreviews;
                Iterator iterator = ((List) adapter.templates).iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextPosition = position + 1;
                    // Guards against the index passing Integer.MAX_VALUE and turning negative.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ShareTemplate template = (ShareTemplate) next;
                    // Comparison is by reference, so a page is refreshed whenever the map holds a
                    // different object for its template, even an equal one; an unchanged instance
                    // is skipped.
                    if (previousPreviews.get(template) != templatePreviews.get(template)) {
                        adapter.notifyItemChanged(position);
                    }
                    position = nextPosition;
                }
                String string;
                TextView chatPhotoShareTemplateTitle = (TextView) chatPhotoShareFragment.binding.templateTitle;
                // Title and description are chosen by template ordinal: 0 original, 1 photo card,
                // 2 transparency; any other ordinal throws.
                int i2 = selectedTemplate.ordinal();
                if (i2 == 0) {
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_original_title);
                } else if (i2 == 1) {
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_photo_card_title);
                } else {
                    if (i2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_transparency_title);
                }
                chatPhotoShareTemplateTitle.setText(string);
                TextView chatPhotoShareTemplateDescription = (TextView) chatPhotoShareFragment.binding.templateDescription;
                int i3 = selectedTemplate.ordinal();
                if (i3 == 0) {
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_original_description);
                } else if (i3 == 1) {
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_photo_card_description);
                } else {
                    if (i3 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    string = chatPhotoShareFragment.getString(R.string.chat_photo_share_template_transparency_description);
                }
                chatPhotoShareTemplateDescription.setText(string);
                ((ProgressBar) chatPhotoShareFragment.binding.progressBar).setVisibility(zSharing ? 0 : 8);
                ((ViewPager2) chatPhotoShareFragment.binding.viewPager).setUserInputEnabled(!zSharing);
                // A template with no preview entry is treated as still pending.
                ExtractionState extractionState = (ExtractionState) templatePreviews.get(uiState.selectedTemplate);
                if (extractionState == null) {
                    extractionState = ExtractionPending.INSTANCE;
                }
                if (!(extractionState instanceof ExtractionReady)) {
                    z = false;
                }
                // Share actions are enabled only when nothing is being shared and the selected
                // preview is ready, and the second action also needs shareSupported; e.g.
                // sharing=false with a pending preview disables all three.
                boolean z2 = !zSharing && z;
                ChatPhotoShareFragment.setViewEnabled((LinearLayout) chatPhotoShareFragment.binding.genericShareAction, z2);
                ChatPhotoShareFragment.setViewEnabled((LinearLayout) chatPhotoShareFragment.binding.instagramShareAction, z2 && chatPhotoShareFragment.shareSupported);
                ChatPhotoShareFragment.setViewEnabled((LinearLayout) chatPhotoShareFragment.binding.thirdShareAction, z2);
                // An error message takes precedence over a status message; with neither, the
                // message view is hidden and its text is set to an empty string.
                Integer numValueOf = uiState.errorMessageRes;
                if (numValueOf == null) {
                    numValueOf = uiState.statusMessageRes;
                }
                ((TextView) chatPhotoShareFragment.binding.messageText).setVisibility(numValueOf != null ? 0 : 8);
                TextView textView = (TextView) chatPhotoShareFragment.binding.messageText;
                String message = null;
                if (numValueOf != null) {
                    message = chatPhotoShareFragment.getString(numValueOf.intValue());
                }
                textView.setText(message == null ? "" : message);
                return unit2;
            }
            default: {
                ChatPhotoShareEvent event = (ChatPhotoShareEvent) obj;
                if (event instanceof LaunchShareData) {
                    LaunchShareData launchShareData = (LaunchShareData) event;
                    ShareTarget shareTarget = launchShareData.target;
                    ExportedImages exportedImages = launchShareData.exportedImage;
                    ExportedFile exportedFile = exportedImages.main;
                    ShareResult shareResult;
                    // Target ordinal 0 opens the system share chooser and 1 shares to a story.
                    // Ordinal 2 returns at once, with no share, tracking or toast.
                    int i4 = shareTarget.ordinal();
                    if (i4 != 0) {
                        if (i4 != 1) {
                            if (i4 != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            return unit2;
                        } else {
                            // shareDispatcher is only checked for initialization here; if it is
                            // unset, the exception is thrown before any share is attempted.
                            if (chatPhotoShareFragment.shareDispatcher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("shareDispatcher");
                                throw null;
                            }
                            Context contextRequireContext = chatPhotoShareFragment.requireContext();
                            contextRequireContext.getClass();
                            String string2 = chatPhotoShareFragment.getString(R.string.facebook_app_id);
                            string2.getClass();
                            Integer numValueOf2 = Integer.valueOf(R.string.chat_photo_share_error_instagram_unavailable);
                            // If the story target app is unavailable, the result is a failure with
                            // reason instagram_unavailable and the unavailable message, and no
                            // share is tried.
                            if (!InstagramAvailability.isAvailable(contextRequireContext)) {
                                shareResult = new ShareResult(false, "instagram_unavailable", numValueOf2);
                            } else {
                                // The alternate export, when present, replaces the main image; the
                                // extra export's uri is passed separately and may be null.
                                ExportedFile alternate = exportedImages.alternate;
                                if (alternate != null) {
                                    exportedFile = alternate;
                                }
                                Uri imageUri = exportedFile.uri;
                                String mimeType = exportedFile.mimeType;
                                FacebookAppId appId = new FacebookAppId(string2);
                                ExportedFile extra = exportedImages.extra;
                                Uri extraUri = extra != null ? extra.uri : null;
                                try {
                                    InstagramSharer.shareToStory(contextRequireContext, imageUri, mimeType, appId, extraUri);
                                    shareResult = new ShareResult();
                                } catch (ActivityNotFoundException unused) {
                                    Timber.Forest logTree = Timber.Forest;
                                    Object[] objArr = new Object[0];
                                    logTree.getClass();
                                    Timber.e((String) null, objArr);
                                    shareResult = new ShareResult(false, "instagram_share_failed", numValueOf2);
                                } catch (Throwable unused2) {
                                    Timber.Forest logTree2 = Timber.Forest;
                                    Object[] objArr2 = new Object[0];
                                    logTree2.getClass();
                                    Timber.e((String) null, objArr2);
                                    shareResult = new ShareResult(false, "instagram_share_failed", numValueOf2);
                                }
                            }
                        }
                    } else {
                        if (chatPhotoShareFragment.shareDispatcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareDispatcher");
                            throw null;
                        }
                        Context contextRequireContext2 = chatPhotoShareFragment.requireContext();
                        contextRequireContext2.getClass();
                        String string3 = chatPhotoShareFragment.getString(R.string.chat_photo_share_chooser_title);
                        string3.getClass();
                        int i6 = R.string.chat_photo_share_error_generic;
                        try {
                            // The image uri is sent both as the stream extra and as clip data.
                            // Read permission is also granted to every package that resolves the
                            // intent, so whichever app is picked from the chooser can open it.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(exportedFile.mimeType);
                            intent.putExtra("android.intent.extra.STREAM", exportedFile.uri);
                            intent.setClipData(ClipData.newUri(contextRequireContext2.getContentResolver(), "shared_chat_photo", exportedFile.uri));
                            intent.addFlags(1);
                            Iterator it = contextRequireContext2.getPackageManager().queryIntentActivities(intent, 65536).iterator();
                            while (it.hasNext()) {
                                contextRequireContext2.grantUriPermission(((ResolveInfo) it.next()).activityInfo.packageName, exportedFile.uri, 1);
                            }
                            Intent intentCreateChooser = Intent.createChooser(intent, string3);
                            intentCreateChooser.addFlags(1);
                            // A context that is not an Activity gets one more flag on the chooser
                            // intent before startActivity.
                            if (!(contextRequireContext2 instanceof Activity)) {
                                intentCreateChooser.addFlags(268435456);
                            }
                            contextRequireContext2.startActivity(intentCreateChooser);
                            shareResult = new ShareResult();
                        } catch (Exception unused3) {
                            shareResult = new ShareResult(false, "generic_share_failed", Integer.valueOf(i6));
                        }
                    }
                    ChatPhotoShareViewModel viewModel = chatPhotoShareFragment.getViewModel();
                    MutableStateFlow state = viewModel.state;
                    Integer num = shareResult.messageRes;
                    boolean succeeded = shareResult.success;
                    // Tracking uses the template in the current state, read when the result
                    // arrives rather than when the event was emitted.
                    if (succeeded) {
                        viewModel.trackShareSuccess(shareTarget, ((ChatPhotoShareUiState) state.getValue()).selectedTemplate);
                    } else {
                        viewModel.trackShareFailure(shareTarget, shareResult.reason, ((ChatPhotoShareUiState) state.getValue()).selectedTemplate);
                        if (num != null) {
                            int intValue = num.intValue();
                            // Atomically store the error message in the UI state
                            Object current;
                            // The loop retries if another update changes the state between the
                            // read and compareAndSet, so a concurrent change is not overwritten.
                            while (!state.compareAndSet(current = state.getValue(),
                                    ChatPhotoShareUiState.copy((ChatPhotoShareUiState) current, null, null, false, null, intValue, 63))) {
                            }
                        }
                    }
                    // The message is toasted whether or not it was stored in state, and only a
                    // successful share pops the back stack.
                    if (num != null) {
                        Toast.makeText(chatPhotoShareFragment.requireContext(), num.intValue(), 0).show();
                    }
                    if (succeeded) {
                        NavHostFragment.findNavController(chatPhotoShareFragment).popBackStack();
                    }
                    return unit2;
                }
                if (event instanceof ShareFailedEvent) {
                    // A failure event toasts its message and leaves the screen; a null messageRes
                    // would throw when unboxed.
                    int iIntValue = ((ShareFailedEvent) event).messageRes.intValue();
                    Toast.makeText(chatPhotoShareFragment.requireContext(), iIntValue, 0).show();
                    NavHostFragment.findNavController(chatPhotoShareFragment).popBackStack();
                    return unit2;
                }
                // Any other event type throws.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
