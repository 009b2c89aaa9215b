/*
 * Two static helpers: one rates how much of a centred scan window a detected barcode box fills,
 * the other picks a DEM helper for hybrid-encryption key parameters.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.obvivel.momo.barcodescanner.GraphicOverlay;

import java.security.GeneralSecurityException;

public abstract class HybridCryptoUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static float computeRectRatio(GraphicOverlay barcodeFieldView, BarcodeBox boxProvider) {
        boxProvider.getClass();
        float width = barcodeFieldView.getWidth();
        float height = barcodeFieldView.getHeight();
        float f = 80.0f;
        float f2 = 35 * height / 100.0f;
        float f3 = (width / 2.0f) - (f * width / 100.0f / 2);
        float f4 = (height / 2.0f) - (f2 / 2);
        float f5 = 25.0f;
        // The window is centred, 80% of the view width by 35% of its height; a 1000x2000 view
        // gives left 100, top 650, right 900, bottom 1350.
        RectF rectF = new RectF(f3, f4, (width * f / 100.0f / 2) + (width / 2.0f), (f2 / 2) + (height / 2.0f));
        Rect rect = boxProvider.box;
        float width2 = rect != null ? rect.width() : 0.0f;
        float width3 = width2 * barcodeFieldView.scaleFactor;
        // Scaled box width over a quarter of the window width, capped at 1: a box of 100 against a
        // window of 800 gives 0.5, and no box gives 0.
        float f6 = width3 / (rectF.width() * f5 / 100.0f);
        return f6 > 1.0f ? 1.0f : f6;
    }

    /**
     * Chooses by runtime type; the keyed and extended types both yield LayerPaint, and any other
     * value, null included, throws.
     */
    public static DemHelper createDem(HybridKeyParams keyParams) throws GeneralSecurityException {
        AvailabilityCheck params = keyParams.demParameters;
        if (params instanceof SingleKeyDemParameters) {
            return new LogFactory((SingleKeyDemParameters) params);
        }
        if (params instanceof KeyedDemParameters) {
            return new LayerPaint((KeyedDemParameters) params);
        }
        if (params instanceof ExtendedDemParameters) {
            return new LayerPaint((ExtendedDemParameters) params);
        }
        throw new GeneralSecurityException("Unsupported DEM parameters: ".concat(String.valueOf(params)));
    }
}
