/*
 * Converts a window's folding display features into FoldingFeatureInfo values, dropping any it
 * cannot use. getFoldingFeatures passes each FoldingFeature in the layout info to
 * toFoldingFeatureInfo and keeps the non-null results in order. toFoldingFeatureInfo maps type and
 * state, measures the window by the best means the API level offers, and keeps only a non-empty
 * feature spanning the window's full width or full height but not both.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo
import java.lang.reflect.InvocationTargetException

object WindowLayoutUtils {
    /**
     * Returns null for an unmapped type or state, an empty feature or one failing the span check;
     * otherwise wraps feature.bounds with the mapped type and state.
     */
    fun toFoldingFeatureInfo(
        activity: Activity,
        feature: FoldingFeature
    ): FoldingFeatureInfo? {
        val orientation: FoldingFeatureType
        when (feature.type) {
            FoldingFeature.TYPE_FOLD -> orientation = FoldingFeatureType.FOLD
            FoldingFeature.TYPE_HINGE -> orientation = FoldingFeatureType.HINGE
            else ->                 // Other feature types are ignored.
                return null
        }
        val foldingFeatureState: FoldingFeatureState
        // Only flat and half-opened states are kept; any other state drops the feature.
        when (feature.state) {
            FoldingFeature.STATE_FLAT -> foldingFeatureState = FoldingFeatureState.FLAT
            FoldingFeature.STATE_HALF_OPENED -> foldingFeatureState = FoldingFeatureState.HALF_OPENED
            else -> return null
        }
        val bounds = feature.bounds
        val foldLeft = bounds.left
        val foldTop = bounds.top
        val foldRight = bounds.right
        val foldBottom = bounds.bottom

        val displaySize: Rect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            displaySize = windowMetrics.bounds
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val configuration = activity.resources.configuration
            displaySize = try {
                // Window bounds are read through reflection from the hidden window configuration.
                val windowConfigurationField =
                    Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfigurationField.isAccessible = true
                val windowConfiguration = windowConfigurationField[configuration]
                val maxBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                val rawRectBounds = maxBoundsMethod.invoke(windowConfiguration) as Rect
                Rect(rawRectBounds)
            } catch (noSuchFieldException: NoSuchFieldException) {
                Log.w("bd2", noSuchFieldException)
                WindowMetricsHelper.displayBounds(activity)
            } catch (noSuchMethodException: NoSuchMethodException) {
                Log.w("bd2", noSuchMethodException)
                WindowMetricsHelper.displayBounds(activity)
            } catch (noAccessException: IllegalAccessException) {
                Log.w("bd2", noAccessException)
                WindowMetricsHelper.displayBounds(activity)
            } catch (invocationTargetException: InvocationTargetException) {
                Log.w("bd2", invocationTargetException)
                WindowMetricsHelper.displayBounds(activity)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            displaySize = WindowMetricsHelper.displayBounds(activity)
        } else {
            // Below API 28 the display's rect size is the starting point, widened below for the
            // navigation bar.
            displaySize = Rect()
            val display = activity.windowManager.defaultDisplay
            display.getRectSize(displaySize)
            if (!activity.isInMultiWindowMode) {
                // Only include the insets in the window size when not in multi-window mode.
                val realSize = Point()
                display.getRealSize(realSize)
                val resources = activity.resources
                // A missing navigation_bar_height resource (id 0) counts as a bar height of 0.
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val navigationBarHeight =
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

                // The bar goes on whichever edge then reaches the real size: a height of 1794 plus
                // a bar of 126 equals a real 1920, so bottom becomes 1920; if neither edge
                // matches, nothing changes.
                if (displaySize.bottom + navigationBarHeight == realSize.y) {
                    displaySize.bottom += navigationBarHeight
                } else if (displaySize.right + navigationBarHeight == realSize.x) {
                    displaySize.right += navigationBarHeight
                }
            }
        }
        // Only the width and height of this copy are used, so the window's offset is never
        // compared with the feature's.
        val displayFeatureRect =
            Rect(displaySize.left, displaySize.top, displaySize.right, displaySize.bottom)

        val featureWidth = foldRight - foldLeft
        val featureHeight = foldBottom - foldTop
        // Both extents zero means an empty feature; a zero height alone, as for a horizontal line
        // fold, passes on.
        if (featureHeight == 0 && featureWidth == 0) {
            return null
        }

        // Reject features that do not span the whole window along one axis, or that cover it entirely
        val featureMatchesAxis =
            featureWidth == displayFeatureRect.width() || featureHeight == displayFeatureRect.height()
        val featureNotSmaller =
            featureWidth >= displayFeatureRect.width() || featureHeight >= displayFeatureRect.height()
        val featureCoversWindow =
            featureWidth == displayFeatureRect.width() && featureHeight == displayFeatureRect.height()
        // In a 1080x2000 window, a fold from (0,1000) to (1080,1000) is 1080 wide and 0 high, so
        // it is kept; one 500 wide spans neither axis and one of 1080x2000 covers the window, so
        // both give null.
        return if (!featureMatchesAxis || !featureNotSmaller || featureCoversWindow) {
            null
        } else FoldingFeatureInfo(
            FeatureBounds(feature.bounds), orientation, foldingFeatureState
        )
    }

    /**
     * Non-folding features are skipped, so the list is empty when no feature qualifies.
     */
    fun getFoldingFeatures(
        activity: Activity,
        windowLayoutInfo: WindowLayoutInfo
    ): FoldingLayoutInfo {
        val featureInfos: MutableList<FoldingFeatureInfo> = ArrayList<FoldingFeatureInfo>()
        for (displayFeature in windowLayoutInfo.displayFeatures) {
            if (displayFeature is FoldingFeature) {
                val candidate = toFoldingFeatureInfo(
                    activity,
                    displayFeature
                )
                if (candidate != null) {
                    featureInfos.add(candidate)
                }
            }
        }
        return FoldingLayoutInfo(featureInfos)
    }
}
