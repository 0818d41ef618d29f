/*
 * Plain holder whose public getters and setters let Firebase map it to and from a record with the
 * child keys user_deviceID, status and availability_status. Fields left unset stay null and are
 * read back as such.
 */
package com.zenderio.restaurant.model;

/**
 * Firebase record kept under userdata/&lt;restaurant id&gt;: the signed-in device, the session state
 * and the restaurant's availability.
 */
public class UserModel {
    String user_deviceID;
    String status;
    String availability_status;

    /**
     * Needed by DataSnapshot.getValue(UserModel.class).
     */
    public UserModel() {
    }

    /**
     * Fills all three fields at once, for writing a complete record.
     */
    public UserModel(String user_deviceID, String status, String availability_status) {
        this.user_deviceID = user_deviceID;
        this.status = status;
        this.availability_status = availability_status;
    }

    public String getUser_deviceID() {
        return user_deviceID;
    }

    public void setUser_deviceID(String user_deviceID) {
        this.user_deviceID = user_deviceID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvailability_status() {
        return availability_status;
    }

    public void setAvailability_status(String availability_status) {
        this.availability_status = availability_status;
    }
}
