/*
 * Login screen. The button passes the typed username and password to LoginHelper.callLoginApi,
 * along with the login button, its loader view and MainActivity as the screen to open next.
 */
package com.android.videos.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.videos.R;
import com.android.videos.helpers.LoginHelper;

public class LoginActivity extends AppCompatActivity {

    Context mContext;
    Activity mActivity;

    EditText edt_username, edt_password;
    Button btnLogin;
    LinearLayout btnLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = LoginActivity.this;
        mActivity = LoginActivity.this;

        edt_username = findViewById(R.id.edt_username);
        edt_password = findViewById(R.id.edt_password);
        btnLogin = findViewById(R.id.btnLogin);
        btnLoader = findViewById(R.id.btnLoader);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read at click time, so each tap sends what the fields hold at that
                // moment. The same activity is passed as the context, the activity and the third
                // argument.
                LoginHelper.callLoginApi(mContext, mActivity, LoginActivity.this, MainActivity.class, edt_username.getText().toString(), edt_password.getText().toString(), btnLogin, btnLoader);
            }
        });
    }
}
