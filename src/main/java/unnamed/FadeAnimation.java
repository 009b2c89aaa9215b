/*
 * Computes an alpha for a given time: 0 before startTime, rising to 0.5 over fadeInDuration, and
 * after fadeOutStart (negative means none) rising from 1 - minAlpha to 1.
 */
package unnamed;

public final class FadeAnimation {

  public long startTime;
  public long endTime;
  public long fadeOutStart;

  public int startDelay;
  public int fadeInDuration;
  public int fadeOutDuration;

  public float minAlpha;
  public float scaleFrom;
  public float scaleTo;

  public float alphaAt(long time) {
    if (time < startTime) return 0;
    if (fadeOutStart < 0 || time < fadeOutStart) {
      final float fadeInProgress =
          MathUtils.clamp(((float) (time - startTime)) / fadeInDuration, 0f, 1f);
      return 0.5f * fadeInProgress;
    }
    final float fadeOutProgress =
        MathUtils.clamp(((float) (time - fadeOutStart)) / fadeOutDuration, 0f, 1f);
    // For example, with minAlpha 0.4 and fade-out half done this gives 0.2 + 0.6 = 0.8.
    return fadeOutProgress * minAlpha + (1 - minAlpha);
  }
}
