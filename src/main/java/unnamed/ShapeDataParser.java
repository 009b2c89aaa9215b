/*
 * Reads a shape's position from animation JSON: either a keyframed or static point under "k", or
 * separate values under "x" and "y". NAMES fixes the recognized keys, and selectName's result
 * picks the branch: 0 for "k", 1 for "x", 2 for "y".
 */
package unnamed;

import java.util.ArrayList;

public abstract class ShapeDataParser {
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("k", "x", "y");

    public static AnimatedPathValue parseShapeGroup(JsonTokenReader reader, ContentsBuilder contentsBuilder) {
        ArrayList arrayList = new ArrayList();
        // Token kind 1 means a list of keyframes. Each one is parsed with dpScale applied, then
        // the list goes to linkKeyframeValues. Any other token is read as a single static point.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                arrayList.add(new PathKeyframeValue(contentsBuilder, KeyframeValueParser.parse(reader, contentsBuilder, ScreenUtils.dpScale(), PathPointParser.INSTANCE, reader.peek() == 3, false)));
            }
            reader.endArray();
            KeyframeParser.linkKeyframeValues(arrayList);
        } else {
            arrayList.add(new ValueKeyframe(JsonPointReader.readPoint(reader, ScreenUtils.dpScale())));
        }
        return new AnimatedPathValue(arrayList, 4);
    }

    public static AnimatedValue parseShapeData(JsonTokenReader reader, ContentsBuilder contentsBuilder) {
        AnimatedFloatValue xValue = null;
        AnimatedPathValue pathValue = null;
        boolean hasExpressions = false;
        AnimatedFloatValue yValue = null;
        reader.beginObject();
        // Reads keys until token kind 4. Unknown keys have both their name and value skipped.
        while (reader.peek() != 4) {
            int nameIndex = reader.selectName(NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        reader.skipName();
                        reader.skipValue();
                    } else if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        yValue = AnimatedValueParser.parseFloat(reader, contentsBuilder, true);
                    }
                } else if (reader.peek() == 6) {
                    reader.skipValue();
                    hasExpressions = true;
                } else {
                    xValue = AnimatedValueParser.parseFloat(reader, contentsBuilder, true);
                }
            } else {
                pathValue = parseShapeGroup(reader, contentsBuilder);
            }
        }
        reader.endObject();
        // The warning is added once, however many expressions were found.
        if (hasExpressions) {
            contentsBuilder.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" value takes priority over x and y. Without one, a split value is built even if x
        // or y is still null.
        return pathValue != null ? pathValue : new SplitPathValue(xValue, yValue);
    }
}
