/*
 * Reply whose data object carries a JWT. After a password change, MainActivity reads only its
 * status and message.
 */
package com.android.videos.api_model;

public class ApiWithTokenResponse {

    private String status;
    private String message;
    private TokenData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TokenData getData() {
        return data;
    }

    public static class TokenData {

        private String jwt_token;

        public String getJwt_token() {
            return jwt_token;
        }
    }
}
