package unnamed

/** A row of a member picker list: a section header or a member (MemberWrapper). */
abstract class MemberBase

/** The title row of the watches or parents section. */
data class MemberSectionHeader(val title: String) : MemberBase()
