/*
 * Takes an asynchronously loaded typeface and, on API 28 and up, applies the requested weight and
 * italic flag. It then hands the result to the owning TextFontHelper and its TextView, but only
 * while the helper still awaits a font. The view is held weakly, so a collected view skips the
 * update, and failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontLoadCallback extends FontCallbackBase {
	public final WeakReference viewRef;
	public final TextFontHelper owner;
	public final int weight;
	public final int style;

	public FontLoadCallback(TextFontHelper owner, int weight, int style, WeakReference viewRef) {
		this.owner = owner;
		this.weight = weight;
		this.style = style;
		this.viewRef = viewRef;
	}

	@Override
	public final void onFontRetrieved(Typeface typeface) {
		if (Build.VERSION.SDK_INT >= 28) {
			int style = this.weight;
			// With weight -1 the typeface is kept as loaded.
			if (style != -1) {
				typeface = WeightedTypeface.create(typeface, style, (this.style & 2) != 0);
			}
		}

		TextFontHelper owner = this.owner;
		if (owner.asyncFontPending) {
			owner.fontTypeface = typeface;
			TextView textView = (TextView) this.viewRef.get();
			if (textView != null) {
				boolean isAttachedToWindow = textView.isAttachedToWindow();
				int style = owner.fontStyle;
				if (isAttachedToWindow) {
					// An attached view gets the typeface through its message queue, while a
					// detached view is set directly.
					textView.post(new TypefaceSetter(textView, typeface, style));
				} else {
					textView.setTypeface(typeface, style);
				}
			}
		}
	}

	@Override
	public final void onFontFailed(int weight) {
	}
}
