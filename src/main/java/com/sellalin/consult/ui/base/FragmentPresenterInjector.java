/*
 * Writes the given presenter into the fragment's presenter field; P ties both arguments to one
 * presenter type.
 */
package com.sellalin.consult.ui.base;

import com.sellalin.consult.presenter.base.ConsultRepository;

public final class FragmentPresenterInjector<P extends ConsultRepository> {
  public static <P extends ConsultRepository> void setPresenter(BaseFragment<P> fragment, P presenter) {
    fragment.presenter = presenter;
  }
}
