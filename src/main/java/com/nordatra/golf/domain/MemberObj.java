/*
 * Serializable bean for one member, so that a LiveInfo's members list can pass between screens;
 * fields are set and read through plain accessors with no checks.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;

/**
 * A member of a live competition.
 */
public class MemberObj implements Serializable {

    private String entryId;
    private String firstName;
    private String lastName;
    /**
     * admin starts false, so a member is not an admin unless the reply sets it.
     */
    private boolean admin;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
