/*
 * Serializes a QueryConfig into a DataEncoderContext as four tagged fields. The static block
 * builds one FieldDescriptor per field, each carrying a frozen annotation map with tag numbers 1
 * to 4, and encode writes the config's fields against them in tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements Encoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor appNamespaceDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor windowDescriptor;

    static {
        HashMap windowMap = HashUtils.mapOf(FieldTag.class, new FieldTagValue(1));
        windowDescriptor = new FieldDescriptor("window", HashUtils.freeze(windowMap));
        HashMap logSourceMap = HashUtils.mapOf(FieldTag.class, new FieldTagValue(2));
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", HashUtils.freeze(logSourceMap));
        HashMap globalMap = HashUtils.mapOf(FieldTag.class, new FieldTagValue(3));
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", HashUtils.freeze(globalMap));
        HashMap namespaceMap = HashUtils.mapOf(FieldTag.class, new FieldTagValue(4));
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", HashUtils.freeze(namespaceMap));
    }

    /**
     * Expects obj to be a QueryConfig and obj2 a DataEncoderContext, failing with
     * ClassCastException otherwise; source goes under window, items under logSourceMetrics,
     * comparator under globalMetrics and label under appNamespace.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        QueryConfig queryConfig = (QueryConfig) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        dataEncoderContext.add(windowDescriptor, queryConfig.source);
        dataEncoderContext.add(logSourceMetricsDescriptor, queryConfig.items);
        dataEncoderContext.add(globalMetricsDescriptor, queryConfig.comparator);
        dataEncoderContext.add(appNamespaceDescriptor, queryConfig.label);
    }
}
