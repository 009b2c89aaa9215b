package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A corner size that adds a fixed offset to another corner size. */
public final class OffsetCornerSize implements CornerSizeProvider {

  public final CornerSizeProvider delegate;
  public final float offset;

  public OffsetCornerSize(float offset, CornerSizeProvider delegate) {
    // Merge nested offsets so that the delegate is never another OffsetCornerSize.
    while (delegate instanceof OffsetCornerSize) {
      OffsetCornerSize nested = (OffsetCornerSize) delegate;
      delegate = nested.delegate;
      offset += nested.offset;
    }

    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return Math.max(0, delegate.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize that = (OffsetCornerSize) o;

    return delegate.equals(that.delegate) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, offset});
  }
}
