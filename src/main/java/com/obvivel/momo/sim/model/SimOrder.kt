/*
 * Parse object of class SimOrder with no typed properties of its own.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("SimOrder")
class SimOrder : ParseObject()
