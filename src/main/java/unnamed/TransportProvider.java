/*
 * Returns a FIREBASE_ML_SDK transport from the factory, with encoding and transformer chosen by
 * index. Index 0 is json and 1 is proto, both with shared transformers. Index 2 is json and any
 * other index is proto, each with a transformer created on every call.
 */
package unnamed;

public final class TransportProvider implements Dependency3 {
   public final int index;
   public final TransportFactory transport;

   public TransportProvider(TransportFactory transport, int index) {
       this.index = index;
       this.transport = transport;
   }

   @Override
   public final Object get() {
       int index = this.index;
       TransportFactory transport = this.transport;
       switch (index) {
           case 0:
               return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("json"), SdkAdapter.TRANSFORMER);
           case 1:
               return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("proto"), ContactSaver.TRANSFORMER);
           case 2:
               return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("json"), new TransformerLambdas(24));
           default:
               return transport.getTransport("FIREBASE_ML_SDK", new TransportEncoding("proto"), new ProtoTransformerLambdas(24));
       }
   }
}
