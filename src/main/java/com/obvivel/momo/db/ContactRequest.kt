/*
 * Holds a watch id and an integer status and moves them across Android Parcels. Identity rests on
 * watchId alone, so requests that differ only in status are equal and hash alike.
 */
package com.obvivel.momo.db

import android.os.Parcel
import android.os.Parcelable

class ContactRequest : Parcelable {
    val watchId: String
    var status: Int = 0

    /**
     * Reads in the order writeToParcel writes, watchId then status; a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
        status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(watchId)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * status is left out, matching hashCode, so sets keep one entry per watchId.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ContactRequest -> false
        watchId != other.watchId -> false
        else -> true
    }

    override fun hashCode(): Int {
        return watchId.hashCode()
    }

    constructor(watchId: String) {
        this.watchId = watchId
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactRequest> {
            override fun createFromParcel(parcel: Parcel): ContactRequest = ContactRequest(parcel)

            override fun newArray(size: Int): Array<ContactRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "ContactRequest(watchId=$watchId)"
    }
}
