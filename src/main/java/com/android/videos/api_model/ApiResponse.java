/*
 * Generic reply holding a status, a message, a payload of type T and a JWT. Its fields have
 * getters only.
 */
package com.android.videos.api_model;

public class ApiResponse<T> {

    private String status;
    private String message;
    private T data;
    private String jwt_token;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getJwt_token() {
        return jwt_token;
    }
}
