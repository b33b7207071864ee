/*
 * Callbacks the permission helper calls on the activity once a request is resolved.
 */
package com.android.videos.permissionHelper;

public interface SendInterface {
    public void redirectOnPermissionSuccess();
    public void redirectOnPermissionFail();
}
