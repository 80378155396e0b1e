package com.norrivio.baselib.util.permission;

/**
 * Told once the asked permissions are all granted, or at the first one denied.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
