/*
 * Injectable presenter that passes its data source and disposable composite to ConsultRepository
 * and adds no requests of its own.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.presenter.base.ConsultRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ReservePresenter extends ConsultRepository {
    @Inject
    public ReservePresenter(AppDataSource dataSource, CompositeDisposable compositeDisposable) {
        super(dataSource, compositeDisposable);
    }
}
