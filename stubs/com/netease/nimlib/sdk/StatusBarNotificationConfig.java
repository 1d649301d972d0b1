// Stand-in for the NetEase NIM SDK (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nimlib.sdk;

/**
 * Status-bar notification settings. The app passes it around whole and reads none of its fields,
 * so it carries none.
 */
public class StatusBarNotificationConfig {
}
