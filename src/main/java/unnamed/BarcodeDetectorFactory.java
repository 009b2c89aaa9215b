/*
 * Builds a barcode detector for an options key passed to get, choosing between two scanner
 * implementations according to what is installed on the device. The chosen scanner is then
 * wrapped, together with a metrics logger, in a BarcodeDetectorImpl.
 */
package unnamed;

import android.content.Context;

public final class BarcodeDetectorFactory extends GlideSupplier {
    public final MlSdkDependency contextSupplier;

    public BarcodeDetectorFactory(MlSdkDependency mlSdkDependency) {
        super(4);
        this.contextSupplier = mlSdkDependency;
    }

    @Override // unnamed.GlideSupplier
    public final Object get(Object obj) {
        CacheKey2 cacheKey = (CacheKey2) obj;
        BarcodeScanner mlKitBarcodeScanner;
        MlSdkDependency mlSdkDependency = this.contextSupplier;
        Context context = mlSdkDependency.getContext();
        // z ends up true only for a non-bundled module, and in that case the logger is created
        // under the Play-services name.
        boolean z = true;
        if (ModuleConfig.isBundled()) {
            z = false;
        }
        BarcodeMetricsLogger barcodeMetricsLogger = MetricsLoggerFactory.create(z ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        ScannerOptions scannerOptions = MlKitBarcodeScanner.DEFAULT_OPTIONS;
        // The legacy scanner is used only when the named module reports a version of zero or less
        // and the Play services APK version is below 204500000. Every other combination builds the
        // MlKitBarcodeScanner.
        if (ModuleUtils.getModuleVersion(context, "com.google.mlkit.dynamite.barcode") <= 0) {
            PlayServicesVersion.INSTANCE.getClass();
            if (PlayServicesVersion.getApkVersion(context) < 204500000) {
                mlKitBarcodeScanner = new LegacyBarcodeScanner(context, cacheKey, barcodeMetricsLogger);
                return new BarcodeDetectorImpl(mlSdkDependency, cacheKey, mlKitBarcodeScanner, barcodeMetricsLogger);
            }
        }
        mlKitBarcodeScanner = new MlKitBarcodeScanner(context, cacheKey, barcodeMetricsLogger);
        return new BarcodeDetectorImpl(mlSdkDependency, cacheKey, mlKitBarcodeScanner, barcodeMetricsLogger);
    }
}
