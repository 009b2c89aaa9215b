/*
 * Reads the keyframe list stored under the "k" name of a JSON animation property, then links
 * neighbouring keyframes. parseKeyframes walks the object and hands each keyframe to
 * SingleKeyframeParser together with the caller's scale and value parser. linkKeyframeValues then
 * gives each entry its end frame from its successor and fills a missing end value the same way.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeParser {
    public static final JsonReaderOptions keyframesKey = JsonReaderOptions.of("k");

    public static <T> ArrayList<KeyframeEntry<T>> parseKeyframes(JsonTokenReader jsonReader, ContentsBuilder contentsBuilder, float relativeScale, KeyframeValueParser<T> valueParser, boolean multiDimensional) {
        ArrayList<KeyframeEntry<T>> keyframes = new ArrayList<>();
        // An expression in place of keyframes is not supported.
        if (jsonReader.peek() != 6) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Any name other than "k" is skipped whole.
                if (jsonReader.selectName(keyframesKey) != 0) {
                    jsonReader.skipValue();
                } else {
                    if (jsonReader.peek() == 1) {
                        jsonReader.beginArray();
                        // When the array's first item peeks as token 7, the whole array is parsed
                        // as one keyframe with the flag false. Otherwise each element becomes its
                        // own keyframe, parsed with the flag true.
                        if (jsonReader.peek() == 7) {
                            keyframes.add(SingleKeyframeParser.parse(jsonReader, contentsBuilder, relativeScale, valueParser, false, multiDimensional));
                        } else {
                            while (jsonReader.hasNext()) {
                                keyframes.add(SingleKeyframeParser.parse(jsonReader, contentsBuilder, relativeScale, valueParser, true, multiDimensional));
                            }
                        }
                        jsonReader.endArray();
                    } else {
                        // A value under "k" that is not an array is likewise a single keyframe.
                        keyframes.add(SingleKeyframeParser.parse(jsonReader, contentsBuilder, relativeScale, valueParser, false, multiDimensional));
                    }
                }
            }
            jsonReader.endObject();
            // Linking runs only on the object path; the expression path returns an empty, unlinked
            // list.
            linkKeyframeValues(keyframes);
            return keyframes;
        }
        contentsBuilder.addWarning("Lottie doesn't support expressions.");
        return keyframes;
    }

    public static <T> void linkKeyframeValues(ArrayList<KeyframeEntry<T>> keyframes) {
        int size = keyframes.size();
        int i = 0;
        while (true) {
            if (i < size - 1) {
                KeyframeEntry<T> keyframe = keyframes.get(i);
                KeyframeEntry<T> next = keyframes.get(i + 1);
                // Example: start frames 0, 10 and 20 give end frames 10 and 20 to the first two
                // keyframes; the last keeps its own end frame.
                keyframe.endFrame = next.startFrame;
                if (keyframe.endValue == null && next.startValue != null) {
                    keyframe.endValue = next.startValue;
                    // A shape keyframe rebuilds its path once its end value has been filled in.
                    if (keyframe instanceof ShapePathKeyframe) {
                        ((ShapePathKeyframe) keyframe).createPath();
                    }
                }
                i = i + 1;
            } else {
                if (size == 0) {
                    return;
                }
                KeyframeEntry<T> previous = keyframes.get(size - 1);
                // A trailing keyframe that lacks either value is dropped, but a sole keyframe is
                // kept even when it is incomplete.
                if ((previous.startValue == null || previous.endValue == null) && keyframes.size() > 1) {
                    keyframes.remove(previous);
                    return;
                }
                return;
            }
        }
    }
}
