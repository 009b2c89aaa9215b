package unnamed;

import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding;
import android.location.Location;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityGeofenceBinding;
import com.obvivel.momo.databinding.ActivityHeyMomoHistoryNewBinding;
import com.obvivel.momo.databinding.ActivityInstalledAppBinding;
import com.obvivel.momo.addfirstwatch.ui.fragments.KidProfileFragment;
import com.obvivel.momo.geofences.GeofenceActivity;
import com.obvivel.momo.gpsmode.GPSModeActivity;
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momo.heymomohistory.ui.HeyMomoHistoryFragment;
import com.obvivel.momo.installedapp.InstalledAppActivity;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppDetailFragment;
import com.obvivel.momo.lingo.ui.LingoProgressActivity;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.databinding.ActivityMyFriendsBinding;
import com.obvivel.momo.databinding.ActivityNewOwnerBinding;
import com.obvivel.momo.newowner.NewOwnerActivity;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultLauncher;

/**
 * One listener object stands in for many callback interfaces. Methods that switch on type use it
 * to pick a branch and cast target to that branch's class. Methods without a switch ignore type.
 * If target's class does not match the branch, the cast throws ClassCastException, so a type value
 * and its target must always be chosen together.
 */
public final class DispatchingListener implements RuleFileCallback, ResultCallback, ListenerEvent, PopupMenu.OnMenuItemClickListener,
        OnSuccessListener, InstanceProvider, SwipeRefreshLayout.OnRefreshListener, TimestampConverter, OnCompleteListener,
        GoogleMap.OnCameraMoveListener, OnApplyWindowInsetsListener, CodecScore {
    /** Selects which behaviour this instance dispatches to. */
    public final int type;
    public final Object target;

    public DispatchingListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Parses a weights file, renames its tensors through the key map, builds one ModelWeights and
     * gives it to a rules loader for each RuleSpec in target. If any step fails, model stays null
     * and no spec is loaded, so one bad weights file quietly disables every spec in the list.
     */
    @Override
    public void loadRules(File file) {
        // For this callback, target must be an ArrayList of RuleSpec.
        ArrayList specs = (ArrayList) this.target;
        HashMap keyMapping = ModelWeights.keyMapping;
        HashMap weights;
        parsed:
        {
            failed:
            {
                // If ModelStorage is on the disabled list, parsing is skipped and weights becomes
                // null, the same as for an unreadable file.
                if (!CrashShield.disabledClasses.contains(ModelStorage.class)) {
                    try {
                        InputStream stream = new FileInputStream(file);
                        // The value of available() is taken as the whole file size. The buffer and
                        // every bounds check below depend on it.
                        int available = stream.available();
                        DataInputStream dataStream = new DataInputStream(stream);
                        byte[] bytes = new byte[available];
                        dataStream.readFully(bytes);
                        dataStream.close();
                        // Layout: little-endian header length, JSON header with tensor shapes, then float data
                        if (available >= 4) {
                            ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                            header.order(ByteOrder.LITTLE_ENDIAN);
                            // Example: the first four bytes 14 00 00 00 read as 20, so the JSON
                            // covers bytes 4 to 23 and the first tensor starts at offset 24.
                            int headerLength = header.getInt();
                            int offset = headerLength + 4;
                            // A file shorter than its declared header falls through to weights =
                            // null.
                            if (available >= offset) {
                                String json = new String(bytes, 4, headerLength, CharsetHolder.charset);
                                JsonMap shapes = new JsonMap(json);
                                JsonList names = shapes.names();
                                int count = names.values.size();
                                String[] keys = new String[count];
                                // Names are sorted before any data is read, so tensor data must be
                                // stored in ascending name order. The order in the JSON is
                                // ignored, and changing this sort moves every tensor's offset.
                                for (int index = 0; index < count; index++) {
                                    keys[index] = names.getString(index);
                                }
                                if (count > 1) {
                                    Arrays.sort(keys);
                                }
                                weights = new HashMap<>();
                                for (int index = 0; index < count; index++) {
                                    String key = keys[index];
                                    // A null name is skipped and consumes no data bytes.
                                    if (key != null) {
                                        JsonList shape = shapes.getArray(key);
                                        int rank = shape.values.size();
                                        int[] dimensions = new int[rank];
                                        int elementCount = 1;
                                        for (int dim = 0; dim < rank; dim++) {
                                            // The element count is the product of the dimensions.
                                            // Shape [2, 3] gives 6 floats, which is 24 bytes. An
                                            // empty shape gives 1 element.
                                            elementCount *= dimensions[dim] = shape.getInt(dim);
                                        }
                                        int byteCount = elementCount * 4;
                                        int end = offset + byteCount;
                                        // If any tensor runs past the end of the file, every
                                        // tensor parsed so far is discarded, not just this one.
                                        if (end > available) {
                                            break failed;
                                        }
                                        // Floats are little-endian and are copied into the
                                        // tensor's own array.
                                        ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                        data.order(ByteOrder.LITTLE_ENDIAN);
                                        FloatTensor tensor = new FloatTensor(dimensions);
                                        data.asFloatBuffer().get(tensor.data, 0, elementCount);
                                        weights.put(key, tensor);
                                        // Tensors are packed end to end with no padding. Bytes
                                        // after the last tensor are ignored.
                                        offset = end;
                                    }
                                }
                                // Only this exit keeps weights. Every other way out of the outer
                                // block reaches weights = null.
                                break parsed;
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable model file counts as missing
                    } catch (Throwable t) {
                        // A Throwable that is not an Exception is reported to CrashShield under
                        // ModelStorage, and weights still ends up null.
                        CrashShield.handleThrowable(ModelStorage.class, t);
                    }
                }
            }
            weights = null;
        }
        HashMap mappedWeights;
        mapped:
        {
            unmapped:
            {
                // Renaming runs only when parsing succeeded.
                if (weights != null) {
                    mappedWeights = new HashMap<>();
                    Map keyMap;
                    if (!CrashShield.disabledClasses.contains(ModelWeights.class)) {
                        try {
                            keyMap = ModelWeights.keyMapping;
                        } catch (Throwable t) {
                            CrashShield.handleThrowable(ModelWeights.class, t);
                            keyMap = null;
                        }
                    } else {
                        keyMap = null;
                    }
                    // A name found in the key map is replaced by its mapped name, and a name not
                    // in the map is kept as is. If two names map to the same result, the one
                    // visited later in HashMap iteration order wins.
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (keyMap.containsKey(entry.getKey())) {
                            key = (String) keyMap.get(entry.getKey());
                            // A name that maps to null cancels the whole rename: mappedWeights
                            // becomes null and no spec is loaded.
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        mappedWeights.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            mappedWeights = null;
        }
        ModelWeights model;
        if (mappedWeights != null) {
            // If the ModelWeights constructor throws, this is treated like missing weights.
            try {
                model = new ModelWeights(mappedWeights);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Every spec shares the same model instance.
            int size = specs.size();
            for (int index = 0; index < size; index++) {
                RuleSpec spec = (RuleSpec) specs.get(index);
                // The local file name is useCase, then '_', completed with version and "_rule", so
                // each use case and version pair gets its own file.
                String fileName = StringUtil.appendAndBuild(new StringBuilder().append(spec.useCase).append('_'), spec.version, "_rule");
                String rulesUrl = spec.rulesUrl;
                ActionDispatcher actionDispatcher = new ActionDispatcher(26, spec, model);
                File rulesFile = new File(ModelStorage.getModelDirectory(), fileName);
                // With no URL, the dispatcher receives the local file even if it does not exist.
                // An existing file is never downloaded again, so a new rulesUrl for the same
                // useCase and version still uses the old rules.
                if (rulesUrl == null || rulesFile.exists()) {
                    actionDispatcher.onFileReady(rulesFile);
                } else {
                    // Otherwise the download task is given the dispatcher and passes it the
                    // downloaded file.
                    new FileDownloadTask(rulesUrl, rulesFile, actionDispatcher).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Type 19 ignores result: it logs the contact prompt as "returned" and finishes the kid
     * profile step. Every other type forwards result, which must then be an ActivityResult.
     */
    @Override
    public void handleResult(Object result) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 19:
                KidProfileFragment kidProfileFragment = (KidProfileFragment) target;
                Timber.w((String) null, new Object[0]);
                AddWatchViewModel.trackContactPromptResult(kidProfileFragment.getViewModel(), "returned", kidProfileFragment.trackingOrigin, kidProfileFragment.trackingStep, null, null, 24);
                kidProfileFragment.finishStep();
                return;
            default:
                ((ResultFunction) target).invoke((ActivityResult) result);
                return;
        }
    }

    /**
     * Converts a time in microseconds to a sample index: timeUs * sampleRate / 1,000,000, clamped
     * to [0, totalSamples - 1]. At 44,100 Hz, 500,000 us gives 22,050. Negative times give 0 and
     * times past the end give the last sample. Multiplying before dividing keeps precision below
     * one second, so the product must fit in a long.
     */
    @Override
    public long toSampleIndex(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return NumberUtils.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    /**
     * Returns 1 if the codec can be used and 0 otherwise. The codec's MIME type must equal the
     * format's sample MIME type or its alternative, and the codec must accept the format. The MIME
     * check runs first, so isFormatSupported is called only for matching types. codec.mimeType
     * must not be null.
     */
    @Override
    public int matches(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecDescriptor codec = (CodecDescriptor) obj;
        String mimeType = codec.mimeType;
        return ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecHelper.alternativeMimeType(format))) && codec.isFormatSupported(format, false)) ? 1 : 0;
    }

    /**
     * Type 13 reloads the facts. Every other type reloads the history.
     */
    @Override
    public void onRefresh() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 13:
                ((HeyMomoFactsFragment) target).loadFacts();
                return;
            default:
                ((HeyMomoHistoryFragment) target).loadHistory();
                return;
        }
    }

    /**
     * Passes content committed by an input method to the edit text in target. Returns false if the
     * permission request throws, or if performReceiveContent returns anything other than null,
     * meaning part of the content was not consumed.
     */
    public boolean commitInputContent(Dispatcher dispatcher, int flags, Bundle bundle) {
        ContentEditText editText = (ContentEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Read permission for the content URI was requested by the IME
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the request throws, the content is not delivered at all.
            try {
                ((InputContent) dispatcher.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) dispatcher.target).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied before the extra is added, so it is never changed
                // here. Without the permission flag, bundle is passed on as the extras unchanged,
                // even when it is null.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent content = (InputContent) dispatcher.target;
        // The clip holds only the content URI. The link URI is set separately on the builder.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoBuilder builder;
        // On API 31 and above the platform builder is used. On older versions the compat builder's
        // fields are set directly. Both branches set source 2, so the receiver sees the same
        // source either way.
        if (sdkInt >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder(0);
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        return ViewContentHelper.performReceiveContent(editText, builder.build()) == null;
    }

    /**
     * Each call returns a new GlideHolder around the same glide instance.
     */
    @Override
    public Object get() {
        com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) this.target;
        return new GlideHolder(glide);
    }

    /**
     * Applies window insets as padding to the screen chosen by type, and returns insets unchanged.
     * Each side gets the larger of the bar inset and the cutout inset. For example, a bar top of
     * 24 px with a cutout top of 80 px gives a top padding of 80. The bottom uses the navigation
     * inset only when the device reports a navigation bar, and is 0 otherwise.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1: {
                EditReminderDetailsFragment fragment = (EditReminderDetailsFragment) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                FragmentEditReminderDetailsBinding binding = fragment.binding;
                // A null binding here means insets arrived before the view was bound, and it ends
                // in an exception instead of being skipped.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = binding.contentAppBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // Only the app bar takes the top and side insets. Its existing bottom padding is
                // kept.
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                return insets;
            }
            case 8: {
                GPSModeActivity activity = (GPSModeActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                View appBar = activity.findViewById(R.id.toolbar);
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                // Without a navigation bar the bottom padding is set to 0, not left as it was.
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                // Only the layout's second child is padded, and only if it is a
                // NestedScrollView. Any other child keeps its bottom padding.
                View childAt = ((ViewGroup) activity.findViewById(R.id.gps_mode_layout)).getChildAt(1);
                NestedScrollView scrollView = childAt instanceof NestedScrollView ? (NestedScrollView) childAt : null;
                if (scrollView != null) {
                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottom);
                }
                return insets;
            }
            case 9: {
                GeofenceActivity activity = (GeofenceActivity) target;
                int defaultState = GeofenceActivity.NONE;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityGeofenceBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.getRoot();
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // The sides and top are applied with a bottom of 0. The bottom is set by a second
                // call below.
                content.setPadding(left, top, right, 0);
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                ActivityGeofenceBinding contentBinding = activity.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contentView = contentBinding.getRoot();
                int paddingLeft = contentView.getPaddingLeft();
                ActivityGeofenceBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = topBinding.getRoot().getPaddingTop();
                ActivityGeofenceBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The left, top and right values read back are the ones just set above, so this
                // call changes only the bottom.
                contentView.setPadding(paddingLeft, paddingTop, rightBinding.getRoot().getPaddingRight(), bottom);
                return insets;
            }
            case 14: {
                HeyMomoHistoryActivity activity = (HeyMomoHistoryActivity) target;
                int zero = HeyMomoHistoryActivity.ZERO;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityHeyMomoHistoryNewBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.getRoot();
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                content.setPadding(left, top, right, 0);
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                ActivityHeyMomoHistoryNewBinding contentBinding = activity.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contentView = contentBinding.getRoot();
                int paddingLeft = contentView.getPaddingLeft();
                ActivityHeyMomoHistoryNewBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = topBinding.getRoot().getPaddingTop();
                ActivityHeyMomoHistoryNewBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentView.setPadding(paddingLeft, paddingTop, rightBinding.getRoot().getPaddingRight(), bottom);
                return insets;
            }
            case 17: {
                InstalledAppActivity activity = (InstalledAppActivity) target;
                int defaultState = InstalledAppActivity.DEFAULT_STATE;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Insets imeInsets = impl.getInsets(8);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                imeInsets.toString();
                Timber.w((String) null);
                Context applicationContext = activity.getApplicationContext();
                int navBottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    navBottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (navBottom < cutoutBottom) {
                        navBottom = cutoutBottom;
                    }
                } else {
                    navBottom = 0;
                }
                // The bottom is the larger of the keyboard and navigation insets. For example,
                // navigation 48 with keyboard 300 gives 300, and with the keyboard hidden (0) it
                // gives 48.
                int bottom = imeInsets.bottom;
                if (bottom < navBottom) {
                    bottom = navBottom;
                }
                Timber.w((String) null);
                Timber.w((String) null);
                ActivityInstalledAppBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.content;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // On this screen the content gets top padding 0, so no top inset is applied.
                content.setPadding(left, 0, right, bottom);
                return insets;
            }
            case 18: {
                InstalledAppDetailFragment fragment = (InstalledAppDetailFragment) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                View appBar = fragment.getBinding().appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, fragment.getBinding().appBar.getPaddingBottom());
                return insets;
            }
            case 20: {
                LingoProgressActivity activity = (LingoProgressActivity) target;
                int modeDefault = LingoProgressActivity.MODE_DEFAULT;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                LingoProgressBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                // As on the other screens, the app bar takes the top inset. The bottom inset goes
                // to the recycler view's own padding.
                int bottom = 0;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    int navBottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    bottom = navBottom < cutoutBottom ? cutoutBottom : navBottom;
                }
                LingoProgressBinding listBinding = activity.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View list = (RecyclerView) listBinding.recyclerView;
                int paddingLeft = list.getPaddingLeft();
                LingoProgressBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((RecyclerView) topBinding.recyclerView).getPaddingTop();
                LingoProgressBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                list.setPadding(paddingLeft, paddingTop, ((RecyclerView) rightBinding.recyclerView).getPaddingRight(), bottom);
                return insets;
            }
            case 28: {
                MyFriendsActivity activity = (MyFriendsActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityMyFriendsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                ActivityMyFriendsBinding switcherBinding = activity.binding;
                if (switcherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the view switcher gets the bottom inset. Its left, top and right padding
                // are read back and kept.
                View switcher = (ViewSwitcher) switcherBinding.viewSwitcher;
                int paddingLeft = switcher.getPaddingLeft();
                ActivityMyFriendsBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((ViewSwitcher) topBinding.viewSwitcher).getPaddingTop();
                ActivityMyFriendsBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                switcher.setPadding(paddingLeft, paddingTop, ((ViewSwitcher) rightBinding.viewSwitcher).getPaddingRight(), bottom);
                return insets;
            }
            // Any type not listed above lands here, so target must then be a NewOwnerActivity.
            default: {
                NewOwnerActivity activity = (NewOwnerActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityNewOwnerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                ActivityNewOwnerBinding switcherBinding = activity.binding;
                if (switcherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View switcher = (ViewSwitcher) switcherBinding.viewSwitcher;
                int paddingLeft = switcher.getPaddingLeft();
                ActivityNewOwnerBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((ViewSwitcher) topBinding.viewSwitcher).getPaddingTop();
                ActivityNewOwnerBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                switcher.setPadding(paddingLeft, paddingTop, ((ViewSwitcher) rightBinding.viewSwitcher).getPaddingRight(), bottom);
                return insets;
            }
        }
    }

    /**
     * Sends a player event to listener. Types 2 and 4 both deliver playback info, but type 4 reads
     * it from the holder's player at call time, not when this object was created. Any other type
     * expects a Metadata target.
     */
    @Override
    public void invoke(Object listener) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 2:
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((PlayerListener) listener).onPlaybackInfoChanged(playbackInfo);
                return;
            case 3:
                PlayerEvent playerEvent = (PlayerEvent) target;
                ((PlayerListener) listener).onPlayerEvent(playerEvent);
                return;
            case 4:
                PlayerHolder playerHolder = (PlayerHolder) target;
                ((PlayerListener) listener).onPlaybackInfoChanged(playerHolder.player.playbackInfo);
                return;
            default:
                Metadata metadata = (Metadata) target;
                ((PlayerListener) listener).onMetadata(metadata);
                return;
        }
    }

    /**
     * Repositions the marker info window on every camera move.
     */
    @Override
    public void onCameraMove() {
        ((MarkerInfoWindow) this.target).updatePosition();
    }

    /**
     * A failed or cancelled task is ignored, and lastLocation keeps its previous value.
     */
    @Override
    public void onComplete(Task task) {
        LocationHandler locationHandler = (LocationHandler) this.target;
        if (task.isSuccessful()) {
            locationHandler.lastLocation.setValue((Location) task.getResult());
        }
    }

    /**
     * Handles the photo menu of the contact editor. Returns true for the two known items and false
     * for any other item, so it can be handled elsewhere.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        EditContactDialogFragment editContactDialogFragment = (EditContactDialogFragment) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.take_photo) {
            PhoneBookActivity phoneBookActivity = editContactDialogFragment.listener;
            if (phoneBookActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            ActivityResultLauncher permissionLauncher = phoneBookActivity.cameraPermissionLauncher;
            // If the permission is already granted (0), the camera opens at once. If the system
            // asks for a rationale, the explanation dialog of type 4 is shown and no request is
            // made yet. Otherwise the permission is requested through the launcher.
            if (ContextCompat.checkSelfPermission(phoneBookActivity, "android.permission.CAMERA") == 0) {
                phoneBookActivity.openCamera();
                return true;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(phoneBookActivity, "android.permission.CAMERA")) {
                MomoDialogListener dialogListener = phoneBookActivity.permissionDialogListener;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
                momoDialogFragment.setArguments(bundle);
                momoDialogFragment.setSettings(dialogListener);
                momoDialogFragment.show(phoneBookActivity.getSupportFragmentManager(), "askPermissionDialog");
                return true;
            }
            // The result arrives in the launcher's callback, not here.
            permissionLauncher.launch("android.permission.CAMERA");
            return true;
        }
        if (itemId == R.id.select_from_gallery) {
            // The gallery path has no permission check here.
            PhoneBookActivity pickerHost = editContactDialogFragment.listener;
            if (pickerHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            Timber.w((String) null, new Object[0]);
            pickerHost.galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return true;
        }
        return false;
    }

    /**
     * Type 7 goes to the barcode handler, type 10 to the geofence callback, and every other type
     * to SuccessCallback. result is passed on as received.
     */
    @Override
    public void onSuccess(Object result) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 7:
                ((BarcodeResultHandler) target).invoke(result);
                return;
            case 10:
                ((GeofenceCallback) target).invoke(result);
                return;
            default:
                ((SuccessCallback) target).invoke(result);
                return;
        }
    }
}
