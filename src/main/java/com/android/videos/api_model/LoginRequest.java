/*
 * Body of the login call: the credentials, device id, push token and app version code, all set
 * once in the constructor.
 */
package com.android.videos.api_model;

public class LoginRequest {

    private String username;
    private String password;
    private String device_id;
    private String fcm_token;
    private int version_code;

    public LoginRequest(String username, String password, String device_id, String fcm_token, int version_code) {
        this.username = username;
        this.password = password;
        this.device_id = device_id;
        this.fcm_token = fcm_token;
        this.version_code = version_code;
    }
}
