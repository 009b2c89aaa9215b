/*
 * Parse-stored record linking a user to a survey start date, which also implements Parcelable.
 * Parcelling keeps no fields: writeToParcel emits one marker int and createFromParcel reads it
 * back, returning a fresh empty object. find queries records for the current user whose startDate
 * is at or before now and returns the first.
 */
package com.obvivel.momo.models

import android.os.Parcel
import android.os.Parcelable
import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import java.util.Date

@ParseClassName("NPSScheduler")
class NPSScheduler() : ParseObject(), Parcelable {

    var user by ParseDelegate<ParseUser>(null)
    var startDate by ParseDelegate<Date>(null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this marker int is written, so user and startDate do not survive a trip through a
        // Parcel.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NPSScheduler> {
        override fun createFromParcel(parcel: Parcel): NPSScheduler {
            // Consumes the marker so the parcel read position stays in step with writeToParcel;
            // the result has no objectId or fields.
            parcel.readInt()
            return NPSScheduler()
        }

        override fun newArray(size: Int): Array<NPSScheduler?> {
            return arrayOfNulls(size)
        }

        /**
         * The signed-in user's survey whose start date has come, or null when there is none.
         * Blocks: the main screen calls it on the IO dispatcher.
         */
        @JvmStatic
        fun find(): NPSScheduler? =
            ParseQuery.getQuery(NPSScheduler::class.java)
                .whereEqualTo("user", ParseUser.getCurrentUser())
                .whereLessThanOrEqualTo("startDate", Date())
                .find()
                .firstOrNull()
    }

}
