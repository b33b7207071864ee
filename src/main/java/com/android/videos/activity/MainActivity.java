/*
 * Home screen after login. It shows the signed-in name and expiry date from AppGlobal, lists the
 * events the backend returns for the JWT, and lets the user pick a meeting layout, change the
 * password or log out. Tapping an event's watch button goes through EventAdapter to
 * onClickCallback, which stores the event and asks for the microphone permission. When the
 * permission is granted, redirectOnPermissionSuccess joins that event's meeting. The layout choice
 * is kept in SessionManager under KEY_MEETING_LAYOUT, where the meeting helper reads it when
 * joining.
 */
package com.android.videos.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.videos.R;
import com.android.videos.api_model.ApiWithTokenResponse;
import com.android.videos.api_model.ChangePasswordRequest;
import com.android.videos.api_model.EventsResponse;
import com.android.videos.interfaces.MeetingInterface;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.networks.ProgressDialogLoader;
import com.android.videos.permissionHelper.PermissionsManager;
import com.android.videos.permissionHelper.SendInterface;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;
import com.android.videos.useful.MyMeetingHelperZoomDirect;
import com.android.videos.useful.UtilityMethod;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends AppCompatActivity implements MeetingInterface, SendInterface {

    /**
     * These are the two values stored under KEY_MEETING_LAYOUT. Anything other than the custom
     * value, including nothing stored yet, counts as default.
     */
    private static final String LAYOUT_DEFAULT = "Default";
    private static final String LAYOUT_CUSTOM = "Custom";

    Context mContext;
    Activity mActivity;
    SessionManager sessionManager;
    PermissionsManager permissionsManager;

    TextView tvUserName, tvExpiry, tvNoEvent;
    Button btnDefaultLayout, btnCustomLayout, btnChangePassword, btnLogout;
    ListView matchListRecycleView;

    /**
     * The server's list replaces this whole field. EventAdapter reads the field directly, so
     * adapter positions index the same list.
     */
    List<EventsResponse.Event> lstEvents = new ArrayList<>();
    /**
     * Set before the permission request, so the join that follows a grant knows which event was
     * tapped.
     */
    EventsResponse.Event selectedEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = MainActivity.this;
        mActivity = MainActivity.this;
        sessionManager = new SessionManager(mContext);

        tvUserName = findViewById(R.id.tvUserName);
        tvExpiry = findViewById(R.id.tvExpiry);
        tvNoEvent = findViewById(R.id.tvNoEvent);
        btnDefaultLayout = findViewById(R.id.btnDefaultLayout);
        btnCustomLayout = findViewById(R.id.btnCustomLayout);
        btnChangePassword = findViewById(R.id.btnChangePassword);
        btnLogout = findViewById(R.id.btnLogout);
        matchListRecycleView = findViewById(R.id.matchListRecycleView);

        tvUserName.setText(AppGlobal.UserName);
        tvExpiry.setText("Expiry Date : " + AppGlobal.ExpireDate);
        // Colours the two layout buttons from the stored choice before any click.
        showSelectedLayout();

        btnDefaultLayout.setOnClickListener(v -> setMeetingLayout(LAYOUT_DEFAULT));
        btnCustomLayout.setOnClickListener(v -> setMeetingLayout(LAYOUT_CUSTOM));
        btnChangePassword.setOnClickListener(v -> showChangePasswordDialog());
        btnLogout.setOnClickListener(v -> showLogoutDialog());

        // onCreate handles the intent that started the screen, and onNewIntent handles later
        // intents delivered to this same instance.
        showNotificationMessage(getIntent());
        getAllEvents();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNotificationMessage(intent);
    }

    // Shows the push message this screen was opened with
    private void showNotificationMessage(Intent intent) {
        // Intents without a TITLE extra, such as a plain launch, show no dialog.
        if (intent.hasExtra("TITLE")) {
            new AlertDialog.Builder(mContext)
                    .setTitle(intent.getStringExtra("TITLE"))
                    .setMessage(intent.getStringExtra("MESSAGE"))
                    .setPositiveButton("OK", null)
                    .show();
        }
    }

    private void setMeetingLayout(String layout) {
        // The choice is saved first and the buttons are recoloured after, so the highlight
        // reflects what is stored.
        sessionManager.setValuesSession(SessionManager.KEY_MEETING_LAYOUT, layout);
        showSelectedLayout();
    }

    private void showSelectedLayout() {
        // Example: with nothing stored, custom is false, so the default button gets the highlight
        // colour.
        boolean custom = LAYOUT_CUSTOM.equals(sessionManager.getValuesSession(SessionManager.KEY_MEETING_LAYOUT));
        btnDefaultLayout.setBackgroundResource(custom ? R.color.layout_button : R.color.layout_button_highlight);
        btnCustomLayout.setBackgroundResource(custom ? R.color.layout_button_highlight : R.color.layout_button);
    }

    private void getAllEvents() {
        // The loader is hidden in both onError and onNext, so either outcome of the call clears
        // it.
        ProgressDialogLoader.ShowDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // onNext needs because it touches views.
        apiInterface.getAllEvents(AppGlobal.JwtToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EventsResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogLoader.HideDialog();
                        UtilityMethod.showAlert("Unable To Connect To The Server, Please Try Again Later", mContext);
                    }

                    @Override
                    public void onNext(Response<EventsResponse> response) {
                        ProgressDialogLoader.HideDialog();
                        // Success means the body's status equals the Status_Success string
                        // resource. Any other status shows the server's message and leaves the
                        // list as it was.
                        if (response.body().getStatus().equals(getString(R.string.Status_Success))) {
                            lstEvents = response.body().getData();
                            // Example: an empty list shows the no-event text above an empty list
                            // view.
                            tvNoEvent.setVisibility(lstEvents.isEmpty() ? View.VISIBLE : View.GONE);
                            // A new adapter is set on each load. The activity itself is the
                            // MeetingInterface that the rows call back.
                            matchListRecycleView.setAdapter(new EventAdapter(MainActivity.this));
                        } else {
                            UtilityMethod.showAlert(response.body().getMessage(), mContext);
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(int position) {
        // The position comes from a row of EventAdapter, which reads this same lstEvents list.
        selectedEvent = lstEvents.get(position);
        // A new manager is built on each tap, for the microphone permission only. It is kept in
        // the field so the permission result can be forwarded to it.
        permissionsManager = new PermissionsManager(mContext, mActivity, new String[]{Manifest.permission.RECORD_AUDIO});
        if (permissionsManager.CheckingPermissionIsEnabledOrNot(mContext)) {
            redirectOnPermissionSuccess();
        } else {
            // 100 is the request code this screen uses. The answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mActivity, PermissionsManager.ReqPermissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the manager built in the last onClickCallback.
        permissionsManager.OnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void redirectOnPermissionSuccess() {
        // Uses the event stored in onClickCallback. The helper reads the layout choice and the
        // display name itself.
        MyMeetingHelperZoomDirect.JoinMeeting(mActivity, selectedEvent.getMeeting_number(), selectedEvent.getMeeting_password());
    }

    @Override
    public void redirectOnPermissionFail() {
    }

    /**
     * Dialogs are 90% of the screen width. Example: on a screen 1080 pixels wide, the window is
     * 972 pixels wide and as tall as its content.
     */
    private Dialog createDialog(int layout) {
        Dialog dialog = new Dialog(mContext);
        // The title feature has to be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void showChangePasswordDialog() {
        final Dialog dialog = createDialog(R.layout.dialog_change_password);
        final EditText etOldPassword = dialog.findViewById(R.id.etOldPassword);
        final EditText etNewPassword = dialog.findViewById(R.id.etNewPassword);
        final EditText etConfirmPassword = dialog.findViewById(R.id.etConfirmPassword);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            final String newPassword = etNewPassword.getText().toString();
            // The new password must match the confirmation before any request is sent. A mismatch
            // marks the confirm field and keeps the dialog open.
            if (!newPassword.equals(etConfirmPassword.getText().toString())) {
                etConfirmPassword.setError("Passwords do not match");
                return;
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The old and new passwords are sent together with the JWT held in AppGlobal.
            apiInterface.changePassword(AppGlobal.JwtToken, new ChangePasswordRequest(etOldPassword.getText().toString(), newPassword))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ApiWithTokenResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A connection failure leaves the dialog open, so the user can retry.
                            UtilityMethod.showAlert("Unable To Connect To The Server, Please Try Again Later", mContext);
                        }

                        @Override
                        public void onNext(Response<ApiWithTokenResponse> response) {
                            if (response.body().getStatus().equals(getString(R.string.Status_Success))) {
                                // On success, the stored password becomes the new one and the
                                // dialog closes. The server's message is shown in every case that
                                // reaches onNext.
                                sessionManager.setValuesSession(SessionManager.KEY_PASSWORD, newPassword);
                                dialog.dismiss();
                            }
                            UtilityMethod.showAlert(response.body().getMessage(), mContext);
                        }
                    });
        });
        dialog.show();
    }

    private void showLogoutDialog() {
        final Dialog dialog = createDialog(R.layout.dialog_logout);
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnYes).setOnClickListener(v -> {
            dialog.dismiss();
            // The logout itself is left to SessionManager.logoutUser.
            sessionManager.logoutUser(mContext);
        });
        dialog.show();
    }

    /**
     * As an inner class, the adapter reads lstEvents live. Rows are recycled through convertView,
     * and each bind resets both the name and the click listener, so a reused row never keeps an
     * older position.
     */
    class EventAdapter extends BaseAdapter {

        MeetingInterface meetingInterface;

        EventAdapter(MeetingInterface meetingInterface) {
            this.meetingInterface = meetingInterface;
        }

        @Override
        public int getCount() {
            // Counts the list at call time, so the count matches whichever list was last loaded.
            return lstEvents.size();
        }

        @Override
        public Object getItem(int position) {
            return lstEvents.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_event_strip_mobile, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvMatchName)).setText(lstEvents.get(position).getName());
            // Each bind captures its own position. Example: a row recycled from position 0 to
            // position 5 gets a new listener that calls onClickCallback(5).
            convertView.findViewById(R.id.btnWatch).setOnClickListener(v -> meetingInterface.onClickCallback(position));
            return convertView;
        }
    }
}
