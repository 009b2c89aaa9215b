/*
 * Writes a rollout assignment into an encoder context as two named fields, rollout id first and
 * then variant id, through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class RolloutMetadataEncoder implements Encoder {
  public static final RolloutMetadataEncoder INSTANCE = new RolloutMetadataEncoder();

  public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
  public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

  @Override
  public final void encode(Object object, Object o) throws IOException {
    // Both casts assume the object is a RolloutAssignmentValue and the context a
    // DataEncoderContext; any other type fails with ClassCastException.
    RolloutAssignment rolloutAssignment = (RolloutAssignment) object;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) o;
    String rolloutId = ((RolloutAssignmentValue) rolloutAssignment).rolloutId;
    dataEncoderContext.add(ROLLOUT_ID, rolloutId);
    String variantId = ((RolloutAssignmentValue) rolloutAssignment).variantId;
    dataEncoderContext.add(VARIANT_ID, variantId);
  }
}
