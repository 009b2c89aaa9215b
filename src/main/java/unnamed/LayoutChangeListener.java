/*
 * A layout-change listener whose kind picks the behaviour. Kind 1 sizes and offsets a SearchView's
 * suggestion dropdown to match its anchor view. Kinds other than 0 and 1 record a tooltip popup's
 * on-screen x position and the window's visible frame, so the popup can be placed from them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.obvivel.momo.R;

public final class LayoutChangeListener implements View.OnLayoutChangeListener
{

  public final int kind;
  public final Object target;

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    switch(this.kind)
    {
      case 0:
      {
        throw null;
      }
      case 1:
      {
        SearchView searchView = (SearchView)this.target;
        AutoCompleteTextView searchSrcText = searchView.mSearchSrcTextView;
        View dropDownAnchor = searchView.mDropDownAnchor;
        // A width of 1 or less means the anchor is not laid out yet, so the dropdown is left as it
        // is until a later layout pass.
        if(dropDownAnchor.getWidth() > 1)
        {
          Resources resources = searchView.getContext().getResources();
          int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
          Rect dropDownPadding = new Rect();
          boolean isLayoutRtl = LayoutSupport.enabled;
          int direction = searchView.getLayoutDirection();
          // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
          boolean isRtl = direction == 1;
          int iconWidth = 0;
          // An iconified-by-default SearchView reserves room for the item icon: icon width plus
          // text left padding.
          if(searchView.mIconifiedByDefault)
          {
            int iconWidthRes = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
            iconWidth = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            iconWidth = iconWidthRes + iconWidth;
          }
          Drawable dropDownBackground = searchSrcText.getDropDownBackground();
          dropDownBackground.getPadding(dropDownPadding);
          int offset;
          // In RTL the offset only cancels the background's left padding; in LTR it also lines up
          // with the plate's left padding minus the icon room. Example: plate padding 16,
          // background left 8, no icon gives an offset of 8.
          if(isRtl)
          {
            offset = -dropDownPadding.left;
          }
          else
          {
            offset = paddingLeft - (dropDownPadding.left + iconWidth);
          }
          searchSrcText.setDropDownHorizontalOffset(offset);

          int anchorWidth = dropDownAnchor.getWidth();
          int rightPadding = dropDownPadding.left + dropDownPadding.right;
          // Width follows the anchor, widened by the background's horizontal padding and the icon
          // room and narrowed by the plate padding: anchor 400, background 8+8, no icon and plate
          // 16 gives 400.
          int dropDownWidth = anchorWidth + rightPadding + iconWidth - paddingLeft;
          searchSrcText.setDropDownWidth(dropDownWidth);
        }
        return;
      }
      default:
      {
        // Only the view's on-screen x is kept; the visible display frame is written into the
        // popup's existing displayFrame Rect instead of a new one.
        TooltipBubble toolTipPopup = (TooltipBubble)this.target;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        toolTipPopup.locationOnScreenX = x;
        Rect displayFrame = toolTipPopup.displayFrame;
        view.getWindowVisibleDisplayFrame(displayFrame);
        return;
      }
    }
  }

  /**
   * target must match kind: a SearchView for kind 1 and a TooltipBubble for kinds other than 0 and
   * 1, or the cast in onLayoutChange fails.
   */
  public LayoutChangeListener(Object target,int kind)
  {
    this.kind = kind;
    this.target = target;
  }
}
