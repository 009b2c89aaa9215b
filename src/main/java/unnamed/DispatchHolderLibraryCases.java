/*
 * Collects several unrelated handlers that share one kind number and one untyped target. Their
 * work covers building a target by kind, a KClass-keyed initializer registry, a component instance
 * factory, Matroska (EBML) binary and integer element readers, a web-socket message relay, a
 * Lottie stream parser with file caching, and window-insets handlers for Material and
 * CoordinatorLayout views. Each method casts target to the single type it works with, so a caller
 * must see that target holds that type first. kind steers only the constructor and
 * onApplyWindowInsets. The two Matroska methods keep their progress in the MatroskaState target
 * between calls, so blocks and track entries can span several calls.
 */
package unnamed;

// Library-internal cases moved out of DispatchHolder (15, 17, 23 and the default of the DispatchHolder(int) constructor, 3, 5, 7 and the default of onApplyWindowInsets, and the kind-free members: Lifecycle ViewModel initializers, Firebase component instance, ExoPlayer Matroska element parsing, web-socket message relay, Lottie stream parsing, Material AppBarLayout/CollapsingToolbarLayout/CoordinatorLayout insets): no app code creates them; left out of the build, see README
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.exoplayer2.ParserException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.exoplayer2.video.ColorInfo;

/**
 * Provides create for InstanceFactory and onApplyWindowInsets for OnApplyWindowInsetsListener; the
 * other public methods are called directly and ignore kind.
 */
public final class DispatchHolderLibraryCases implements
    InstanceFactory,
    OnApplyWindowInsetsListener,
    ElementHandler
{
    /**
     * The second registry in the SlotChain of the default constructor branch, built once and
     * shared by every instance that takes that branch.
     */
    public static final SdkAdapter defaultSlots = new SdkAdapter(14);

    public final int kind;
    /**
     * Public and not final, so it can be replaced after construction; every method reads it with
     * its own cast, and a target of another type fails with ClassCastException.
     */
    public Object target;

    /**
     * Leaves the choice of target to DispatchHolder and copies its two fields; the holder itself
     * is not kept.
     */
    public DispatchHolderLibraryCases(int kind) {
        final DispatchHolder holder = new DispatchHolder(kind);
        this.kind = holder.kind;
        this.target = holder.target;
    }

    static final class DispatchHolder {
    final int kind;
    Object target;

    /**
     * Kind 15 leaves target null, 17 starts an empty LinkedHashMap for addInitializer and
     * buildInitializers, 23 gives a TimeoutHolder of 500L, and any other kind gets a SlotChain
     * over SlotDefaults.primary followed by defaultSlots, in that order.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: break;

            case 17: {
                target = new LinkedHashMap<>();
                break;
            }

            case 23: {
                target = new TimeoutHolder(500L);
                break;
            }

            default: {
                ServiceRegistry[] registries = { SlotDefaults.primary, defaultSlots };
                SlotChain chain = new SlotChain();
                chain.slots = registries;
                byte[] bytes = ByteArrays.DATA;
                target = chain;
                break;
            }
        }
    }
    }

    /**
     * Returns normally only for an empty list; if any element remains, it throws whatever
     * ExceptionFormatter.forIterator builds from the iterator.
     */
    public static void assertExhausted(final List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw ExceptionFormatter.forIterator(it);
        }
    }

    /**
     * The first initializer added for a KClass wins: a later one with the same key is not stored
     * and instead goes to AppLogger.fail with key.b(), a message and 46. The LinkedHashMap keeps
     * insertion order, which buildInitializers passes on.
     */
    public void addInitializer(
        KClass key,
        Callback value
    ) {
        final Map initializers = (LinkedHashMap) target;
        if (!initializers.containsKey(key)) {
            initializers.put(key, new InitializerEntry(key, value));
        } else {
            AppLogger.fail(
                key.b(),
                "A `initializer` with the same `clazz` has already been added: ",
                46
            );
        }
    }

    /**
     * Needs a ComponentHolder target; each call builds a new ComponentInstance from that holder's
     * component and dispatcher.
     */
    @Override
    public Object create() {
        return new ComponentInstance((Component) ((ComponentHolder) target).component, (ComponentDispatcher) ((ComponentHolder) target).dispatcher);
    }

    /**
     * Reads one binary element, given its id and contentSize, into the MatroskaState target or its
     * current track; any id not listed throws a malformed-container ParserException. For the two
     * block ids, blockState records how far a block has got: 0 before its track number, 1 after
     * it, and 2 once lace sizes and time are set. Its checks let a later call skip the steps
     * already done.
     */
    public void parseBlock(
        int type,
        int contentSize,
        ExtractorInput input
    ) throws ParserException {
        final MatroskaState extractorState = (MatroskaState) target;

        final VarintReader block = extractorState.varintReader;
        final SparseArray tracks = extractorState.tracks;

        // These are the state's two reusable buffers; case 165 points scratchValue at
        // blockAdditionalData instead.
        ByteScratch scratchValue = extractorState.seekIdScratch;
        ByteScratch scratchBytes = extractorState.blockScratch;

        switch (type) {
            case 165:
                // Additional data is taken only while a block is at blockState 2, and it is kept
                // only for additional id 4 on a track whose codecId is "V_VP9"; in every other
                // case its contentSize goes to input.p.
                if (extractorState.blockState == 2) {
                    final MatroskaTrack track = (MatroskaTrack) tracks.get(extractorState.blockTrackNumber);

                    if (extractorState.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                        scratchValue = extractorState.blockAdditionalData;
                        scratchValue.reset(contentSize);
                        input.readFully(scratchValue.data, 0, contentSize);
                    } else {
                        input.p(contentSize);
                    }
                }
                break;

            case 16877:
                {
                    extractorState.assertInTrackEntry(type);

                    final MatroskaTrack track_2 = extractorState.currentTrack;
                    final int addIdType = track_2.blockAddIdType;
                    // Payload bytes are kept as dolbyVisionConfigBytes only for the two listed
                    // blockAddIdType values; any other type passes contentSize to input.p.
                    if (addIdType == 1685485123 || addIdType == 1685480259) {
                        track_2.dolbyVisionConfigBytes = new byte[contentSize];
                        input.readFully(track_2.dolbyVisionConfigBytes, 0, contentSize);
                    } else {
                        input.p(contentSize);
                    }
                    break;
                }

            case 163:
            case 161:
                // At blockState 0 the track number is read as an unsigned varint of at most 8
                // bytes. Its byte count goes into blockTrackNumberLength for the size sums below,
                // the duration is reset to -9223372036854775807, and scratchBytes is emptied.
                if (extractorState.blockState == 0) {
                    extractorState.blockTrackNumber = (int) block.readUnsignedVarint(input, false, true, 8);
                    extractorState.blockTrackNumberLength = block.length;
                    extractorState.blockDurationUs = -9223372036854775807L;
                    extractorState.blockState = 1;
                    scratchBytes.reset(0);
                }

                {
                    final MatroskaTrack track_3 = (MatroskaTrack) tracks.get(extractorState.blockTrackNumber);
                    // A block for a track missing from tracks is dropped: the bytes after its
                    // track number (contentSize minus blockTrackNumberLength) go to input.p, and
                    // blockState returns to 0.
                    if (track_3 == null) {
                        input.p(contentSize - extractorState.blockTrackNumberLength);
                        extractorState.blockState = 0;
                        return;
                    } else {
                        // getClass throws NullPointerException when the track has no output,
                        // before any header byte is read.
                        track_3.output.getClass();

                        if (extractorState.blockState == 1) {
                            // Reads three header bytes, a two-byte timecode and a flags byte; bits
                            // 1 and 2 of the flags byte give the lacing mode, 0 to 3.
                            extractorState.readScratch(input, 3);
                            int lacing = (scratchBytes.data[2] & 6) >> 1;
                            if (lacing == 0) {
                                // Without lacing the block holds one sample: contentSize less the
                                // track number and the three header bytes, so contentSize 1004
                                // with a one-byte track number gives 1000.
                                extractorState.blockSampleCount = 1;
                                int[] sizes = extractorState.blockSampleSizes;
                                if (sizes == null) {
                                    sizes = new int[1];
                                } else if (sizes.length < 1) {
                                    sizes = new int[Math.max(sizes.length * 2, 1)];
                                }
                                extractorState.blockSampleSizes = sizes;
                                sizes[0] = contentSize - extractorState.blockTrackNumberLength - 3;
                            } else {
                                extractorState.readScratch(input, 4);
                                // A fourth byte holds the sample count minus one, so 0 means one
                                // sample and 255 means 256. The sizes array is replaced only when
                                // it is too small, and it grows to at least double its length.
                                int sampleCount = (scratchBytes.data[3] & 0xff) + 1;
                                extractorState.blockSampleCount = sampleCount;
                                int[] sizes = extractorState.blockSampleSizes;
                                if (sizes == null) {
                                    sizes = new int[sampleCount];
                                } else if (sizes.length < sampleCount) {
                                    sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                                }
                                extractorState.blockSampleSizes = sizes;
                                if (lacing != 2) {
                                    if (lacing == 1) {
                                        // With lacing 1, each size but the last is a run of bytes
                                        // added together for as long as each byte is 255, so 255,
                                        // 255, 10 gives 520. headerSize counts the bytes used so
                                        // far, starting after the four header bytes.
                                        int totalSize = 0;
                                        int headerSize = 4;
                                        // loop counter
                                        for (int sampleIndex = 0; sampleIndex < extractorState.blockSampleCount - 1; ++sampleIndex) {
                                            extractorState.blockSampleSizes[sampleIndex] = 0;
                                            int laceByte;
                                            do {
                                                headerSize++;
                                                extractorState.readScratch(input, headerSize);
                                                laceByte = scratchBytes.data[headerSize - 1] & 0xff;
                                                extractorState.blockSampleSizes[sampleIndex] += laceByte;
                                            } while (laceByte == 255);
                                            totalSize += extractorState.blockSampleSizes[sampleIndex];
                                        }
                                        // The last sample takes what is left: contentSize minus
                                        // the track number, the header and lace bytes, and every
                                        // earlier size.
                                        extractorState.blockSampleSizes[extractorState.blockSampleCount - 1] =
                                            contentSize - extractorState.blockTrackNumberLength - headerSize - totalSize;
                                    } else {
                                        if (lacing != 3) {
                                            throw ParserException.createForMalformedContainer(
                                                "Unexpected lacing value: " + lacing,
                                                null
                                            );
                                        }
                                        // With lacing 3 each size but the last is a varint: the
                                        // first is stored as it is, and each later one is a signed
                                        // difference from the size before it.
                                        int totalSize = 0;
                                        int headerSize = 4;
                                        // loop counter
                                        for (int sampleIndex = 0; sampleIndex < extractorState.blockSampleCount - 1; ++sampleIndex) {
                                            extractorState.blockSampleSizes[sampleIndex] = 0;
                                            int readEnd = headerSize + 1;
                                            extractorState.readScratch(input, readEnd);
                                            // A zero first byte has no set bit to mark the
                                            // varint's length, so its length cannot be found.
                                            if (scratchBytes.data[headerSize] == 0) {
                                                throw ParserException.createForMalformedContainer(
                                                    "No valid varint length mask found",
                                                    null
                                                );
                                            }
                                            long value = 0L;
                                            // The position of the first set bit, counted from the
                                            // top, gives how many more bytes follow. That bit is
                                            // masked off and the following bytes are appended
                                            // big-endian, so 0x81 is one byte worth 1 and 0x40
                                            // 0x05 is two bytes worth 5.
                                            for (int bit = 0; bit < 8; ++bit) {
                                                final int mask = 1 << 7 - bit;
                                                if ((scratchBytes.data[headerSize] & mask) != 0x0) {
                                                    final int start = readEnd;
                                                    readEnd += bit;
                                                    extractorState.readScratch(input, readEnd);
                                                    value = ~mask & (scratchBytes.data[headerSize] & 0xff);
                                                    for (int pos = start; pos < readEnd; ++pos) {
                                                        value = value << 8 | scratchBytes.data[pos] & 0xff;
                                                    }
                                                    if (sampleIndex > 0) {
                                                        // Later sizes are signed: subtracting 2^(7*bit+6)-1
                                                        // centres the range on zero, so 0x81 becomes 1-63 =
                                                        // -62 and 0x40 0x05 becomes 5-8191 = -8186.
                                                        value = value - ((1L << bit * 7 + 6) - 1L);
                                                    }
                                                    break;
                                                }
                                            }
                                            // A value outside the int range is rejected before the
                                            // cast.
                                            if (value < -2147483648L || value > 2147483647L) {
                                                throw ParserException.createForMalformedContainer(
                                                    "EBML lacing sample size out of range.",
                                                    null
                                                );
                                            }
                                            final int size = (int) value;
                                            final int[] sampleSizes = extractorState.blockSampleSizes;
                                            int sampleSize;
                                            if (sampleIndex == 0) {
                                                sampleSize = size;
                                            } else {
                                                // A difference is added to the previous size, so a
                                                // size of 100 followed by a difference of -62 gives
                                                // 38.
                                                sampleSize = size + sampleSizes[sampleIndex - 1];
                                            }
                                            sampleSizes[sampleIndex] = sampleSize;
                                            totalSize += sampleSize;
                                            // headerSize moves past this varint, so the next
                                            // varint and the final remainder both start after it.
                                            headerSize = readEnd;
                                        }
                                        extractorState.blockSampleSizes[extractorState.blockSampleCount - 1] =
                                            contentSize - extractorState.blockTrackNumberLength - headerSize - totalSize;
                                    }
                                } else {
                                    // Lacing 2 splits the payload evenly: contentSize minus the
                                    // track number and four header bytes, divided by the count.
                                    // For example, 405 bytes with a one-byte track number and four
                                    // samples give 100 each, and any remainder of the division is
                                    // dropped.
                                    final int length = contentSize - extractorState.blockTrackNumberLength - 4;
                                    final int count = extractorState.blockSampleCount;
                                    Arrays.fill(sizes, 0, count, length / count);
                                }
                            }
                            // The high byte is not masked, so it sign-extends and the timecode is
                            // a signed 16-bit offset: bytes 0xFF 0xF6 give -10. scaleTimecodeToUs
                            // converts it to microseconds before the cluster's start time is
                            // added.
                            final int timecode = (scratchBytes.data[0] << 8)
                                | (scratchBytes.data[1] & 0xff);
                            extractorState.blockTimeUs = extractorState.scaleTimecodeToUs(timecode) + extractorState.clusterTimecodeUs;
                            // blockFlags is 1 when the track's type is 2, or, for id 163 only,
                            // when the top bit of the flags byte is set; otherwise it is 0.
                            extractorState.blockFlags =
                                track_3.type == 2
                                    || (type == 163 && (scratchBytes.data[2] & 0x80) == 0x80) ? 1 : 0;
                            // Setting blockState to 2 and blockSampleIndex to 0 marks the header
                            // as done, so the sample loops start from the first sample.
                            extractorState.blockState = 2;
                            extractorState.blockSampleIndex = 0;
                        }

                        // For id 163 each sample is written and committed in turn, at blockTimeUs
                        // plus its index times defaultSampleDurationNs divided by 1000. With a
                        // default of 20,000,000 ns, index 2 lands 40,000 us after the block time.
                        // blockState then returns to 0 for the next block.
                        if (type == 163) {
                            // Loop, adauga packet-urile
                            while (true) {
                                int offset = extractorState.blockSampleIndex;
                                if (offset >= extractorState.blockSampleCount) break;
                                int written = extractorState.writeSampleData(input, track_3, extractorState.blockSampleSizes[offset], false);
                                long sampleTimeUs = extractorState.blockSampleIndex * track_3.defaultSampleDurationNs / 1000 + extractorState.blockTimeUs;
                                extractorState.commitSample(track_3, sampleTimeUs, extractorState.blockFlags, written, 0);
                                extractorState.blockSampleIndex++;
                            }
                            extractorState.blockState = 0;
                        } else {
                            // Loop, update sample sizes
                            while (true) {
                                int offset = extractorState.blockSampleIndex;
                                if (offset >= extractorState.blockSampleCount) break;
                                // For id 161 samples are written with true as the last argument
                                // and nothing is committed here; each returned value replaces that
                                // sample's size, and blockState stays at 2.
                                extractorState.blockSampleSizes[offset] = extractorState
                                    .writeSampleData(input, track_3, extractorState.blockSampleSizes[offset], true);
                                extractorState.blockSampleIndex++;
                            }
                        }
                    }
                }
                break;

            case 16981:
                {
                    extractorState.assertInTrackEntry(type);
                    final MatroskaTrack track_4 = extractorState.currentTrack;
                    // The whole payload becomes the current track's sampleStrippedBytes.
                    track_4.sampleStrippedBytes = new byte[contentSize];
                    input.readFully(track_4.sampleStrippedBytes, 0, contentSize);
                    break;
                }

            case 18402:
                {
                    // The bytes are read before assertInTrackEntry runs, and are then passed as
                    // the last argument of a CryptoInfo built with 1, 0 and 0.
                    final byte[] array6 = new byte[contentSize];
                    input.readFully(array6, 0, contentSize);
                    extractorState.assertInTrackEntry(type);
                    final MatroskaTrack track_5 = extractorState.currentTrack;
                    track_5.cryptoData = new CryptoInfo(1, 0, 0, array6);
                    break;
                }

            case 21419:
                {
                    // The id is right-aligned in the zeroed four-byte buffer and read as an
                    // unsigned int, so payload bytes 0x01 0x02 give 258; contentSize must be at
                    // most 4 for it to fit.
                    Arrays.fill(scratchValue.data, (byte) 0);
                    input.readFully(scratchValue.data, 4 - contentSize, contentSize);
                    scratchValue.setPosition(0);
                    extractorState.seekEntryId = (int) scratchValue.readUnsignedInt();
                    break;
                }

            case 25506:
                {
                    extractorState.assertInTrackEntry(type);
                    final MatroskaTrack track_6 = extractorState.currentTrack;
                    track_6.codecPrivate = new byte[contentSize];
                    input.readFully(track_6.codecPrivate, 0, contentSize);
                    break;
                }

            case 30322:
                {
                    extractorState.assertInTrackEntry(type);
                    final MatroskaTrack track_7 = extractorState.currentTrack;
                    track_7.projectionData = new byte[contentSize];
                    input.readFully(track_7.projectionData, 0, contentSize);
                    break;
                }

            default:
                throw ParserException.createForMalformedContainer("Unexpected id: " + type, null);
        }
    }

    /**
     * Needs the LinkedHashMap target of kind 17; entries come out in the order addInitializer
     * stored them, and are copied once more by Arrays.copyOf before InitializerFactory gets them
     * with 2. An empty map gives an empty array.
     */
    public InitializerFactory buildInitializers() {
        final Collection values = ((LinkedHashMap) target).values();
        values.getClass();

        InitializerEntry[] array = (InitializerEntry[]) values.toArray(new InitializerEntry[0]);
        return new InitializerFactory((InitializerEntry[]) Arrays.copyOf(array, array.length), 2);
    }

    /**
     * Walks the array in order, posting each String to the main thread as DispatchTask 27 and each
     * byte[] as DispatchTask 28 for the session's listener; elements of other types are skipped.
     * Afterwards busy is cleared and, if frames are pending, only the first one is removed and
     * sent.
     */
    public void sendMessages(Object[] array) {
        final SocketSession session = (SocketSession) target;
        int length = array.length;
        int i = 0;

        // loop counter
        while (i < length) {
            Object obj = array[i];
            ++i;
            if (obj instanceof String) {
                final ListenerWrapper wsListenerWrapper2 = session.listener;
                final String s2 = (String) obj;
                // getClass throws NullPointerException when the session has no listener, before
                // anything is posted for this element.
                wsListenerWrapper2.getClass();
                MainThread.post(new DispatchTask(27, wsListenerWrapper2, s2));
            } else if (obj instanceof byte[]) {
                final ListenerWrapper wsListenerWrapper3 = session.listener;
                final byte[] array4 = (byte[]) obj;
                wsListenerWrapper3.getClass();
                MainThread.post(new DispatchTask(28, wsListenerWrapper3, array4));
            }
        }

        session.busy = false;
        final ArrayList sendListener = session.pending;
        if (!sendListener.isEmpty() && !session.busy) {
            final OutgoingFrame frame = (OutgoingFrame) sendListener.remove(0);
            session.send(frame);
        }
    }

    /**
     * Chooses ZIP, GZIP or JSON from contentType, or else from the URL's path before the first
     * "?", and parses the stream that way; a null contentType counts as JSON. With fileName set,
     * writeTempCacheFile first copies the stream to a file, which is then parsed with url as the
     * key; with a null fileName the stream is parsed directly with no key.
     */
    public ParseResult parseLottieStream(
        Context context,
        String url,
        InputStream inputStream,
        String contentType,
        String fileName // null means there will be no caching
    ) throws IOException {
        ContactCallback callback = (ContactCallback) target;

        if (contentType == null) {
            contentType = "application/json";
        }

        final CacheFormat xl;
        final ParseResult by;

        // ZIP is tested first, so "anim.lottie?v=2" is cut at "?", matches ".lottie" and is read
        // as ZIP even when contentType says JSON.
        if (contentType.contains("application/zip")
            || contentType.contains("application/x-zip")
            || contentType.contains("application/x-zip-compressed")
            || url.split("\\?")[0].endsWith(".lottie")
        ) {
            LottieLog.debug();

            xl = CacheFormat.ZIP;

            if (fileName != null) { // caching
                File file = callback.writeTempCacheFile(
                    url,
                    inputStream,
                    xl
                );
                by = Base64Util.fromZipStream(
                    context,
                    new ZipInputStream(new FileInputStream(file)),
                    url
                );
            } else {
                by = Base64Util.fromZipStream(
                    context,
                    new ZipInputStream(inputStream),
                    null
                );
            }
        } else if (
            contentType.contains("application/gzip")
            || contentType.contains("application/x-gzip")
            || url.split("\\?")[0].endsWith(".tgs")
        ) {
            LottieLog.debug();

            xl = CacheFormat.GZIP;

            if (fileName != null) {
                File file = callback.writeTempCacheFile(url, inputStream, xl);
                by = Base64Util.fromJsonStream(
                    new GZIPInputStream(new FileInputStream(file)),
                    url
                );
            } else {
                by = Base64Util.fromJsonStream(
                    new GZIPInputStream(inputStream),
                    null
                );
            }
        } else {
            LottieLog.debug();

            xl = CacheFormat.JSON;

            if (fileName != null) {
                File file = callback.writeTempCacheFile(url, inputStream, xl);
                by = Base64Util.fromJsonStream(
                    new FileInputStream(file.getAbsolutePath()),
                    url
                );
            } else {
                by = Base64Util.fromJsonStream(inputStream, null);
            }
        }

        // Only a parse with a non-null value, and with caching on, keeps the temp file.
        // filenameForUrl rebuilds its name, and the file is renamed to the path with every ".temp"
        // removed. A failed rename is only logged as a warning, and the result is still returned.
        if (fileName != null && by.value != null) {
            String cacheKey = ContactCallback.filenameForUrl(url, xl, true);
            File from = new File(callback.getCacheDir(), cacheKey);
            File to = new File(from.getAbsolutePath().replace(".temp", ""));
            boolean renamed = from.renameTo(to);
            to.toString();
            LottieLog.debug();
            if (!renamed) {
                LottieLog.warning("Unable to rename cache file " + from.getAbsolutePath() + " to " + to.getAbsolutePath() + ".");
            }
        }

        return by;
    }

    /**
     * kind decides what the target must be: 5 an InsetAwareView, 3 an AppBarLayout, 7 a
     * CollapsingToolbarLayout, and any other kind a CoordinatorLayout.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        View view,
        WindowInsetsCompat frameworkConfig
    ) {
        switch (kind) {
            case 5: {
                // Copies the left, right and bottom system insets and applies them; the top inset
                // is not used, and the insets are returned unconsumed.
                final WindowInsetsCompat frameworkConfig3 = frameworkConfig;
                ((InsetAwareView) target).insetLeft = frameworkConfig3.getSystemWindowInsetLeft();
                ((InsetAwareView) target).insetRight = frameworkConfig3.getSystemWindowInsetRight();
                ((InsetAwareView) target).insetBottom = frameworkConfig3.getSystemWindowInsetBottom();
                ((InsetAwareView) target).applyInsets();
                return frameworkConfig3;
            }

            case 3: {
                final AppBarLayout appbarlayout = (AppBarLayout) target;
                // The layout keeps the insets in t only when it fits system windows, otherwise
                // null, and it lays out again only when that value changes. It skips drawing
                // unless M is non-null and getTopInset() is above zero.
                final WindowInsetsCompat lastInsets =
                    appbarlayout.getFitsSystemWindows() ? frameworkConfig : null;
                if (!Objects.equals(appbarlayout.t, lastInsets)) {
                    appbarlayout.t = lastInsets;
                    appbarlayout.setWillNotDraw(
                        !(
                            appbarlayout.M != null && appbarlayout.getTopInset() > 0
                        )
                    );
                    appbarlayout.requestLayout();
                }
                return frameworkConfig;
            }

            case 7: {
                final CollapsingToolbarLayout collapsingtoolbarlayout =
                    (CollapsingToolbarLayout) target;
                final WindowInsetsCompat lastInsets =
                    collapsingtoolbarlayout.getFitsSystemWindows() ? frameworkConfig : null;
                if (!Objects.equals(collapsingtoolbarlayout.T, lastInsets)) {
                    collapsingtoolbarlayout.T = lastInsets;
                    collapsingtoolbarlayout.requestLayout();
                }
                // Returns a copy with the system window insets consumed, where the other branches
                // return the insets as they came.
                return frameworkConfig.consumeSystemWindowInsets();
            }

            default: {
                WindowInsetsCompat barInsets = frameworkConfig;

                final CoordinatorLayout coordinatorlayout =
                    (CoordinatorLayout) target;
                // Work is done only when the insets differ from those stored in C. D records
                // whether the top inset is above zero, and the layout skips drawing when D is
                // false and it has no background.
                if (!Objects.equals(coordinatorlayout.C, frameworkConfig)) {
                    coordinatorlayout.C = frameworkConfig;
                    coordinatorlayout.D = frameworkConfig.getSystemWindowInsetTop() > 0;
                    coordinatorlayout.setWillNotDraw(
                        !coordinatorlayout.D && coordinatorlayout.getBackground() == null
                    );
                    if (!barInsets.isConsumed()) {
                        for (
                            int i = 0, n = coordinatorlayout.getChildCount();
                            i < n;
                            ++i
                        ) {
                            final View child =
                                coordinatorlayout.getChildAt(i);
                            // Each child that fits system windows and has a behavior may consume
                            // insets, in child order; each result is passed to the next child, and
                            // the loop stops once the insets are consumed. The method still
                            // returns the original insets.
                            if (child.getFitsSystemWindows()) {
                                final CoordinatorLayout.Behavior behavior =
                                    ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                                if (behavior != null) {
                                    barInsets = behavior.onApplyWindowInsets(coordinatorlayout, child, barInsets);
                                    if (barInsets.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    coordinatorlayout.requestLayout();
                }
                return frameworkConfig;
            }
        }
    }

    /**
     * Stores one integer element into the MatroskaState target or its current track; ids that are
     * not listed are ignored. The version and encoding ids throw a malformed-container
     * ParserException for unsupported values, track ids call assertInTrackEntry first, and cue ids
     * call assertInCues first.
     */
    public void readIntegerElement(
        int element,
        long value
    ) throws ParserException {
        final MatroskaState extractorState = (MatroskaState) target;

        switch (element) {
            case 30114: {
                extractorState.blockGroupDiscardPaddingNs = value;
                break;
            }

            case 2807729: {
                extractorState.timecodeScale = value;
                break;
            }

            case 17029: {
                // Only DocTypeReadVersion 1 and 2 are accepted; 0 or anything above 2 is rejected.
                if (value < 1L || value > 2L) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                }
                break;
            }

            case 30321: {
                extractorState.assertInTrackEntry(element);
                // Only 0 to 3 are copied into projectionType; any other value leaves it as it was.
                switch ((int) value) {
                    case 0: {
                        extractorState.currentTrack.projectionType = 0;
                        break;
                    }

                    case 1: {
                        extractorState.currentTrack.projectionType = 1;
                        break;
                    }

                    case 2: {
                        extractorState.currentTrack.projectionType = 2;
                        break;
                    }

                    case 3: {
                        extractorState.currentTrack.projectionType = 3;
                        break;
                    }
                }
                break;
            }

            case 238: {
                extractorState.blockAdditionalId = (int) value;
                break;
            }

            case 17143: {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                }
                break;
            }

            case 21432:
                extractorState.assertInTrackEntry(element);
                // stereoMode is remapped, not copied: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15
                // becomes 3, while other values leave it unchanged.
                switch ((int) value) {
                    case 0:
                        extractorState.currentTrack.stereoMode = 0;
                        break;
                    case 1:
                        extractorState.currentTrack.stereoMode = 2;
                        break;
                    case 3:
                        extractorState.currentTrack.stereoMode = 1;
                        break;
                    case 15:
                        extractorState.currentTrack.stereoMode = 3;
                        break;
                }
                break;

            case 20529:
                // This and the next four encoding checks each accept a single value: order 0,
                // scope 1, compression algorithm 3, encryption algorithm 5 and cipher mode 1.
                if (value != 0) {
                    throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
                }
                break;

            case 20530:
                if (value != 1) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
                }
                break;

            case 16980:
                if (value != 3) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                }
                break;

            case 18401:
                if (value != 5) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                }
                break;

            case 18408:
                if (value != 1) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                }
                break;

            case 251:
                // The value is ignored; only the presence of this id sets blockHasReferenceBlock.
                extractorState.blockHasReferenceBlock = true;
                break;

            case 131:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.type = (int)value;
                break;

            case 155:
                // Block durations and cluster times are converted from timecode units to
                // microseconds by scaleTimecodeToUs before they are stored.
                extractorState.blockDurationUs = extractorState.scaleTimecodeToUs(value);
                break;

            case 176:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.width = (int)value;
                break;

            case 186:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.height = (int)value;
                break;

            case 215:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.number = (int)value;
                break;

            case 231:
                extractorState.clusterTimecodeUs = extractorState.scaleTimecodeToUs(value);
                break;

            case 241:
                // Only the first cluster position of a cue point is added;
                // seenClusterPositionForCurrentCuePoint blocks later ones until it is cleared.
                if (!extractorState.seenClusterPositionForCurrentCuePoint) {
                    extractorState.assertInCues(element);
                    extractorState.cueClusterPositions.add(value);
                    extractorState.seenClusterPositionForCurrentCuePoint = true;
                }
                break;

            case 16871:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.blockAddIdType = (int)value;
                break;

            case 21420:
                // Seek positions are stored as absolute positions: a value of 100 with a
                // segmentContentPosition of 40 gives 140.
                extractorState.seekEntryPosition = value + extractorState.segmentContentPosition;
                break;

            case 21680:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.displayWidth = (int)value;
                break;

            case 21682:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.displayUnit = (int)value;
                break;

            case 21690:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.displayHeight = (int)value;
                break;

            case 21930:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.flagForced = (value == 1L);
                break;

            case 21998:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.maxBlockAdditionId = (int)value;
                break;

            case 22186:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.codecDelayNs = value;
                break;

            case 22203:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.seekPreRollNs = value;
                break;

            case 25188:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.audioBitDepth = (int)value;
                break;

            case 2352003:
                extractorState.assertInTrackEntry(element);
                // The value is cast to int, and parseBlock uses it to space laced samples in time.
                extractorState.currentTrack.defaultSampleDurationNs = (int)value;
                break;

            case 136:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.flagDefault = (value == 1L);
                break;

            case 21945:
                extractorState.assertInTrackEntry(element);
                // colorRange is remapped: 1 becomes 2 and 2 becomes 1, while other values leave it
                // unchanged.
                switch ((int)value) {
                    case 1:
                        extractorState.currentTrack.colorRange = 2;
                        break;
                    case 2:
                        extractorState.currentTrack.colorRange = 1;
                        break;
                }
                break;

            case 21946:
                extractorState.assertInTrackEntry(element);
                int color = ColorInfo.isoTransferCharacteristicsToColorTransfer((int)value);
                // A -1 from ColorInfo means there is no mapping, which leaves colorTransfer as it
                // was.
                if (color != -1) {
                    extractorState.currentTrack.colorTransfer = color;
                }
                break;

            case 21947:
                extractorState.assertInTrackEntry(element);
                // hasColorInfo is set even when the primaries value maps to no colour space.
                extractorState.currentTrack.hasColorInfo = true;
                int range = ColorInfo.isoColorPrimariesToColorSpace((int)value);
                if (range != -1) {
                    extractorState.currentTrack.colorSpace = range;
                }
                break;

            case 21948:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.maxContentLuminance = (int)value;
                break;

            case 21949:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.maxFrameAverageLuminance = (int)value;
                break;

            case 159:
                extractorState.assertInTrackEntry(element);
                extractorState.currentTrack.channelCount = (int)value;
                break;

            case 179: {
                extractorState.assertInCues(element);
                // Cue times are converted to microseconds and appended in the order they arrive.
                extractorState.cueTimesUs.add(extractorState.scaleTimecodeToUs(value));
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Needs a BindingSource target, which is wrapped in a ContextBinding; every call also builds
     * five new factories with the fixed indexes 5, 7, 9, 10 and 12.
     */
    public ViewModelComponentBuilder createFactory() {
        return new ViewModelComponentBuilder(
            new ContextBinding((BindingSource) target),
            new MultiFactory(5),
            new MultiFactory(7),
            new SwitchingTaskDispatcher(9),
            new IndexedFactory(10),
            new IndexedProvider(12)
        );
    }

}
