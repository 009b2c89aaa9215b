/*
 * Two kinds of chat, group or individual, as a closed set.
 */
package unnamed

enum class ChatType {
    GROUP,
    INDIVIDUAL,
}
