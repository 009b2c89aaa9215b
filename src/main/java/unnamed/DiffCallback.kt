package unnamed

/** The name the add-watch operator list gives its item comparison (ContentEquivalence kind 3: operators by objectId). */
typealias DiffCallback = ContentEquivalence
