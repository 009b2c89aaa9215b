package com.obvivel.momo.heymomohistory.ui

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Follows the action only while the current destination belongs to the graph graphId, so a second
 * tap after the screen has moved on does nothing.
 */
fun NavController.nav(graphId: Int, actionId: Int, args: Bundle?) {
    if (currentDestination?.parent?.id == graphId) navigate(actionId, args)
}
