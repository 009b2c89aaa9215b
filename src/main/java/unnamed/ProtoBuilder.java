/*
 * A final builder that passes its message straight to LiteMessageBuilderBase and adds nothing
 * else.
 */
package unnamed;

public final class ProtoBuilder extends LiteMessageBuilderBase implements MessageLike {
   public ProtoBuilder(LiteMessageBase message) {
      super(message);
   }
}
