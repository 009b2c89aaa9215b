package com.obvivel.momo.sim.ui

/**
 * Joins the name NewSubscriptionViewModel, used by the link-SIM screen, to
 * [unnamed.SimSubscriptionViewModel]: the new-subscription flow's shared view model.
 */
typealias NewSubscriptionViewModel = unnamed.SimSubscriptionViewModel
