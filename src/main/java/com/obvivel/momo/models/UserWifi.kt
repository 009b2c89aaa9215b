/*
 * Parse-stored record that pairs a Wi-Fi mac, an optional ssid and level, and an accuracy with a
 * geo point and an optional user.
 */
package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("UserWifi")
class UserWifi() : ParseObject() {
    var accuracy by ParseDelegate<Int>(null)
    var mac by ParseDelegate<String>(null)
    var ssid by ParseDelegate<String?>(null)
    var level by ParseDelegate<Int?>(null)
    var location by ParseDelegate<ParseGeoPoint>(null)
    var user by ParseDelegate<ParseUser?>(null)
}
