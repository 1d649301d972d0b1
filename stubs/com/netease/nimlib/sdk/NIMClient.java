// Stand-in for the NetEase NIM SDK (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Service locator of the SDK. Holds the notification switches the app hands over.
 */
public class NIMClient {

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public void logout() {
            // The stand-in keeps no connection, so ending the session releases nothing.
        }
    };

    private static boolean notificationEnabled = true;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    /**
     * Returns the implementation of the given service interface; AuthService is the only one.
     */
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AUTH_SERVICE);
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }
}
