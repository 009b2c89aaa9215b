/*
 * Holds one adapter class whose methods each cast the shared target to the type that method needs,
 * so a given instance is only meaningful for the callbacks matching the object it was built with.
 * loadRules turns a weights file into a model and then schedules each rule spec against it. The
 * smaller methods each forward one call: converting a time to a sample index, scoring a codec,
 * handing IME content to a text field, wrapping a Glide instance, or relaying a player event
 * chosen by type.
 */
package unnamed;

// Library-internal cases moved out of DispatchingListener (the type-free callbacks loadRules (Facebook model rules), toSampleIndex and matches (ExoPlayer), commitInputContent (androidx.core input content), get (Glide holder), invoke 2, 3, 4 and its default (ExoPlayer listener events)): no app code creates them; left out of the build, see README
import android.content.ClipData;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.exoplayer2.metadata.Metadata;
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

public final class DispatchingListenerLibraryCases implements RuleFileCallback, ListenerEvent,
        InstanceProvider, TimestampConverter, CodecScore {
    /**
     * Chooses the branch in invoke; the other methods ignore it.
     */
    public final int type;
    /**
     * Its runtime class must match the method called: an ArrayList of RuleSpec for loadRules,
     * StreamInfo for toSampleIndex, and so on; a mismatch throws ClassCastException.
     */
    public final Object target;

    public DispatchingListenerLibraryCases(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs in three stages that each fall to null on failure: parse the file into named tensors,
     * rename the tensors through the key mapping, then build ModelWeights. Only a built model
     * leads to any rule file being opened or downloaded.
     */
    @Override
    public void loadRules(File file) {
        ArrayList specs = (ArrayList) this.target;
        HashMap keyMapping = ModelWeights.keyMapping;
        HashMap weights;
        parsed:
        {
            failed:
            {
                if (!CrashShield.disabledClasses.contains(ModelStorage.class)) {
                    try {
                        InputStream stream = new FileInputStream(file);
                        // The whole file is read into one array of this size, so every later
                        // offset is checked against it.
                        int available = stream.available();
                        DataInputStream dataStream = new DataInputStream(stream);
                        byte[] bytes = new byte[available];
                        dataStream.readFully(bytes);
                        dataStream.close();
                        // Layout: little-endian header length, JSON header with tensor shapes, then float data
                        if (available >= 4) {
                            ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                            header.order(ByteOrder.LITTLE_ENDIAN);
                            int headerLength = header.getInt();
                            // Float data starts right after the 4-byte length and the JSON; for
                            // example, a header length of 20 puts the JSON at bytes 4 to 23 and
                            // the first tensor at byte 24.
                            int offset = headerLength + 4;
                            if (available >= offset) {
                                String json = new String(bytes, 4, headerLength, CharsetHolder.charset);
                                JsonMap shapes = new JsonMap(json);
                                JsonList names = shapes.names();
                                int count = names.values.size();
                                String[] keys = new String[count];
                                for (int index = 0; index < count; index++) {
                                    keys[index] = names.getString(index);
                                }
                                // Tensors are read back to back in sorted key order, so the file's
                                // float blocks must follow that order, not the JSON order.
                                if (count > 1) {
                                    Arrays.sort(keys);
                                }
                                weights = new HashMap<>();
                                for (int index = 0; index < count; index++) {
                                    String key = keys[index];
                                    // A null name is skipped without moving the offset.
                                    if (key != null) {
                                        JsonList shape = shapes.getArray(key);
                                        int rank = shape.values.size();
                                        int[] dimensions = new int[rank];
                                        int elementCount = 1;
                                        for (int dim = 0; dim < rank; dim++) {
                                            // The element count is the product of the dimensions;
                                            // a shape [2, 3] gives 6 floats, 24 bytes, so a tensor
                                            // starting at 24 ends at 48.
                                            elementCount *= dimensions[dim] = shape.getInt(dim);
                                        }
                                        int byteCount = elementCount * 4;
                                        int end = offset + byteCount;
                                        // A block running past the end discards every tensor read
                                        // so far, not just this one.
                                        if (end > available) {
                                            break failed;
                                        }
                                        ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                        data.order(ByteOrder.LITTLE_ENDIAN);
                                        FloatTensor tensor = new FloatTensor(dimensions);
                                        data.asFloatBuffer().get(tensor.data, 0, elementCount);
                                        weights.put(key, tensor);
                                        offset = end;
                                    }
                                }
                                break parsed;
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable model file counts as missing
                    } catch (Throwable t) {
                        CrashShield.handleThrowable(ModelStorage.class, t);
                    }
                }
            }
            // Reached on a disabled guard, a short file, a truncated tensor or any caught
            // exception.
            weights = null;
        }
        HashMap mappedWeights;
        mapped:
        {
            unmapped:
            {
                // Names found in the mapping are replaced; names absent from it, or all names when
                // the mapping is unavailable, are kept as they are.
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
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (keyMap != null && keyMap.containsKey(entry.getKey())) {
                            key = (String) keyMap.get(entry.getKey());
                            // A name mapped to null abandons the whole map, so no model is built.
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        // Two names mapping to the same key collide, and the one iterated later
                        // replaces the earlier.
                        mappedWeights.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            mappedWeights = null;
        }
        ModelWeights model;
        if (mappedWeights != null) {
            try {
                model = new ModelWeights(mappedWeights);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            int size = specs.size();
            for (int index = 0; index < size; index++) {
                RuleSpec spec = (RuleSpec) specs.get(index);
                // The rule file is named from the spec's use case and version, so each spec gets
                // its own file in the model directory.
                String fileName = StringUtil.appendAndBuild(new StringBuilder().append(spec.useCase).append('_'), spec.version, "_rule");
                String rulesUrl = spec.rulesUrl;
                ActionDispatcher actionDispatcher = new ActionDispatcher(26, spec, model);
                File rulesFile = new File(ModelStorage.getModelDirectory(), fileName);
                // A spec with no URL is handed its local path even when that file does not exist;
                // otherwise an existing file skips the download.
                if (rulesUrl == null || rulesFile.exists()) {
                    actionDispatcher.onFileReady(rulesFile);
                } else {
                    new FileDownloadTask(rulesUrl, rulesFile, actionDispatcher).execute(new String[0]);
                }
            }
        }
    }

    @Override
    public long toSampleIndex(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return NumberUtils.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public int matches(Object obj) {
        // Returns 1 when the codec accepts the track's main or alternative MIME type and reports
        // the format supported, 0 otherwise.
        TrackFormat format = (TrackFormat) this.target;
        CodecDescriptor codec = (CodecDescriptor) obj;
        String mimeType = codec.mimeType;
        return ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecHelper.alternativeMimeType(format))) && codec.isFormatSupported(format, false)) ? 1 : 0;
    }

    public boolean commitInputContent(Dispatcher dispatcher, int flags, Bundle bundle) {
        ContentEditText editText = (ContentEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Read permission for the content URI was requested by the IME
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) dispatcher.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) dispatcher.target).unwrap();
            // The caller's bundle is copied rather than modified; below API 25, or without the
            // permission flag, it is passed on unchanged and may stay null.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent content = (InputContent) dispatcher.target;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoBuilder builder;
        // Both builders get the same clip and source value 2; only the builder class depends on
        // the API level.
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
        // True only when the receive call returns null.
        return ViewContentHelper.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public Object get() {
        com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) this.target;
        return new GlideHolder(glide);
    }

    @Override
    public void invoke(Object listener) {
        int type = this.type;
        Object target = this.target;
        // Types 2 and 4 both report playback info: type 2 carries it directly, while type 4 reads
        // it from the holder's player when the listener is invoked.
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
            // Any type other than 2, 3 or 4 lands here and requires the target to be Metadata.
            default:
                Metadata metadata = (Metadata) target;
                ((PlayerListener) listener).onMetadata(metadata);
                return;
        }
    }

}
