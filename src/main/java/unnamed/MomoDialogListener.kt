package unnamed

/**
 * Told which permission dialog ("type" argument) the user accepted.
 */
interface MomoDialogListener {
    fun onDialogPositiveClick(type: Int)
}
