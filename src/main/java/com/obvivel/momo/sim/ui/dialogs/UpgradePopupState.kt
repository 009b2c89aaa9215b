package com.obvivel.momo.sim.ui.dialogs

/** The upgrade popup's state shared through UpgradePlanViewModel. */
enum class UpgradePopupState {
    DISMISSED
}
