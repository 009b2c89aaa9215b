/*
 * Collects Insets per single-bit type into a ten-slot array and caches bounding and safe rects
 * from a provider at construction. applyInsets then hands the stored values to the subclass hooks.
 * setInsets must run at least once before applyInsets does anything.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Keeps insets set per type and caches the rects of each type, indexed by the type's bit position.
 */
public abstract class InsetsCache {

  public Insets[] insetsByType;
  /**
   * Ten slots, one for each single-bit type from 1 (bit 0) up to 512 (bit 9).
   */
  public final Rect[][] boundingRects = new Rect[10][];
  public final Rect[][] safeRects = new Rect[10][];
  public final FrameworkConfig insets;

  public InsetsCache() {
    this(new FrameworkConfig());
  }

  /**
   * Rects are read from the provider right here, so the holder must be able to answer rect queries
   * when it is passed in.
   */
  public InsetsCache(FrameworkConfig insets) {
    this.insets = insets;
    cacheRects(insets);
  }

  public abstract FrameworkConfig createInsetsHolder();

  public abstract void onInsetsChanged(Insets combinedInsets);

  public abstract void onTopInsetsChanged(Insets topInsets);

  public void onStartInsets(Insets startInsets) {
  }

  public void onEndInsets(Insets endInsets) {
  }

  public void onBottomInsets(Insets bottomInsets) {
  }

  public void cacheRects(FrameworkConfig provider) {
    // types are single bits from 1 to 512
    for (int type = 1; type <= 512; type <<= 1) {
      List<Rect> rectList = provider.provider.getBoundingRects(type);
      int index = InsetsTypes.toIndex(type);
      boundingRects[index] = rectList.toArray(new Rect[rectList.size()]);
      // Type 8 gets no safe-rect query, so its safeRects slot stays null.
      if (type != 8) {
        List<Rect> rectList2 = provider.provider.getSafeRects(type);
        safeRects[index] = rectList2.toArray(new Rect[rectList2.size()]);
      }
    }
  }

  /**
   * Each bit set in types gets the same Insets object, and bits above 512 are ignored. For
   * example, types = 3 fills the slots for types 1 and 2.
   */
  public void setInsets(int types, Insets insets) {
    if (insetsByType == null) {
      // The array is created lazily, so applyInsets can tell that nothing has been set yet.
      this.insetsByType = new Insets[10];
    }
    for (int type = 1; type <= 512; type <<= 1) {
      if ((types & type) == 0) {
        continue;
      }
      insetsByType[InsetsTypes.toIndex(type)] = insets;
    }
  }

  public final void applyInsets() {
    Insets[] insetsByType = this.insetsByType;
    if (insetsByType != null) {
      // The slots at indices 0 and 1 are read directly; when a slot is empty, the holder's insets
      // for type 1 or type 2 are used instead.
      Insets topInsets = insetsByType[0];
      Insets bottomInsets = insetsByType[1];
      FrameworkConfig insets = this.insets;
      // missing entries fall back to the holder's own insets
      if (bottomInsets == null) {
        bottomInsets = insets.provider.getInsets(2);
      }
      if (topInsets == null) {
        topInsets = insets.provider.getInsets(1);
      }
      // Both values go to onTopInsetsChanged merged into one union.
      onTopInsetsChanged(Insets.union(topInsets, bottomInsets));
      // The hooks for types 16, 32 and 64 fire only for slots that setInsets actually filled.
      Insets startInsets =
          this.insetsByType[
              InsetsTypes.toIndex(16)];
      if (startInsets != null) {
        onStartInsets(startInsets);
      }
      Insets endInsets =
          this.insetsByType[
              InsetsTypes.toIndex(32)];
      if (endInsets != null) {
        onEndInsets(endInsets);
      }
      Insets bottomInsets2 =
          this.insetsByType[
              InsetsTypes.toIndex(64)];
      if (bottomInsets2 != null) {
        onBottomInsets(bottomInsets2);
      }
    }
  }
}
