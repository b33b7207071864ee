/*
 * Body of the password change call: the old and new passwords, fixed at construction.
 */
package com.android.videos.api_model;

public class ChangePasswordRequest {

    private String old_password;
    private String new_password;

    public ChangePasswordRequest(String old_password, String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
