/*
 * User record from the login reply: id, username, password, expiry date, device id, admin id and
 * welcome message. All fields are read-only through getters.
 */
package com.android.videos.api_model;

public class UserData {

    private int id;
    private String username;
    private String password;
    private String expiry_date;
    private String device_id;
    private String admin_id;
    private String welcome_message;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public String getWelcome_message() {
        return welcome_message;
    }
}
