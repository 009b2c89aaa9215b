/*
 * Registers two boolean measurement flags for experiment reporting, passthrough and phenotype,
 * through the shared flag registry adapter when the class first loads; both are created with true.
 */
package unnamed;

public final class ExperimentFlags {
    public static final BooleanProperty passthroughExperimentFlag;
    public static final BooleanProperty phenotypeExperimentFlag;

    static {
        CallbackAdapter callbackAdapter = FlagRegistry.adapter;
        passthroughExperimentFlag = callbackAdapter.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeExperimentFlag = callbackAdapter.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
