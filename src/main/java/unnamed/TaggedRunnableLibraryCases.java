/*
 * A Runnable whose tag selects one UI or media task to perform on the stored payload when run()
 * executes. The constructor shown fixes the tag at 4, keeps the pending message as payload and
 * does not store the sender. Cases deliver a player message, run scheduled work, forward a mapped
 * result to a listener, load emoji font metadata, show an icon by text ellipsis, release frame
 * buffers, streams and video surfaces, and advance lifecycle and side-sheet state.
 */
package unnamed;

// Library-internal cases moved out of TaggedRunnable (0, 4, 5, 6, 7, 8, 10, 11, 13, 14, 17, 18, 19, 20, 23, 24, 26, 27, default: emoji view and font metadata, ExoPlayer player messages and video surface, scheduled work, fragment manager callbacks, WebRTC frames and screen capture, stream close, Material buttons/calendar/time picker/side sheet, process lifecycle): no app code creates them; left out of the build, see README
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.text.Layout;
import android.view.Surface;
import android.widget.ImageView;
import androidx.emoji2.emojipicker.EmojiView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFrame;

public final class TaggedRunnableLibraryCases implements Runnable {
    /**
     * tag chooses the case in run(), and payload is cast to the type that case expects, so a tag
     * paired with the wrong payload fails with ClassCastException.
     */
    public final int tag;
    public final Object payload;

    public TaggedRunnableLibraryCases(MessageSender sender, PendingMessage message) {
        this.tag = 4;
        this.payload = message;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                ((EmojiView) payload).sendAccessibilityEvent(128);
                break;
            case 4: {
                PendingMessage message = (PendingMessage) payload;
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    synchronized (message) {
                    }
                    // The finally marks the message processed whether handleMessage returns or
                    // throws.
                    try {
                        message.target.handleMessage(message.type, message.content);
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorHelper.handleError(e);
                }
                return;
            }
            case 5:
                ScheduledWork.execute((ScheduledWork) payload);
                break;
            case 6: {
                PendingResult pendingResult = (PendingResult) payload;
                // The raw value is passed through ResultMapper before the listener sees it.
                pendingResult.listener.accept(ResultMapper.map(pendingResult.value));
                break;
            }
            case 7:
                loadEmojiMetadata();
                break;
            case 8: {
                // Walks the list by index with the size read once up front, casting each entry to
                // FragmentCallback, so a null or wrongly typed entry throws here.
                ArrayList callbacks = ((androidx.fragment.app.y) payload).o;
                int size = callbacks.size();
                int index = 0;
                while (index < size) {
                    Object callback = callbacks.get(index);
                    index++;
                    ((FragmentCallback) callback).getClass();
                }
                return;
            }
            case 10: {
                DependencyContainer views = ((ExpandableTextRow) payload).views;
                TextView title = (TextView) views.titleView;
                TextView description = (TextView) views.descriptionView;
                boolean titleEllipsized;
                // A text counts as cut off when the last line of its layout has a non-zero
                // ellipsis count. A TextView with no layout yet counts as not cut off.
                if (title.getLayout() != null) {
                    Layout layout = ((TextView) views.titleView).getLayout();
                    layout.getClass();
                    titleEllipsized = layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
                } else {
                    titleEllipsized = false;
                }
                boolean descriptionEllipsized;
                if (description.getLayout() != null) {
                    Layout layout = description.getLayout();
                    layout.getClass();
                    descriptionEllipsized = layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
                } else {
                    descriptionEllipsized = false;
                }
                // The icon is shown only while one of the texts is cut off
                ((ImageView) views.iconView).setVisibility(!titleEllipsized && !descriptionEllipsized ? 8 : 0);
                break;
            }
            // Drops this runnable's reference to the frame buffer through release(), so the
            // payload must not be used afterwards.
            case 11:
                ((VideoFrame.I420Buffer) payload).release();
                break;
            case 13:
                StreamUtils.close((ByteArrayInputStream) payload);
                break;
            case 14:
                ((PendingAction) payload).perform();
                break;
            case 17:
                MaterialButton.a((MaterialButton) payload);
                break;
            case 18:
                MaterialCalendarGridView.a((MaterialCalendarGridView) payload);
                break;
            case 19: {
                PickerPresenter presenter = ((MaterialTimePicker) payload).N;
                if (presenter instanceof com.google.android.material.timepicker.h) {
                    ((com.google.android.material.timepicker.h) presenter).g();
                    break;
                } else {
                    return;
                }
            }
            case 20: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) payload;
                LifecycleRegistry registry = tracker.registry;
                // Pause is sent only when resumedCount is zero, and stop only when startedCount is
                // zero and a pause was already sent. For example, resumed 0 and started 1 sends
                // ON_PAUSE alone, and stop waits for a later run.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                    break;
                } else {
                    return;
                }
            }
            case 23: {
                RadialPickerLayout radialPickerLayout = (RadialPickerLayout) payload;
                AmPmSelectorView amPmView = radialPickerLayout.z;
                amPmView.setAmOrPmPressed(radialPickerLayout.J);
                amPmView.invalidate();
                break;
            }
            case 24:
                ((ClockFaceView) payload).p();
                break;
            case 26:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) payload);
                return;
            case 27: {
                FeatureRequest featureRequest = (FeatureRequest) payload;
                // settling is cleared first, so every path out of this case leaves it false unless
                // settleTo sets it again.
                featureRequest.settling = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) featureRequest.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // When the drag helper still reports settling, settleTo runs again with the same
                // targetState; the next check runs only when the helper is absent or done.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    featureRequest.settleTo(featureRequest.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(featureRequest.targetState);
                    break;
                } else {
                    return;
                }
            }
            default: {
                // Every tag not listed above ends up here and tears down the video surface. Each
                // listener's player first drops the surface, then the texture and the surface are
                // released. Both fields are then cleared, so a later run finds null and skips the
                // releases.
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) payload;
                Surface surface = surfaceHolder.surface;
                if (surface != null) {
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolder.listeners) {
                        listener.player.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            }
        }
    }

    /**
     * Returns at once when no callback is registered, checked under the lock. Otherwise it fetches
     * the font, builds a typeface and metadata from the memory-mapped font file, and reports the
     * result or any failure to the callback under the same lock, calling cleanUp in both cases.
     */
    private final void loadEmojiMetadata() {
        EmojiFontLoader loader = (EmojiFontLoader) payload;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FetchedFont font = loader.fetch();
            int statusCode = font.statusCode;
            if (statusCode == 2) {
                Object lock = loader.lock;
                synchronized (lock) {
                }
            }
            // Any non-zero status aborts with the code in the message; the catch at the end hands
            // that error to onFailed.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            DependencyContainer metadata;
            try {
                Method method = TraceSupport.traceMethod;
                // Each Trace.beginSection is matched by an endSection on both the normal and the
                // throwing path, so the nested trace sections always close in order.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                EmojiFontConfig config = loader.config;
                Context context = loader.context;
                config.getClass();
                FetchedFont[] fonts = new FetchedFont[]{font};
                TypefaceFactory factory = TypefaceHelper.factory;
                Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceHelper.factory.createFromFontInfo(context, fonts, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer byteBuffer = FontFiles.mapFile(loader.context, font.uri);
                // A null mapped file or a null typeface aborts with one error, which reaches the
                // callback through onFailed.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new DependencyContainer(typeface, MetadataReader.read(byteBuffer));
                } catch (Throwable th) {
                    Method method2 = TraceSupport.traceMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                Method method3 = TraceSupport.traceMethod;
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // The callback is read again under the lock rather than reused from the first check;
            // if it is null by now, the metadata is dropped.
            synchronized (loader.lock) {
                InsetsTypes callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable th3) {
            synchronized (loader.lock) {
                InsetsTypes callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(th3);
                }
            }
            loader.cleanUp();
        }
    }
}
