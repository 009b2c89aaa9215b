/*
 * Contract for building the animation content of one layer of a drawable.
 */
package unnamed;

public interface ContentCreator {
  AnimationContent createContent(
      AnimatedDrawable drawable, ContentsBuilder contentsBuilder, ContentLayer layer);
}
