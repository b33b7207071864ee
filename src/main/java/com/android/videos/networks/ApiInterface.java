package com.android.videos.networks;

import com.android.videos.api_model.ApiResponse;
import com.android.videos.api_model.ApiWithTokenResponse;
import com.android.videos.api_model.ChangePasswordRequest;
import com.android.videos.api_model.EventsResponse;
import com.android.videos.api_model.LoginRequest;
import com.android.videos.api_model.LoginResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiInterface {

    /****************************************************************
     * Method Name: checkAppVersion
     * Description: This method is used for checking app version
     ***************************************************************/
    @GET("version")
    Observable<Response<ApiResponse>> checkAppVersion();

    /****************************************************************
     * Method Name: login
     * Description: This method is used for making the login call
     ***************************************************************/
    @POST("login/validate")
    Observable<Response<ApiResponse<LoginResponse>>> login(@Body LoginRequest loginRequest);

    /****************************************************************
     * Method Name: sendPing
     * Description: This method is used for sending a ping
     ***************************************************************/
    @POST("ping/send")
    Observable<Response<ApiWithTokenResponse>> sendPing(@Header("Authorization") String jwtToken);

    /****************************************************************
     * Method Name: changePassword
     * Description: This method is used for changing password
     ***************************************************************/
    @POST("user/updatePassword")
    Observable<Response<ApiWithTokenResponse>> changePassword(@Header("Authorization") String jwtToken, @Body ChangePasswordRequest changePasswordRequest);

    /****************************************************************
     * Method Name: getAllEvents
     * Description: This method is used for getting all events
     ***************************************************************/
    @POST("events/getAll")
    Observable<Response<EventsResponse>> getAllEvents(@Header("Authorization") String jwtToken);

}
