/*
 * Holds one boolean flag, false by default, created from the default flag factory under a fixed
 * key.
 */
package unnamed;

public final class MeasurementFlags2 {
  public static final BooleanProperty EDPB_SERVICE =
      FlagFactory.DEFAULT.createBoolean("measurement.edpb.service", false);
}
