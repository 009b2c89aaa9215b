/*
 * Pushes root onto a TaskDeque, then passes each listed child of root to collectRecursively with
 * the scope, stack and recursive flag.
 */
package unnamed

class TreeTraversal(
    val root: FilePath,
    val lister: FileLister,
    val recursive: Boolean
) {
    suspend operator fun invoke(scope: SequenceScope<FilePath>) {
        val stack = TaskDeque()
        stack.addLast(root)
        for (child in lister.list(root)) {
            collectRecursively(scope, lister, stack, child, recursive, false)
        }
    }
}
