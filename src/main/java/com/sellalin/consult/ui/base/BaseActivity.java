/*
 * Gives every activity a shared shell and shared behaviour. onCreate first asks for the
 * permissions in PermissionConstants.PERMISSIONS on API 23+. It then builds the layout: a titled
 * or untitled root is chosen by hasTitle, the subclass layout from getContentView is inflated into
 * its R.id.content frame, ButterKnife is bound, and initView runs. The presenter is injected by
 * Dagger and its disposables are cleared in onDestroy. Two separate loading indicators exist: an
 * overlay view inside the content frame, which also blocks the back button, and a lazily created
 * LoadingDialog.
 */
package com.sellalin.consult.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.consult.R;
import com.sellalin.consult.app.PermissionChecker;
import com.sellalin.consult.app.PermissionConstants;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.util.KeyboardUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.LoadingDialog;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseActivity<P extends ConsultRepository> extends DaggerAppCompatActivity {
    private FrameLayout mRootFrameView;
    private View mRootView;
    private Unbinder mUnbinder = null;
    /**
     * Filled in by Dagger during super.onCreate, so it is already set when initView runs.
     */
    @Inject
    protected P mPresenter;
    private static final int REQUEST_PERMISSION = 1;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Only written by initStatusBar on API 21+, so it stays false on older devices or if
     * initStatusBar is never called.
     */
    protected boolean isTrans;

    public View getRootView() {
        return mRootView;
    }

    public FrameLayout getRootFrameView() {
        return mRootFrameView;
    }

    /**
     * Subclasses return true to get the activity_base_title root instead of activity_base_notitle.
     */
    public boolean hasTitle() {
        return false;
    }

    public boolean isTrans() {
        return isTrans;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous, so layout and initView still run at once. The
        // outcome is handled later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionChecker permissionChecker = new PermissionChecker(this);
            if (permissionChecker.lacksPermissions(PermissionConstants.PERMISSIONS)) {
                requestPermissions();
            }
        }
        initBaseView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 17) {
            KeyboardUtil.initKeyboard(this);
        }
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the bound views can
     * be found, and initView runs last so subclasses see their bound fields.
     */
    private void initBaseView(Bundle savedInstanceState) {
        if (hasTitle()) {
            mRootView = getLayoutInflater().inflate(R.layout.activity_base_title, null);
        } else {
            mRootView = getLayoutInflater().inflate(R.layout.activity_base_notitle, null);
        }
        mRootFrameView = (FrameLayout) mRootView.findViewById(R.id.content);
        // A getContentView of 0 leaves the content frame empty. If the root layout has no
        // R.id.content, the subclass layout is not inflated either.
        if (mRootFrameView != null && getContentView() != 0) {
            getLayoutInflater().inflate(getContentView(), mRootFrameView);
        }
        setContentView(mRootView);
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * Does nothing below API 21. On 21+ the content is laid out behind a transparent status bar.
     * When isTrans is false on API 23+, the light-status-bar flag is also set, giving dark icons
     * for light backgrounds.
     */
    public void initStatusBar(boolean isTrans) {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isTrans) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
            this.isTrans = isTrans;
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public abstract int getContentView();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are cleared and the views unbound before the activity
        // itself is torn down.
        if (mPresenter != null) {
            mPresenter.clearDisposables();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        com.elvishew.xlog.XLog.v("onDestroy : " + getClass().getSimpleName());
        super.onDestroy();
    }

    public FragmentTransaction getSupportFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    @Deprecated
    public void showLoading() {
        // The loading overlay is tagged with loading_view_id, so repeated calls add only one
        // overlay, and closeLoading and isLoading can find it again.
        if (mRootFrameView.findViewById(R.id.loading_view_id) == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
            view.setId(R.id.loading_view_id);
            mRootFrameView.addView(view);
        }
    }

    @Deprecated
    public void closeLoading() {
        View loadingView = mRootFrameView.findViewById(R.id.loading_view_id);
        if (loadingView != null) {
            mRootFrameView.removeView(loadingView);
        }
    }

    /**
     * Reports only the overlay from showLoading, not the LoadingDialog.
     */
    public boolean isLoading() {
        return mRootFrameView.findViewById(R.id.loading_view_id) != null;
    }

    @Override
    public void onBackPressed() {
        // The back press is swallowed while the overlay is shown.
        if (isLoading()) {
            return;
        }
        super.onBackPressed();
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PermissionConstants.PERMISSIONS, REQUEST_PERMISSION);
    }

    /**
     * Any single denial fails the check. An empty results array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    /**
     * Any request code other than REQUEST_PERMISSION takes the same path as a denial. The path
     * shows a toast, opens this app's system details page so the user can grant access there, and
     * closes the activity.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION || !hasAllPermissionsGranted(grantResults)) {
            ToastUtil.showErrorToast(this, getString(R.string.permission_denied));
            startAppSettings();
            finish();
        }
    }

    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    /**
     * isCancel only takes effect when the dialog is first created. Later calls reuse the existing
     * dialog with its original setting.
     */
    public void showLoadingDialog(boolean isCancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, isCancel);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
