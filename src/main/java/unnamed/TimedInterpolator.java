package unnamed;

public final class TimedInterpolator {
    public final long origin;
    public final long startTime;
    public long elapsed;
    public long endTime;
    public long startValue;
    public long endValue;
    public final long lag;
    public long value;

    public TimedInterpolator(long origin, long startTime, long endTime, long startValue, long endValue, long lag) {
        this.origin = origin;
        this.startTime = startTime;
        this.elapsed = 0L;
        this.endTime = endTime;
        this.startValue = startValue;
        this.endValue = endValue;
        this.lag = lag;
        // Note the argument order: startTime is passed as the time and 0 as the start time.
        this.value = interpolate(startTime, 0L, endTime, startValue, endValue, lag);
    }

    /* Helper: linear interpolation minus the lag and a twentieth of the step, clamped to the value range */
    public static long interpolate(long time,
                                   long startTime,
                                   long endTime,
                                   long startValue,
                                   long endValue,
                                   long lag) {
        // Ranges narrower than 2 return startValue; this avoids dividing by zero and keeps the
        // clamp's upper bound at or above startValue.
        if (startValue + 1L >= endValue || startTime + 1L >= endTime) {
            return startValue;
        }

        // base linear step
        long step = (long)((float)(time - startTime) * (((float)(endValue - startValue))
                        / (float)(endTime - startTime)));
        long interpolated = step + startValue;

        // subtract the lag and a twentieth of the step
        long adjusted = interpolated - lag - (step / 20L);

        // clamped between [startValue..(endValue-1)] to avoid going "past" or "before"
        return MathUtils.i(
                adjusted,
                startValue,
                endValue - 1L);
    }
}
