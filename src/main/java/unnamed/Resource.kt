package unnamed

/**
 * Joins the name Resource, used by 7 files, to [LoadResult]: the state of one load or save with its
 * data and the detail of what was done.
 */
typealias Resource<T> = LoadResult<T>

/**
 * Joins the name ContactActionState, used by 3 files, to [OperationState].
 */
typealias ContactActionState = OperationState
