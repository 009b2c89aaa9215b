package com.obvivel.momo.models

/**
 * A watch model, stored on the Wearer as the Parse int field "model": 0 Original, 1 to 4 the
 * H2O models, 5 Space1, 6 Space2, 7 Lite1, 8 Space3, 9 Space4.
 */
sealed class WatchModel(val modelInt: Int, val model: Model, val modelName: String) {

    // Every model offers these settings.
    fun hasVibration(): Boolean = true

    fun hasBatterySaving(): Boolean = true

    fun hasDialPad(): Boolean = true

    fun hasTimeAndTimeZoneSettings(): Boolean = true

    fun hasLanguageSettings(): Boolean = true

    fun hasImageMessage(): Boolean = true

    fun supportsTakeOffAlerts(): Boolean = true

    fun supportsMessages(): Boolean = true

    companion object {
        val all: List<WatchModel>
            get() = listOf(Original, H2OChile, H2OChileAmPm, H2OEurope, H2OSpain, Space1, Space2, Lite1, Space3, Space4)

        /**
         * An int no model carries reads as Original, like a wearer with no "model" field.
         */
        fun fromInt(modelInt: Int): WatchModel = all.firstOrNull { it.modelInt == modelInt } ?: Original
    }
}

object Original : WatchModel(0, Model.Original, "Original")
object H2OChile : WatchModel(1, Model.H2O, "H2O")
object H2OChileAmPm : WatchModel(2, Model.H2O, "H2O")
object H2OEurope : WatchModel(3, Model.H2O, "H2O")
object H2OSpain : WatchModel(4, Model.H2O, "H2O")
object Space1 : WatchModel(5, Model.Space, "Space")
object Space2 : WatchModel(6, Model.Space, "Space 2")
object Lite1 : WatchModel(7, Model.Space, "Lite")
object Space3 : WatchModel(8, Model.Space, "Space 3")
object Space4 : WatchModel(9, Model.Space, "Space 4")
