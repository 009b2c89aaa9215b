package unnamed

/** Whether a plan's stored price text is a number. */
object FloatFormat {
    @JvmStatic
    fun isValidFloat(text: String?): Boolean = text?.trim()?.toFloatOrNull() != null
}
