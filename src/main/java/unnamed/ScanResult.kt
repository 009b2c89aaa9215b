package unnamed

/** A code read by the barcode screen (zxing's result: the text and its format). */
class ScanResult(@JvmField val barcode: com.google.zxing.Result)
