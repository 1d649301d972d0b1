/*
 * Groups storage read and write, camera and audio recording into one public array of Android
 * permission names.
 */
package com.sellalin.consult.app;

import android.Manifest;

/**
 * 启动时申请的运行时权限
 */
public class PermissionConstants {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
}
