/*
 * Callback pair reporting whether an initialization attempt succeeded or failed.
 */
package com.android.videos.interfaces;

public interface ZoomInitCallback {
    void onSuccess();
    void onFailed();
}
