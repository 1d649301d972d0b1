// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base activity of the UI kit screens.
 */
public abstract class UI extends AppCompatActivity {
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Themes without an action bar (the app's) have nothing to show the up arrow in.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Whether the action bar shows an up arrow that goes back.
     */
    protected boolean displayHomeAsUpEnabled() {
        return true;
    }

    /**
     * Activity.isDestroyed() where the platform has it (API 17+), an own flag before.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= 17) {
            return isDestroyed();
        }
        return destroyed;
    }

    /**
     * Shows the fragment in the activity's content view, replacing the fragment shown there
     * before.
     */
    public void switchFragmentContent(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }
}
