/*
 * Renders and caches shareable bitmaps of a chat photo in three templates. renderShareImage looks
 * up a key built from the message id and the template key. On a miss, it loads the photo through
 * Glide at a target size, composes it with the helper methods and stores the result in an LRU
 * cache. Intermediate bitmaps are recycled as soon as they are drawn. The returned bitmap stays in
 * the cache and may be handed to later callers. Loading blocks the calling thread until Glide
 * finishes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.LruCache;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import kotlin.NoWhenBranchMatchedException;

public final class ShareImageRenderer {
    public final Context context;
    /**
     * Holds finished share bitmaps keyed by message and template; 12288 is passed as its maximum
     * size.
     */
    public final BitmapLruCache bitmapCache;

    public ShareImageRenderer(Context context) {
        this.context = context;
        this.bitmapCache = new BitmapLruCache(12288);
    }

    public final Bitmap renderShareImage(ChatPhotoShareRequest request, ShareTemplate variant) {
        String imageUrl = request.imageUrl;
        // One cached image per message and template, so sharing the same photo again in the same
        // style skips all loading and drawing.
        String key = request.messageId + ":" + variant.getKey();
        LruCache cache = this.bitmapCache;
        Bitmap cachedShareImage = (Bitmap) cache.get(key);
        if (cachedShareImage != null) {
            return cachedShareImage;
        }
        Bitmap shareImage;
        // The template is chosen by enum ordinal; any ordinal other than 0, 1 or 2 throws.
        switch (variant.ordinal()) {
            case 0: {
                Bitmap sourceBitmap = loadBitmap(960, 960, imageUrl);
                Bitmap scaledBitmap = scaleDownBitmap(sourceBitmap, 960);
                // scaleDownBitmap may return its input, and only a new bitmap lets the source be
                // recycled.
                if (scaledBitmap != sourceBitmap) {
                    sourceBitmap.recycle();
                }
                shareImage = roundedImage(scaledBitmap);
                scaledBitmap.recycle();
                break;
            }
            case 1: {
                Bitmap sourceBitmap2 = loadBitmap(720, 1280, imageUrl);
                // The 604x921 card is centred on a 720x1280 canvas, leaving 58 px at each side and
                // 179.5 px above and below.
                Bitmap cardBitmap = createPhotoCard(sourceBitmap2, 604, 921);
                sourceBitmap2.recycle();
                shareImage = drawOnBackground(cardBitmap, 720, 1280);
                cardBitmap.recycle();
                break;
            }
            case 2: {
                Bitmap sourceBitmap3 = loadBitmap(720, 1280, imageUrl);
                Bitmap cardBitmap2 = createPhotoCard(sourceBitmap3, 604, 921);
                sourceBitmap3.recycle();
                Bitmap transparentBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(transparentBitmap);
                // Cells are squares of side max(720, 1280)/20 = 64 px. That gives 20 rows and 12
                // columns, with the last column clipped at 720 to 16 px wide.
                float cellSize = Math.max(720, 1280) / 20.0f;
                Paint lightPaint = new Paint(1);
                lightPaint.setColor(this.context.getColor(R.color.transparency_preview_checker_light));
                Paint darkPaint = new Paint(1);
                darkPaint.setColor(this.context.getColor(R.color.transparency_preview_checker_dark));
                // Checkerboard backdrop that previews the transparent areas.
                float top = 0.0f;
                int row = 0;
                while (top < 1280.0f) {
                    int column = 0;
                    float right;
                    for (float left = 0.0f; left < 720.0f; left = right) {
                        // Colours alternate by the parity of row plus column, so the top-left cell
                        // is light.
                        Paint cellPaint = (row + column) % 2 == 0 ? lightPaint : darkPaint;
                        right = left + cellSize;
                        canvas.drawRect(left, top, Math.min(right, 720.0f), Math.min(top + cellSize, 1280.0f), cellPaint);
                        column++;
                    }
                    top += cellSize;
                    row++;
                }
                // The card is drawn over the checkerboard, so its transparent corners show the
                // pattern.
                canvas.drawBitmap(cardBitmap2, ((float) (720 - cardBitmap2.getWidth())) / 2.0f, ((float) (1280 - cardBitmap2.getHeight())) / 2.0f, (Paint) null);
                cardBitmap2.recycle();
                shareImage = transparentBitmap;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        cache.put(key, shareImage);
        return shareImage;
    }

    public final Bitmap drawOnBackground(Bitmap bitmap, int canvasWidth, int canvasHeight) {
        // The solid colour fills the whole canvas before the card is centred on it.
        int bg = this.context.getColor(R.color.background_sim_step_card_title);
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(bg);
        canvas.drawBitmap(bitmap, ((float) (canvasWidth - bitmap.getWidth())) / 2.0f, ((float) (canvasHeight - bitmap.getHeight())) / 2.0f, (Paint) null);
        return resultBitmap;
    }

    public final Bitmap createPhotoCard(Bitmap photo, int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        float widthF = (float) width;
        float heightF = (float) height;
        // The card is inset 2% of width at the sides and 1.5% of height at top and bottom; for
        // 604x921 it spans about 12 to 592 by 14 to 907.
        RectF cardRect = new RectF(0.02f * widthF, 0.015f * heightF, 0.98f * widthF, 0.985f * heightF);
        float cornerRadius = 0.085f * widthF;
        // A copy of the card rect, shifted down by 1.2% of height (about 11 px at 921), is painted
        // first in translucent black. The card then covers it, so it shows only below the card.
        float shadowOffset = 0.012f * heightF;
        RectF shadowRect = new RectF(cardRect.left, cardRect.top + shadowOffset, cardRect.right, cardRect.bottom + shadowOffset);
        Paint shadowPaint = new Paint(1);
        shadowPaint.setColor(this.context.getColor(R.color.black_20));
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        Paint cardPaint = new Paint(1);
        cardPaint.setColor(this.context.getColor(R.color.white));
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        float photoInset = 0.055f * widthF;
        float photoTop = cardRect.top + (0.045f * heightF);
        float photoBottom = cardRect.bottom - (0.16f * heightF);
        float photoLeft = cardRect.left + photoInset;
        // The photo sits 5.5% of width inside the card's side edges and leaves 16% of height at
        // the bottom for the logo strip.
        RectF photoRect = new RectF(photoLeft, photoTop, cardRect.right - photoInset, photoBottom);
        float photoRadius = 0.06f * widthF;
        drawCroppedRoundRect(canvas, photo, photoRect, photoRadius);
        // The logo strip lies between the photo bottom plus 3.2% of height and the card bottom
        // minus 3%.
        RectF sloganRect = new RectF(photoRect.left, photoRect.bottom + (heightF * 0.032f), photoRect.right, cardRect.bottom - (heightF * 0.03f));
        Drawable it = this.context.getDrawable(R.drawable.ic_soymomo_logo);
        if (it != null) {
            // mutate gives this drawable its own state, so the alpha change does not reach other
            // users of the same resource.
            Drawable logo = it.mutate();
            if (logo != null) {
                logo.setAlpha(255);
                // Intrinsic sizes are floored at 1, since a drawable without an intrinsic size
                // reports -1.
                float intrinsicWidth = (float) Math.max(logo.getIntrinsicWidth(), 1);
                float intrinsicHeight = (float) Math.max(logo.getIntrinsicHeight(), 1);
                // The smaller ratio fits the logo inside the strip without distortion, and it is
                // then centred.
                float scale = Math.min(sloganRect.width() / intrinsicWidth, sloganRect.height() / intrinsicHeight);
                float logoWidth = intrinsicWidth * scale;
                float logoHeight = intrinsicHeight * scale;
                float centerX = sloganRect.centerX() - (logoWidth / 2.0f);
                float centerY = sloganRect.centerY() - (logoHeight / 2.0f);
                logo.setBounds((int) centerX, (int) centerY, (int) (centerX + logoWidth), (int) (centerY + logoHeight));
                logo.draw(canvas);
            }
        }
        return resultBitmap;
    }

    public final Bitmap roundedImage(Bitmap photo) {
        Bitmap resultBitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        RectF imageRect = new RectF(0.0f, 0.0f, (float) photo.getWidth(), (float) photo.getHeight());
        // The corner radius is 5.5% of the shorter side: 960x720 gives 39.6 px.
        drawCroppedRoundRect(canvas, photo, imageRect, 0.055f * ((float) Math.min(photo.getWidth(), photo.getHeight())));
        drawLogoWatermark(canvas, imageRect);
        return resultBitmap;
    }

    public final void drawLogoWatermark(Canvas canvas, RectF rect) {
        Drawable it = this.context.getDrawable(R.drawable.ic_vector_logo_no_icon);
        if (it != null) {
            Drawable logo = it.mutate();
            if (logo != null) {
                // Half-opaque watermark, against full opacity for the card logo.
                logo.setAlpha(128);
                int intrinsicWidth = Math.max(logo.getIntrinsicWidth(), 1);
                int intrinsicHeight = Math.max(logo.getIntrinsicHeight(), 1);
                float aspectRatio = (float) intrinsicHeight / intrinsicWidth;
                float logoWidth = rect.width() * 0.18f;
                float marginX = rect.width() * 0.04f;
                float marginY = rect.height() * 0.04f;
                float right = rect.right - marginX;
                float bottom = rect.bottom - marginY;
                // The logo is 18% of the rect width, with its height from the aspect ratio, placed
                // bottom-right with 4% margins. For a 960-wide image it is 172.8 px wide and sits
                // 38.4 px from the right edge.
                logo.setBounds((int) (right - logoWidth), (int) (bottom - aspectRatio * logoWidth), (int) right, (int) bottom);
                logo.draw(canvas);
            }
        }
    }

    /**
     * Fills a rounded rect with the bitmap scaled to cover it and centred, so overflow on the
     * longer axis is cropped.
     */
    public static void drawCroppedRoundRect(Canvas canvas, Bitmap bitmap, RectF targetRect, float radius) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The larger ratio makes the bitmap cover both dimensions: 1000x500 into 500x500 gives
        // scale 1.
        float scale = Math.max(targetRect.width() / ((float) bitmap.getWidth()), targetRect.height() / ((float) bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // Centres the overflow: in that example x shifts by (500 - 1000)/2 = -250, showing the
        // middle half.
        matrix.postTranslate(targetRect.left + ((targetRect.width() - (((float) bitmap.getWidth()) * scale)) / 2.0f), targetRect.top + ((targetRect.height() - (((float) bitmap.getHeight()) * scale)) / 2.0f));
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(1);
        paint.setShader(shader);
        canvas.drawRoundRect(targetRect, radius, radius, paint);
    }

    public final Bitmap loadBitmap(int width, int height, String url) {
        Context context = this.context;
        RequestManager requestManager = Glide.with(context);
        RequestBuilder request = requestManager.asBitmap().load(url);
        // Glide returns a future, and get blocks until the decode finishes or fails.
        FutureTarget target = request.submit(width, height);
        Bitmap copiedBitmap;
        try {
            Bitmap sourceBitmap = (Bitmap) target.get();
            Bitmap.Config config = sourceBitmap.getConfig();
            // Hardware bitmaps cannot be drawn into, so they are copied as ARGB_8888.
            boolean isHardware = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
            // A copy is returned because the target is cleared afterwards, which releases Glide's
            // own bitmap back to Glide.
            copiedBitmap = sourceBitmap.copy(config == null || isHardware ? Bitmap.Config.ARGB_8888 : config, false);
            if (copiedBitmap == null) {
                throw new IllegalStateException("Failed to copy bitmap config for " + url);
            }
        } catch (Throwable th) {
            try {
                Object[] objArr = {url};
                Timber.v((String) null, objArr);
                throw new IllegalStateException("Unable to load source image", th);
            } finally {
                requestManager.clear(target);
            }
        }
        requestManager.clear(target);
        return copiedBitmap;
    }

    public static Bitmap scaleDownBitmap(Bitmap bitmap, int maxSize) {
        int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Returns the same instance when the bitmap already fits; callers compare identity to
        // decide whether to recycle.
        if (longestSide <= maxSize) {
            return bitmap;
        }
        float ratio = ((float) maxSize) / ((float) longestSide);
        // Both sides scale by the same ratio, with a 1-pixel floor: 1920x1080 with a maximum of
        // 960 gives 960x540.
        return Bitmap.createScaledBitmap(bitmap, Math.max((int) (((float) bitmap.getWidth()) * ratio), 1), Math.max((int) (((float) bitmap.getHeight()) * ratio), 1), true);
    }
}
