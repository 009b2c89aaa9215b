/*
 * Shows a bitmap in an ImageView as a circle with a white ring. setResource casts the loaded
 * result to Bitmap and hands it to setBitmap. setBitmap masks the bitmap to a circle on a slightly
 * larger canvas, draws a thin white outline, and sets the result on the view as a circular
 * RoundedDrawable. A null bitmap clears the view's image.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

public final class CircleImageTarget extends ImageTargetBase {
    public final ImageView imageView;

    public CircleImageTarget(ImageView view) {
        super(view, 0);
        this.imageView = view;
    }

    @Override
    public final void setResource(Object result) {
        // Any result that is not a Bitmap makes this cast throw ClassCastException.
        setBitmap((Bitmap) result);
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        ImageView view = this.imageView;
        RoundedDrawable circularDrawable = null;

        // With a null bitmap the drawable stays null, so the view's image is cleared.
        if (bitmap != null) {
            ImageView localView = view;
            Resources resources = localView.getResources();
            // Radius is the smaller of two integer halves: a 100x60 bitmap gives w=50, h=30 and
            // radius 30.
            int w = bitmap.getWidth() / 2;
            int h = bitmap.getHeight() / 2;
            float radius = (float) Math.min(w, h);

            // The canvas is 4 pixels larger on each axis so the 2-pixel offset leaves room for the
            // stroke; for 100x60 it is 104x64, centred at (52, 32).
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + 4, bitmap.getHeight() + 4, Bitmap.Config.ARGB_8888);
            float cx = w + 2.0F;
            float cy = h + 2.0F;

            Paint paint = new Paint();
            Canvas canvas = new Canvas(output);
            canvas.drawARGB(0, 0, 0, 0);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, paint);

            // SRC_IN keeps only the bitmap pixels inside the filled circle drawn just before, so
            // the circle has to be drawn first.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 2.0F, 2.0F, paint);

            // The xfermode is cleared so the white outline is painted normally instead of being
            // composited with SRC_IN.
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2.0F);
            canvas.drawCircle(cx, cy, radius, paint);

            circularDrawable = new RoundedDrawable(resources, output);
            circularDrawable.circular = true;
            circularDrawable.applyGravity = true;

            // Corner radius is half the shorter bitmap side, rounded down by integer division.
            int minSize = Math.min(circularDrawable.bitmapHeight, circularDrawable.bitmapWidth);
            circularDrawable.cornerRadius = minSize / 2;
            Paint shaderPaint = circularDrawable.paint;
            BitmapShader shader = circularDrawable.shader;
            shaderPaint.setShader(shader);
            circularDrawable.invalidateSelf();
        }

        view.setImageDrawable(circularDrawable);
    }
}
