/*
 * Shows a waiting layout, then after 2000 ms calls MyMeetingHelperZoomDirect.FinishActivity. The
 * Handler is created in onCreate, so the call runs on the main thread.
 */
package com.android.videos.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.videos.R;
import com.android.videos.useful.MyMeetingHelperZoomDirect;

public class MyWaitJoinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wait_join);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyMeetingHelperZoomDirect.FinishActivity();
            }
        }, 2000);
    }
}
