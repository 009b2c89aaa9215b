/*
 * Lays out as many bars as fit in the padded width and centres the row both ways. When there are
 * more amplitude samples than bars, onDraw averages them into one value per bar. setAmplitudes and
 * setProgress only store their input and invalidate, so every frame is recomputed from the current
 * fields. Bar size, gap, corner radius and both colours are fixed at construction from styled
 * attributes.
 */
package com.obvivel.momo.chat.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.math.MathUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.StyleAttrs;

/**
 * Compact audio waveform: a row of rounded bars whose heights follow the given amplitude data,
 * with a leading "played" colour sweep driven by [setProgress].
 */
public final class AudioWaveformView extends View {

	public int[] amplitudes = new int[]{};
	public float progress = 0.0F;

	public final Paint playedPaint;
	public final Paint unplayedPaint;
	public final RectF barRect;
	public final float barWidth;
	public final float barGap;
	public final float barRadius;

	public AudioWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.playedPaint = new Paint(1);
		this.unplayedPaint = new Paint(1);
		this.barRect = new RectF();
		float density = context.getResources().getDisplayMetrics().density;
		// Index positions in ATTRIBUTE_IDS are 0 radius, 1 gap, 2 width, 3 played colour and 4
		// unplayed colour. Defaults are dp values scaled by density, so a 3dp width at density 2
		// gives 6px.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.ATTRIBUTE_IDS, defStyleAttr, 0);
		this.barWidth = a.getDimension(2, 3.0F * density);
		this.barGap = a.getDimension(1, 1.5F * density);
		this.barRadius = a.getDimension(0, 1.5F * density);
		this.playedPaint.setColor(a.getColor(3, -1));
		this.unplayedPaint.setColor(a.getColor(4, 1728053247));
		a.recycle();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
		int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
		if (width > 0 && height > 0) {
			// n bars need n*barWidth + (n-1)*barGap, so one gap is added to the width before
			// dividing. For example, width 100, bar 6 and gap 3 give 103/9 = 11 bars, which use
			// 96px.
			int bars = (int) (((float) width + this.barGap) / (this.barWidth + this.barGap));
			if (bars > 0) {
				int[] source;
				int count;
				// With no data, every slot gets a placeholder bar.
				if ((boolean) (this.amplitudes.length == 0 ? true : false)) {
					source = new int[]{};
					count = bars;
				} else {
					// With fewer samples than slots, only that many bars are drawn, and they are
					// still centred.
					count = Math.min(this.amplitudes.length, bars);
					source = this.amplitudes;
					if (source.length > bars) {
						int[] downsampled = new int[count];
						// Each bar averages the absolute values in its slice. For 30 samples and
						// 11 bars the step is 2.727, so bar 0 takes samples 0–1, bar 1 takes 2–4
						// and bar 10 takes 27–29.
						float step = (float) source.length / count;
						int i = 0;
						while (i < count) {
							int start = (int) ((float) i * step);
							int end = Math.min((int) ((float) (i + 1) * step), source.length);
							long sum = 0;
							for (int j = start; j < end; ++j) {
								sum += Math.abs(source[j]);
							}
							// This guards against an empty slice, which would otherwise divide by
							// zero.
							int avg = end > start ? (int) (sum / (end - start)) : 0;
							downsampled[i] = avg;
							++i;
						}
						source = downsampled;
					}
				}
				float contentWidth = this.barWidth * (float) count + this.barGap * (float) (count - 1);
				// The leftover width is split evenly: 100px minus 96px of content puts 2px on each
				// side.
				float startX = ((float) width - contentWidth) / 2.0F + this.getPaddingLeft();
				float centerY = (float) this.getPaddingTop() + (float) height / 2.0F;
				// This is the x position the played sweep reaches. Progress 0.5 covers half the
				// bar row, not half the view.
				float filledTo = startX + contentWidth * this.progress;
				for (int i = 0; i < count; ++i) {
					int raw;
					if ((boolean) (source.length == 0 ? true : false)) {
						// No amplitude data: draw flat placeholder bars.
						raw = 15;
					} else {
						// Raw values are limited to 0..127. A negative value that was not
						// downsampled becomes 0.
						raw = MathUtils.clamp(source[i], 0, 127);
					}
					float amp = (float) raw / 127.0F;
					// There is a floor of 12% of the height so that silent parts stay visible. The
					// placeholder value 15 gives 0.118, which is raised to 0.12.
					if (amp < 0.12F) {
						amp = 0.12F;
					}
					float h = amp * (float) height;
					float x = (this.barWidth + this.barGap) * (float) i + startX;
					float top = centerY - h / 2.0F;
					float bottom = centerY + h / 2.0F;
					this.barRect.set(x, top, x + this.barWidth, bottom);
					Paint paint;
					// A bar is painted as played only when its right edge lies within the sweep,
					// so a partly covered bar stays unplayed.
					if ((boolean) ((x + this.barWidth <= filledTo) ? true : false)) {
						paint = this.playedPaint;
					} else {
						paint = this.unplayedPaint;
					}
					canvas.drawRoundRect(this.barRect, this.barRadius, this.barRadius, paint);
				}
			}
		}
	}

	public final void setAmplitudes(int[] amplitudes) {
		// The array is kept by reference, so later writes to the caller's array show up on the
		// next redraw.
		this.amplitudes = amplitudes;
		this.invalidate();
	}

	public final void setProgress(float progress) {
		// Values outside 0..1 are clamped so the sweep never goes past either end of the row.
		this.progress = MathUtils.clamp(progress, 0.0F, 1.0F);
		this.invalidate();
	}

	public AudioWaveformView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
	}

	public AudioWaveformView(Context context) {
		this(context, null, 0, 6, null);
	}

	// Default-argument bridge: bit 2 drops attrs, bit 4 drops defStyleAttr.
	public AudioWaveformView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}
}
