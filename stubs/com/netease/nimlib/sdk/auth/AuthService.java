// Stand-in for the NetEase NIM SDK (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nimlib.sdk.auth;

/**
 * Login-state service, obtained through NIMClient.getService.
 */
public interface AuthService {
    void logout();
}
