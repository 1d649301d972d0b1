/*
 * Gives fragments a common lifecycle. onCreateView inflates getLayoutId, binds ButterKnife to that
 * view, then calls initView so subclasses can use bound fields. The Dagger-injected presenter's
 * disposables are cleared and the views unbound in onDestroy. The last visibility hint is recorded
 * in a public field.
 */
package com.sellalin.consult.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.consult.presenter.base.ConsultRepository;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public abstract class BaseFragment<P extends ConsultRepository> extends DaggerFragment {
    protected Unbinder unbinder;
    @Inject
    protected P presenter;
    /**
     * Starts as true and mirrors each value passed to setUserVisibleHint.
     */
    public boolean userVisibleHint = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        return view;
    }

    protected abstract void initView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        // Cleanup happens in onDestroy, not onDestroyView.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }
}
