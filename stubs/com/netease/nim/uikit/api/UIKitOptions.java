// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * Options of the UI kit.
 */
public class UIKitOptions {
    /** Format of recorded audio. */
    public RecordType audioRecordType = RecordType.AAC;
    /** Longest recording, in seconds. */
    public int audioRecordMaxTime = 120;
}
