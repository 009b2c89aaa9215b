/*
 * Abstract contract for a contextual action mode: title and subtitle set from text or resource
 * ids, an optional custom view, a menu with its inflater, plus invalidate and finish. Subclasses
 * supply all behaviour.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {

  /**
   * Free object slot that no method here reads or writes.
   */
  public Object tag;

  public boolean titleOptionalHint;

  public abstract void setCustomView(View view);

  public abstract void setSubtitle(int resId);

  public abstract void setTitle(int resId);

  public abstract View getCustomView();

  public abstract void finish();

  public abstract CharSequence getSubtitle();

  public abstract MenuBuilder getMenu();

  public abstract MenuInflater getMenuInflater();

  public abstract void invalidate();

  public abstract CharSequence getTitle();

  public abstract boolean isTitleOptional();

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setTitle(CharSequence title);

  public abstract void setTitleOptionalHint(boolean titleOptional);
}
