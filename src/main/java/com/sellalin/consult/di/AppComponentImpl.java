/*
 * Wires the application's object graph for Dagger's Android injection. A root component is built
 * from the Application and holds cached storage and data providers, ending in one shared
 * AppDataSource. It also maps each activity class to a provider of a per-activity subcomponent
 * builder. inject(App) installs the activity and fragment dispatchers and the shared data source
 * on the App. When an activity is injected later, the dispatcher takes a fresh builder for its
 * class, seeds it with the activity, builds the subcomponent and calls inject, which sets the
 * activity's fragment injectors and a presenter it creates on that call. Six activities (login,
 * registration, ForgetPassword, main, LearnContent and ScheduleManage) also carry fragment
 * builders, so their fragments are injected through nested subcomponents that use either the
 * enclosing activity's createPresenter or their own.
 */
package com.sellalin.consult.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sellalin.consult.app.App;
import com.sellalin.consult.app.AppDataInjector;
import com.sellalin.consult.app.AppFieldInjector;
import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.DataManager;
import com.sellalin.consult.data.DataManager_Factory;
import com.sellalin.consult.data.DataModule;
import com.sellalin.consult.data.DataModule_ProvideDataSourceFactory;
import com.sellalin.consult.data.DataModule_ProvideLoginStoreFactory;
import com.sellalin.consult.data.DataModule_ProvidePrefNameFactory;
import com.sellalin.consult.data.DataModule_ProvideRemoteSourceFactory;
import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.local.ObjectBoxLoginStore;
import com.sellalin.consult.data.local.ObjectBoxLoginStore_Factory;
import com.sellalin.consult.data.preferences.KeyValueStore;
import com.sellalin.consult.data.preferences.PreferenceStoreFactory;
import com.sellalin.consult.data.preferences.SharedPrefStore;
import com.sellalin.consult.di.fragments.ConsultFragmentModule;
import com.sellalin.consult.di.fragments.ConsultStudentFragmentModule;
import com.sellalin.consult.di.fragments.DiscoverFragmentModule;
import com.sellalin.consult.di.fragments.ForgetPasswordFragmentModule;
import com.sellalin.consult.di.fragments.LearnContentFragmentModule;
import com.sellalin.consult.di.fragments.LearnFragmentModule;
import com.sellalin.consult.di.fragments.LoginFragmentModule;
import com.sellalin.consult.di.fragments.MainFragmentModule;
import com.sellalin.consult.di.fragments.MeFragmentModule;
import com.sellalin.consult.di.fragments.MeTeachFragmentModule;
import com.sellalin.consult.di.fragments.RegistFragmentModule;
import com.sellalin.consult.di.fragments.ScheduleCalendarFragmentModule;
import com.sellalin.consult.di.fragments.ScheduleCheckFragmentModule;
import com.sellalin.consult.presenter.ChatPresenter;
import com.sellalin.consult.presenter.CollectionPresenter;
import com.sellalin.consult.presenter.CooperPresenter;
import com.sellalin.consult.presenter.CustomerPresenter;
import com.sellalin.consult.presenter.DailyPresenter;
import com.sellalin.consult.presenter.EntryPresenter;
import com.sellalin.consult.presenter.ExpertPresenter;
import com.sellalin.consult.presenter.FeedbackPresenter;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.presenter.LearnPresenter;
import com.sellalin.consult.presenter.LecturePresenter;
import com.sellalin.consult.presenter.LoginPresenter;
import com.sellalin.consult.presenter.LoginPresenterFactory;
import com.sellalin.consult.presenter.MajorPresenter;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.presenter.ReservePresenter;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.presenter.SessionPresenter;
import com.sellalin.consult.presenter.SettingsPresenter;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.presenter.TrainService;
import com.sellalin.consult.presenter.TrendService;
import com.sellalin.consult.presenter.UserPresenter;
import com.sellalin.consult.presenter.UserPresenterFactory;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.ui.base.ActivityPresenterInjector;
import com.sellalin.consult.ui.base.FragmentPresenterInjector;
import com.sellalin.consult.ui.common.AboutActivity;
import com.sellalin.consult.ui.common.CollectionListActivity;
import com.sellalin.consult.ui.common.CommunityActivity;
import com.sellalin.consult.ui.common.CommunityDetailActivity;
import com.sellalin.consult.ui.common.CommunityMessageActivity;
import com.sellalin.consult.ui.common.CommunityShareActivity;
import com.sellalin.consult.ui.common.ConsultReportDetailActivity;
import com.sellalin.consult.ui.common.ConsultReportEditActivity;
import com.sellalin.consult.ui.common.ConsultReportListActivity;
import com.sellalin.consult.ui.common.CooperationActivity;
import com.sellalin.consult.ui.common.CustomerListActivity;
import com.sellalin.consult.ui.common.DailyActivity;
import com.sellalin.consult.ui.common.EmergencyActivity;
import com.sellalin.consult.ui.common.EntryInfoActivity;
import com.sellalin.consult.ui.common.EvaluationReportDetailActivity;
import com.sellalin.consult.ui.common.EvaluationReportEditActivity;
import com.sellalin.consult.ui.common.EvaluationReportListActivity;
import com.sellalin.consult.ui.common.HealthManageActivity;
import com.sellalin.consult.ui.common.LearnContentActivity;
import com.sellalin.consult.ui.common.LearnContentFragment;
import com.sellalin.consult.ui.common.LearnFragment;
import com.sellalin.consult.ui.common.LearningActivity;
import com.sellalin.consult.ui.common.LectureActivity;
import com.sellalin.consult.ui.common.LookafterActivity;
import com.sellalin.consult.ui.common.MineWalletActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.PdfViewActivity;
import com.sellalin.consult.ui.common.PicturePreviewActivity;
import com.sellalin.consult.ui.common.ProfileActivity;
import com.sellalin.consult.ui.common.ReportDetailActivity;
import com.sellalin.consult.ui.common.ReservationActivity;
import com.sellalin.consult.ui.common.ReservationListActivity;
import com.sellalin.consult.ui.common.ScheduleActivity;
import com.sellalin.consult.ui.common.ScheduleCalendarFragment;
import com.sellalin.consult.ui.common.ScheduleCheckFragment;
import com.sellalin.consult.ui.common.ScheduleListActivity;
import com.sellalin.consult.ui.common.ScheduleManageActivity;
import com.sellalin.consult.ui.common.SettingActivity;
import com.sellalin.consult.ui.common.TeamActivity;
import com.sellalin.consult.ui.common.TemplateActivity;
import com.sellalin.consult.ui.common.TemplateDetailActivity;
import com.sellalin.consult.ui.common.TrainActivity;
import com.sellalin.consult.ui.common.TrainDetailActivity;
import com.sellalin.consult.ui.common.TrendActivity;
import com.sellalin.consult.ui.common.TrendActivity1;
import com.sellalin.consult.ui.common.TrendDetailActivity;
import com.sellalin.consult.ui.common.TrendDetailActivity1;
import com.sellalin.consult.ui.common.TrendMessageActivity;
import com.sellalin.consult.ui.common.TrendPublishActivity;
import com.sellalin.consult.ui.common.VoucherListActivity;
import com.sellalin.consult.ui.common.WebShareActivity;
import com.sellalin.consult.ui.login.ForgetPasswordActivity;
import com.sellalin.consult.ui.login.LoginActivity;
import com.sellalin.consult.ui.login.RegistActivity;
import com.sellalin.consult.ui.login.fm.ForgetPasswordFragment;
import com.sellalin.consult.ui.login.fm.LoginFragment;
import com.sellalin.consult.ui.login.fm.RegistFragment;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.ui.main.fm.ConsultFragment;
import com.sellalin.consult.ui.main.fm.ConsultStudentFragment;
import com.sellalin.consult.ui.main.fm.DiscoverFragment;
import com.sellalin.consult.ui.main.fm.MainFragment;
import com.sellalin.consult.ui.main.fm.MeFragment;
import com.sellalin.consult.ui.main.fm.MeTeachFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its nested builders and subcomponents are inner, non-static classes, so they
 * reach appDataSourceProvider, appModule and fragmentInjector() through AppComponentImpl.this
 * instead of copying them.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Wrapped in DoubleCheck in initialize, so this component makes one ObjectBoxLoginStore from
     * the application context and shares it. It is the input that loginDataStoreProvider is built
     * from.
     */
    private Provider<ObjectBoxLoginStore> objectBoxLoginStoreProvider;

    /**
     * Each activity-builder provider below returns a new subcomponent builder on every get, and
     * activityInjectorMap registers it under its activity class. A builder holds the seeded
     * activity, so these providers must never be cached or shared between injections.
     */
    private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;

    /**
     * RegistActivity builders; their subcomponent also owns a provider of RegistFragment builders.
     */
    private Provider<RegistActivityModule.RegistActivitySubcomponent.Builder> registActivityBuilderProvider;

    /**
     * ForgetPasswordActivity builders; their subcomponent also owns a provider of
     * ForgetPasswordFragment builders.
     */
    private Provider<ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.Builder> forgetPasswordActivityBuilderProvider;

    /**
     * MainActivity builders; their subcomponent carries six fragment builder providers, the most
     * of any activity here.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

    private Provider<ScheduleActivityModule.ScheduleActivitySubcomponent.Builder> scheduleActivityBuilderProvider;

    private Provider<ScheduleListActivityModule.ScheduleListActivitySubcomponent.Builder> scheduleListActivityBuilderProvider;

    private Provider<EmergencyActivityModule.EmergencyActivitySubcomponent.Builder> emergencyActivityBuilderProvider;

    private Provider<EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent.Builder> evaluationReportListActivityBuilderProvider;

    private Provider<HealthManageActivityModule.HealthManageActivitySubcomponent.Builder> healthManageActivityBuilderProvider;

    private Provider<ReservationActivityModule.ReservationActivitySubcomponent.Builder> reservationActivityBuilderProvider;

    private Provider<ReservationListActivityModule.ReservationListActivitySubcomponent.Builder> reservationListActivityBuilderProvider;

    private Provider<CommunityActivityModule.CommunityActivitySubcomponent.Builder> communityActivityBuilderProvider;

    private Provider<CommunityDetailActivityModule.CommunityDetailActivitySubcomponent.Builder> communityDetailActivityBuilderProvider;

    private Provider<CommunityMessageActivityModule.CommunityMessageActivitySubcomponent.Builder> communityMessageActivityBuilderProvider;

    private Provider<CommunityShareActivityModule.CommunityShareActivitySubcomponent.Builder> communityShareActivityBuilderProvider;

    private Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder> profileActivityBuilderProvider;

    private Provider<EntryInfoActivityModule.EntryInfoActivitySubcomponent.Builder> entryInfoActivityBuilderProvider;

    private Provider<ConsultReportListActivityModule.ConsultReportListActivitySubcomponent.Builder> consultReportListActivityBuilderProvider;

    private Provider<ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent.Builder> consultReportDetailActivityBuilderProvider;

    private Provider<LearningActivityModule.LearningActivitySubcomponent.Builder> learningActivityBuilderProvider;

    /**
     * LearnContentActivity builders; their subcomponent carries builders for both
     * LearnContentFragment and LearnFragment.
     */
    private Provider<LearnContentActivityModule.LearnContentActivitySubcomponent.Builder> learnContentActivityBuilderProvider;

    private Provider<TeamActivityModule.TeamActivitySubcomponent.Builder> teamActivityBuilderProvider;

    private Provider<CooperationActivityModule.CooperationActivitySubcomponent.Builder> cooperationActivityBuilderProvider;

    private Provider<OnlineActivityModule.OnlineActivitySubcomponent.Builder> onlineActivityBuilderProvider;

    private Provider<OnlineStudentActivityModule.OnlineStudentActivitySubcomponent.Builder> onlineStudentActivityBuilderProvider;

    private Provider<DailyActivityModule.DailyActivitySubcomponent.Builder> dailyActivityBuilderProvider;

    private Provider<LookafterActivityModule.LookafterActivitySubcomponent.Builder> lookafterActivityBuilderProvider;

    private Provider<TrendActivityModule.TrendActivitySubcomponent.Builder> trendActivityBuilderProvider;

    private Provider<TrendActivity1Module.TrendActivity1Subcomponent.Builder> trendActivity1BuilderProvider;

    private Provider<TrendMessageActivityModule.TrendMessageActivitySubcomponent.Builder> trendMessageActivityBuilderProvider;

    private Provider<TrendPublishActivityModule.TrendPublishActivitySubcomponent.Builder> trendPublishActivityBuilderProvider;

    private Provider<TrendDetailActivityModule.TrendDetailActivitySubcomponent.Builder> trendDetailActivityBuilderProvider;

    private Provider<TrendDetailActivity1Module.TrendDetailActivity1Subcomponent.Builder> trendDetailActivity1BuilderProvider;

    private Provider<LectureActivityModule.LectureActivitySubcomponent.Builder> lectureActivityBuilderProvider;

    private Provider<TrainActivityModule.TrainActivitySubcomponent.Builder> trainActivityBuilderProvider;

    private Provider<TrainDetailActivityModule.TrainDetailActivitySubcomponent.Builder> trainDetailActivityBuilderProvider;

    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilderProvider;

    private Provider<PicturePreviewActivityModule.PicturePreviewActivitySubcomponent.Builder> picturePreviewActivityBuilderProvider;

    private Provider<TemplateActivityModule.TemplateActivitySubcomponent.Builder> templateActivityBuilderProvider;

    private Provider<TemplateDetailActivityModule.TemplateDetailActivitySubcomponent.Builder> templateDetailActivityBuilderProvider;

    private Provider<ReportDetailActivityModule.ReportDetailActivitySubcomponent.Builder> reportDetailActivityBuilderProvider;

    private Provider<CustomerListActivityModule.CustomerListActivitySubcomponent.Builder> customerListActivityBuilderProvider;

    private Provider<CollectionListActivityModule.CollectionListActivitySubcomponent.Builder> collectionListActivityBuilderProvider;

    private Provider<VoucherListActivityModule.VoucherListActivitySubcomponent.Builder> voucherListActivityBuilderProvider;

    private Provider<MineWalletActivityModule.MineWalletActivitySubcomponent.Builder> mineWalletActivityBuilderProvider;

    private Provider<EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent.Builder> evaluationReportDetailActivityBuilderProvider;

    private Provider<EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent.Builder> evaluationReportEditActivityBuilderProvider;

    private Provider<ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent.Builder> consultReportEditActivityBuilderProvider;

    /**
     * ScheduleManageActivity builders; their subcomponent carries builders for
     * ScheduleCalendarFragment and ScheduleCheckFragment.
     */
    private Provider<ScheduleManageActivityModule.ScheduleManageActivitySubcomponent.Builder> scheduleManageActivityBuilderProvider;

    private Provider<AboutActivityModule.AboutActivitySubcomponent.Builder> aboutActivityBuilderProvider;

    private Provider<WebShareActivityModule.WebShareActivitySubcomponent.Builder> webShareActivityBuilderProvider;

    private Provider<PdfViewActivityModule.PdfViewActivitySubcomponent.Builder> pdfViewActivityBuilderProvider;

    /**
     * InstanceFactory around the Application passed to the builder, typed as Context so the
     * storage factories can take it. It returns that same object on every get.
     */
    private Provider<Context> applicationProvider;

    /**
     * Cached LoginDataStore that DataModule derives from the ObjectBox store. DataManager receives
     * it as its login-store dependency.
     */
    private Provider<LoginDataStore> loginDataStoreProvider;

    /**
     * Despite its name, this holds the factory for DataModule's preference-name binding. It is not
     * wrapped in DoubleCheck, so each get goes back to the module.
     */
    private DataModule_ProvidePrefNameFactory dataModule;

    /**
     * Cached SharedPrefStore that PreferenceStoreFactory builds from the context and the
     * preference-name factory above.
     */
    private Provider<SharedPrefStore> sharedPrefStoreProvider;

    /**
     * Cached KeyValueStore that DataModule derives from sharedPrefStoreProvider, so DataManager
     * and anything else here share one instance.
     */
    private Provider<KeyValueStore> keyValueStoreProvider;

    /**
     * Cached DataManager assembled from the context, the login store and the key-value store.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Cached AppDataSource wrapping dataManagerProvider. The App and every presenter created in
     * this class receive this same instance through get().
     */
    private Provider<AppDataSource> appDataSourceProvider;

    /**
     * Module reference handed to CompositeDisposableFactory.provideCompositeDisposable whenever a
     * presenter is created. Nothing in this class caches that call's result, so each presenter
     * gets its own call.
     */
    private CompositeDisposableModule appModule;

    /**
     * Private: instances come only from AppComponentBuilder.build, which has already required the
     * Application and filled in default modules.
     */
    private AppComponentImpl(AppComponentBuilder builder) {

        // Every provider field is assigned here, inside the constructor, so inject(App) cannot
        // meet a null provider.
        initialize(builder);
    }

    /**
     * Entry point for building the graph. Call application(...) and then build(); build() throws
     * if no Application was given.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    // Builder providers are stored with their concrete types, so they go into the map as raw providers.
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // A new immutable map is built on each call. ImmutableMap.Builder.build throws
        // IllegalArgumentException if a class is put twice, so a duplicated entry fails the first
        // time inject(App) runs. An activity class absent from this map cannot be injected,
        // because the dispatcher finds no factory for it.
        return ImmutableMap
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                        builder()
                .put(LoginActivity.class, (Provider) loginActivityBuilderProvider)
                .put(RegistActivity.class, (Provider) registActivityBuilderProvider)
                .put(ForgetPasswordActivity.class, (Provider) forgetPasswordActivityBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
                .put(ScheduleActivity.class, (Provider) scheduleActivityBuilderProvider)
                .put(ScheduleListActivity.class, (Provider) scheduleListActivityBuilderProvider)
                .put(EmergencyActivity.class, (Provider) emergencyActivityBuilderProvider)
                .put(EvaluationReportListActivity.class, (Provider) evaluationReportListActivityBuilderProvider)
                .put(HealthManageActivity.class, (Provider) healthManageActivityBuilderProvider)
                .put(ReservationActivity.class, (Provider) reservationActivityBuilderProvider)
                .put(ReservationListActivity.class, (Provider) reservationListActivityBuilderProvider)
                .put(CommunityActivity.class, (Provider) communityActivityBuilderProvider)
                .put(CommunityDetailActivity.class, (Provider) communityDetailActivityBuilderProvider)
                .put(CommunityMessageActivity.class, (Provider) communityMessageActivityBuilderProvider)
                .put(CommunityShareActivity.class, (Provider) communityShareActivityBuilderProvider)
                .put(ProfileActivity.class, (Provider) profileActivityBuilderProvider)
                .put(EntryInfoActivity.class, (Provider) entryInfoActivityBuilderProvider)
                .put(ConsultReportListActivity.class, (Provider) consultReportListActivityBuilderProvider)
                .put(ConsultReportDetailActivity.class, (Provider) consultReportDetailActivityBuilderProvider)
                .put(LearningActivity.class, (Provider) learningActivityBuilderProvider)
                .put(LearnContentActivity.class, (Provider) learnContentActivityBuilderProvider)
                .put(TeamActivity.class, (Provider) teamActivityBuilderProvider)
                .put(CooperationActivity.class, (Provider) cooperationActivityBuilderProvider)
                .put(OnlineActivity.class, (Provider) onlineActivityBuilderProvider)
                .put(OnlineStudentActivity.class, (Provider) onlineStudentActivityBuilderProvider)
                .put(DailyActivity.class, (Provider) dailyActivityBuilderProvider)
                .put(LookafterActivity.class, (Provider) lookafterActivityBuilderProvider)
                .put(TrendActivity.class, (Provider) trendActivityBuilderProvider)
                .put(TrendActivity1.class, (Provider) trendActivity1BuilderProvider)
                .put(TrendMessageActivity.class, (Provider) trendMessageActivityBuilderProvider)
                .put(TrendPublishActivity.class, (Provider) trendPublishActivityBuilderProvider)
                .put(TrendDetailActivity.class, (Provider) trendDetailActivityBuilderProvider)
                .put(TrendDetailActivity1.class, (Provider) trendDetailActivity1BuilderProvider)
                .put(LectureActivity.class, (Provider) lectureActivityBuilderProvider)
                .put(TrainActivity.class, (Provider) trainActivityBuilderProvider)
                .put(TrainDetailActivity.class, (Provider) trainDetailActivityBuilderProvider)
                .put(SettingActivity.class, (Provider) settingActivityBuilderProvider)
                .put(PicturePreviewActivity.class, (Provider) picturePreviewActivityBuilderProvider)
                .put(TemplateActivity.class, (Provider) templateActivityBuilderProvider)
                .put(TemplateDetailActivity.class, (Provider) templateDetailActivityBuilderProvider)
                .put(ReportDetailActivity.class, (Provider) reportDetailActivityBuilderProvider)
                .put(CustomerListActivity.class, (Provider) customerListActivityBuilderProvider)
                .put(CollectionListActivity.class, (Provider) collectionListActivityBuilderProvider)
                .put(VoucherListActivity.class, (Provider) voucherListActivityBuilderProvider)
                .put(MineWalletActivity.class, (Provider) mineWalletActivityBuilderProvider)
                .put(EvaluationReportDetailActivity.class, (Provider) evaluationReportDetailActivityBuilderProvider)
                .put(EvaluationReportEditActivity.class, (Provider) evaluationReportEditActivityBuilderProvider)
                .put(ConsultReportEditActivity.class, (Provider) consultReportEditActivityBuilderProvider)
                .put(ScheduleManageActivity.class, (Provider) scheduleManageActivityBuilderProvider)
                .put(AboutActivity.class, (Provider) aboutActivityBuilderProvider)
                .put(WebShareActivity.class, (Provider) webShareActivityBuilderProvider)
                .put(PdfViewActivity.class, (Provider) pdfViewActivityBuilderProvider)
                .build();
    }

    /**
     * Wraps the activity map in a dispatcher. For a given activity, the dispatcher looks up its
     * class, takes a fresh builder from the provider, seeds it, builds the subcomponent and
     * injects. It is called once per inject(App).
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }


    /**
     * Dispatcher over an empty map. The App and every activity without its own fragment builders
     * receive it, so a support fragment that asks one of them for injection finds no binding and
     * the dispatcher throws.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
    }

    /**
     * Order matters in the second half. Each create(...) receives providers assigned on earlier
     * lines, so moving a line above one of its inputs would pass null into that factory. The
     * activity-builder providers come first because they depend on nothing.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // Each get returns a new LoginActivitySubcomponentBuilder. The resulting subcomponent
        // gives both LoginActivity and LoginFragment a LoginPresenter.
        this.loginActivityBuilderProvider =
                new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
                    @Override
                    public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        // Provides RegistActivity builders. Their subcomponent gives the activity a
        // ConsultRepository and RegistFragment a UserPresenter.
        this.registActivityBuilderProvider =
                new Provider<RegistActivityModule.RegistActivitySubcomponent.Builder>() {
                    @Override
                    public RegistActivityModule.RegistActivitySubcomponent.Builder get() {
                        return new RegistActivitySubcomponentBuilder();
                    }
                };
        // Provides ForgetPasswordActivity builders. Their subcomponent gives the activity a
        // ConsultRepository and ForgetPasswordFragment a UserPresenter.
        this.forgetPasswordActivityBuilderProvider =
                new Provider<ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.Builder>() {
                    @Override
                    public ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.Builder get() {
                        return new ForgetPasswordActivitySubcomponentBuilder();
                    }
                };
        // Provides MainActivity builders. Their subcomponent gives the activity and all six of its
        // fragments separate HomePresenter instances.
        this.mainActivityBuilderProvider =
                new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivityModule.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        // Provides ScheduleActivity builders, whose subcomponent installs a ReservationPresenter.
        this.scheduleActivityBuilderProvider =
                new Provider<ScheduleActivityModule.ScheduleActivitySubcomponent.Builder>() {
                    @Override
                    public ScheduleActivityModule.ScheduleActivitySubcomponent.Builder get() {
                        return new ScheduleActivitySubcomponentBuilder();
                    }
                };
        // Provides ScheduleListActivity builders, whose subcomponent also installs a
        // ReservationPresenter.
        this.scheduleListActivityBuilderProvider =
                new Provider<ScheduleListActivityModule.ScheduleListActivitySubcomponent.Builder>() {
                    @Override
                    public ScheduleListActivityModule.ScheduleListActivitySubcomponent.Builder get() {
                        return new ScheduleListActivitySubcomponentBuilder();
                    }
                };
        // Provides EmergencyActivity builders. Theirs is the only subcomponent that creates a
        // CustomerPresenter.
        this.emergencyActivityBuilderProvider =
                new Provider<EmergencyActivityModule.EmergencyActivitySubcomponent.Builder>() {
                    @Override
                    public EmergencyActivityModule.EmergencyActivitySubcomponent.Builder get() {
                        return new EmergencyActivitySubcomponentBuilder();
                    }
                };
        // Provides EvaluationReportListActivity builders, whose subcomponent installs a
        // ReportPresenter.
        this.evaluationReportListActivityBuilderProvider =
                new Provider<EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent.Builder>() {
                    @Override
                    public EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent.Builder get() {
                        return new EvaluationReportListActivitySubcomponentBuilder();
                    }
                };
        // Provides HealthManageActivity builders. Theirs is the only subcomponent that creates a
        // ReservePresenter.
        this.healthManageActivityBuilderProvider =
                new Provider<HealthManageActivityModule.HealthManageActivitySubcomponent.Builder>() {
                    @Override
                    public HealthManageActivityModule.HealthManageActivitySubcomponent.Builder get() {
                        return new HealthManageActivitySubcomponentBuilder();
                    }
                };
        // Provides ReservationActivity builders, whose subcomponent installs a
        // ReservationPresenter.
        this.reservationActivityBuilderProvider =
                new Provider<ReservationActivityModule.ReservationActivitySubcomponent.Builder>() {
                    @Override
                    public ReservationActivityModule.ReservationActivitySubcomponent.Builder get() {
                        return new ReservationActivitySubcomponentBuilder();
                    }
                };
        // Provides ReservationListActivity builders, whose subcomponent installs a
        // ReservationPresenter.
        this.reservationListActivityBuilderProvider =
                new Provider<ReservationListActivityModule.ReservationListActivitySubcomponent.Builder>() {
                    @Override
                    public ReservationListActivityModule.ReservationListActivitySubcomponent.Builder get() {
                        return new ReservationListActivitySubcomponentBuilder();
                    }
                };
        // Provides CommunityActivity builders. Their subcomponent installs a MajorPresenter, as do
        // the three other Community screens.
        this.communityActivityBuilderProvider =
                new Provider<CommunityActivityModule.CommunityActivitySubcomponent.Builder>() {
                    @Override
                    public CommunityActivityModule.CommunityActivitySubcomponent.Builder get() {
                        return new CommunityActivitySubcomponentBuilder();
                    }
                };
        // Provides CommunityDetailActivity builders, whose subcomponent installs a MajorPresenter.
        this.communityDetailActivityBuilderProvider =
                new Provider<CommunityDetailActivityModule.CommunityDetailActivitySubcomponent.Builder>() {
                    @Override
                    public CommunityDetailActivityModule.CommunityDetailActivitySubcomponent.Builder get() {
                        return new CommunityDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides CommunityMessageActivity builders, whose subcomponent installs a
        // MajorPresenter.
        this.communityMessageActivityBuilderProvider =
                new Provider<CommunityMessageActivityModule.CommunityMessageActivitySubcomponent.Builder>() {
                    @Override
                    public CommunityMessageActivityModule.CommunityMessageActivitySubcomponent.Builder get() {
                        return new CommunityMessageActivitySubcomponentBuilder();
                    }
                };
        // Provides CommunityShareActivity builders, whose subcomponent installs a MajorPresenter.
        this.communityShareActivityBuilderProvider =
                new Provider<CommunityShareActivityModule.CommunityShareActivitySubcomponent.Builder>() {
                    @Override
                    public CommunityShareActivityModule.CommunityShareActivitySubcomponent.Builder get() {
                        return new CommunityShareActivitySubcomponentBuilder();
                    }
                };
        // Provides ProfileActivity builders. Their subcomponent is the only one that creates a
        // FeedbackPresenter.
        this.profileActivityBuilderProvider =
                new Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder>() {
                    @Override
                    public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
                        return new ProfileActivitySubcomponentBuilder();
                    }
                };
        // Provides EntryInfoActivity builders. Their subcomponent is the only one that creates an
        // EntryPresenter.
        this.entryInfoActivityBuilderProvider =
                new Provider<EntryInfoActivityModule.EntryInfoActivitySubcomponent.Builder>() {
                    @Override
                    public EntryInfoActivityModule.EntryInfoActivitySubcomponent.Builder get() {
                        return new EntryInfoActivitySubcomponentBuilder();
                    }
                };
        // Provides ConsultReportListActivity builders, whose subcomponent installs a
        // ReportPresenter.
        this.consultReportListActivityBuilderProvider =
                new Provider<ConsultReportListActivityModule.ConsultReportListActivitySubcomponent.Builder>() {
                    @Override
                    public ConsultReportListActivityModule.ConsultReportListActivitySubcomponent.Builder get() {
                        return new ConsultReportListActivitySubcomponentBuilder();
                    }
                };
        // Provides ConsultReportDetailActivity builders, whose subcomponent installs a
        // ReportPresenter.
        this.consultReportDetailActivityBuilderProvider =
                new Provider<ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent.Builder get() {
                        return new ConsultReportDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides LearningActivity builders, whose subcomponent installs a LearnPresenter.
        this.learningActivityBuilderProvider =
                new Provider<LearningActivityModule.LearningActivitySubcomponent.Builder>() {
                    @Override
                    public LearningActivityModule.LearningActivitySubcomponent.Builder get() {
                        return new LearningActivitySubcomponentBuilder();
                    }
                };
        // Provides LearnContentActivity builders. Their subcomponent gives the activity a
        // ConsultRepository and both of its fragments a LearnPresenter.
        this.learnContentActivityBuilderProvider =
                new Provider<LearnContentActivityModule.LearnContentActivitySubcomponent.Builder>() {
                    @Override
                    public LearnContentActivityModule.LearnContentActivitySubcomponent.Builder get() {
                        return new LearnContentActivitySubcomponentBuilder();
                    }
                };
        // Provides TeamActivity builders, whose subcomponent installs a SettingsPresenter.
        this.teamActivityBuilderProvider =
                new Provider<TeamActivityModule.TeamActivitySubcomponent.Builder>() {
                    @Override
                    public TeamActivityModule.TeamActivitySubcomponent.Builder get() {
                        return new TeamActivitySubcomponentBuilder();
                    }
                };
        // Provides CooperationActivity builders. Their subcomponent is the only one that creates a
        // CooperPresenter.
        this.cooperationActivityBuilderProvider =
                new Provider<CooperationActivityModule.CooperationActivitySubcomponent.Builder>() {
                    @Override
                    public CooperationActivityModule.CooperationActivitySubcomponent.Builder get() {
                        return new CooperationActivitySubcomponentBuilder();
                    }
                };
        // Provides OnlineActivity builders. Their subcomponent is the only one that creates a
        // ChatPresenter.
        this.onlineActivityBuilderProvider =
                new Provider<OnlineActivityModule.OnlineActivitySubcomponent.Builder>() {
                    @Override
                    public OnlineActivityModule.OnlineActivitySubcomponent.Builder get() {
                        return new OnlineActivitySubcomponentBuilder();
                    }
                };
        // Provides OnlineStudentActivity builders. Their subcomponent installs a SettingsPresenter
        // rather than the ChatPresenter that OnlineActivity gets.
        this.onlineStudentActivityBuilderProvider =
                new Provider<OnlineStudentActivityModule.OnlineStudentActivitySubcomponent.Builder>() {
                    @Override
                    public OnlineStudentActivityModule.OnlineStudentActivitySubcomponent.Builder get() {
                        return new OnlineStudentActivitySubcomponentBuilder();
                    }
                };
        // Provides DailyActivity builders, whose subcomponent installs a DailyPresenter.
        this.dailyActivityBuilderProvider =
                new Provider<DailyActivityModule.DailyActivitySubcomponent.Builder>() {
                    @Override
                    public DailyActivityModule.DailyActivitySubcomponent.Builder get() {
                        return new DailyActivitySubcomponentBuilder();
                    }
                };
        // Provides LookafterActivity builders. Their subcomponent is the only one that creates an
        // ExpertPresenter.
        this.lookafterActivityBuilderProvider =
                new Provider<LookafterActivityModule.LookafterActivitySubcomponent.Builder>() {
                    @Override
                    public LookafterActivityModule.LookafterActivitySubcomponent.Builder get() {
                        return new LookafterActivitySubcomponentBuilder();
                    }
                };
        // Provides TrendActivity builders, whose subcomponent installs a TrendService.
        this.trendActivityBuilderProvider =
                new Provider<TrendActivityModule.TrendActivitySubcomponent.Builder>() {
                    @Override
                    public TrendActivityModule.TrendActivitySubcomponent.Builder get() {
                        return new TrendActivitySubcomponentBuilder();
                    }
                };
        // Provides TrendActivity1 builders. Their subcomponent installs a TrendService just like
        // TrendActivity's.
        this.trendActivity1BuilderProvider =
                new Provider<TrendActivity1Module.TrendActivity1Subcomponent.Builder>() {
                    @Override
                    public TrendActivity1Module.TrendActivity1Subcomponent.Builder get() {
                        return new TrendActivity1SubcomponentBuilder();
                    }
                };
        // Provides TrendMessageActivity builders, whose subcomponent installs a TrendService.
        this.trendMessageActivityBuilderProvider =
                new Provider<TrendMessageActivityModule.TrendMessageActivitySubcomponent.Builder>() {
                    @Override
                    public TrendMessageActivityModule.TrendMessageActivitySubcomponent.Builder get() {
                        return new TrendMessageActivitySubcomponentBuilder();
                    }
                };
        // Provides TrendPublishActivity builders, whose subcomponent installs a TrendService.
        this.trendPublishActivityBuilderProvider =
                new Provider<TrendPublishActivityModule.TrendPublishActivitySubcomponent.Builder>() {
                    @Override
                    public TrendPublishActivityModule.TrendPublishActivitySubcomponent.Builder get() {
                        return new TrendPublishActivitySubcomponentBuilder();
                    }
                };
        // Provides TrendDetailActivity builders, whose subcomponent installs a TrendService.
        this.trendDetailActivityBuilderProvider =
                new Provider<TrendDetailActivityModule.TrendDetailActivitySubcomponent.Builder>() {
                    @Override
                    public TrendDetailActivityModule.TrendDetailActivitySubcomponent.Builder get() {
                        return new TrendDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides TrendDetailActivity1 builders, whose subcomponent installs a TrendService.
        this.trendDetailActivity1BuilderProvider =
                new Provider<TrendDetailActivity1Module.TrendDetailActivity1Subcomponent.Builder>() {
                    @Override
                    public TrendDetailActivity1Module.TrendDetailActivity1Subcomponent.Builder get() {
                        return new TrendDetailActivity1SubcomponentBuilder();
                    }
                };
        // Provides LectureActivity builders. Their subcomponent is the only one that creates a
        // LecturePresenter.
        this.lectureActivityBuilderProvider =
                new Provider<LectureActivityModule.LectureActivitySubcomponent.Builder>() {
                    @Override
                    public LectureActivityModule.LectureActivitySubcomponent.Builder get() {
                        return new LectureActivitySubcomponentBuilder();
                    }
                };
        // Provides TrainActivity builders, whose subcomponent installs a TrainService.
        this.trainActivityBuilderProvider =
                new Provider<TrainActivityModule.TrainActivitySubcomponent.Builder>() {
                    @Override
                    public TrainActivityModule.TrainActivitySubcomponent.Builder get() {
                        return new TrainActivitySubcomponentBuilder();
                    }
                };
        // Provides TrainDetailActivity builders, whose subcomponent installs a TrainService.
        this.trainDetailActivityBuilderProvider =
                new Provider<TrainDetailActivityModule.TrainDetailActivitySubcomponent.Builder>() {
                    @Override
                    public TrainDetailActivityModule.TrainDetailActivitySubcomponent.Builder get() {
                        return new TrainDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides SettingActivity builders. Their subcomponent installs a ConsultRepository, not
        // the SettingsPresenter that TeamActivity gets.
        this.settingActivityBuilderProvider =
                new Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
                    @Override
                    public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
                        return new SettingActivitySubcomponentBuilder();
                    }
                };
        // Provides PicturePreviewActivity builders, whose subcomponent installs a
        // ConsultRepository.
        this.picturePreviewActivityBuilderProvider =
                new Provider<PicturePreviewActivityModule.PicturePreviewActivitySubcomponent.Builder>() {
                    @Override
                    public PicturePreviewActivityModule.PicturePreviewActivitySubcomponent.Builder get() {
                        return new PicturePreviewActivitySubcomponentBuilder();
                    }
                };
        // Provides TemplateActivity builders, whose subcomponent installs a TemplateReportService.
        this.templateActivityBuilderProvider =
                new Provider<TemplateActivityModule.TemplateActivitySubcomponent.Builder>() {
                    @Override
                    public TemplateActivityModule.TemplateActivitySubcomponent.Builder get() {
                        return new TemplateActivitySubcomponentBuilder();
                    }
                };
        // Provides TemplateDetailActivity builders, whose subcomponent installs a
        // TemplateReportService.
        this.templateDetailActivityBuilderProvider =
                new Provider<TemplateDetailActivityModule.TemplateDetailActivitySubcomponent.Builder>() {
                    @Override
                    public TemplateDetailActivityModule.TemplateDetailActivitySubcomponent.Builder get() {
                        return new TemplateDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides ReportDetailActivity builders, whose subcomponent installs a ReportPresenter.
        this.reportDetailActivityBuilderProvider =
                new Provider<ReportDetailActivityModule.ReportDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ReportDetailActivityModule.ReportDetailActivitySubcomponent.Builder get() {
                        return new ReportDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides CustomerListActivity builders. Their subcomponent installs a SessionPresenter,
        // not the CustomerPresenter.
        this.customerListActivityBuilderProvider =
                new Provider<CustomerListActivityModule.CustomerListActivitySubcomponent.Builder>() {
                    @Override
                    public CustomerListActivityModule.CustomerListActivitySubcomponent.Builder get() {
                        return new CustomerListActivitySubcomponentBuilder();
                    }
                };
        // Provides CollectionListActivity builders, whose subcomponent installs a
        // CollectionPresenter.
        this.collectionListActivityBuilderProvider =
                new Provider<CollectionListActivityModule.CollectionListActivitySubcomponent.Builder>() {
                    @Override
                    public CollectionListActivityModule.CollectionListActivitySubcomponent.Builder get() {
                        return new CollectionListActivitySubcomponentBuilder();
                    }
                };
        // Provides VoucherListActivity builders, whose subcomponent installs a ConsultRepository.
        this.voucherListActivityBuilderProvider =
                new Provider<VoucherListActivityModule.VoucherListActivitySubcomponent.Builder>() {
                    @Override
                    public VoucherListActivityModule.VoucherListActivitySubcomponent.Builder get() {
                        return new VoucherListActivitySubcomponentBuilder();
                    }
                };
        // Provides MineWalletActivity builders, whose subcomponent installs a ConsultRepository.
        this.mineWalletActivityBuilderProvider =
                new Provider<MineWalletActivityModule.MineWalletActivitySubcomponent.Builder>() {
                    @Override
                    public MineWalletActivityModule.MineWalletActivitySubcomponent.Builder get() {
                        return new MineWalletActivitySubcomponentBuilder();
                    }
                };
        // Provides EvaluationReportDetailActivity builders, whose subcomponent installs a
        // ReportPresenter.
        this.evaluationReportDetailActivityBuilderProvider =
                new Provider<EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent.Builder>() {
                    @Override
                    public EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent.Builder get() {
                        return new EvaluationReportDetailActivitySubcomponentBuilder();
                    }
                };
        // Provides EvaluationReportEditActivity builders. Their subcomponent installs a
        // TemplateReportService rather than a ReportPresenter.
        this.evaluationReportEditActivityBuilderProvider =
                new Provider<EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent.Builder>() {
                    @Override
                    public EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent.Builder get() {
                        return new EvaluationReportEditActivitySubcomponentBuilder();
                    }
                };
        // Provides ConsultReportEditActivity builders, whose subcomponent installs a
        // TemplateReportService.
        this.consultReportEditActivityBuilderProvider =
                new Provider<ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent.Builder>() {
                    @Override
                    public ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent.Builder get() {
                        return new ConsultReportEditActivitySubcomponentBuilder();
                    }
                };
        // Provides ScheduleManageActivity builders. Their subcomponent gives the activity and both
        // schedule fragments a ReservationPresenter each.
        this.scheduleManageActivityBuilderProvider =
                new Provider<ScheduleManageActivityModule.ScheduleManageActivitySubcomponent.Builder>() {
                    @Override
                    public ScheduleManageActivityModule.ScheduleManageActivitySubcomponent.Builder get() {
                        return new ScheduleManageActivitySubcomponentBuilder();
                    }
                };
        // Provides AboutActivity builders, whose subcomponent installs a ConsultRepository.
        this.aboutActivityBuilderProvider =
                new Provider<AboutActivityModule.AboutActivitySubcomponent.Builder>() {
                    @Override
                    public AboutActivityModule.AboutActivitySubcomponent.Builder get() {
                        return new AboutActivitySubcomponentBuilder();
                    }
                };
        // Provides WebShareActivity builders. Their subcomponent installs a DailyPresenter, the
        // same class DailyActivity uses.
        this.webShareActivityBuilderProvider =
                new Provider<WebShareActivityModule.WebShareActivitySubcomponent.Builder>() {
                    @Override
                    public WebShareActivityModule.WebShareActivitySubcomponent.Builder get() {
                        return new WebShareActivitySubcomponentBuilder();
                    }
                };
        // Provides PdfViewActivity builders, whose subcomponent installs a ConsultRepository.
        this.pdfViewActivityBuilderProvider =
                new Provider<PdfViewActivityModule.PdfViewActivitySubcomponent.Builder>() {
                    @Override
                    public PdfViewActivityModule.PdfViewActivitySubcomponent.Builder get() {
                        return new PdfViewActivitySubcomponentBuilder();
                    }
                };
        // Wraps builder.application, which build() has already required to be non-null;
        // InstanceFactory.create rejects null as well.
        this.applicationProvider = InstanceFactory.<Context>create(builder.application);
        // DoubleCheck memoizes: the first get constructs the store and every later get returns it.
        // Locking ensures concurrent first calls still produce a single instance.
        this.objectBoxLoginStoreProvider = DoubleCheck.provider(ObjectBoxLoginStore_Factory.create(applicationProvider));
        // Uses the DataModule instance from the builder together with the cached ObjectBox store;
        // its cached result is the login store that DataManager sees.
        this.loginDataStoreProvider = DoubleCheck.provider(DataModule_ProvideLoginStoreFactory.create(builder.dataModule, objectBoxLoginStoreProvider));
        // Uncached preference-name factory. It must be created before sharedPrefStoreProvider,
        // which takes it as an argument.
        this.dataModule = DataModule_ProvidePrefNameFactory.create(builder.dataModule);
        // The shared-preferences store needs both the context and the name factory created just
        // above.
        this.sharedPrefStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(applicationProvider, dataModule));
        // The key-value store is derived from the cached shared-preferences store and cached in
        // turn.
        this.keyValueStoreProvider = DoubleCheck.provider(DataModule_ProvideRemoteSourceFactory.create(builder.dataModule, sharedPrefStoreProvider));
        // Takes the context, login store and key-value store, which is why it comes after all
        // three.
        this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(applicationProvider, loginDataStoreProvider, keyValueStoreProvider));
        // Last link in the chain: the single AppDataSource handed to the App and to every
        // presenter.
        this.appDataSourceProvider = DoubleCheck.provider(DataModule_ProvideDataSourceFactory.create(builder.dataModule, dataManagerProvider));
        // Kept as a plain reference rather than a provider; each createPresenter passes it to
        // CompositeDisposableFactory.
        this.appModule = builder.compositeDisposableModule;
    }

    /**
     * The root component's only injection entry point. Activities and fragments are reached later
     * through the dispatchers it installs on the App.
     */
    @Override
    public void inject(App app) {
        injectAppMembers(app);
    }

    /**
     * Order: both dispatchers are set first, then markInjected, then the AppDataSource. Each call
     * builds new dispatcher objects, but the data source is the same cached instance every time.
     */
    private App injectAppMembers(App instance) {
        // Fresh activity dispatcher over the full activity-builder map.
        AppFieldInjector.setActivityInjector(instance, activityInjector());
        // The App gets the empty fragment dispatcher; fragments under activities with their own
        // builders resolve through that activity's dispatcher instead.
        AppFieldInjector.setFragmentInjector(instance, fragmentInjector());
        AppFieldInjector.markInjected(instance);
        // If nothing has asked for the data source yet, this get builds the whole cached chain:
        // the ObjectBox store, the preference store, the key-value store and the DataManager.
        AppDataInjector.setDataStore(instance, appDataSourceProvider.get());
        return instance;
    }

    /**
     * Collects the Application and the two modules. build() fills in any missing module but has no
     * fallback for the Application.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Only assigned inside build(). This builder exposes no setter for it, so the DataModule
         * is always the default one created there.
         */
        private DataModule dataModule;

        /**
         * Like dataModule, assigned only in build(); presenters later pass it to
         * CompositeDisposableFactory through the component's appModule field.
         */
        private CompositeDisposableModule compositeDisposableModule;

        /**
         * Required. It is set through application(...) and becomes the Context behind
         * applicationProvider.
         */
        private Application application;

        /**
         * Interface method; delegates to setApplication so the null check lives in one place.
         */
        @Override
        public AppComponent.Builder application(Application application) {
            return setApplication(application);
        }

        /**
         * Builds a new component on each call. A second call reuses the module objects created by
         * the first, so two components from one builder share DataModule and
         * CompositeDisposableModule instances.
         */
        @Override
        public AppComponent build() {
            // The default is created on the first build() and kept in the builder for any later
            // call.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // Same lazy default for the module that supplies presenters' disposables.
            if (compositeDisposableModule == null) {
                this.compositeDisposableModule = new CompositeDisposableModule();
            }
            // Checked after the module defaults are filled in. A missing Application throws
            // IllegalStateException naming android.app.Application.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The constructor reads application, dataModule and compositeDisposableModule from
            // this builder during initialize.
            return new AppComponentImpl(this);
        }

        /**
         * Returns the builder for chaining; application(...) returns it upcast to the interface
         * type.
         */
        public AppComponentBuilder setApplication(Application application) {
            // Preconditions.checkNotNull throws NullPointerException, so a null Application fails
            // here rather than later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Builder for one LoginActivity injection. The dispatcher calls seedInstance with the activity
     * and then build, yielding a LoginActivitySubcomponentImpl.
     */
    private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
        /**
         * Set only through setActivity; buildComponent checks it so no subcomponent is made
         * without an activity.
         */
        private LoginActivity activity;

        /**
         * Called first by AndroidInjector.Builder.create; it forwards to setActivity to reuse the
         * null check.
         */
        @Override
        public void seedInstance(LoginActivity instance) {
            setActivity(instance);
        }

        /**
         * The abstract builder requires the raw AndroidInjector return type; the object returned
         * is a LoginActivitySubcomponentImpl.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming LoginActivity if seedInstance never ran; otherwise
         * returns a new subcomponent on every call.
         */
        public LoginActivityModule.LoginActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        public void setActivity(LoginActivity instance) {
            // A null activity is rejected at once with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for LoginActivity. It owns the provider of LoginFragment builders and creates
     * LoginPresenters from the root's shared data source.
     */
    private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
        /**
         * Assigned in initialize; fragmentInjectorMap reads it, so it must be set before any
         * injection.
         */
        private Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider;

        /**
         * Runs initialize inside the constructor so the fragment builder provider exists before
         * fragmentInjectorMap is first called.
         */
        @SuppressWarnings("unchecked")
        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Single entry mapping LoginFragment to its builder provider. A fragment of any other
         * class injected through this activity finds no binding.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            of(LoginFragment.class, (Provider) this.loginFragmentBuilderProvider);
        }


        /**
         * Builds a new dispatcher over a fresh map on each call. It serves the activity's
         * support-fragment injector and LoginFragment's child-fragment injector.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty map, so no android.app.Fragment under LoginActivity can be injected.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * Builds a LoginPresenter from the shared AppDataSource and a fresh
         * provideCompositeDisposable call. The activity and each LoginFragment injection make
         * separate calls to it.
         */
        private LoginPresenter createPresenter() {
            Object instance = LoginPresenterFactory.newInstance(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            // Narrows the Object that LoginPresenterFactory.newInstance returned; a value of any
            // other type would throw ClassCastException here.
            return (LoginPresenter) instance;
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LoginActivitySubcomponentBuilder builder) {
            // Anonymous provider returning a new LoginFragmentSubcomponentBuilder per get. As an
            // inner class, that builder's subcomponent can call this activity subcomponent's
            // createPresenter and supportFragmentInjector.
            this.loginFragmentBuilderProvider = new Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>() {
                @Override
                public LoginFragmentModule.LoginFragmentSubcomponent.Builder get() {
                    return new LoginFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Sets the DaggerAppCompatActivity injector fields first and the presenter last, so the
         * presenter is installed only after fragment injection is possible.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // Gives LoginActivity the dispatcher that knows LoginFragment.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            // The presenter is created on this call, not shared with the fragment.
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Fragment-level builder nested inside the activity subcomponent, so what it builds uses
         * the activity's helpers.
         */
        private final class LoginFragmentSubcomponentBuilder extends LoginFragmentModule.LoginFragmentSubcomponent.Builder {
            /**
             * Set by seedInstance through setFragment and checked by buildComponent.
             */
            private LoginFragment fragment;

            @Override
            public void seedInstance(LoginFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            public LoginFragmentModule.LoginFragmentSubcomponent buildComponent() {
                // An unseeded builder fails here with IllegalStateException naming LoginFragment.
                if (fragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentSubcomponentImpl(this);
            }

            public void setFragment(LoginFragment instance) {
                // A null fragment throws NullPointerException from checkNotNull.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Holds no state. Everything it needs comes from the enclosing
         * LoginActivitySubcomponentImpl.
         */
        private final class LoginFragmentSubcomponentImpl implements LoginFragmentModule.LoginFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {

            }

            /**
             * The child-fragment injector is the activity's LoginFragment-only dispatcher, so
             * nested fragments resolve against that same single-entry map. The presenter comes
             * from the activity's createPresenter.
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                // A separate createPresenter call, so the fragment's LoginPresenter comes from a
                // different call than the activity's.
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher right after build; the returned fragment is
             * ignored.
             */
            @Override
            public void inject(LoginFragment instance) {
                injectLoginFragment(instance);
            }
        }

        /**
         * Called by the root activity dispatcher once this subcomponent has been built for a
         * LoginActivity.
         */
        @Override
        public void inject(LoginActivity instance) {
            injectLoginActivity(instance);
        }
    }

    /**
     * Builder for one RegistActivity injection, obtained fresh from registActivityBuilderProvider.
     */
    private final class RegistActivitySubcomponentBuilder extends RegistActivityModule.RegistActivitySubcomponent.Builder {
        /**
         * The seeded activity; a null value at build time means seedInstance was skipped.
         */
        private RegistActivity activity;

        /**
         * First step of create(); forwards to setActivity for the null check.
         */
        @Override
        public void seedInstance(RegistActivity instance) {
            setActivity(instance);
        }

        /**
         * Returns the raw AndroidInjector type the abstract builder declares; the object is a
         * RegistActivitySubcomponentImpl.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Requires the activity. Without it the call throws IllegalStateException naming
         * RegistActivity.
         */
        public RegistActivityModule.RegistActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(RegistActivity.class.getCanonicalName() + " must be set");
            }
            return new RegistActivitySubcomponentImpl(this);
        }

        public void setActivity(RegistActivity instance) {
            // checkNotNull throws NullPointerException for a null activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for RegistActivity. The activity receives a ConsultRepository, while
     * RegistFragment receives a UserPresenter from the fragment subcomponent's own
     * createPresenter.
     */
    private final class RegistActivitySubcomponentImpl implements RegistActivityModule.RegistActivitySubcomponent {
        /**
         * Assigned in initialize and read by fragmentInjectorMap.
         */
        private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

        /**
         * Calls initialize so the fragment builder provider is ready before any map is built.
         */
        @SuppressWarnings("unchecked")
        private RegistActivitySubcomponentImpl(RegistActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Maps only RegistFragment; any other support fragment under this activity has no binding.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            of(RegistFragment.class, (Provider) this.registFragmentBuilderProvider);
        }


        /**
         * A new dispatcher per call, used by the activity and as RegistFragment's child injector.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * Builds a new ConsultRepository from the shared data source for the activity; the
         * fragment does not use this method.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Fills the single fragment provider field; no other dependencies are needed at this
         * level.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final RegistActivitySubcomponentBuilder builder) {
            // A new RegistFragmentSubcomponentBuilder per get, bound to this activity
            // subcomponent.
            this.registFragmentBuilderProvider = new Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder>() {
                @Override
                public RegistFragmentModule.RegistFragmentSubcomponent.Builder get() {
                    return new RegistFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Installs both fragment injectors, then the ConsultRepository presenter.
         */
        private RegistActivity injectRegistActivity(RegistActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Builder for RegistFragment, nested in the activity subcomponent.
         */
        private final class RegistFragmentSubcomponentBuilder extends RegistFragmentModule.RegistFragmentSubcomponent.Builder {
            /**
             * The seeded fragment, checked by buildComponent.
             */
            private RegistFragment fragment;

            @Override
            public void seedInstance(RegistFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming RegistFragment when seedInstance was not called.
             */
            public RegistFragmentModule.RegistFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(RegistFragment.class.getCanonicalName() + " must be set");
                }
                return new RegistFragmentSubcomponentImpl(this);
            }

            public void setFragment(RegistFragment instance) {
                // Rejects a null fragment with NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Defines its own createPresenter, which shadows the activity's, so the fragment gets a
         * UserPresenter rather than a ConsultRepository.
         */
        private final class RegistFragmentSubcomponentImpl implements RegistFragmentModule.RegistFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private RegistFragmentSubcomponentImpl(RegistFragmentSubcomponentBuilder builder) {

            }

            /**
             * UserPresenterFactory.newInstance receives the same shared AppDataSource and a fresh
             * provideCompositeDisposable result.
             */
            private UserPresenter createPresenter() {
                Object instance = UserPresenterFactory.newInstance(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

                // The cast throws ClassCastException if the factory returns anything other than a
                // UserPresenter.
                return (UserPresenter) instance;
            }

            /**
             * The child injector is the activity's RegistFragment-only dispatcher; the presenter
             * comes from this class's createPresenter.
             */
            private RegistFragment injectRegistFragment(RegistFragment instance) {
                // Nested fragments of RegistFragment resolve against the activity's map.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(RegistFragment instance) {
                injectRegistFragment(instance);
            }
        }

        /**
         * Root-dispatcher entry point for RegistActivity.
         */
        @Override
        public void inject(RegistActivity instance) {
            injectRegistActivity(instance);
        }
    }

    /**
     * Builder for one ForgetPasswordActivity injection, obtained fresh from
     * forgetPasswordActivityBuilderProvider.
     */
    private final class ForgetPasswordActivitySubcomponentBuilder extends ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.Builder {
        /**
         * Holds the seeded activity until buildComponent checks it.
         */
        private ForgetPasswordActivity activity;

        /**
         * Forwards the activity to setActivity, where null is rejected.
         */
        @Override
        public void seedInstance(ForgetPasswordActivity instance) {
            setActivity(instance);
        }

        /**
         * Raw-typed build required by the abstract builder.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ForgetPasswordActivity if unseeded, otherwise
         * returns a new subcomponent.
         */
        public ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ForgetPasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new ForgetPasswordActivitySubcomponentImpl(this);
        }

        public void setActivity(ForgetPasswordActivity instance) {
            // A null activity throws NullPointerException here.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ForgetPasswordActivity. It mirrors the registration setup: a
     * ConsultRepository for the activity and a UserPresenter for its fragment.
     */
    private final class ForgetPasswordActivitySubcomponentImpl implements ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent {
        /**
         * Assigned in initialize; fragmentInjectorMap depends on it.
         */
        private Provider<ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent.Builder> forgetPasswordFragmentBuilderProvider;

        /**
         * Runs initialize before the subcomponent can be used.
         */
        @SuppressWarnings("unchecked")
        private ForgetPasswordActivitySubcomponentImpl(ForgetPasswordActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Maps only ForgetPasswordFragment to its builder provider.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            of(ForgetPasswordFragment.class, (Provider) this.forgetPasswordFragmentBuilderProvider);
        }


        /**
         * A new dispatcher per call over the single-entry map; it also becomes
         * ForgetPasswordFragment's child injector.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository for the activity only; the fragment's own createPresenter shadows
         * this one.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Sets up the ForgetPasswordFragment builder provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ForgetPasswordActivitySubcomponentBuilder builder) {
            // Each get yields a new builder tied to this activity subcomponent.
            this.forgetPasswordFragmentBuilderProvider = new Provider<ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent.Builder>() {
                @Override
                public ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent.Builder get() {
                    return new ForgetPasswordFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Injector fields first, then the ConsultRepository.
         */
        private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Builder for ForgetPasswordFragment nested in the activity subcomponent.
         */
        private final class ForgetPasswordFragmentSubcomponentBuilder extends ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent.Builder {
            /**
             * The seeded fragment, checked before building.
             */
            private ForgetPasswordFragment fragment;

            @Override
            public void seedInstance(ForgetPasswordFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Unseeded builders throw IllegalStateException naming ForgetPasswordFragment.
             */
            public ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(ForgetPasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new ForgetPasswordFragmentSubcomponentImpl(this);
            }

            public void setFragment(ForgetPasswordFragment instance) {
                // Rejects a null fragment with NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Has its own createPresenter, so the fragment gets a UserPresenter, not the activity's
         * ConsultRepository.
         */
        private final class ForgetPasswordFragmentSubcomponentImpl implements ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private ForgetPasswordFragmentSubcomponentImpl(ForgetPasswordFragmentSubcomponentBuilder builder) {

            }

            /**
             * Same construction as in RegistFragment's subcomponent: UserPresenterFactory with the
             * shared data source and a fresh disposable call.
             */
            private UserPresenter createPresenter() {
                Object instance = UserPresenterFactory.newInstance(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

                // ClassCastException here if the factory returns another type.
                return (UserPresenter) instance;
            }

            /**
             * The child injector is the activity's dispatcher; then the UserPresenter is set.
             */
            private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(ForgetPasswordFragment instance) {
                injectForgetPasswordFragment(instance);
            }
        }

        /**
         * Root-dispatcher entry point for ForgetPasswordActivity.
         */
        @Override
        public void inject(ForgetPasswordActivity instance) {
            injectForgetPasswordActivity(instance);
        }
    }

    /**
     * Builder for one MainActivity injection, obtained fresh from mainActivityBuilderProvider.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
        /**
         * Holds the seeded activity.
         */
        private MainActivity activity;

        /**
         * Forwards to setActivity for the null check.
         */
        @Override
        public void seedInstance(MainActivity instance) {
            setActivity(instance);
        }

        /**
         * Raw-typed build; the object is a MainActivitySubcomponentImpl.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming MainActivity if the activity was never seeded.
         */
        public MainActivityModule.MainActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        public void setActivity(MainActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for MainActivity, with six fragment builder providers. No fragment subcomponent
     * defines its own createPresenter, so each fragment injection calls this class's and gets a
     * new HomePresenter.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        /**
         * This and the five provider fields below are assigned in initialize and registered in
         * fragmentInjectorMap.
         */
        private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilderProvider;

        private Provider<ConsultFragmentModule.ConsultFragmentSubcomponent.Builder> consultFragmentBuilderProvider;

        private Provider<ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent.Builder> consultStudentFragmentBuilderProvider;

        private Provider<DiscoverFragmentModule.DiscoverFragmentSubcomponent.Builder> discoverFragmentBuilderProvider;

        private Provider<MeTeachFragmentModule.MeTeachFragmentSubcomponent.Builder> meTeachFragmentBuilderProvider;

        private Provider<MeFragmentModule.MeFragmentSubcomponent.Builder> meFragmentBuilderProvider;

        /**
         * Calls initialize so all six providers exist before the map is built.
         */
        @SuppressWarnings("unchecked")
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Six entries built with ImmutableMap.Builder. Putting the same fragment class twice would
         * make build throw IllegalArgumentException on the first injection.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            builder()
                    .put(MainFragment.class, (Provider) this.mainFragmentBuilderProvider)
                    .put(ConsultFragment.class, (Provider) this.consultFragmentBuilderProvider)
                    .put(ConsultStudentFragment.class, (Provider) this.consultStudentFragmentBuilderProvider)
                    .put(DiscoverFragment.class, (Provider) this.discoverFragmentBuilderProvider)
                    .put(MeTeachFragment.class, (Provider) this.meTeachFragmentBuilderProvider)
                    .put(MeFragment.class, (Provider) this.meFragmentBuilderProvider)
                    .build();
        }


        /**
         * A new dispatcher per call. It is the activity's support injector and the child injector
         * of every one of the six fragments.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New HomePresenter on every call. The activity and each of the six fragments get separate
         * instances that share only the AppDataSource.
         */
        private HomePresenter createPresenter() {
            Object instance = new HomePresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (HomePresenter) instance;
        }

        /**
         * Assigns the six fragment builder providers.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            // Each get builds a new MainFragmentSubcomponentBuilder.
            this.mainFragmentBuilderProvider = new Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>() {
                @Override
                public MainFragmentModule.MainFragmentSubcomponent.Builder get() {
                    return new MainFragmentSubcomponentBuilder();
                }
            };
            // Each get builds a new ConsultFragmentSubcomponentBuilder.
            this.consultFragmentBuilderProvider = new Provider<ConsultFragmentModule.ConsultFragmentSubcomponent.Builder>() {
                @Override
                public ConsultFragmentModule.ConsultFragmentSubcomponent.Builder get() {
                    return new ConsultFragmentSubcomponentBuilder();
                }
            };
            // Each get builds a new ConsultStudentFragmentSubcomponentBuilder.
            this.consultStudentFragmentBuilderProvider = new Provider<ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent.Builder>() {
                @Override
                public ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent.Builder get() {
                    return new ConsultStudentFragmentSubcomponentBuilder();
                }
            };
            // Each get builds a new DiscoverFragmentSubcomponentBuilder.
            this.discoverFragmentBuilderProvider = new Provider<DiscoverFragmentModule.DiscoverFragmentSubcomponent.Builder>() {
                @Override
                public DiscoverFragmentModule.DiscoverFragmentSubcomponent.Builder get() {
                    return new DiscoverFragmentSubcomponentBuilder();
                }
            };
            // Each get builds a new MeTeachFragmentSubcomponentBuilder.
            this.meTeachFragmentBuilderProvider = new Provider<MeTeachFragmentModule.MeTeachFragmentSubcomponent.Builder>() {
                @Override
                public MeTeachFragmentModule.MeTeachFragmentSubcomponent.Builder get() {
                    return new MeTeachFragmentSubcomponentBuilder();
                }
            };
            // Each get builds a new MeFragmentSubcomponentBuilder.
            this.meFragmentBuilderProvider = new Provider<MeFragmentModule.MeFragmentSubcomponent.Builder>() {
                @Override
                public MeFragmentModule.MeFragmentSubcomponent.Builder get() {
                    return new MeFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Fragment injectors first, then the activity's own HomePresenter.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Builder for MainFragment within MainActivity's subcomponent.
         */
        private final class MainFragmentSubcomponentBuilder extends MainFragmentModule.MainFragmentSubcomponent.Builder {
            private MainFragment fragment;

            @Override
            public void seedInstance(MainFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming MainFragment when unseeded.
             */
            public MainFragmentModule.MainFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
                }
                return new MainFragmentSubcomponentImpl(this);
            }

            public void setFragment(MainFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless; it uses the activity subcomponent's dispatcher and createPresenter.
         */
        private final class MainFragmentSubcomponentImpl implements MainFragmentModule.MainFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {

            }

            /**
             * Child fragments resolve against MainActivity's six-entry map, and the fragment
             * receives its own HomePresenter.
             */
            private MainFragment injectMainFragment(MainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(MainFragment instance) {
                injectMainFragment(instance);
            }
        }

        /**
         * Builder for ConsultFragment within MainActivity's subcomponent.
         */
        private final class ConsultFragmentSubcomponentBuilder extends ConsultFragmentModule.ConsultFragmentSubcomponent.Builder {
            private ConsultFragment fragment;

            @Override
            public void seedInstance(ConsultFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming ConsultFragment when unseeded.
             */
            public ConsultFragmentModule.ConsultFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(ConsultFragment.class.getCanonicalName() + " must be set");
                }
                return new ConsultFragmentSubcomponentImpl(this);
            }

            public void setFragment(ConsultFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent. Its presenter is a HomePresenter like the other Main
         * tabs'.
         */
        private final class ConsultFragmentSubcomponentImpl implements ConsultFragmentModule.ConsultFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private ConsultFragmentSubcomponentImpl(ConsultFragmentSubcomponentBuilder builder) {

            }

            /**
             * The child injector is MainActivity's dispatcher, then a HomePresenter created for
             * this fragment.
             */
            private ConsultFragment injectConsultFragment(ConsultFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(ConsultFragment instance) {
                injectConsultFragment(instance);
            }
        }

        /**
         * Builder for ConsultStudentFragment within MainActivity's subcomponent.
         */
        private final class ConsultStudentFragmentSubcomponentBuilder extends ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent.Builder {
            private ConsultStudentFragment fragment;

            @Override
            public void seedInstance(ConsultStudentFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming ConsultStudentFragment when unseeded.
             */
            public ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(ConsultStudentFragment.class.getCanonicalName() + " must be set");
                }
                return new ConsultStudentFragmentSubcomponentImpl(this);
            }

            public void setFragment(ConsultStudentFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent sharing MainActivity's helpers.
         */
        private final class ConsultStudentFragmentSubcomponentImpl implements ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private ConsultStudentFragmentSubcomponentImpl(ConsultStudentFragmentSubcomponentBuilder builder) {

            }

            /**
             * Same order as the other Main fragments: child injector first, then a HomePresenter.
             */
            private ConsultStudentFragment injectConsultStudentFragment(ConsultStudentFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(ConsultStudentFragment instance) {
                injectConsultStudentFragment(instance);
            }
        }

        /**
         * Builder for DiscoverFragment within MainActivity's subcomponent.
         */
        private final class DiscoverFragmentSubcomponentBuilder extends DiscoverFragmentModule.DiscoverFragmentSubcomponent.Builder {
            private DiscoverFragment fragment;

            @Override
            public void seedInstance(DiscoverFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming DiscoverFragment when unseeded.
             */
            public DiscoverFragmentModule.DiscoverFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
                }
                return new DiscoverFragmentSubcomponentImpl(this);
            }

            public void setFragment(DiscoverFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent; its presenter also comes from MainActivity's
         * createPresenter.
         */
        private final class DiscoverFragmentSubcomponentImpl implements DiscoverFragmentModule.DiscoverFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private DiscoverFragmentSubcomponentImpl(DiscoverFragmentSubcomponentBuilder builder) {

            }

            /**
             * The child injector is MainActivity's six-entry dispatcher; the presenter is a
             * HomePresenter.
             */
            private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(DiscoverFragment instance) {
                injectDiscoverFragment(instance);
            }
        }

        /**
         * Builder for MeTeachFragment within MainActivity's subcomponent.
         */
        private final class MeTeachFragmentSubcomponentBuilder extends MeTeachFragmentModule.MeTeachFragmentSubcomponent.Builder {
            private MeTeachFragment fragment;

            @Override
            public void seedInstance(MeTeachFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming MeTeachFragment when unseeded.
             */
            public MeTeachFragmentModule.MeTeachFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(MeTeachFragment.class.getCanonicalName() + " must be set");
                }
                return new MeTeachFragmentSubcomponentImpl(this);
            }

            public void setFragment(MeTeachFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent reusing MainActivity's helpers.
         */
        private final class MeTeachFragmentSubcomponentImpl implements MeTeachFragmentModule.MeTeachFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private MeTeachFragmentSubcomponentImpl(MeTeachFragmentSubcomponentBuilder builder) {

            }

            /**
             * Sets the child injector, then a HomePresenter created for this fragment.
             */
            private MeTeachFragment injectMeTeachFragment(MeTeachFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(MeTeachFragment instance) {
                injectMeTeachFragment(instance);
            }
        }

        /**
         * Builder for MeFragment within MainActivity's subcomponent.
         */
        private final class MeFragmentSubcomponentBuilder extends MeFragmentModule.MeFragmentSubcomponent.Builder {
            private MeFragment fragment;

            @Override
            public void seedInstance(MeFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming MeFragment when unseeded.
             */
            public MeFragmentModule.MeFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(MeFragment.class.getCanonicalName() + " must be set");
                }
                return new MeFragmentSubcomponentImpl(this);
            }

            public void setFragment(MeFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent; like its siblings it draws the presenter from
         * MainActivity's createPresenter.
         */
        private final class MeFragmentSubcomponentImpl implements MeFragmentModule.MeFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private MeFragmentSubcomponentImpl(MeFragmentSubcomponentBuilder builder) {

            }

            /**
             * Child injector from MainActivity, then a HomePresenter for this fragment.
             */
            private MeFragment injectMeFragment(MeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(MeFragment instance) {
                injectMeFragment(instance);
            }
        }

        /**
         * Root-dispatcher entry point for MainActivity.
         */
        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    /**
     * Builder for a single ScheduleActivity injection, taken fresh from
     * scheduleActivityBuilderProvider.
     */
    private final class ScheduleActivitySubcomponentBuilder extends ScheduleActivityModule.ScheduleActivitySubcomponent.Builder {
        private ScheduleActivity activity;

        @Override
        public void seedInstance(ScheduleActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ScheduleActivity if seedInstance was skipped.
         */
        public ScheduleActivityModule.ScheduleActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ScheduleActivity.class.getCanonicalName() + " must be set");
            }
            return new ScheduleActivitySubcomponentImpl(this);
        }

        public void setActivity(ScheduleActivity instance) {
            // checkNotNull turns a null activity into a NullPointerException before buildComponent
            // runs.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ScheduleActivity with no fragment bindings of its own. It only sets the
     * injectors and a ReservationPresenter.
     */
    private final class ScheduleActivitySubcomponentImpl implements ScheduleActivityModule.ScheduleActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ScheduleActivitySubcomponentImpl(ScheduleActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservationPresenter from the shared AppDataSource. ScheduleList, Reservation,
         * ReservationList and ScheduleManage build the same class separately.
         */
        private ReservationPresenter createPresenter() {
            Object instance = new ReservationPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservationPresenter) instance;
        }

        /**
         * Support fragments fall back to the root's empty fragmentInjector(), so a fragment asking
         * this activity for injection has no binding.
         */
        private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point; the return value of the member-injection method is ignored.
         */
        @Override
        public void inject(ScheduleActivity instance) {
            injectScheduleActivity(instance);
        }
    }

    /**
     * Builder for a single ScheduleListActivity injection, taken fresh from its provider.
     */
    private final class ScheduleListActivitySubcomponentBuilder extends ScheduleListActivityModule.ScheduleListActivitySubcomponent.Builder {
        private ScheduleListActivity activity;

        @Override
        public void seedInstance(ScheduleListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ScheduleListActivity when unseeded.
         */
        public ScheduleListActivityModule.ScheduleListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ScheduleListActivity.class.getCanonicalName() + " must be set");
            }
            return new ScheduleListActivitySubcomponentImpl(this);
        }

        public void setActivity(ScheduleListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ScheduleListActivity with no fragment builders.
     */
    private final class ScheduleListActivitySubcomponentImpl implements ScheduleListActivityModule.ScheduleListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ScheduleListActivitySubcomponentImpl(ScheduleListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservationPresenter per injection, separate from any other screen's.
         */
        private ReservationPresenter createPresenter() {
            Object instance = new ReservationPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservationPresenter) instance;
        }

        /**
         * The root's empty support dispatcher first, then the framework one, then the presenter.
         */
        private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ScheduleListActivity.
         */
        @Override
        public void inject(ScheduleListActivity instance) {
            injectScheduleListActivity(instance);
        }
    }

    /**
     * Builder for a single EmergencyActivity injection.
     */
    private final class EmergencyActivitySubcomponentBuilder extends EmergencyActivityModule.EmergencyActivitySubcomponent.Builder {
        private EmergencyActivity activity;

        @Override
        public void seedInstance(EmergencyActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming EmergencyActivity when unseeded.
         */
        public EmergencyActivityModule.EmergencyActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(EmergencyActivity.class.getCanonicalName() + " must be set");
            }
            return new EmergencyActivitySubcomponentImpl(this);
        }

        public void setActivity(EmergencyActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EmergencyActivity with no fragment builders.
     */
    private final class EmergencyActivitySubcomponentImpl implements EmergencyActivityModule.EmergencyActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private EmergencyActivitySubcomponentImpl(EmergencyActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New CustomerPresenter. No other subcomponent here creates this class.
         */
        private CustomerPresenter createPresenter() {
            Object instance = new CustomerPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (CustomerPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher because this activity declares no
         * fragments.
         */
        private EmergencyActivity injectEmergencyActivity(EmergencyActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for EmergencyActivity.
         */
        @Override
        public void inject(EmergencyActivity instance) {
            injectEmergencyActivity(instance);
        }
    }

    /**
     * Builder for a single EvaluationReportListActivity injection.
     */
    private final class EvaluationReportListActivitySubcomponentBuilder extends EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent.Builder {
        private EvaluationReportListActivity activity;

        @Override
        public void seedInstance(EvaluationReportListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming EvaluationReportListActivity when unseeded.
         */
        public EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(EvaluationReportListActivity.class.getCanonicalName() + " must be set");
            }
            return new EvaluationReportListActivitySubcomponentImpl(this);
        }

        public void setActivity(EvaluationReportListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EvaluationReportListActivity with no fragment builders.
     */
    private final class EvaluationReportListActivitySubcomponentImpl implements EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private EvaluationReportListActivitySubcomponentImpl(EvaluationReportListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReportPresenter. The consult-report list and detail screens, ReportDetail and
         * EvaluationReportDetail build their own instances of this class.
         */
        private ReportPresenter createPresenter() {
            Object instance = new ReportPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReportPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, empty framework dispatcher, then the presenter.
         */
        private EvaluationReportListActivity injectEvaluationReportListActivity(EvaluationReportListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for EvaluationReportListActivity.
         */
        @Override
        public void inject(EvaluationReportListActivity instance) {
            injectEvaluationReportListActivity(instance);
        }
    }

    /**
     * Builder for a single HealthManageActivity injection.
     */
    private final class HealthManageActivitySubcomponentBuilder extends HealthManageActivityModule.HealthManageActivitySubcomponent.Builder {
        private HealthManageActivity activity;

        @Override
        public void seedInstance(HealthManageActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming HealthManageActivity when unseeded.
         */
        public HealthManageActivityModule.HealthManageActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(HealthManageActivity.class.getCanonicalName() + " must be set");
            }
            return new HealthManageActivitySubcomponentImpl(this);
        }

        public void setActivity(HealthManageActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for HealthManageActivity with no fragment builders.
     */
    private final class HealthManageActivitySubcomponentImpl implements HealthManageActivityModule.HealthManageActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private HealthManageActivitySubcomponentImpl(HealthManageActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservePresenter. Only this subcomponent creates this class; it differs from
         * ReservationPresenter.
         */
        private ReservePresenter createPresenter() {
            Object instance = new ReservePresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservePresenter) instance;
        }

        /**
         * Support fragments under this activity resolve against the root's empty map.
         */
        private HealthManageActivity injectHealthManageActivity(HealthManageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for HealthManageActivity.
         */
        @Override
        public void inject(HealthManageActivity instance) {
            injectHealthManageActivity(instance);
        }
    }

    /**
     * Builder for a single ReservationActivity injection.
     */
    private final class ReservationActivitySubcomponentBuilder extends ReservationActivityModule.ReservationActivitySubcomponent.Builder {
        private ReservationActivity activity;

        @Override
        public void seedInstance(ReservationActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ReservationActivity when unseeded.
         */
        public ReservationActivityModule.ReservationActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ReservationActivity.class.getCanonicalName() + " must be set");
            }
            return new ReservationActivitySubcomponentImpl(this);
        }

        public void setActivity(ReservationActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReservationActivity with no fragment builders.
     */
    private final class ReservationActivitySubcomponentImpl implements ReservationActivityModule.ReservationActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ReservationActivitySubcomponentImpl(ReservationActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservationPresenter from the shared data source and a fresh disposable call.
         */
        private ReservationPresenter createPresenter() {
            Object instance = new ReservationPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservationPresenter) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private ReservationActivity injectReservationActivity(ReservationActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ReservationActivity.
         */
        @Override
        public void inject(ReservationActivity instance) {
            injectReservationActivity(instance);
        }
    }

    /**
     * Builder for a single ReservationListActivity injection.
     */
    private final class ReservationListActivitySubcomponentBuilder extends ReservationListActivityModule.ReservationListActivitySubcomponent.Builder {
        private ReservationListActivity activity;

        @Override
        public void seedInstance(ReservationListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ReservationListActivity when unseeded.
         */
        public ReservationListActivityModule.ReservationListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ReservationListActivity.class.getCanonicalName() + " must be set");
            }
            return new ReservationListActivitySubcomponentImpl(this);
        }

        public void setActivity(ReservationListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReservationListActivity with no fragment builders.
     */
    private final class ReservationListActivitySubcomponentImpl implements ReservationListActivityModule.ReservationListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ReservationListActivitySubcomponentImpl(ReservationListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservationPresenter, separate from ReservationActivity's even when both screens are
         * open.
         */
        private ReservationPresenter createPresenter() {
            Object instance = new ReservationPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservationPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private ReservationListActivity injectReservationListActivity(ReservationListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ReservationListActivity.
         */
        @Override
        public void inject(ReservationListActivity instance) {
            injectReservationListActivity(instance);
        }
    }

    /**
     * Builder for a single CommunityActivity injection.
     */
    private final class CommunityActivitySubcomponentBuilder extends CommunityActivityModule.CommunityActivitySubcomponent.Builder {
        private CommunityActivity activity;

        @Override
        public void seedInstance(CommunityActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CommunityActivity when unseeded.
         */
        public CommunityActivityModule.CommunityActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CommunityActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityActivitySubcomponentImpl(this);
        }

        public void setActivity(CommunityActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CommunityActivity with no fragment builders.
     */
    private final class CommunityActivitySubcomponentImpl implements CommunityActivityModule.CommunityActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CommunityActivitySubcomponentImpl(CommunityActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New MajorPresenter. CommunityDetail, CommunityMessage and CommunityShare each build
         * their own.
         */
        private MajorPresenter createPresenter() {
            Object instance = new MajorPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (MajorPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private CommunityActivity injectCommunityActivity(CommunityActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CommunityActivity.
         */
        @Override
        public void inject(CommunityActivity instance) {
            injectCommunityActivity(instance);
        }
    }

    /**
     * Builder for a single CommunityDetailActivity injection.
     */
    private final class CommunityDetailActivitySubcomponentBuilder extends CommunityDetailActivityModule.CommunityDetailActivitySubcomponent.Builder {
        private CommunityDetailActivity activity;

        @Override
        public void seedInstance(CommunityDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CommunityDetailActivity when unseeded.
         */
        public CommunityDetailActivityModule.CommunityDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CommunityDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(CommunityDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CommunityDetailActivity with no fragment builders.
     */
    private final class CommunityDetailActivitySubcomponentImpl implements CommunityDetailActivityModule.CommunityDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CommunityDetailActivitySubcomponentImpl(CommunityDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New MajorPresenter for this screen, not shared with CommunityActivity's.
         */
        private MajorPresenter createPresenter() {
            Object instance = new MajorPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (MajorPresenter) instance;
        }

        /**
         * Support fragments here have no bindings: the root's empty dispatcher is installed.
         */
        private CommunityDetailActivity injectCommunityDetailActivity(CommunityDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CommunityDetailActivity.
         */
        @Override
        public void inject(CommunityDetailActivity instance) {
            injectCommunityDetailActivity(instance);
        }
    }

    /**
     * Builder for a single CommunityMessageActivity injection.
     */
    private final class CommunityMessageActivitySubcomponentBuilder extends CommunityMessageActivityModule.CommunityMessageActivitySubcomponent.Builder {
        private CommunityMessageActivity activity;

        @Override
        public void seedInstance(CommunityMessageActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CommunityMessageActivity when unseeded.
         */
        public CommunityMessageActivityModule.CommunityMessageActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CommunityMessageActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityMessageActivitySubcomponentImpl(this);
        }

        public void setActivity(CommunityMessageActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CommunityMessageActivity with no fragment builders.
     */
    private final class CommunityMessageActivitySubcomponentImpl implements CommunityMessageActivityModule.CommunityMessageActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CommunityMessageActivitySubcomponentImpl(CommunityMessageActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New MajorPresenter from the shared AppDataSource.
         */
        private MajorPresenter createPresenter() {
            Object instance = new MajorPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (MajorPresenter) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private CommunityMessageActivity injectCommunityMessageActivity(CommunityMessageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CommunityMessageActivity.
         */
        @Override
        public void inject(CommunityMessageActivity instance) {
            injectCommunityMessageActivity(instance);
        }
    }

    /**
     * Builder for a single CommunityShareActivity injection.
     */
    private final class CommunityShareActivitySubcomponentBuilder extends CommunityShareActivityModule.CommunityShareActivitySubcomponent.Builder {
        private CommunityShareActivity activity;

        @Override
        public void seedInstance(CommunityShareActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CommunityShareActivity when unseeded.
         */
        public CommunityShareActivityModule.CommunityShareActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CommunityShareActivity.class.getCanonicalName() + " must be set");
            }
            return new CommunityShareActivitySubcomponentImpl(this);
        }

        public void setActivity(CommunityShareActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CommunityShareActivity with no fragment builders.
     */
    private final class CommunityShareActivitySubcomponentImpl implements CommunityShareActivityModule.CommunityShareActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CommunityShareActivitySubcomponentImpl(CommunityShareActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New MajorPresenter, the fourth Community screen that builds this class.
         */
        private MajorPresenter createPresenter() {
            Object instance = new MajorPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (MajorPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private CommunityShareActivity injectCommunityShareActivity(CommunityShareActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CommunityShareActivity.
         */
        @Override
        public void inject(CommunityShareActivity instance) {
            injectCommunityShareActivity(instance);
        }
    }

    /**
     * Builder for a single ProfileActivity injection.
     */
    private final class ProfileActivitySubcomponentBuilder extends ProfileActivityModule.ProfileActivitySubcomponent.Builder {
        private ProfileActivity activity;

        @Override
        public void seedInstance(ProfileActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ProfileActivity when unseeded.
         */
        public ProfileActivityModule.ProfileActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileActivitySubcomponentImpl(this);
        }

        public void setActivity(ProfileActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ProfileActivity with no fragment builders.
     */
    private final class ProfileActivitySubcomponentImpl implements ProfileActivityModule.ProfileActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New FeedbackPresenter. This is the only subcomponent that creates one.
         */
        private FeedbackPresenter createPresenter() {
            Object instance = new FeedbackPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (FeedbackPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ProfileActivity.
         */
        @Override
        public void inject(ProfileActivity instance) {
            injectProfileActivity(instance);
        }
    }

    /**
     * Builder for a single EntryInfoActivity injection.
     */
    private final class EntryInfoActivitySubcomponentBuilder extends EntryInfoActivityModule.EntryInfoActivitySubcomponent.Builder {
        private EntryInfoActivity activity;

        @Override
        public void seedInstance(EntryInfoActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming EntryInfoActivity when unseeded.
         */
        public EntryInfoActivityModule.EntryInfoActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(EntryInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new EntryInfoActivitySubcomponentImpl(this);
        }

        public void setActivity(EntryInfoActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EntryInfoActivity with no fragment builders.
     */
    private final class EntryInfoActivitySubcomponentImpl implements EntryInfoActivityModule.EntryInfoActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private EntryInfoActivitySubcomponentImpl(EntryInfoActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New EntryPresenter. Only this subcomponent creates one.
         */
        private EntryPresenter createPresenter() {
            Object instance = new EntryPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (EntryPresenter) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private EntryInfoActivity injectEntryInfoActivity(EntryInfoActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for EntryInfoActivity.
         */
        @Override
        public void inject(EntryInfoActivity instance) {
            injectEntryInfoActivity(instance);
        }
    }

    /**
     * Builder for a single ConsultReportListActivity injection.
     */
    private final class ConsultReportListActivitySubcomponentBuilder extends ConsultReportListActivityModule.ConsultReportListActivitySubcomponent.Builder {
        private ConsultReportListActivity activity;

        @Override
        public void seedInstance(ConsultReportListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ConsultReportListActivity when unseeded.
         */
        public ConsultReportListActivityModule.ConsultReportListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ConsultReportListActivity.class.getCanonicalName() + " must be set");
            }
            return new ConsultReportListActivitySubcomponentImpl(this);
        }

        public void setActivity(ConsultReportListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ConsultReportListActivity with no fragment builders.
     */
    private final class ConsultReportListActivitySubcomponentImpl implements ConsultReportListActivityModule.ConsultReportListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ConsultReportListActivitySubcomponentImpl(ConsultReportListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReportPresenter. The edit screen for consult reports uses a TemplateReportService
         * instead.
         */
        private ReportPresenter createPresenter() {
            Object instance = new ReportPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReportPresenter) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private ConsultReportListActivity injectConsultReportListActivity(ConsultReportListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ConsultReportListActivity.
         */
        @Override
        public void inject(ConsultReportListActivity instance) {
            injectConsultReportListActivity(instance);
        }
    }

    /**
     * Builder for a single ConsultReportDetailActivity injection.
     */
    private final class ConsultReportDetailActivitySubcomponentBuilder extends ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent.Builder {
        private ConsultReportDetailActivity activity;

        @Override
        public void seedInstance(ConsultReportDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ConsultReportDetailActivity when unseeded.
         */
        public ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ConsultReportDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new ConsultReportDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(ConsultReportDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ConsultReportDetailActivity with no fragment builders.
     */
    private final class ConsultReportDetailActivitySubcomponentImpl implements ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ConsultReportDetailActivitySubcomponentImpl(ConsultReportDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReportPresenter, separate from the list screen's.
         */
        private ReportPresenter createPresenter() {
            Object instance = new ReportPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReportPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private ConsultReportDetailActivity injectConsultReportDetailActivity(ConsultReportDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ConsultReportDetailActivity.
         */
        @Override
        public void inject(ConsultReportDetailActivity instance) {
            injectConsultReportDetailActivity(instance);
        }
    }

    /**
     * Builder for a single LearningActivity injection.
     */
    private final class LearningActivitySubcomponentBuilder extends LearningActivityModule.LearningActivitySubcomponent.Builder {
        private LearningActivity activity;

        @Override
        public void seedInstance(LearningActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming LearningActivity when unseeded.
         */
        public LearningActivityModule.LearningActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(LearningActivity.class.getCanonicalName() + " must be set");
            }
            return new LearningActivitySubcomponentImpl(this);
        }

        public void setActivity(LearningActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for LearningActivity. Unlike LearnContentActivity it has no fragment builders,
     * so LearnFragment cannot be injected under it.
     */
    private final class LearningActivitySubcomponentImpl implements LearningActivityModule.LearningActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private LearningActivitySubcomponentImpl(LearningActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New LearnPresenter, the same class LearnContentActivity's two fragments get.
         */
        private LearnPresenter createPresenter() {
            Object instance = new LearnPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (LearnPresenter) instance;
        }

        /**
         * Installs the root's empty support dispatcher, so fragments under this activity have no
         * bindings.
         */
        private LearningActivity injectLearningActivity(LearningActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for LearningActivity.
         */
        @Override
        public void inject(LearningActivity instance) {
            injectLearningActivity(instance);
        }
    }

    /**
     * Builder for a single LearnContentActivity injection.
     */
    private final class LearnContentActivitySubcomponentBuilder extends LearnContentActivityModule.LearnContentActivitySubcomponent.Builder {
        private LearnContentActivity activity;

        @Override
        public void seedInstance(LearnContentActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming LearnContentActivity when unseeded.
         */
        public LearnContentActivityModule.LearnContentActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(LearnContentActivity.class.getCanonicalName() + " must be set");
            }
            return new LearnContentActivitySubcomponentImpl(this);
        }

        public void setActivity(LearnContentActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for LearnContentActivity. The activity gets a ConsultRepository, while
     * LearnContentFragment and LearnFragment each define their own createPresenter and receive a
     * LearnPresenter.
     */
    private final class LearnContentActivitySubcomponentImpl implements LearnContentActivityModule.LearnContentActivitySubcomponent {
        /**
         * Assigned in initialize and registered in fragmentInjectorMap.
         */
        private Provider<LearnContentFragmentModule.LearnContentFragmentSubcomponent.Builder> learnContentFragmentBuilderProvider;

        /**
         * Second fragment builder provider, also assigned in initialize.
         */
        private Provider<LearnFragmentModule.LearnFragmentSubcomponent.Builder> learnFragmentBuilderProvider;

        /**
         * Runs initialize before any map is built, since the map reads both provider fields.
         */
        @SuppressWarnings("unchecked")
        private LearnContentActivitySubcomponentImpl(LearnContentActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Two entries built with ImmutableMap.of; it throws IllegalArgumentException if the two
         * keys were ever the same class.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            of(LearnContentFragment.class, (Provider) this.learnContentFragmentBuilderProvider, LearnFragment.class, (Provider) this.learnFragmentBuilderProvider);
        }


        /**
         * A new dispatcher per call. It is the activity's support injector and the child injector
         * of both fragments.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository for the activity only; both fragments shadow this method.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Assigns both fragment builder providers.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final LearnContentActivitySubcomponentBuilder builder) {
            // Each get yields a new LearnContentFragmentSubcomponentBuilder.
            this.learnContentFragmentBuilderProvider = new Provider<LearnContentFragmentModule.LearnContentFragmentSubcomponent.Builder>() {
                @Override
                public LearnContentFragmentModule.LearnContentFragmentSubcomponent.Builder get() {
                    return new LearnContentFragmentSubcomponentBuilder();
                }
            };
            // Each get yields a new LearnFragmentSubcomponentBuilder.
            this.learnFragmentBuilderProvider = new Provider<LearnFragmentModule.LearnFragmentSubcomponent.Builder>() {
                @Override
                public LearnFragmentModule.LearnFragmentSubcomponent.Builder get() {
                    return new LearnFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Installs the two-fragment dispatcher, the empty framework one, then the
         * ConsultRepository.
         */
        private LearnContentActivity injectLearnContentActivity(LearnContentActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Builder for LearnFragment within LearnContentActivity's subcomponent.
         */
        private final class LearnFragmentSubcomponentBuilder extends LearnFragmentModule.LearnFragmentSubcomponent.Builder {
            private LearnFragment fragment;

            @Override
            public void seedInstance(LearnFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming LearnFragment when unseeded.
             */
            public LearnFragmentModule.LearnFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(LearnFragment.class.getCanonicalName() + " must be set");
                }
                return new LearnFragmentSubcomponentImpl(this);
            }

            public void setFragment(LearnFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Its own createPresenter shadows the activity's, so LearnFragment receives a
         * LearnPresenter.
         */
        private final class LearnFragmentSubcomponentImpl implements LearnFragmentModule.LearnFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private LearnFragmentSubcomponentImpl(LearnFragmentSubcomponentBuilder builder) {

            }

            /**
             * New LearnPresenter from the shared data source and a fresh disposable call.
             */
            private LearnPresenter createPresenter() {
                Object instance = new LearnPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

                return (LearnPresenter) instance;
            }

            /**
             * The child injector is the activity's two-entry dispatcher; then the LearnPresenter
             * is set.
             */
            private LearnFragment injectLearnFragment(LearnFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(LearnFragment instance) {
                injectLearnFragment(instance);
            }
        }

        /**
         * Builder for LearnContentFragment within LearnContentActivity's subcomponent.
         */
        private final class LearnContentFragmentSubcomponentBuilder extends LearnContentFragmentModule.LearnContentFragmentSubcomponent.Builder {
            private LearnContentFragment fragment;

            @Override
            public void seedInstance(LearnContentFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming LearnContentFragment when unseeded.
             */
            public LearnContentFragmentModule.LearnContentFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(LearnContentFragment.class.getCanonicalName() + " must be set");
                }
                return new LearnContentFragmentSubcomponentImpl(this);
            }

            public void setFragment(LearnContentFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Also shadows the activity's createPresenter, giving this fragment a LearnPresenter of
         * its own.
         */
        private final class LearnContentFragmentSubcomponentImpl implements LearnContentFragmentModule.LearnContentFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private LearnContentFragmentSubcomponentImpl(LearnContentFragmentSubcomponentBuilder builder) {

            }

            /**
             * A separate LearnPresenter from LearnFragment's, built the same way.
             */
            private LearnPresenter createPresenter() {
                Object instance = new LearnPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

                return (LearnPresenter) instance;
            }

            /**
             * Same two steps as LearnFragment: activity-level child injector, then presenter.
             */
            private LearnContentFragment injectLearnContentFragment(LearnContentFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(LearnContentFragment instance) {
                injectLearnContentFragment(instance);
            }
        }

        /**
         * Root-dispatcher entry point for LearnContentActivity.
         */
        @Override
        public void inject(LearnContentActivity instance) {
            injectLearnContentActivity(instance);
        }
    }

    /**
     * Builder for a single TeamActivity injection.
     */
    private final class TeamActivitySubcomponentBuilder extends TeamActivityModule.TeamActivitySubcomponent.Builder {
        private TeamActivity activity;

        @Override
        public void seedInstance(TeamActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TeamActivity when unseeded.
         */
        public TeamActivityModule.TeamActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TeamActivity.class.getCanonicalName() + " must be set");
            }
            return new TeamActivitySubcomponentImpl(this);
        }

        public void setActivity(TeamActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TeamActivity with no fragment builders.
     */
    private final class TeamActivitySubcomponentImpl implements TeamActivityModule.TeamActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TeamActivitySubcomponentImpl(TeamActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New SettingsPresenter; OnlineStudentActivity builds the same class separately.
         */
        private SettingsPresenter createPresenter() {
            Object instance = new SettingsPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (SettingsPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private TeamActivity injectTeamActivity(TeamActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TeamActivity.
         */
        @Override
        public void inject(TeamActivity instance) {
            injectTeamActivity(instance);
        }
    }

    /**
     * Builder for a single CooperationActivity injection.
     */
    private final class CooperationActivitySubcomponentBuilder extends CooperationActivityModule.CooperationActivitySubcomponent.Builder {
        private CooperationActivity activity;

        @Override
        public void seedInstance(CooperationActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CooperationActivity when unseeded.
         */
        public CooperationActivityModule.CooperationActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CooperationActivity.class.getCanonicalName() + " must be set");
            }
            return new CooperationActivitySubcomponentImpl(this);
        }

        public void setActivity(CooperationActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CooperationActivity with no fragment builders.
     */
    private final class CooperationActivitySubcomponentImpl implements CooperationActivityModule.CooperationActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CooperationActivitySubcomponentImpl(CooperationActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New CooperPresenter. Only this subcomponent creates one.
         */
        private CooperPresenter createPresenter() {
            Object instance = new CooperPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (CooperPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private CooperationActivity injectCooperationActivity(CooperationActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CooperationActivity.
         */
        @Override
        public void inject(CooperationActivity instance) {
            injectCooperationActivity(instance);
        }
    }

    /**
     * Builder for a single OnlineActivity injection.
     */
    private final class OnlineActivitySubcomponentBuilder extends OnlineActivityModule.OnlineActivitySubcomponent.Builder {
        private OnlineActivity activity;

        @Override
        public void seedInstance(OnlineActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming OnlineActivity when unseeded.
         */
        public OnlineActivityModule.OnlineActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(OnlineActivity.class.getCanonicalName() + " must be set");
            }
            return new OnlineActivitySubcomponentImpl(this);
        }

        public void setActivity(OnlineActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for OnlineActivity with no fragment builders.
     */
    private final class OnlineActivitySubcomponentImpl implements OnlineActivityModule.OnlineActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private OnlineActivitySubcomponentImpl(OnlineActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ChatPresenter. Only this subcomponent creates one.
         */
        private ChatPresenter createPresenter() {
            Object instance = new ChatPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ChatPresenter) instance;
        }

        /**
         * Support fragments under this activity resolve against the root's empty map.
         */
        private OnlineActivity injectOnlineActivity(OnlineActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for OnlineActivity.
         */
        @Override
        public void inject(OnlineActivity instance) {
            injectOnlineActivity(instance);
        }
    }

    /**
     * Builder for a single OnlineStudentActivity injection.
     */
    private final class OnlineStudentActivitySubcomponentBuilder extends OnlineStudentActivityModule.OnlineStudentActivitySubcomponent.Builder {
        private OnlineStudentActivity activity;

        @Override
        public void seedInstance(OnlineStudentActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming OnlineStudentActivity when unseeded.
         */
        public OnlineStudentActivityModule.OnlineStudentActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(OnlineStudentActivity.class.getCanonicalName() + " must be set");
            }
            return new OnlineStudentActivitySubcomponentImpl(this);
        }

        public void setActivity(OnlineStudentActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for OnlineStudentActivity with no fragment builders.
     */
    private final class OnlineStudentActivitySubcomponentImpl implements OnlineStudentActivityModule.OnlineStudentActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private OnlineStudentActivitySubcomponentImpl(OnlineStudentActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New SettingsPresenter, not the ChatPresenter that OnlineActivity gets.
         */
        private SettingsPresenter createPresenter() {
            Object instance = new SettingsPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (SettingsPresenter) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private OnlineStudentActivity injectOnlineStudentActivity(OnlineStudentActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for OnlineStudentActivity.
         */
        @Override
        public void inject(OnlineStudentActivity instance) {
            injectOnlineStudentActivity(instance);
        }
    }

    /**
     * Builder for a single DailyActivity injection.
     */
    private final class DailyActivitySubcomponentBuilder extends DailyActivityModule.DailyActivitySubcomponent.Builder {
        private DailyActivity activity;

        @Override
        public void seedInstance(DailyActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming DailyActivity when unseeded.
         */
        public DailyActivityModule.DailyActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(DailyActivity.class.getCanonicalName() + " must be set");
            }
            return new DailyActivitySubcomponentImpl(this);
        }

        public void setActivity(DailyActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for DailyActivity with no fragment builders.
     */
    private final class DailyActivitySubcomponentImpl implements DailyActivityModule.DailyActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private DailyActivitySubcomponentImpl(DailyActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New DailyPresenter; WebShareActivity builds the same class separately.
         */
        private DailyPresenter createPresenter() {
            Object instance = new DailyPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (DailyPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private DailyActivity injectDailyActivity(DailyActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for DailyActivity.
         */
        @Override
        public void inject(DailyActivity instance) {
            injectDailyActivity(instance);
        }
    }

    /**
     * Builder for a single LookafterActivity injection.
     */
    private final class LookafterActivitySubcomponentBuilder extends LookafterActivityModule.LookafterActivitySubcomponent.Builder {
        private LookafterActivity activity;

        @Override
        public void seedInstance(LookafterActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming LookafterActivity when unseeded.
         */
        public LookafterActivityModule.LookafterActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(LookafterActivity.class.getCanonicalName() + " must be set");
            }
            return new LookafterActivitySubcomponentImpl(this);
        }

        public void setActivity(LookafterActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for LookafterActivity with no fragment builders.
     */
    private final class LookafterActivitySubcomponentImpl implements LookafterActivityModule.LookafterActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private LookafterActivitySubcomponentImpl(LookafterActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ExpertPresenter. Only this subcomponent creates one.
         */
        private ExpertPresenter createPresenter() {
            Object instance = new ExpertPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ExpertPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private LookafterActivity injectLookafterActivity(LookafterActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for LookafterActivity.
         */
        @Override
        public void inject(LookafterActivity instance) {
            injectLookafterActivity(instance);
        }
    }

    /**
     * Builder for a single TrendActivity injection.
     */
    private final class TrendActivitySubcomponentBuilder extends TrendActivityModule.TrendActivitySubcomponent.Builder {
        private TrendActivity activity;

        @Override
        public void seedInstance(TrendActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendActivity when unseeded.
         */
        public TrendActivityModule.TrendActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendActivity.class.getCanonicalName() + " must be set");
            }
            return new TrendActivitySubcomponentImpl(this);
        }

        public void setActivity(TrendActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendActivity with no fragment builders.
     */
    private final class TrendActivitySubcomponentImpl implements TrendActivityModule.TrendActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrendActivitySubcomponentImpl(TrendActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService. All six Trend screens build one each, sharing only the AppDataSource.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private TrendActivity injectTrendActivity(TrendActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendActivity.
         */
        @Override
        public void inject(TrendActivity instance) {
            injectTrendActivity(instance);
        }
    }

    /**
     * Builder for a single TrendActivity1 injection; TrendActivity1 is a separate key from
     * TrendActivity in the activity map.
     */
    private final class TrendActivity1SubcomponentBuilder extends TrendActivity1Module.TrendActivity1Subcomponent.Builder {
        private TrendActivity1 activity;

        @Override
        public void seedInstance(TrendActivity1 instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendActivity1 when unseeded.
         */
        public TrendActivity1Module.TrendActivity1Subcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendActivity1.class.getCanonicalName() + " must be set");
            }
            return new TrendActivity1SubcomponentImpl(this);
        }

        public void setActivity(TrendActivity1 instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendActivity1, set up exactly like TrendActivity's.
     */
    private final class TrendActivity1SubcomponentImpl implements TrendActivity1Module.TrendActivity1Subcomponent {
        @SuppressWarnings("unchecked")
        private TrendActivity1SubcomponentImpl(TrendActivity1SubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService for this screen.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private TrendActivity1 injectTrendActivity1(TrendActivity1 instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendActivity1.
         */
        @Override
        public void inject(TrendActivity1 instance) {
            injectTrendActivity1(instance);
        }
    }

    /**
     * Builder for a single TrendMessageActivity injection.
     */
    private final class TrendMessageActivitySubcomponentBuilder extends TrendMessageActivityModule.TrendMessageActivitySubcomponent.Builder {
        private TrendMessageActivity activity;

        @Override
        public void seedInstance(TrendMessageActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendMessageActivity when unseeded.
         */
        public TrendMessageActivityModule.TrendMessageActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendMessageActivity.class.getCanonicalName() + " must be set");
            }
            return new TrendMessageActivitySubcomponentImpl(this);
        }

        public void setActivity(TrendMessageActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendMessageActivity with no fragment builders.
     */
    private final class TrendMessageActivitySubcomponentImpl implements TrendMessageActivityModule.TrendMessageActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrendMessageActivitySubcomponentImpl(TrendMessageActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService from the shared data source and a fresh disposable call.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private TrendMessageActivity injectTrendMessageActivity(TrendMessageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendMessageActivity.
         */
        @Override
        public void inject(TrendMessageActivity instance) {
            injectTrendMessageActivity(instance);
        }
    }

    /**
     * Builder for a single TrendPublishActivity injection.
     */
    private final class TrendPublishActivitySubcomponentBuilder extends TrendPublishActivityModule.TrendPublishActivitySubcomponent.Builder {
        private TrendPublishActivity activity;

        @Override
        public void seedInstance(TrendPublishActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendPublishActivity when unseeded.
         */
        public TrendPublishActivityModule.TrendPublishActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendPublishActivity.class.getCanonicalName() + " must be set");
            }
            return new TrendPublishActivitySubcomponentImpl(this);
        }

        public void setActivity(TrendPublishActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendPublishActivity with no fragment builders.
     */
    private final class TrendPublishActivitySubcomponentImpl implements TrendPublishActivityModule.TrendPublishActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrendPublishActivitySubcomponentImpl(TrendPublishActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService, separate from the other Trend screens' instances.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private TrendPublishActivity injectTrendPublishActivity(TrendPublishActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendPublishActivity.
         */
        @Override
        public void inject(TrendPublishActivity instance) {
            injectTrendPublishActivity(instance);
        }
    }

    /**
     * Builder for a single TrendDetailActivity injection.
     */
    private final class TrendDetailActivitySubcomponentBuilder extends TrendDetailActivityModule.TrendDetailActivitySubcomponent.Builder {
        private TrendDetailActivity activity;

        @Override
        public void seedInstance(TrendDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendDetailActivity when unseeded.
         */
        public TrendDetailActivityModule.TrendDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new TrendDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(TrendDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendDetailActivity with no fragment builders.
     */
    private final class TrendDetailActivitySubcomponentImpl implements TrendDetailActivityModule.TrendDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrendDetailActivitySubcomponentImpl(TrendDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService for the detail screen.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private TrendDetailActivity injectTrendDetailActivity(TrendDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendDetailActivity.
         */
        @Override
        public void inject(TrendDetailActivity instance) {
            injectTrendDetailActivity(instance);
        }
    }

    /**
     * Builder for a single TrendDetailActivity1 injection, keyed separately from
     * TrendDetailActivity.
     */
    private final class TrendDetailActivity1SubcomponentBuilder extends TrendDetailActivity1Module.TrendDetailActivity1Subcomponent.Builder {
        private TrendDetailActivity1 activity;

        @Override
        public void seedInstance(TrendDetailActivity1 instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrendDetailActivity1 when unseeded.
         */
        public TrendDetailActivity1Module.TrendDetailActivity1Subcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrendDetailActivity1.class.getCanonicalName() + " must be set");
            }
            return new TrendDetailActivity1SubcomponentImpl(this);
        }

        public void setActivity(TrendDetailActivity1 instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrendDetailActivity1, set up exactly like TrendDetailActivity's.
     */
    private final class TrendDetailActivity1SubcomponentImpl implements TrendDetailActivity1Module.TrendDetailActivity1Subcomponent {
        @SuppressWarnings("unchecked")
        private TrendDetailActivity1SubcomponentImpl(TrendDetailActivity1SubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrendService, the sixth Trend screen that builds one.
         */
        private TrendService createPresenter() {
            Object instance = new TrendService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrendService) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private TrendDetailActivity1 injectTrendDetailActivity1(TrendDetailActivity1 instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrendDetailActivity1.
         */
        @Override
        public void inject(TrendDetailActivity1 instance) {
            injectTrendDetailActivity1(instance);
        }
    }

    /**
     * Builder for a single LectureActivity injection.
     */
    private final class LectureActivitySubcomponentBuilder extends LectureActivityModule.LectureActivitySubcomponent.Builder {
        private LectureActivity activity;

        @Override
        public void seedInstance(LectureActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming LectureActivity when unseeded.
         */
        public LectureActivityModule.LectureActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(LectureActivity.class.getCanonicalName() + " must be set");
            }
            return new LectureActivitySubcomponentImpl(this);
        }

        public void setActivity(LectureActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for LectureActivity with no fragment builders.
     */
    private final class LectureActivitySubcomponentImpl implements LectureActivityModule.LectureActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private LectureActivitySubcomponentImpl(LectureActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New LecturePresenter. Only this subcomponent creates one.
         */
        private LecturePresenter createPresenter() {
            Object instance = new LecturePresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (LecturePresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private LectureActivity injectLectureActivity(LectureActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for LectureActivity.
         */
        @Override
        public void inject(LectureActivity instance) {
            injectLectureActivity(instance);
        }
    }

    /**
     * Builder for a single TrainActivity injection.
     */
    private final class TrainActivitySubcomponentBuilder extends TrainActivityModule.TrainActivitySubcomponent.Builder {
        private TrainActivity activity;

        @Override
        public void seedInstance(TrainActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrainActivity when unseeded.
         */
        public TrainActivityModule.TrainActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrainActivity.class.getCanonicalName() + " must be set");
            }
            return new TrainActivitySubcomponentImpl(this);
        }

        public void setActivity(TrainActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrainActivity with no fragment builders.
     */
    private final class TrainActivitySubcomponentImpl implements TrainActivityModule.TrainActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrainActivitySubcomponentImpl(TrainActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrainService; TrainDetailActivity builds its own.
         */
        private TrainService createPresenter() {
            Object instance = new TrainService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrainService) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private TrainActivity injectTrainActivity(TrainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrainActivity.
         */
        @Override
        public void inject(TrainActivity instance) {
            injectTrainActivity(instance);
        }
    }

    /**
     * Builder for a single TrainDetailActivity injection.
     */
    private final class TrainDetailActivitySubcomponentBuilder extends TrainDetailActivityModule.TrainDetailActivitySubcomponent.Builder {
        private TrainDetailActivity activity;

        @Override
        public void seedInstance(TrainDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TrainDetailActivity when unseeded.
         */
        public TrainDetailActivityModule.TrainDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TrainDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new TrainDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(TrainDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TrainDetailActivity with no fragment builders.
     */
    private final class TrainDetailActivitySubcomponentImpl implements TrainDetailActivityModule.TrainDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TrainDetailActivitySubcomponentImpl(TrainDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TrainService, separate from TrainActivity's.
         */
        private TrainService createPresenter() {
            Object instance = new TrainService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TrainService) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private TrainDetailActivity injectTrainDetailActivity(TrainDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TrainDetailActivity.
         */
        @Override
        public void inject(TrainDetailActivity instance) {
            injectTrainDetailActivity(instance);
        }
    }

    /**
     * Builder for a single SettingActivity injection.
     */
    private final class SettingActivitySubcomponentBuilder extends SettingActivityModule.SettingActivitySubcomponent.Builder {
        private SettingActivity activity;

        @Override
        public void seedInstance(SettingActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming SettingActivity when unseeded.
         */
        public SettingActivityModule.SettingActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this);
        }

        public void setActivity(SettingActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for SettingActivity with no fragment builders.
     */
    private final class SettingActivitySubcomponentImpl implements SettingActivityModule.SettingActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository, built directly with new like every other screen that uses this
         * class.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for SettingActivity.
         */
        @Override
        public void inject(SettingActivity instance) {
            injectSettingActivity(instance);
        }
    }

    /**
     * Builder for a single PicturePreviewActivity injection.
     */
    private final class PicturePreviewActivitySubcomponentBuilder extends PicturePreviewActivityModule.PicturePreviewActivitySubcomponent.Builder {
        private PicturePreviewActivity activity;

        @Override
        public void seedInstance(PicturePreviewActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming PicturePreviewActivity when unseeded.
         */
        public PicturePreviewActivityModule.PicturePreviewActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(PicturePreviewActivity.class.getCanonicalName() + " must be set");
            }
            return new PicturePreviewActivitySubcomponentImpl(this);
        }

        public void setActivity(PicturePreviewActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for PicturePreviewActivity with no fragment builders.
     */
    private final class PicturePreviewActivitySubcomponentImpl implements PicturePreviewActivityModule.PicturePreviewActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private PicturePreviewActivitySubcomponentImpl(PicturePreviewActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository from the shared data source.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private PicturePreviewActivity injectPicturePreviewActivity(PicturePreviewActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for PicturePreviewActivity.
         */
        @Override
        public void inject(PicturePreviewActivity instance) {
            injectPicturePreviewActivity(instance);
        }
    }

    /**
     * Builder for a single TemplateActivity injection.
     */
    private final class TemplateActivitySubcomponentBuilder extends TemplateActivityModule.TemplateActivitySubcomponent.Builder {
        private TemplateActivity activity;

        @Override
        public void seedInstance(TemplateActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TemplateActivity when unseeded.
         */
        public TemplateActivityModule.TemplateActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TemplateActivity.class.getCanonicalName() + " must be set");
            }
            return new TemplateActivitySubcomponentImpl(this);
        }

        public void setActivity(TemplateActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TemplateActivity with no fragment builders.
     */
    private final class TemplateActivitySubcomponentImpl implements TemplateActivityModule.TemplateActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TemplateActivitySubcomponentImpl(TemplateActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TemplateReportService. TemplateDetail and both report edit screens build the same
         * class separately.
         */
        private TemplateReportService createPresenter() {
            Object instance = new TemplateReportService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TemplateReportService) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private TemplateActivity injectTemplateActivity(TemplateActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TemplateActivity.
         */
        @Override
        public void inject(TemplateActivity instance) {
            injectTemplateActivity(instance);
        }
    }

    /**
     * Builder for a single TemplateDetailActivity injection.
     */
    private final class TemplateDetailActivitySubcomponentBuilder extends TemplateDetailActivityModule.TemplateDetailActivitySubcomponent.Builder {
        private TemplateDetailActivity activity;

        @Override
        public void seedInstance(TemplateDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming TemplateDetailActivity when unseeded.
         */
        public TemplateDetailActivityModule.TemplateDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(TemplateDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new TemplateDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(TemplateDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for TemplateDetailActivity with no fragment builders.
     */
    private final class TemplateDetailActivitySubcomponentImpl implements TemplateDetailActivityModule.TemplateDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private TemplateDetailActivitySubcomponentImpl(TemplateDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TemplateReportService for the detail screen.
         */
        private TemplateReportService createPresenter() {
            Object instance = new TemplateReportService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TemplateReportService) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private TemplateDetailActivity injectTemplateDetailActivity(TemplateDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for TemplateDetailActivity.
         */
        @Override
        public void inject(TemplateDetailActivity instance) {
            injectTemplateDetailActivity(instance);
        }
    }

    /**
     * Builder for a single ReportDetailActivity injection.
     */
    private final class ReportDetailActivitySubcomponentBuilder extends ReportDetailActivityModule.ReportDetailActivitySubcomponent.Builder {
        private ReportDetailActivity activity;

        @Override
        public void seedInstance(ReportDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ReportDetailActivity when unseeded.
         */
        public ReportDetailActivityModule.ReportDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ReportDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new ReportDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(ReportDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ReportDetailActivity with no fragment builders.
     */
    private final class ReportDetailActivitySubcomponentImpl implements ReportDetailActivityModule.ReportDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ReportDetailActivitySubcomponentImpl(ReportDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReportPresenter, one of five report screens that build this class.
         */
        private ReportPresenter createPresenter() {
            Object instance = new ReportPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReportPresenter) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private ReportDetailActivity injectReportDetailActivity(ReportDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ReportDetailActivity.
         */
        @Override
        public void inject(ReportDetailActivity instance) {
            injectReportDetailActivity(instance);
        }
    }

    /**
     * Builder for a single CustomerListActivity injection.
     */
    private final class CustomerListActivitySubcomponentBuilder extends CustomerListActivityModule.CustomerListActivitySubcomponent.Builder {
        private CustomerListActivity activity;

        @Override
        public void seedInstance(CustomerListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CustomerListActivity when unseeded.
         */
        public CustomerListActivityModule.CustomerListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CustomerListActivity.class.getCanonicalName() + " must be set");
            }
            return new CustomerListActivitySubcomponentImpl(this);
        }

        public void setActivity(CustomerListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CustomerListActivity with no fragment builders.
     */
    private final class CustomerListActivitySubcomponentImpl implements CustomerListActivityModule.CustomerListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CustomerListActivitySubcomponentImpl(CustomerListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New SessionPresenter. Only this subcomponent creates one; EmergencyActivity gets the
         * CustomerPresenter instead.
         */
        private SessionPresenter createPresenter() {
            Object instance = new SessionPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (SessionPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private CustomerListActivity injectCustomerListActivity(CustomerListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CustomerListActivity.
         */
        @Override
        public void inject(CustomerListActivity instance) {
            injectCustomerListActivity(instance);
        }
    }

    /**
     * Builder for a single CollectionListActivity injection.
     */
    private final class CollectionListActivitySubcomponentBuilder extends CollectionListActivityModule.CollectionListActivitySubcomponent.Builder {
        private CollectionListActivity activity;

        @Override
        public void seedInstance(CollectionListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming CollectionListActivity when unseeded.
         */
        public CollectionListActivityModule.CollectionListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(CollectionListActivity.class.getCanonicalName() + " must be set");
            }
            return new CollectionListActivitySubcomponentImpl(this);
        }

        public void setActivity(CollectionListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for CollectionListActivity with no fragment builders.
     */
    private final class CollectionListActivitySubcomponentImpl implements CollectionListActivityModule.CollectionListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private CollectionListActivitySubcomponentImpl(CollectionListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New CollectionPresenter. Only this subcomponent creates one.
         */
        private CollectionPresenter createPresenter() {
            Object instance = new CollectionPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (CollectionPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private CollectionListActivity injectCollectionListActivity(CollectionListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for CollectionListActivity.
         */
        @Override
        public void inject(CollectionListActivity instance) {
            injectCollectionListActivity(instance);
        }
    }

    /**
     * Builder for a single VoucherListActivity injection.
     */
    private final class VoucherListActivitySubcomponentBuilder extends VoucherListActivityModule.VoucherListActivitySubcomponent.Builder {
        private VoucherListActivity activity;

        @Override
        public void seedInstance(VoucherListActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming VoucherListActivity when unseeded.
         */
        public VoucherListActivityModule.VoucherListActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(VoucherListActivity.class.getCanonicalName() + " must be set");
            }
            return new VoucherListActivitySubcomponentImpl(this);
        }

        public void setActivity(VoucherListActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for VoucherListActivity with no fragment builders.
     */
    private final class VoucherListActivitySubcomponentImpl implements VoucherListActivityModule.VoucherListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private VoucherListActivitySubcomponentImpl(VoucherListActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository from the shared data source and a fresh disposable call.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private VoucherListActivity injectVoucherListActivity(VoucherListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for VoucherListActivity.
         */
        @Override
        public void inject(VoucherListActivity instance) {
            injectVoucherListActivity(instance);
        }
    }

    /**
     * Builder for a single MineWalletActivity injection.
     */
    private final class MineWalletActivitySubcomponentBuilder extends MineWalletActivityModule.MineWalletActivitySubcomponent.Builder {
        private MineWalletActivity activity;

        @Override
        public void seedInstance(MineWalletActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming MineWalletActivity when unseeded.
         */
        public MineWalletActivityModule.MineWalletActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(MineWalletActivity.class.getCanonicalName() + " must be set");
            }
            return new MineWalletActivitySubcomponentImpl(this);
        }

        public void setActivity(MineWalletActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for MineWalletActivity with no fragment builders.
     */
    private final class MineWalletActivitySubcomponentImpl implements MineWalletActivityModule.MineWalletActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private MineWalletActivitySubcomponentImpl(MineWalletActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository, separate from VoucherListActivity's.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Empty support dispatcher, empty framework dispatcher, then the presenter.
         */
        private MineWalletActivity injectMineWalletActivity(MineWalletActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for MineWalletActivity.
         */
        @Override
        public void inject(MineWalletActivity instance) {
            injectMineWalletActivity(instance);
        }
    }

    /**
     * Builder for a single EvaluationReportDetailActivity injection.
     */
    private final class EvaluationReportDetailActivitySubcomponentBuilder extends EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent.Builder {
        private EvaluationReportDetailActivity activity;

        @Override
        public void seedInstance(EvaluationReportDetailActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming EvaluationReportDetailActivity when unseeded.
         */
        public EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(EvaluationReportDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new EvaluationReportDetailActivitySubcomponentImpl(this);
        }

        public void setActivity(EvaluationReportDetailActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EvaluationReportDetailActivity with no fragment builders.
     */
    private final class EvaluationReportDetailActivitySubcomponentImpl implements EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private EvaluationReportDetailActivitySubcomponentImpl(EvaluationReportDetailActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReportPresenter, matching the evaluation list screen's presenter class.
         */
        private ReportPresenter createPresenter() {
            Object instance = new ReportPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReportPresenter) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private EvaluationReportDetailActivity injectEvaluationReportDetailActivity(EvaluationReportDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for EvaluationReportDetailActivity.
         */
        @Override
        public void inject(EvaluationReportDetailActivity instance) {
            injectEvaluationReportDetailActivity(instance);
        }
    }

    /**
     * Builder for a single EvaluationReportEditActivity injection.
     */
    private final class EvaluationReportEditActivitySubcomponentBuilder extends EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent.Builder {
        private EvaluationReportEditActivity activity;

        @Override
        public void seedInstance(EvaluationReportEditActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming EvaluationReportEditActivity when unseeded.
         */
        public EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(EvaluationReportEditActivity.class.getCanonicalName() + " must be set");
            }
            return new EvaluationReportEditActivitySubcomponentImpl(this);
        }

        public void setActivity(EvaluationReportEditActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EvaluationReportEditActivity with no fragment builders.
     */
    private final class EvaluationReportEditActivitySubcomponentImpl implements EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private EvaluationReportEditActivitySubcomponentImpl(EvaluationReportEditActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TemplateReportService; the edit screen differs from the list and detail screens,
         * which get a ReportPresenter.
         */
        private TemplateReportService createPresenter() {
            Object instance = new TemplateReportService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TemplateReportService) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private EvaluationReportEditActivity injectEvaluationReportEditActivity(EvaluationReportEditActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for EvaluationReportEditActivity.
         */
        @Override
        public void inject(EvaluationReportEditActivity instance) {
            injectEvaluationReportEditActivity(instance);
        }
    }

    /**
     * Builder for a single ConsultReportEditActivity injection.
     */
    private final class ConsultReportEditActivitySubcomponentBuilder extends ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent.Builder {
        private ConsultReportEditActivity activity;

        @Override
        public void seedInstance(ConsultReportEditActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ConsultReportEditActivity when unseeded.
         */
        public ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ConsultReportEditActivity.class.getCanonicalName() + " must be set");
            }
            return new ConsultReportEditActivitySubcomponentImpl(this);
        }

        public void setActivity(ConsultReportEditActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ConsultReportEditActivity with no fragment builders.
     */
    private final class ConsultReportEditActivitySubcomponentImpl implements ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private ConsultReportEditActivitySubcomponentImpl(ConsultReportEditActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New TemplateReportService, like the evaluation-report edit screen.
         */
        private TemplateReportService createPresenter() {
            Object instance = new TemplateReportService(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (TemplateReportService) instance;
        }

        /**
         * Support fragments resolve against the root's empty map.
         */
        private ConsultReportEditActivity injectConsultReportEditActivity(ConsultReportEditActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for ConsultReportEditActivity.
         */
        @Override
        public void inject(ConsultReportEditActivity instance) {
            injectConsultReportEditActivity(instance);
        }
    }

    /**
     * Builder for a single ScheduleManageActivity injection.
     */
    private final class ScheduleManageActivitySubcomponentBuilder extends ScheduleManageActivityModule.ScheduleManageActivitySubcomponent.Builder {
        private ScheduleManageActivity activity;

        @Override
        public void seedInstance(ScheduleManageActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming ScheduleManageActivity when unseeded.
         */
        public ScheduleManageActivityModule.ScheduleManageActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(ScheduleManageActivity.class.getCanonicalName() + " must be set");
            }
            return new ScheduleManageActivitySubcomponentImpl(this);
        }

        public void setActivity(ScheduleManageActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ScheduleManageActivity with two fragment builders. Neither fragment
     * subcomponent defines createPresenter, so the activity and both fragments each get a new
     * ReservationPresenter from this class.
     */
    private final class ScheduleManageActivitySubcomponentImpl implements ScheduleManageActivityModule.ScheduleManageActivitySubcomponent {
        /**
         * Assigned in initialize and registered in fragmentInjectorMap.
         */
        private Provider<ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent.Builder> scheduleCalendarFragmentBuilderProvider;

        /**
         * Second fragment builder provider, also assigned in initialize.
         */
        private Provider<ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent.Builder> scheduleCheckFragmentBuilderProvider;

        /**
         * Runs initialize before the two-entry map can be built.
         */
        @SuppressWarnings("unchecked")
        private ScheduleManageActivitySubcomponentImpl(ScheduleManageActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Two entries via ImmutableMap.of; identical keys would make it throw
         * IllegalArgumentException.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            of(ScheduleCalendarFragment.class, (Provider) this.scheduleCalendarFragmentBuilderProvider, ScheduleCheckFragment.class, (Provider) this.scheduleCheckFragmentBuilderProvider);
        }


        /**
         * A new dispatcher per call, used by the activity and as the child injector of both
         * schedule fragments.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ReservationPresenter on each call: one for the activity and one per fragment
         * injection.
         */
        private ReservationPresenter createPresenter() {
            Object instance = new ReservationPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ReservationPresenter) instance;
        }

        /**
         * Assigns both schedule fragment builder providers.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ScheduleManageActivitySubcomponentBuilder builder) {
            // Each get yields a new ScheduleCalendarFragmentSubcomponentBuilder.
            this.scheduleCalendarFragmentBuilderProvider = new Provider<ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent.Builder>() {
                @Override
                public ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent.Builder get() {
                    return new ScheduleCalendarFragmentSubcomponentBuilder();
                }
            };
            // Each get yields a new ScheduleCheckFragmentSubcomponentBuilder.
            this.scheduleCheckFragmentBuilderProvider = new Provider<ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent.Builder>() {
                @Override
                public ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent.Builder get() {
                    return new ScheduleCheckFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Installs the two-fragment dispatcher, the empty framework one, then the activity's
         * ReservationPresenter.
         */
        private ScheduleManageActivity injectScheduleManageActivity(ScheduleManageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Builder for ScheduleCheckFragment within ScheduleManageActivity's subcomponent.
         */
        private final class ScheduleCheckFragmentSubcomponentBuilder extends ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent.Builder {
            private ScheduleCheckFragment fragment;

            @Override
            public void seedInstance(ScheduleCheckFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming ScheduleCheckFragment when unseeded.
             */
            public ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(ScheduleCheckFragment.class.getCanonicalName() + " must be set");
                }
                return new ScheduleCheckFragmentSubcomponentImpl(this);
            }

            public void setFragment(ScheduleCheckFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless; it relies on the activity subcomponent's dispatcher and createPresenter.
         */
        private final class ScheduleCheckFragmentSubcomponentImpl implements ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private ScheduleCheckFragmentSubcomponentImpl(ScheduleCheckFragmentSubcomponentBuilder builder) {

            }

            /**
             * The child injector is the activity's two-entry dispatcher; the presenter is a
             * ReservationPresenter created for this fragment.
             */
            private ScheduleCheckFragment injectScheduleCheckFragment(ScheduleCheckFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(ScheduleCheckFragment instance) {
                injectScheduleCheckFragment(instance);
            }
        }

        /**
         * Builder for ScheduleCalendarFragment within ScheduleManageActivity's subcomponent.
         */
        private final class ScheduleCalendarFragmentSubcomponentBuilder extends ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent.Builder {
            private ScheduleCalendarFragment fragment;

            @Override
            public void seedInstance(ScheduleCalendarFragment instance) {
                setFragment(instance);
            }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            /**
             * Throws IllegalStateException naming ScheduleCalendarFragment when unseeded.
             */
            public ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent buildComponent() {
                if (fragment == null) {
                    throw new IllegalStateException(ScheduleCalendarFragment.class.getCanonicalName() + " must be set");
                }
                return new ScheduleCalendarFragmentSubcomponentImpl(this);
            }

            public void setFragment(ScheduleCalendarFragment instance) {
                // Null fragments throw NullPointerException.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless, like the ScheduleCheckFragment subcomponent.
         */
        private final class ScheduleCalendarFragmentSubcomponentImpl implements ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent {
            @SuppressWarnings("unchecked")
            private ScheduleCalendarFragmentSubcomponentImpl(ScheduleCalendarFragmentSubcomponentBuilder builder) {

            }

            /**
             * Same steps as ScheduleCheckFragment: the activity's dispatcher as child injector,
             * then a ReservationPresenter.
             */
            private ScheduleCalendarFragment injectScheduleCalendarFragment(ScheduleCalendarFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
                FragmentPresenterInjector.setPresenter(instance, createPresenter());
                return instance;
            }

            /**
             * Called by the activity's dispatcher after build.
             */
            @Override
            public void inject(ScheduleCalendarFragment instance) {
                injectScheduleCalendarFragment(instance);
            }
        }

        /**
         * Root-dispatcher entry point for ScheduleManageActivity.
         */
        @Override
        public void inject(ScheduleManageActivity instance) {
            injectScheduleManageActivity(instance);
        }
    }

    /**
     * Builder for a single AboutActivity injection.
     */
    private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.Builder {
        private AboutActivity activity;

        @Override
        public void seedInstance(AboutActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming AboutActivity when unseeded.
         */
        public AboutActivityModule.AboutActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutActivitySubcomponentImpl(this);
        }

        public void setActivity(AboutActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for AboutActivity with no fragment builders.
     */
    private final class AboutActivitySubcomponentImpl implements AboutActivityModule.AboutActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository from the shared data source.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Uses the root's empty support-fragment dispatcher.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for AboutActivity.
         */
        @Override
        public void inject(AboutActivity instance) {
            injectAboutActivity(instance);
        }
    }

    /**
     * Builder for a single WebShareActivity injection.
     */
    private final class WebShareActivitySubcomponentBuilder extends WebShareActivityModule.WebShareActivitySubcomponent.Builder {
        private WebShareActivity activity;

        @Override
        public void seedInstance(WebShareActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming WebShareActivity when unseeded.
         */
        public WebShareActivityModule.WebShareActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(WebShareActivity.class.getCanonicalName() + " must be set");
            }
            return new WebShareActivitySubcomponentImpl(this);
        }

        public void setActivity(WebShareActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for WebShareActivity with no fragment builders.
     */
    private final class WebShareActivitySubcomponentImpl implements WebShareActivityModule.WebShareActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private WebShareActivitySubcomponentImpl(WebShareActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New DailyPresenter, the same class DailyActivity uses but a separate instance.
         */
        private DailyPresenter createPresenter() {
            Object instance = new DailyPresenter(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (DailyPresenter) instance;
        }

        /**
         * Empty support dispatcher from the root, then the framework one, then the presenter.
         */
        private WebShareActivity injectWebShareActivity(WebShareActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for WebShareActivity.
         */
        @Override
        public void inject(WebShareActivity instance) {
            injectWebShareActivity(instance);
        }
    }

    /**
     * Builder for a single PdfViewActivity injection, the last entry in the activity map.
     */
    private final class PdfViewActivitySubcomponentBuilder extends PdfViewActivityModule.PdfViewActivitySubcomponent.Builder {
        private PdfViewActivity activity;

        @Override
        public void seedInstance(PdfViewActivity instance) {
            setActivity(instance);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Throws IllegalStateException naming PdfViewActivity when unseeded.
         */
        public PdfViewActivityModule.PdfViewActivitySubcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(PdfViewActivity.class.getCanonicalName() + " must be set");
            }
            return new PdfViewActivitySubcomponentImpl(this);
        }

        public void setActivity(PdfViewActivity instance) {
            // A null activity throws NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for PdfViewActivity with no fragment builders.
     */
    private final class PdfViewActivitySubcomponentImpl implements PdfViewActivityModule.PdfViewActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private PdfViewActivitySubcomponentImpl(PdfViewActivitySubcomponentBuilder builder) {

        }

        /**
         * Empty framework-fragment map.
         */
        private DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
        }

        /**
         * New ConsultRepository from the shared data source and a fresh disposable call.
         */
        private ConsultRepository createPresenter() {
            Object instance = new ConsultRepository(AppComponentImpl.this.appDataSourceProvider.get(), CompositeDisposableFactory.provideCompositeDisposable(AppComponentImpl.this.appModule));

            return (ConsultRepository) instance;
        }

        /**
         * Support fragments resolve against the root's empty map, so none can be injected under
         * this activity.
         */
        private PdfViewActivity injectPdfViewActivity(PdfViewActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector());
            ActivityPresenterInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Root-dispatcher entry point for PdfViewActivity.
         */
        @Override
        public void inject(PdfViewActivity instance) {
            injectPdfViewActivity(instance);
        }
    }
}
