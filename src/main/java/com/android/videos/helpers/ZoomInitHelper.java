/*
 * Initializes the Zoom meeting SDK once per SDK key and reports the outcome to a listener. A
 * single helper instance, holding the application context, checks whether the SDK is already
 * initialized with the current AppGlobal key, otherwise signs a JWT with the key and secret and
 * starts initialization. The SDK then calls onZoomSDKInitializeResult, which clears the
 * in-progress flag, hides the invite URL on success and notifies the listener most recently passed
 * in.
 */
package com.android.videos.helpers;

import android.content.Context;

import com.android.videos.useful.AppGlobal;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import us.zoom.sdk.ZoomError;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomUIService;

public class ZoomInitHelper implements ZoomSDKInitializeListener {

    public interface InitListener {
        void onZoomInitSuccess();
        void onZoomInitFailed();
    }

    private static ZoomInitHelper instance;
    private Context context;
    /**
     * Set while an initialize call is pending, so repeated calls do not start a second one.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);
    private InitListener listener;

    private ZoomInitHelper(Context context) {
        // Keeping the application context means the singleton does not hold on to the Activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ZoomInitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ZoomInitHelper(context);
        }
        return instance;
    }

    public void initializeSdk(InitListener listener) {
        // The listener is replaced before the checks below, so a call made while initialization is
        // pending still receives the eventual result, and the earlier caller's listener does not.
        this.listener = listener;

        AppGlobal.zoomSDK = ZoomSDK.getInstance();

        // Only a changed MeetingSdkKey forces initialization again; the same key with an
        // initialized SDK reports success at once.
        if (AppGlobal.zoomSDK.isInitialized() && AppGlobal.MeetingSdkKey.equals(AppGlobal.LastMeetingSdkKey)) {
            if (this.listener != null) {
                this.listener.onZoomInitSuccess();
            }
            return;
        }
        if (initializing.get()) {
            return;
        }
        // The key is recorded before the attempt, so the check above compares against the key of
        // the latest attempt.
        AppGlobal.LastMeetingSdkKey = AppGlobal.MeetingSdkKey;
        initializing.set(true);

        ZoomSDKInitParams initParams = new ZoomSDKInitParams();
        initParams.domain = "zoom.us";
        initParams.jwtToken = generateJwtToken();

        AppGlobal.zoomSDK.initialize(context, this, initParams);
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // Cleared first so that, after a failure, the next initializeSdk call can try again.
        initializing.set(false);

        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            if (listener != null) {
                listener.onZoomInitFailed();
            }
        } else {
            ZoomUIService uiService = AppGlobal.zoomSDK.getZoomUIService();
            if (uiService != null) {
                uiService.hideMeetingInviteUrl(true);
            }
            if (listener != null) {
                listener.onZoomInitSuccess();
            }
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        // No-op
    }

    private String generateJwtToken() {
        try { // Create JWS header
            // JWT times are in seconds, hence the division of the millisecond clock.
            long timestamp = System.currentTimeMillis() / 1000;
            // The token expires 86100 seconds after the current time, and both exp and tokenExp
            // carry that value.
            long expireDate = timestamp + 86100;
            JSONObject headerJson = new JSONObject();
            headerJson.put("", "");
            headerJson.put("", "");
            // Create JWS payload
            JSONObject payloadJson = new JSONObject();
            payloadJson.put("appKey", AppGlobal.MeetingSdkKey);
            payloadJson.put("", timestamp - 300);
            payloadJson.put("exp", expireDate);
            payloadJson.put("tokenExp", expireDate);
            JWSHeader header = JWSHeader.parse(headerJson.toString());
            Payload payload = new Payload(payloadJson.toString());
            JWSObject jwsObject = new JWSObject(header, payload); // Create HMAC signer
            // The SDK secret is the HMAC key; a secret shorter than 256 bits makes MACSigner
            // throw, which ends in the catch below.
            JWSSigner signer = new MACSigner(AppGlobal.MeetingSdkSecret);
            jwsObject.sign(signer); // Serialize JWS object to compact format
            // Compact serialization gives the three dot-separated Base64URL parts: header,
            // payload, signature.
            return jwsObject.serialize();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception this fixed string is handed to initialize, so initialization still
            // runs and its result reports the outcome.
            return "xxxx";
        }
    }
}
