/*
 * One click handler serves several buttons on the unified chat screen. The action code fixed at
 * construction picks a branch in onClick, and every branch acts on the fragment passed in.
 * Branches can hide or open the attachment panel, launch the media or file picker, start an
 * outgoing call, go back, show group members or an image viewer, send typed text through the view
 * model, open the disconnection screen, or request audio or camera permission. Any code outside 0
 * to 9 falls to the default branch, which opens the file picker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.databinding.ChatUnifiedFragmentBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.obvivel.momo.main.DisconnectionActivity;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.videocall.CallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

public final class ChatButtonClickListener implements View.OnClickListener {

    public final UnifiedChatFragment fragment;
    /**
     * Chooses the branch in onClick. Values 0 to 9 each have a case, and any other value opens the
     * file picker.
     */
    public final int action;

    public ChatButtonClickListener(UnifiedChatFragment unifiedChatFragment, int i) {
        this.action = i;
        this.fragment = unifiedChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Image URL handed to the call screen. It stays empty when the wearer has no image or the
        // image has no URL.
        String str = "";
        // Starts false, so a missing connectivity service, a missing active network or missing
        // capabilities all count as offline.
        boolean hasCapability = false;
        // Starts true, so a null, empty or whitespace-only image URL keeps the viewer from
        // opening.
        boolean noImage = true;
        UnifiedChatFragment unifiedChatFragment = this.fragment;
        switch (i) {
            case 0:
                // Both steps run on one click: the picker is opened, then the panel is hidden.
                unifiedChatFragment.openMediaPicker();
                unifiedChatFragment.setAttachmentPanelVisible(false);
                return;
            // Codes 1 and 2 only hide the attachment panel.
            case 1:
                unifiedChatFragment.setAttachmentPanelVisible(false);
                return;
            case 2:
                unifiedChatFragment.setAttachmentPanelVisible(false);
                return;
            case 3:
                ChatSessionItem chatSessionItem = unifiedChatFragment.currentSession;
                // A call only starts for a group session whose wearer supports video calls. Any
                // other session makes the click do nothing.
                if (chatSessionItem instanceof GroupSession) {
                    Wearer wearer = ((GroupSession) chatSessionItem).wearer;
                    if (wearer.hasVideocall()) {
                        Object systemService = unifiedChatFragment.requireContext().getSystemService(ConnectivityManager.class);
                        // The instanceof check also turns a null service into null, so the null
                        // check below covers both cases.
                        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                        if (connectivityManager != null) {
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            if (activeNetwork != null) {
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                                if (networkCapabilities != null) {
                                    // The device counts as online only when the active network
                                    // reports capability 12. A null anywhere in the chain leaves
                                    // the flag false.
                                    hasCapability = networkCapabilities.hasCapability(12);
                                }
                            }
                        }
                        // When offline, a disconnected message is shown and no call screen starts.
                        if (!hasCapability) {
                            UnifiedChatFragment.showSnackbarMessage(unifiedChatFragment, R.string.network_disconnected);
                            return;
                        }
                        ParseFile image = wearer.getImage();
                        if (image != null) {
                            String url = image.getUrl();
                            if (url != null) {
                                str = url;
                            }
                        }
                        // The call screen receives the target's object id, the wearer's name,
                        // image URL, device id and model. The call is flagged as outgoing, with an
                        // empty intentAction.
                        Intent intent = new Intent(unifiedChatFragment.requireContext(), CallActivity.class);
                        intent.putExtra("type", "user");
                        ParseObject parseObject = unifiedChatFragment.user;
                        // The fragment's user must be set before a call. If it is not, an
                        // UninitializedPropertyAccessException naming "user" is thrown.
                        if (parseObject == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("user");
                            throw null;
                        }
                        intent.putExtra("typeId", parseObject.getObjectId());
                        intent.putExtra("contactName", wearer.name());
                        intent.putExtra("contactImage", str);
                        intent.putExtra("isOutgoing", true);
                        intent.putExtra("intentAction", "");
                        intent.putExtra("wearerDeviceId", wearer.getDeviceId());
                        intent.putExtra("wearerModel", wearer.getModelInt());
                        // FLAG_ACTIVITY_NEW_TASK starts the call activity as the root of a new
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        unifiedChatFragment.startActivity(intent);
                    }
                }
                return;
            case 4:
                // Going through the dispatcher lets any back callbacks registered on the activity
                // run first.
                unifiedChatFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                ChatSessionItem chatSessionItem2 = unifiedChatFragment.currentSession;
                // A direct session opens the group members screen with the session's groupId. A
                // group session opens the wearer's image. Any other session does nothing.
                if (chatSessionItem2 instanceof DirectSession) {
                    NavController navigator = NavHostFragment.findNavController(unifiedChatFragment);
                    String groupId = ((DirectSession) chatSessionItem2).groupId;
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", groupId);
                    navigator.navigate(R.id.action_unifiedChat_to_groupMembers, bundle, null);
                    return;
                }
                if (chatSessionItem2 instanceof GroupSession) {
                    ParseFile image2 = ((GroupSession) chatSessionItem2).wearer.getImage();
                    String url2 = image2 != null ? image2.getUrl() : null;
                    // A null, empty or blank URL counts as no image, and the branch returns
                    // without a dialog.
                    if (url2 != null && !StringsKt.isBlank(url2)) {
                        noImage = false;
                    }
                    if (noImage) {
                        return;
                    }
                    Context context = unifiedChatFragment.requireContext();
                    String[] elements = {url2};
                    ImageViewerClickListener onImageClick = new ImageViewerClickListener(unifiedChatFragment);
                    // The viewer gets a list that holds just the wearer's image URL. A click on
                    // that image goes to ImageViewerClickListener.
                    ArrayList images = new ArrayList(Arrays.asList(Arrays.copyOf(elements, 1)));
                    ViewerDialog viewerDialog = new ViewerDialog(context, new ViewerConfig(images, onImageClick));
                    if (images.isEmpty()) {
                        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                    } else {
                        viewerDialog.show();
                    }
                    return;
                }
                return;
            case 6:
                MutableLiveData inputModeValue = unifiedChatFragment.inputMode;
                // Sending only happens in text mode. In any other mode this button is ignored.
                if (inputModeValue.getValue() == InputMode.TEXT) {
                    ChatUnifiedFragmentBinding scriptContext = unifiedChatFragment.binding;
                    Editable text = ((EditText) scriptContext.messageInput).getText();
                    String message = text != null ? text.toString() : null;
                    if (message == null) {
                        message = "";
                    }
                    // The text is trimmed before use, so "  hi  " is sent as "hi". Input made only
                    // of spaces returns early and leaves the field untouched.
                    String trimmedMessage = StringsKt.trim((CharSequence) message).toString();
                    if (StringsKt.isBlank(trimmedMessage)) {
                        return;
                    }
                    UnifiedChatViewModel viewModel = unifiedChatFragment.getViewModel();
                    ChatSessionItem chatSessionItem3 = viewModel.session;
                    // The send coroutine starts only when the view model has both a session and a
                    // current user. The field is still cleared and the mode still switched to
                    // voice when either is missing.
                    if (chatSessionItem3 != null) {
                        ParseUser parseUser = viewModel.currentUser;
                        if (parseUser != null) {
                            // The message is sent from a coroutine in the view model's scope on
                            // its dispatcher. It carries the trimmed text, not the raw field
                            // content.
                            BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new SendMessageLambda(chatSessionItem3, viewModel, parseUser, trimmedMessage, null, 1));
                        }
                    }
                    ChatUnifiedFragmentBinding scriptContext2 = unifiedChatFragment.binding;
                    ((EditText) scriptContext2.messageInput).setText(null);
                    // After a send the input returns to voice mode, so this branch ignores further
                    // clicks until text mode is set again.
                    inputModeValue.setValue(InputMode.VOICE);
                    return;
                }
                return;
            case 7:
                unifiedChatFragment.startActivity(new Intent(unifiedChatFragment.requireContext(), DisconnectionActivity.class));
                return;
            case 8:
                // This only acts in voice mode. If RECORD_AUDIO is already granted (result 0), a
                // plain tap only shows a hint snackbar with a dismiss action. Otherwise the audio
                // permission launcher runs.
                if (unifiedChatFragment.inputMode.getValue() == InputMode.VOICE) {
                    if (ContextCompat.checkSelfPermission(unifiedChatFragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                        String string = unifiedChatFragment.getString(R.string.toast_error_press_to_record_release_to_send);
                        unifiedChatFragment.showSnackbar(string, false, R.string.dismiss, null);
                        return;
                    }
                    unifiedChatFragment.audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return;
                }
                return;
            case 9:
                // With media disabled nothing happens. With camera permission the attachment panel
                // opens. Without it, the camera permission is requested and the panel stays
                // closed.
                if (unifiedChatFragment.mediaEnabled) {
                    if (unifiedChatFragment.hasCameraPermission()) {
                        unifiedChatFragment.setAttachmentPanelVisible(true);
                        return;
                    } else {
                        unifiedChatFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
                        return;
                    }
                }
                return;
            default:
                // The file picker opens first, then the panel is hidden, matching case 0.
                unifiedChatFragment.openFilePicker();
                unifiedChatFragment.setAttachmentPanelVisible(false);
                return;
        }
    }
}
