/*
 * Parse-stored link between a user and a Wearer, with an active flag and a UserPermission.
 * Identity goes by objectId, and the permission getter and setter treat five flags as one switch.
 */
package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.watchrequests.model.UserPermission

@ParseClassName("WatchUser")
class WatchUser : ParseObject() {

    var user by ParseDelegate<ParseUser?>(null)
    var watch by ParseDelegate<Wearer?>(null)
    var active by ParseDelegate<Boolean>(null)
    var userPermission by ParseDelegate<UserPermission>(null)

    /**
     * Two unsaved instances both have a null objectId and so compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WatchUser) other.objectId == this.objectId else false
    }

    override fun hashCode(): Int {
        return objectId.hashCode()
    }

    /**
     * True if any one of the five flags is set; false when userPermission is null.
     */
    fun getPermissionEnable(): Boolean {
        return userPermission?.let {
            it.call || it.messages || it.videocall || it.edit || it.location
        } ?: false
    }

    /**
     * Sets all five flags at once, does nothing when userPermission is null, and does not save.
     */
    fun setPermissionEnable(value: Boolean) {
        userPermission?.let {
            it.call = value
            it.messages = value
            it.videocall = value
            it.edit = value
            it.location = value
        }
    }
}
