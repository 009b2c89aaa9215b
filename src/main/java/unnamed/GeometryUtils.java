/*
 * Geometry and math helpers for vector shapes. They turn a shape's start point and curve list into
 * a Path, add a key path for content whose name matches, and provide small numeric helpers for
 * floor-mod, clamping, interpolation and point addition.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
  /**
   * Shared by every call; buildPath keeps the previous vertex here while it walks the curves.
   */
  public static final PointF TEMP_POINT = new PointF();

  public static void buildPath(PathShape shapeData, Path pathOut) {
    pathOut.reset();
    PointF vertex = shapeData.startPoint;
    pathOut.moveTo(vertex.x, vertex.y);
    TEMP_POINT.set(vertex.x, vertex.y);

    for (int i = 0; i < shapeData.curves.size(); i++) {
      CurveSegment curveData = (CurveSegment) shapeData.curves.get(i);
      PointF cp1 = curveData.controlPoint1;
      PointF cp2 = curveData.controlPoint2;
      PointF vertex2 = curveData.endPoint;
      // A segment whose first control point equals the previous vertex and whose second equals its
      // end point is straight. It is drawn as a line instead of a cubic.
      if (!cp1.equals(TEMP_POINT) || !cp2.equals(vertex2)) {
        pathOut.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex2.x, vertex2.y);
      } else {
        pathOut.lineTo(vertex2.x, vertex2.y);
      }
      TEMP_POINT.set(vertex2.x, vertex2.y);
    }

    if (shapeData.closed) {
      pathOut.close();
    }
  }

  public static void collectPaths(
      PathKey keyPath, int depth, ArrayList accumulator, PathKey currentPartialKeyPath, NamedContent content) {
    // On a match, the accumulator gets a new key path extended with the content name and resolved
    // to the content. Otherwise nothing is added.
    if (keyPath.matches(depth, content.getName())) {
      String contentName = content.getName();
      PathKey newCurrentPartialKeyPathForContent = new PathKey(currentPartialKeyPath);
      newCurrentPartialKeyPathForContent.keys.add(contentName);
      PathKey newCandidateKeyPathForContent = new PathKey(newCurrentPartialKeyPathForContent);
      newCandidateKeyPathForContent.resolvedContent = content;
      accumulator.add(newCandidateKeyPathForContent);
    }
  }

  public static int floorMod(float x, float y) {
    // Both arguments are truncated to int first, so fractions are ignored. A y that truncates to 0
    // throws ArithmeticException.
    int xInt = (int) x;
    int yInt = (int) y;
    int floorDiv = xInt / yInt;
    // Java division truncates toward zero, so the quotient is stepped down when there is a
    // remainder and the signs differ. For example, x=-7 and y=3 give -2, which becomes -3, and the
    // result is -7-(-9)=2.
    if (floorDiv * yInt != xInt && (xInt ^ yInt) < 0) {
      floorDiv--;
    }
    return xInt - (floorDiv * yInt);
  }

  public static int clampByte(int val) {
    return Math.max(0, Math.min(255, val));
  }

  public static float clamp(float a, float min, float max) {
    return Math.max(min, Math.min(max, a));
  }

  public static float lerp(float a, float b, float percentage) {
    return FloatOps.diffTimesPlus(b, a, percentage, a);
  }

  public static PointF addPoints(PointF pt1, PointF pt2) {
    return new PointF(pt1.x + pt2.x, pt1.y + pt2.y);
  }
}
