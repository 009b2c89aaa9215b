/*
 * Parse object of class SubscriptionsUserInfo with a plain getter and setter per column: a user
 * pointer and text fields for contact, identity and postal address details.
 */
package com.obvivel.momo.sim.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

/** A subscriber's details, stored once per user and country. */
@ParseClassName("SubscriptionsUserInfo")
public class SubscriptionsUserInfo extends ParseObject {

    /**
     * Returns a ParseUser pointer, which may carry only its objectId unless it was fetched or
     * included by the query that loaded this object.
     */
    public ParseUser getUser() { return getParseUser("user"); }
    public void setUser(ParseUser user) { put("user", user); }
    /**
     * Setters only stage the value with put; nothing reaches the server until the object is saved.
     */
    public void setEmail(String email) { put("email", email); }
    public void setName(String name) { put("name", name); }
    public void setLastname(String lastname) { put("lastname", lastname); }
    /**
     * Birthday is kept as the text given; no format is checked here.
     */
    public void setBirthday(String birthday) { put("birthday", birthday); }
    public void setPhone(String phone) { put("phone", phone); }
    public void setCountry(String country) { put("country", country); }
    public void setPersonalId(String personalId) { put("personalId", personalId); }
    public void setState(String state) { put("state", state); }
    public void setCity(String city) { put("city", city); }
    public void setAddress(String address) { put("address", address); }
    public void setPostalCode(String postalCode) { put("postalCode", postalCode); }

    /**
     * getString gives null when the column is missing or holds a non-string value.
     */
    public String getEmail() { return getString("email"); }
    public String getName() { return getString("name"); }
    public String getLastname() { return getString("lastname"); }
    public String getBirthday() { return getString("birthday"); }
    public String getPhone() { return getString("phone"); }
    public String getCountry() { return getString("country"); }
    public String getPersonalId() { return getString("personalId"); }
    public String getState() { return getString("state"); }
    public String getCity() { return getString("city"); }
    public String getAddress() { return getString("address"); }
    public String getPostalCode() { return getString("postalCode"); }
}
