/*
 * Creates, rates and deletes VideocallFeedback records on Parse, each tied to one call by its uuid
 * string. The rating and delete paths look the record up again by that uuid and do nothing when
 * none matches. Every method saves, queries or deletes synchronously, so each call blocks the
 * thread it runs on until Parse answers.
 */
package com.obvivel.momo.videocall.model

import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import com.parse.ParseUser
import java.util.UUID

/** Reads and writes the VideocallFeedback record of one call, found by the call's uuid. */
class VideocallFeedbackRepository {

    /**
     * Sets the watch only when one is given, stores the UUID as its string form, and returns the
     * record only after the blocking save has finished.
     */
    fun createFeedback(user: ParseUser, watch: Wearer?, caller: String, room: String, uuid: UUID, sucess: Boolean): VideocallFeedback {
        val feedback = VideocallFeedback()
        feedback.user = user
        watch?.let { feedback.watch = it }
        feedback.caller = caller
        feedback.room = room
        feedback.uuid = uuid.toString()
        feedback.sucess = sucess
        feedback.save()
        return feedback
    }

    /** The record of a call to the watch in [roomId] that the current user starts. */
    fun createFeedback(roomId: String, liveUuid: String, targetUuid: String): VideocallFeedback {
        val feedback = VideocallFeedback()
        ParseUser.getCurrentUser()?.let { feedback.user = it }
        feedback.caller = targetUuid
        feedback.room = roomId
        // The room id doubles as the watch's deviceId; with no matching Wearer, the watch field
        // stays unset and the record is saved without it.
        ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", roomId).find().firstOrNull()?.let { feedback.watch = it }
        feedback.uuid = liveUuid
        feedback.save()
        return feedback
    }

    fun updateFeedback(uuid: UUID, rating: Int) {
        // A uuid with no stored record ends here, so the rating is dropped without an error.
        val feedback = find(uuid.toString()) ?: return
        feedback.feedback = rating
        feedback.save()
    }

    fun removeFeedback(uuid: String) {
        find(uuid)?.delete()
    }

    /**
     * If several records share a uuid, only the first one the query returns is read, rated or
     * deleted.
     */
    private fun find(uuid: String): VideocallFeedback? =
        ParseQuery.getQuery(VideocallFeedback::class.java).whereEqualTo("uuid", uuid).find().firstOrNull()
}
