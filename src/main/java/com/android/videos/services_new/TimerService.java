/*
 * Sends a keep-alive ping to the server every 30 seconds while the app is logged in and in the
 * foreground. The server's reply either refreshes the stored JWT or ends the session. A global
 * flag stops repeated start calls from creating extra timers. Each tick fires on the Timer thread
 * and is handed to the main thread through a Handler, and the network call then runs on an io
 * scheduler. Results come back on the main thread. When the service is destroyed, the timer is
 * cancelled and the flag is cleared.
 */
package com.android.videos.services_new;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.android.videos.R;
import com.android.videos.api_model.ApiWithTokenResponse;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimerService extends Service {

    // constant
    public static final long NOTIFY_INTERVAL = 1000 * 30; // 30 seconds

    // posts timer ticks back to the thread that created the service
    private Handler mHandler = new Handler();
    // timer handling
    private Timer mTimer = null;
    SessionManager sessionManager;
    ApiInterface apiInterface;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        AppGlobal.IsTimerRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // AppGlobal.IsTimerRunning is shared with onDestroy and SessionManager.logoutUser, and
        // both of those reset it. Until it is reset, later start calls only return START_STICKY.
        if(!AppGlobal.IsTimerRunning) {
            AppGlobal.IsTimerRunning = true;
            // cancel if already existed
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mTimer = new Timer();
            // A delay of 0 makes the first ping go out at once, and then one every 30000 ms.
            mTimer.schedule(new PingTimerTask(), 0, NOTIFY_INTERVAL);
        }

        // Asks the system to recreate the service after it is killed. If the process died, the
        // flag is false again and the timer restarts.
        return START_STICKY;
    }

    class PingTimerTask extends TimerTask {

        @Override
        public void run() {
            // hand the ping over to the handler's thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendPing();
                }
            });
        }
    }

    private void sendPing()
    {
        // The checks run in order, and each one can end the tick silently: app not in the
        // foreground, restart in progress, no logged-in session.
        if (!AppGlobal.isAppInForeground(mContext)) {
            return;
        }

        if(AppGlobal.RestartingApp)
        {
            return;
        }


        sessionManager = new SessionManager(mContext);
        if (!sessionManager.isLoggedIn()) {
            return;
        }

        if(AppGlobal.JwtToken == null || AppGlobal.JwtToken.isEmpty())
        {
            // Rebuilds the header from preferences. Stored tokens are kept without the prefix, and
            // a missing key gives "" here, which produces "Bearer ".
            AppGlobal.JwtToken = "Bearer " + sessionManager.getStringValue(SessionManager.KEY_JWT_TOKEN);
        }

        try {

            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            if (apiInterface == null)
                return;

            apiInterface.sendPing(AppGlobal.JwtToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ApiWithTokenResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            Log.d("Error", e.getMessage());

                        }

                        @Override
                        public void onNext(Response<ApiWithTokenResponse> data) {
                            if (data.body() == null) {
                                return;
                            }
                            String mStatus = data.body().getStatus();
                            String mMessage = data.body().getMessage();

                            String mSuccess = mContext.getResources().getString(R.string.Status_Success);
                            String mError = mContext.getResources().getString(R.string.Status_Error);

                            // On success the server hands out a fresh token. It is stored raw in
                            // preferences and kept with the "Bearer " prefix in memory, matching
                            // the format read above.
                            if (mStatus.equals(mSuccess)) {
                               sessionManager.setStringValue(SessionManager.KEY_JWT_TOKEN, data.body().getData().getJwt_token());
                               AppGlobal.JwtToken = "Bearer " + data.body().getData().getJwt_token();
                            } else if (mStatus.equals(mError)) {
                                // Only this exact message ends the session. Cancelling the timer
                                // stops later pings, and logoutUser also clears the running flag,
                                // so a later start can schedule a new timer.
                                if (mMessage.equals("Duplicate Login")) {
                                    if (mTimer != null)
                                        mTimer.cancel();
                                    if (!AppGlobal.RestartingApp) {
                                        Log.d("LogginOut2", "Logout2 - " + AppGlobal.RestartingApp);
                                        sessionManager.logoutUser(getApplicationContext());
                                    }
                                }
                            }

                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
