/*
 * Task ids 1, 2 and 3 run ContactRepository.update on the repository, and any other id runs load.
 */
package unnamed

class RepositoryActionLambda(
    private val repository: ContactRepository,
    private val taskId: Int,
) {

    suspend fun invoke() {
        if (taskId == 1 || taskId == 2 || taskId == 3) {
            ContactRepository.update(repository)
        } else {
            ContactRepository.load(repository)
        }
    }
}
