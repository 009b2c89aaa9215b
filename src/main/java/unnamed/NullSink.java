/*
 * A sink that discards whatever is written: write skips byteCount bytes of the source buffer,
 * close and flush do nothing, and there is no timeout.
 */
package unnamed;

public final class NullSink implements Sink2
{
  @Override
  public final void close() {}

  @Override
  public final void flush() {}

  @Override
  public final SinkTimeout timeout()
  {
    return SinkTimeout.NONE;
  }

  @Override
  public final void write(SinkBuffer source, long byteCount)
  {
    source.getClass();
    source.skip(byteCount);
  }
}
