/*
 * Settings block of the login reply: a web domain, a token, and the meeting SDK key and secret,
 * exposed only through getters.
 */
package com.android.videos.api_model;

public class AppSettings {

    private String web_domain;
    private String token;
    private String sdk_key;
    private String sdk_secret;

    public String getWeb_domain() {
        return web_domain;
    }

    public String getToken() {
        return token;
    }

    public String getSdk_key() {
        return sdk_key;
    }

    public String getSdk_secret() {
        return sdk_secret;
    }
}
