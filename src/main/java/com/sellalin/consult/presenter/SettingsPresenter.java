package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.presenter.base.ConsultRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Adds nothing to ConsultRepository beyond an injectable constructor.
 */
public class SettingsPresenter extends ConsultRepository {
    @Inject
    public SettingsPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }
}
