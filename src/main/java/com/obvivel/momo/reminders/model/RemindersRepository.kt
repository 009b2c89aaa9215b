/*
 * Reads, creates, updates and deletes reminders with blocking Parse calls, each run through call.
 * The create methods set watch, type and active on a new Reminder and then hand it to the matching
 * update method. That method's save is the first write, so a failing save means no Reminder is
 * returned.
 */
package com.obvivel.momo.reminders.model

import com.parse.ParseException
import com.parse.ParseQuery
import com.obvivel.momo.models.Wearer

/**
 * Reminders of a watch, stored as Parse objects. Blocking calls: run them off the main thread.
 * A lost connection is thrown as [ConnectionException].
 */
class RemindersRepository {

    class ConnectionException(cause: Throwable) : Exception(cause)

    /**
     * Finds every reminder whose watch pointer equals the given one; find blocks until the server
     * answers.
     */
    fun getReminders(wearer: Wearer?): List<Reminder> = call {
        ParseQuery.getQuery(Reminder::class.java).whereEqualTo("watch", wearer).find()
    }

    fun createReminder(watch: Wearer, name: String, at: String, days: List<Int>, emoji: String): Reminder =
        Reminder().also {
            it.watch = watch
            it.type = Reminder.TYPE_ALERT
            it.isActive = true
            updateAlert(it, name, at, days, emoji)
        }

    fun createTask(watch: Wearer, name: String, from: String, to: String, postpone: Int, days: List<Int>, emoji: String): Reminder =
        Reminder().also {
            it.watch = watch
            it.type = Reminder.TYPE_TASK
            it.isActive = true
            updateReminder(it, name, from, to, postpone, days, emoji)
        }

    /**
     * An alert stores its time in from; to and postpone are left as they were.
     */
    fun updateAlert(reminder: Reminder, name: String, at: String, days: List<Int>, emoji: String) = call {
        reminder.name = name
        reminder.from = at
        reminder.days = days
        reminder.emoji = emoji
        reminder.save()
    }

    fun updateReminder(reminder: Reminder, name: String, from: String, to: String, postpone: Int, days: List<Int>, emoji: String) = call {
        reminder.name = name
        reminder.from = from
        reminder.to = to
        reminder.postpone = postpone
        reminder.days = days
        reminder.emoji = emoji
        reminder.save()
    }

    fun setActive(reminder: Reminder, active: Boolean) = call {
        reminder.isActive = active
        reminder.save()
    }

    fun delete(reminder: Reminder) = call { reminder.delete() }

    /**
     * Only CONNECTION_FAILED becomes ConnectionException, keeping the original as its cause. Other
     * Parse errors are rethrown unchanged, and other exception types pass through untouched.
     */
    private fun <T> call(block: () -> T): T = try {
        block()
    } catch (e: ParseException) {
        if (e.code == ParseException.CONNECTION_FAILED) throw ConnectionException(e) else throw e
    }
}
