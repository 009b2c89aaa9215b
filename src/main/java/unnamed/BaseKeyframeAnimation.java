/*
 * Keeps a progress value over a list of keyframes and turns it into a value through the subclass's
 * computeValue. setProgress clamps the incoming progress into the keyframes' start-to-end range,
 * stores it and notifies listeners when the keyframe list reports a change. getCurrentValue then
 * takes the fraction within the current keyframe, runs it through that keyframe's interpolators
 * and caches the result. Start and end progress are read from the keyframe list once and cached,
 * with -1 marking a value not yet read.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public JsonReaderOptions currentKeyframe;
    public final ArrayList listeners = new ArrayList<>(1);
    public boolean discrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;
    public float cachedStartProgress = -1.0f;
    public float cachedEndProgress = -1.0f;
    public final KeyframeList keyframes;

    public BaseKeyframeAnimation(List keyframes) {
        // An empty list gets MultiTypeFactory(4), a single keyframe gets SingleKeyframeList, and
        // two or more get MultiKeyframeList.
        this.keyframes = keyframes.isEmpty() ? new MultiTypeFactory(4) : keyframes.size() == 1 ? new SingleKeyframeList(keyframes) : new MultiKeyframeList(keyframes);
    }

    public final void addListener(AnimationListener anListener) {
        this.listeners.add(anListener);
    }

    public float getEndProgress() {
        // Once cached, the end progress is never read again, so later changes to the keyframes'
        // end are not seen here.
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframes.getEndProgress();
        }
        return this.cachedEndProgress;
    }

    public final float getInterpolatedProgress() {
        KeyframeSegment currentKeyframe = this.keyframes.getCurrentKeyframe();
        // No current keyframe, a static keyframe or a missing interpolator all yield 0.
        if (currentKeyframe == null || currentKeyframe.isStatic() || currentKeyframe.interpolator == null) {
            return 0.0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.discrete) {
            return 0.0f;
        }
        KeyframeSegment currentKeyframe = this.keyframes.getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Fraction of the way through the current keyframe: with progress 0.5 and a keyframe
        // spanning 0.4 to 0.6, this gives (0.5 - 0.4) / 0.2 = 0.5.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getCurrentValue() {
        float linearProgress = getLinearProgress();
        // The cached value is reused only when no keyframe has been set through
        // setCurrentKeyframe, the keyframe list still contains the progress, and no value callback
        // is active.
        if (this.currentKeyframe == null && this.keyframes.containsProgress(linearProgress) && !isValueCallback()) {
            return this.cachedValue;
        }
        KeyframeSegment currentKeyframe = this.keyframes.getCurrentKeyframe();
        TimeInterpolator pathInterpolator = currentKeyframe.xInterpolator;
        TimeInterpolator pathInterpolator2 = currentKeyframe.yInterpolator;
        // When the keyframe has separate x and y interpolators, each is applied to the linear
        // progress and the value is built by getValueSplit, which a subclass must override because
        // the base version throws.
        if (pathInterpolator != null && pathInterpolator2 != null) {
            this.cachedValue = getValueSplit(currentKeyframe, linearProgress, pathInterpolator.getInterpolation(linearProgress), pathInterpolator2.getInterpolation(linearProgress));
        } else {
            this.cachedValue = computeValue(currentKeyframe, getInterpolatedProgress());
        }
        return this.cachedValue;
    }

    public Object getValueSplit(KeyframeSegment keyframe, float keyframeProgress, float startWeight, float endWeight) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        int i = 0;
        while (true) {
            ArrayList list = this.listeners;
            // The size is read on every pass, so listeners added during notification are also
            // called.
            if (i < list.size()) {
                ((AnimationListener) list.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    public void setProgress(float progress) {
        KeyframeList keyframes = this.keyframes;
        if (keyframes.isEmpty()) {
            return;
        }
        if (this.cachedStartProgress == -1.0f) {
            this.cachedStartProgress = keyframes.getStartProgress();
        }
        float startProgress = this.cachedStartProgress;
        // Progress below the cached start is raised to it, and progress above the end is lowered
        // to it: with a range of 0.2 to 0.8, 0.9 becomes 0.8.
        if (progress < startProgress) {
            if (startProgress == -1.0f) {
                this.cachedStartProgress = keyframes.getStartProgress();
            }
            progress = this.cachedStartProgress;
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // Unchanged progress returns early, and listeners are told only when updateProgress
        // reports that the keyframe state changed.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (keyframes.updateProgress(progress)) {
            notifyListeners();
        }
    }

    public final void setCurrentKeyframe(JsonReaderOptions kf) {
        this.currentKeyframe = kf;
    }

    public boolean isValueCallback() {
        return false;
    }

    public abstract Object computeValue(KeyframeSegment keyframeSegment, float f);
}
