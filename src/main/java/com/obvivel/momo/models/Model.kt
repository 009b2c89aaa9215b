package com.obvivel.momo.models

/**
 * The watch family a WatchModel belongs to.
 */
enum class Model {
    Original,
    H2O,
    Space
}
