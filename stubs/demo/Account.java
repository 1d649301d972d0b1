// Stand-in for the NIM demo application module `demo.*` (not a published library; the IM service cannot be
// reached from here): only the members this app calls.
package demo;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account logged in last, kept in memory and in preferences, so it survives a restart.
 * Empty (null) means not logged into IM.
 */
public class Account {
    private static final String KEY_ACCOUNT = "account";

    private static String account;

    public static void setAccount(String account) {
        Account.account = account;
        preferences().edit().putString(KEY_ACCOUNT, account).apply();
    }

    public static String getAccount() {
        if (account == null) {
            account = preferences().getString(KEY_ACCOUNT, null);
        }
        return account;
    }

    /**
     * The IM account id, which is the account name.
     */
    public static String getAccountId() {
        return getAccount();
    }

    /**
     * The demo keeps no token of its own (setAccount takes the account only), so the access check
     * answers with the logged-in account: empty when not logged into IM.
     */
    public static String getAccessToken() {
        return getAccount();
    }

    /**
     * The default status-bar notification settings for the account.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }

    private static SharedPreferences preferences() {
        return NimApplication.getContext().getSharedPreferences("demo_account", Context.MODE_PRIVATE);
    }
}
