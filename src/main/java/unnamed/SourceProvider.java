/*
 * Single-method interface for anything that can supply a SourceHandle.
 */
package unnamed;

public interface SourceProvider
{
  SourceHandle getSource();
}
