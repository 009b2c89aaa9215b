package unnamed;

public final class DefaultEventParameterFlags {

   public static final BooleanProperty fixAppUpdateLogging;
   public static final BooleanProperty fixServiceRequestOrdering;

   static {
      CallbackAdapter callback = MeasurementFlags.callbacks;
      fixAppUpdateLogging = callback.createSession("measurement.set_default_event_parameters.fix_app_update_logging", true);
      fixServiceRequestOrdering = callback.createSession("measurement.set_default_event_parameters.fix_service_request_ordering", false);
   }

}
