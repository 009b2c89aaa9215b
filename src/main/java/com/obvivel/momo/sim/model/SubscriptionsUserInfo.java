package com.obvivel.momo.sim.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

/** A subscriber's details, stored once per user and country. */
@ParseClassName("SubscriptionsUserInfo")
public class SubscriptionsUserInfo extends ParseObject {

    public ParseUser getUser() { return getParseUser("user"); }
    public void setUser(ParseUser user) { put("user", user); }
    public void setEmail(String email) { put("email", email); }
    public void setName(String name) { put("name", name); }
    public void setLastname(String lastname) { put("lastname", lastname); }
    public void setBirthday(String birthday) { put("birthday", birthday); }
    public void setPhone(String phone) { put("phone", phone); }
    public void setCountry(String country) { put("country", country); }
    public void setPersonalId(String personalId) { put("personalId", personalId); }
    public void setState(String state) { put("state", state); }
    public void setCity(String city) { put("city", city); }
    public void setAddress(String address) { put("address", address); }
    public void setPostalCode(String postalCode) { put("postalCode", postalCode); }
}
