/*
 * Writes the given presenter into the activity's mPresenter field; the type parameter P ties both
 * arguments to one presenter type.
 */
package com.sellalin.consult.ui.base;

import com.sellalin.consult.presenter.base.ConsultRepository;

public final class ActivityPresenterInjector<P extends ConsultRepository> {
  public static <P extends ConsultRepository> void setPresenter(BaseActivity<P> activity, P presenter) {
    activity.mPresenter = presenter;
  }
}
