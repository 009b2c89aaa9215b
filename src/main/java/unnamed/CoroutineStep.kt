/*
 * Calling this object logs a warning, then has the owner send the given group.
 */
package unnamed

class CoroutineStep(
    private val kind: Int,
    private val owner: ChatGroupSender
) {

    suspend operator fun invoke(group: ChatGroup) {
        logWarning()
        owner.send(group)
    }

}
