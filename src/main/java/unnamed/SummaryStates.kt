package unnamed

/*
 * The add-watch view model's names for the states that its steps post: the kid profile's save
 * (ScreenState, KidDetailsSaver) and the first contact's save (ContactSaveState, SaveContactAction).
 */

/** The kid's name as the flow has it (no step posts it yet). */
typealias SummaryNameState = String

/** The kid-details save of the kid profile step. */
typealias SummaryPhotoState = ScreenState

/** The first contact's save. */
typealias SummaryBirthdayState = ContactSaveState

/** The first contact's save, as its analytics event names it. */
typealias FirstContactStatus = ContactSaveState
