package unnamed

/** Search and sections of the member picker lists. */
object MemberUtils {
    /**
     * The members whose name contains [searchQuery], or whose type label ([wearerLabel] or
     * [parentLabel]) does, ignoring case. A blank query keeps everyone.
     */
    fun filterMembers(
        members: List<TargetDescriptor>,
        searchQuery: String,
        wearerLabel: String,
        parentLabel: String,
    ): List<TargetDescriptor> {
        if (searchQuery.isBlank()) return members
        val query = searchQuery.trim()
        return members.filter {
            it.name.contains(query, ignoreCase = true) ||
                (if (it.isWearer) wearerLabel else parentLabel).contains(query, ignoreCase = true)
        }
    }

    /** The filtered members, watches first, each group under its title when it is not empty. */
    fun buildSections(
        searchQuery: String,
        wearerLabel: String,
        parentLabel: String,
        wearersSectionTitle: String,
        parentsSectionTitle: String,
        members: List<TargetDescriptor>,
    ): List<MemberBase> {
        val (wearers, parents) = filterMembers(members, searchQuery, wearerLabel, parentLabel).partition { it.isWearer }
        val sections = ArrayList<MemberBase>()
        if (wearers.isNotEmpty()) {
            sections.add(MemberSectionHeader(wearersSectionTitle))
            wearers.mapTo(sections) { MemberWrapper(it) }
        }
        if (parents.isNotEmpty()) {
            sections.add(MemberSectionHeader(parentsSectionTitle))
            parents.mapTo(sections) { MemberWrapper(it) }
        }
        return sections
    }
}
