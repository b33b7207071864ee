package com.android.videos.activity;

public class Constants {

    // Set from the app settings at login
    public static String WEB_DOMAIN = "";
    public static String ZOOM_TOKEN = "";

    // Backend address; runs and tests point it at the backend replacement's port
    public static String BASE_URL = "http://127.0.0.1:8080/";
}
