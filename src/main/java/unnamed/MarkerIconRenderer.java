/*
 * Builds the bitmap icon for a map marker and sets it on the Marker. The background drawable is
 * chosen by kind and sized in dp from the style. A picture is scaled, cut into a circle with a
 * white ring and drawn over the background. When no picture is given, a default drawable for the
 * kind is used instead. setImageUrl starts a Glide bitmap load into an IconTarget and records the
 * URL in currentUrl, while clearTarget cancels that load; together the two fields decide whether a
 * later call reloads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.obvivel.momo.R;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.ContextCompat;

public final class MarkerIconRenderer {
    public final Context context;
    public final MarkerType kind;
    public final MarkerStyle style;

    /**
     * The last URL passed to setImageUrl, including null or blank ones; it is compared on the next
     * call to skip duplicate loads.
     */
    public String currentUrl;
    /**
     * The Glide target of the load in flight; it is null before any load and after clearTarget.
     */
    public IconTarget iconTarget;

    /**
     * May be null, in which case drawIcon still renders but sets nothing, and getPosition returns
     * null.
     */
    public Marker marker;
    public final String url;


    public MarkerIconRenderer(Marker marker, Context context, MarkerType iconType, String url, MarkerStyle markerStyle) {
        this.marker = marker;
        this.context = context;
        this.kind = iconType;
        this.url = url;
        this.style = markerStyle;
    }

    public final void drawIcon(Bitmap bitmap) {
        MarkerStyle markerStyle = this.style;
        // Converts the style's dp sizes to pixels for this screen, e.g. a width of 40 dp at
        // density 2.0 gives 80 px.
        int markerWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, markerStyle.width, this.context.getResources().getDisplayMetrics()));
        int markerHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, markerStyle.height, this.context.getResources().getDisplayMetrics()));

        int drawableId;
        switch (this.kind) {
            case PARENT:
                drawableId = R.drawable.marker_parent;
                break;

            case KID:
                drawableId = R.drawable.marker_kid;
                break;

            case GEOFENCE:
                drawableId = R.drawable.marker_geofence;
                break;

            // No other kind exists.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Bitmap backgroundBitmap = null;

        // If the background drawable cannot be loaded, nothing is drawn and the marker keeps its
        // old icon.
        Drawable backgroundDrawable = this.context.getDrawable(drawableId);
        if (backgroundDrawable != null) {

            backgroundBitmap = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            backgroundDrawable.setBounds(0, 0, markerWidth, markerHeight);
            backgroundDrawable.draw(canvas);

            // With no picture given, a default is rendered: the profile placeholder for PARENT and
            // KID, the safe-zone icon for GEOFENCE.
            if (bitmap == null) {
                int imageDrawableId;
                Bitmap finalBitmap = null;

                switch (this.kind) {
                    case PARENT:
                    case KID:
                        imageDrawableId = R.drawable.default_profile_pic;
                        break;

                    case GEOFENCE:
                        imageDrawableId = R.drawable.ic_safe_zone;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                Drawable drawable = ContextCompat.getDrawable(this.context, imageDrawableId);
                if (drawable == null) {
                    this.kind.toString();
                    Timber.wtf((String) null, new Object[0]);
                } else {
                    int width;
                    // The drawable's intrinsic size is used when its bounds are empty, otherwise
                    // its current bounds.
                    if (drawable.getBounds().isEmpty()) {
                        width = drawable.getIntrinsicWidth();
                    } else {
                        width = drawable.getBounds().width();
                    }

                    int height;
                    if (drawable.getBounds().isEmpty()) {
                        height = drawable.getIntrinsicHeight();
                    } else {
                        height = drawable.getBounds().height();
                    }

                    // A drawable with no positive size cannot become a bitmap, so the event is
                    // logged and only the background is shown.
                    if (width <= 0 || height <= 0) {
                        this.kind.toString();
                        Timber.wtf((String) null, new Object[0]);

                    } else {
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        finalBitmap = Bitmap.createBitmap(width, height, config);

                        Canvas canvas1 = new Canvas(finalBitmap);
                        drawable.setBounds(0, 0, canvas1.getWidth(), canvas1.getHeight());

                        drawable.draw(canvas1);
                    }
                }
                bitmap = finalBitmap;
            }
            // Crops the picture to a circle with a white outline and draws it onto the marker background
            if (bitmap != null) {
                MarkerStyle markerStyle1 = this.style;
                // The picture side is the background width times imageScale, e.g. 80 px and 0.5
                // give 40 px, so left = (80 - 40) / 2 = 20. For top, the spare 40 px is multiplied
                // by 0.6 to give 24, which places the picture lower than it would be if it were
                // centred.
                int imageSize = Math.round((float) backgroundBitmap.getWidth() * markerStyle1.imageScale);
                int left = (backgroundBitmap.getWidth() - imageSize) / 2;
                int spareWidth = (backgroundBitmap.getWidth() - imageSize);

                float spare = (float) spareWidth;

                int top = Math.round((float) spare * 0.6f);

                // Scaling to a square with filtering off, so a non-square source is stretched
                // rather than cropped.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false);
                int width = scaled.getWidth();
                int height = scaled.getHeight();
                Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Path path = new Path();

                float centerX = (float) width / 2.0f;
                float centerY = (float) height / 2.0f;
                float min = Math.min(centerX, centerY);
                // The circle's radius is half the smaller side, so it touches the edges of the
                // square.
                path.addCircle(centerX, centerY, min, Path.Direction.CCW);

                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4.0f);

                Canvas canvas1 = new Canvas(bitmap2);
                // Clipping to the circle before drawing leaves the corners transparent. It also
                // cuts away the outer half of the 4-pixel stroke drawn on the same path, so only a
                // 2-pixel ring shows.
                canvas1.clipPath(path);

                canvas1.drawBitmap(scaled, 0.0f, 0.0f, null);
                canvas1.drawPath(path, paint);
                // Drawing onto the background's canvas makes backgroundBitmap hold the finished
                // composite.
                canvas.drawBitmap(bitmap2, left, top, null);
            }
        }

        // backgroundBitmap is null only when the background drawable was missing.
        if (backgroundBitmap != null) {
            Marker marker = this.marker;
            if (marker != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(backgroundBitmap));
            }
        }
    }

    public final void clearTarget() {
        IconTarget iconTarget = this.iconTarget;
        if (iconTarget != null) {
            // Clearing through the application context cancels the pending load into this target.
            Glide.with(this.context.getApplicationContext()).clear(iconTarget);
        }
        this.iconTarget = null;
    }

    public final LatLng getPosition() {
        Marker marker = this.marker;
        if (marker != null) {
            return marker.getPosition();
        }
        return null;
    }

    public final void setImageUrl(String url) {
        // A load is skipped only when the URL is unchanged and a target still exists, so after
        // clearTarget even the same URL is loaded again.
        if (!Intrinsics.areEqual(this.currentUrl, url) || this.iconTarget == null) {
            this.currentUrl = url;
            this.clearTarget();
            // A null or blank URL needs no load, so the default picture is drawn at once.
            if (url != null && !StringsKt.isBlank(url)) {
                this.iconTarget = new IconTarget(this);
                RequestBuilder request = Glide.with(context).asBitmap().load(url);
                IconTarget target = this.iconTarget;
                if (target != null) {
                    request.into(target);
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            } else {
                drawIcon(null);
            }
        }
    }
}
