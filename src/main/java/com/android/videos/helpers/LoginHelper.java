/*
 * Sends a login request for a screen and acts on the result. callLoginApi builds the request from
 * the trimmed credentials, device id, push token and version code, swaps the login button for a
 * loader, and sends it on an IO thread with results delivered on the main thread. On a success
 * status it copies the token, meeting settings and user details into the static AppGlobal and
 * Constants fields and into SessionManager preferences, restarts TimerService and opens the
 * destination screen in a new task. On any failure it either restores the button with an alert or,
 * when no button was given, returns to LoginActivity.
 */
package com.android.videos.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.videos.R;
import com.android.videos.activity.Constants;
import com.android.videos.activity.LoginActivity;
import com.android.videos.api_model.ApiResponse;
import com.android.videos.api_model.AppSettings;
import com.android.videos.api_model.LoginRequest;
import com.android.videos.api_model.LoginResponse;
import com.android.videos.api_model.UserData;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.services_new.TimerService;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;
import com.android.videos.useful.UtilityMethod;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginHelper {

    /**
     * mContext supplies resources, preferences and services, mActivity starts the next screen, and
     * pageContext is the intent's source. Passing a null btnLogin selects the mode with no login
     * form: every failure then opens LoginActivity instead of an alert. When btnLogin is not null,
     * btnLoader must not be null either, because both visibilities are toggled together.
     */
    public static void callLoginApi(final Context mContext, final Activity mActivity, final Context pageContext, final Class<? extends Activity> destinationClass, String userName, String password, final Button btnLogin, final LinearLayout btnLoader) {

        // Getting shared sessions values
        final SessionManager sessionManager = new SessionManager(mContext);

        // The Android id is stored globally as well as sent in the request, so later code can read
        // it without querying Settings again.
        AppGlobal.DeviceId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Both credentials are trimmed, so a password typed with surrounding spaces is sent
        // without them.
        LoginRequest loginRequest = new LoginRequest(userName.trim(), password.trim(), AppGlobal.DeviceId, AppGlobal.FcmToken, AppGlobal.LocalVersionCode);

        // Showing the loader in place of the login button
        if (btnLogin != null) {
            btnLogin.setVisibility(View.GONE);
            btnLoader.setVisibility(View.VISIBLE);
        }

        // Observing on the main thread lets every callback below change views and start activities
        // directly.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        //Calling the api...
        apiInterface.login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ApiResponse<LoginResponse>>>() {

                    @Override
                    public void onCompleted() {
                        // Only logs; all screen changes happen in onNext or onError.
                        Log.d("Completed", "Login Called");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing errors, not on a server-side failure
                        // status, which arrives through onNext instead.
                        if (btnLogin != null) {
                            UtilityMethod.showAlert("Unable To Connect To The Server, Please Try Again Later", mContext);
                            btnLogin.setVisibility(View.VISIBLE);
                            btnLoader.setVisibility(View.GONE);
                        } else {
                            Intent intentLogin = new Intent(pageContext, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back cannot
                            // return to the screen that failed.
                            intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(intentLogin);
                        }
                    }

                    @Override
                    public void onNext(Response<ApiResponse<LoginResponse>> response) {
                        //Response Success...
                        if (response.body().getStatus().equals(mContext.getResources().getString(R.string.Status_Success))) {

                            //Getting json objects from the response...
                            LoginResponse loginResponse = response.body().getData();
                            // Only reached when the body's status equals the Status_Success string
                            // resource; both user_data and app_settings are read without null
                            // checks.
                            UserData user_data = loginResponse.getUser_data();
                            AppSettings app_settings = loginResponse.getApp_settings();

                            //Storing the jwt token
                            AppGlobal.JwtToken = "Bearer " + loginResponse.getJwt_token();
                            // These static values replace any from an earlier login and are what
                            // later meeting code reads.
                            Constants.WEB_DOMAIN = app_settings.getWeb_domain();
                            Constants.ZOOM_TOKEN = app_settings.getToken();
                            AppGlobal.MeetingSdkKey = app_settings.getSdk_key();
                            AppGlobal.MeetingSdkSecret = app_settings.getSdk_secret();

                            AppGlobal.UserId = user_data.getId();
                            AppGlobal.UserName = user_data.getUsername();
                            AppGlobal.ExpireDate = user_data.getExpiry_date();
                            AppGlobal.WelcomeMessage = user_data.getWelcome_message();
                            // The display name is the username_prefix resource followed by the
                            // username, e.g. prefix "User " and name "sam" give "User sam".
                            AppGlobal.DisplayName = mContext.getResources().getString(R.string.username_prefix) + AppGlobal.UserName;

                            //Getting previous saved session value...
                            String prevLayout = sessionManager.getValuesSession(SessionManager.KEY_MEETING_LAYOUT);
                            // A missing or empty saved layout falls back to "Default", so an
                            // existing layout choice survives the new session being written below.
                            if (prevLayout == null || prevLayout.equals("")) {
                                prevLayout = "Default";
                            }

                            //Storing the data in the shared preference
                            sessionManager.createLoginSession(user_data.getId(), user_data.getUsername(), user_data.getPassword(), user_data.getExpiry_date(), user_data.getDevice_id(), app_settings.getWeb_domain(), app_settings.getSdk_secret(), app_settings.getSdk_key(), app_settings.getToken(), response.body().getJwt_token(), user_data.getAdmin_id(), user_data.getWelcome_message(), prevLayout);

                            // Stopping before starting means a running TimerService is destroyed
                            // and a new one begins for this login, instead of the running one
                            // receiving another start.
                            Intent stopIntent = new Intent(mContext, TimerService.class);
                            mContext.stopService(stopIntent);

                            Intent serviceIntent = new Intent(mContext, TimerService.class);
                            mContext.startService(serviceIntent);

                            //Launching the destination screen...
                            Intent intentMeeting = new Intent(pageContext, destinationClass);
                            // The destination opens in a new task with the login screen cleared,
                            // so Back does not lead back to login.
                            intentMeeting.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(intentMeeting);

                        } else {
                            // A server-side rejection: the alert shows the message the server
                            // returned rather than a fixed text.
                            if (btnLogin != null) {
                                UtilityMethod.showAlert(response.body().getMessage(), mContext);
                                btnLogin.setVisibility(View.VISIBLE);
                                btnLoader.setVisibility(View.GONE);
                            } else {
                                Intent intentLogin = new Intent(pageContext, LoginActivity.class);
                                intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intentLogin);
                            }
                        }
                    }
                });
    }
}
