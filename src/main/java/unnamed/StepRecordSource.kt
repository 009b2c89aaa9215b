package unnamed

/** The table a StepRecord was read from: Pedometer (older watches) or PedometerSteps (Space3 and newer). */
enum class StepRecordSource {
    LEGACY_PEDOMETER,
    NEWER_PEDOMETER_STEPS,
}
