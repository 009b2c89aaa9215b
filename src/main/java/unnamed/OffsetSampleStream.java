package unnamed;

/** Wraps a {@link se4}, adding an offset to its sample timestamps. */
public final class OffsetSampleStream implements se4 {

  public final long offsetUs;
  public final se4 stream;

  /** Creates a stream that adds {@code offsetUs} to the timestamps of the buffers from {@code stream}. */
  public OffsetSampleStream(se4 stream, long offsetUs) {
    this.stream = stream;
    this.offsetUs = offsetUs;
  }

  @Override
  public boolean isReady() {
    return stream.isReady();
  }

  @Override
  public void h() {
    stream.h();
  }

  /** Reads from the wrapped stream and shifts the buffer time when a buffer was read (-4). */
  @Override
  public int e(ss0 formatHolder, rx0 buffer, int readFlags) {
    int result = stream.e(formatHolder, buffer, readFlags);
    if (result == -4) {
      // Shifted times are clamped at zero. For example, a buffer time of -5 with an offset of 3
      // gives 0, not -2.
      buffer.v = Math.max(0, buffer.v + offsetUs);
    }
    return result;
  }

  @Override
  public int i(long positionUs) {
    // Subtracting the offset turns the position back into the wrapped stream's timeline. This is
    // the inverse of the shift applied on reads.
    return stream.i(positionUs - offsetUs);
  }
}
