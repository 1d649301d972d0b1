// Stand-in for the NIM demo application module `demo.*` (not a published library; the IM service cannot be
// reached from here): only the members this app calls.
package demo.session;

import android.content.Context;
import android.content.Intent;

import com.sellalin.consult.ui.common.ChatActivity;

/**
 * Opens the 1:1 chat screen with an account.
 */
public class SessionHelper {
    /** Intent extra of ChatActivity: the chat partner's account. */
    public static final String EXTRA_ACCOUNT = "account";

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    public static void startSession(Context context, String account) {
        startP2PSession(context, account);
    }

    public static void startChat(Context context, String account) {
        startP2PSession(context, account);
    }
}
