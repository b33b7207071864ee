/*
 * Login reply that combines the user's data, the app settings block and a JWT, each read through
 * its getter.
 */
package com.android.videos.api_model;

public class LoginResponse {

    private UserData user_data;
    private AppSettings app_settings;
    private String jwt_token;

    public UserData getUser_data() {
        return user_data;
    }

    public AppSettings getApp_settings() {
        return app_settings;
    }

    public String getJwt_token() {
        return jwt_token;
    }
}
