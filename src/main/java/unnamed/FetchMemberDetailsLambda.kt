/*
 * Walks an array of member ids in order and fetches each member's details, collecting the results
 * into a list sized to the id count. The flag at the same position picks the lookup:
 * `fetchLinkedMember` when true, `fetchUnlinkedMember` when false. The class is a hand-written
 * coroutine state machine. Before each lookup it copies its loop variables into fields and sets
 * label to 1 or 2; when the lookup suspends and later resumes, it restores them, appends the
 * result and continues. Any exception ends the run with a log entry and EmptyResult.INSTANCE
 * rather than a partial list.
 */
package unnamed

import java.util.ArrayList

//region Externals
/**
 *  Fetches the details of each member id; the flag at the same position picks the lookup used.
 */
class FetchMemberDetailsLambda(
    val idsInput: Array<String>,
    val flagsInput: BooleanArray,
    val repositoryInput: SessionSettings,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
//endregion

//region Fields
    var flags: BooleanArray? = null

    var repository: SessionSettings? = null

    var ids: Array<String>? = null

    var members: MutableCollection<Any?>? = null

    /**
     * Set to the same list as members before every lookup; a resumed lookup's result is appended
     * through this reference.
     */
    var target: MutableCollection<Any?>? = null

    /**
     * Advances in step with index, so flag n always governs id n; a flags array shorter than the
     * ids throws inside the try and yields EmptyResult.
     */
    var flagIndex = 0

    var index = 0

    var size = 0

    /**
     * 0 means a fresh start, 1 a resume from the linked lookup and 2 a resume from the unlinked
     * lookup; both resume cases share one restore path.
     */
    var label = 0
//endregion

//region Methods
    override fun create(value: Any?, completion: Continuation): Continuation {
        val flagsInput = this.flagsInput
        val repositoryInput = this.repositoryInput
        // The copy starts at label 0 with empty saved state, so each invocation walks the ids from
        // the beginning.
        return FetchMemberDetailsLambda(idsInput, flagsInput, repositoryInput, completion)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as CoroutineScope, second as Continuation) as FetchMemberDetailsLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumedLabel = this.label
        // Any label other than 0, 1 or 2 means the state machine was resumed without being
        // started.
        if (resumedLabel != 0 && resumedLabel != 1 && resumedLabel != 2) {
            CoroutineStateError.throwIllegalState("call to 'resume' before 'invoke' with coroutine")

            return null
        }
        if (resumedLabel == 0) {
            ResultKt.throwOnFailure(result)
        }

        try {
            val memberIds: Array<String>
            val isLinked: BooleanArray
            val repository: SessionSettings
            val members: MutableCollection<Any?>
            val size: Int
            var flagIndex: Int
            var index: Int

            // Resume path. For example, with three ids and a suspension at index 2, the result
            // becomes the third element, index becomes 3 and the loop returns the list.
            if (resumedLabel != 0) {
                size = this.size
                val resumedIndex = this.index
                flagIndex = this.flagIndex
                val target = this.target!!
                members = this.members!!
                memberIds = this.ids!!
                repository = this.repository!!
                isLinked = this.flags!!

                ResultKt.throwOnFailure(result)

                target.add(result as MemberDetails)

                index = resumedIndex + 1
            } else {
                memberIds = idsInput
                isLinked = flagsInput
                repository = repositoryInput
                // An empty ids array gives size 0, so the loop returns this empty list at once.
                members = ArrayList(memberIds.size)
                size = memberIds.size
                flagIndex = 0
                index = 0
            }

            while (true) {
                if (index >= size) {
                    return members as List<*>
                }
                val id = memberIds[index]
                // The saved flagIndex is already incremented, so a resume continues with the next
                // flag without re-reading this one.
                val nextFlagIndex = flagIndex + 1
                val linked = isLinked[flagIndex]

                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val member: Any?
                if (linked) {
                    this.flags = isLinked
                    this.repository = repository
                    this.ids = memberIds
                    this.members = members
                    this.target = members
                    this.flagIndex = nextFlagIndex
                    this.index = index
                    this.size = size
                    // State must be stored before the call: if the lookup suspends, this method
                    // returns, and only the fields survive until it is re-entered.
                    this.label = 1

                    val fetched: Any? = repository.fetchLinkedMember(id)
                    if (fetched === suspended) {
                        return suspended
                    }
                    member = fetched
                } else {
                    this.flags = isLinked
                    this.repository = repository
                    this.ids = memberIds
                    this.members = members
                    this.target = members
                    this.flagIndex = nextFlagIndex
                    this.index = index
                    this.size = size
                    this.label = 2

                    val fetched: Any? = repository.fetchUnlinkedMember(id)
                    if (fetched === suspended) {
                        return suspended
                    }
                    member = fetched
                }

                // A null or non-MemberDetails result fails this cast, and the catch turns that
                // into EmptyResult.
                members.add(member as MemberDetails)

                index++
                flagIndex = nextFlagIndex
            }
        } catch (e: Exception) {
            ErrorLogger.logError(LoggerHolder.logger, arrayOf<Any?>(), "MemberRepository: Failed to fetch member details", e)

            return EmptyResult.INSTANCE
        }
    }
//endregion
}
