/*
 * Pairs icon and title resource ids with the on or off state of a permission switch.
 */
package com.obvivel.momo.models

data class UserPermissionFeature(
    val icon: Int,
    val title: Int,
    val switchStatePermission: Boolean,
){

    /**
     * Compares icon and title only, so entries differing just in switch state count as the same
     * permission.
     */
    fun isSamePermission(permission: UserPermissionFeature): Boolean {
        return this.icon == permission.icon
                && this.title == permission.title
    }
}
