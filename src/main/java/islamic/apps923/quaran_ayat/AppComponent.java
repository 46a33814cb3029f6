/*
 * Wires KhatmaManager into the app's receivers, widgets, service, bubble fragment and thirteen
 * view models through a hierarchy of components. AppComponent.builder() creates the application
 * component, which owns the one khatmaManagerProvider. Retained-activity, activity, fragment,
 * view-model and service components are built from it through their builders, and each keeps a
 * reference back to it. View models are created on demand by integer-keyed SwitchingProviders,
 * which are looked up by class-name string in getViewModelKeys(). Every builder needs its required
 * arguments before build(), or build() throws.
 */
package islamic.apps923.quaran_ayat;

import app.quran.prefs.KhatmaManager;

import app.viewmodel.main.MainActVMFactory;
import app.viewmodel.main.MainActVMResolver;

import app.viewmodel.reader.PageViewModelClassResolver;
import app.viewmodel.reader.PageViewModelProvider;
import app.viewmodel.reader.ScrollViewModelClassResolver;
import app.viewmodel.reader.ScrollViewModelProvider;

import app.viewmodel.registry.ChartFrgVMFactory;
import app.viewmodel.registry.ChartFrgVMResolver;
import app.viewmodel.registry.FavoritesFrgVMFactory;
import app.viewmodel.registry.FavoritesFrgVMResolver;
import app.viewmodel.registry.HelpFrgVMFactory;
import app.viewmodel.registry.HelpFrgVMResolver;
import app.viewmodel.registry.SearchFrgVMFactory;
import app.viewmodel.registry.SearchFrgVMResolver;
import app.viewmodel.registry.SettingsDisplayFrgVMFactory;
import app.viewmodel.registry.SettingsDisplayFrgVMResolver;
import app.viewmodel.registry.SettingsPopupFrgVMFactory;
import app.viewmodel.registry.SettingsPopupFrgVMResolver;
import app.viewmodel.registry.SettingsWerdFrgVMFactory;
import app.viewmodel.registry.SettingsWerdFrgVMResolver;
import app.viewmodel.registry.SourceFrgVMFactory;
import app.viewmodel.registry.SourceFrgVMResolver;
import app.viewmodel.registry.ObbetroFrgVMFactory;
import app.viewmodel.registry.ObbetroFrgVMResolver;

import app.viewmodel.splash.SplashVMFactory;
import app.viewmodel.splash.SplashVMResolver;

import base.ActivityBase;
import base.BaseFragment;

import components.ActivityComponentBase;
import components.ActivityRetainedComponentBase;
import components.AppComponentBase;
import components.FragmentComponentBase;
import components.ServiceComponentBase;
import components.ViewModelComponentBase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import android.app.Activity;
import android.app.Service;

import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleActivity;
import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleFragment;
import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleFragmentInjector;
import islamic.apps923.quaran_ayat.AyaPopup.ScreenOnOffReceiver;
import islamic.apps923.quaran_ayat.AyaPopup.ScreenReceiverInjector;
import islamic.apps923.quaran_ayat.Widgets.AppWidgetMain;
import islamic.apps923.quaran_ayat.Widgets.AppWidgetMainInjector;
import islamic.apps923.quaran_ayat.Widgets.AppWidgetSmall;
import islamic.apps923.quaran_ayat.Widgets.AppWidgetSmallInjector;
import islamic.apps923.quaran_ayat.receivers.BootAndTimeChangeReceiver;
import islamic.apps923.quaran_ayat.receivers.BootAndTimeChangeReceiverInjector;
import islamic.apps923.quaran_ayat.services.WerdiService;
import islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_activities.MainActVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ChartFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.FavoritesFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.HelpFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SearchFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsDisplayFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsPopupFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsWerdFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SourceFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ObbetroFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.PageFrgVM;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.ScrollFrgVM;

import injection.WerdiServiceInjector;

import java.util.Map;
import java.util.Set;

/**
 * Application-level components.
 */
public abstract class AppComponent {

    /**
     * Each call returns a fresh Builder, so each build() made from one yields an independent
     * AppComponentImpl with its own KhatmaManager provider.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Holds the ApplicationContextModule until build(). appModule(...) must be called first,
     * because no default module is ever made.
     */
    public static final class Builder{
        private ApplicationContextModule appModule;
        public Builder appModule(ApplicationContextModule appModule){
            // checkNotNull throws a NullPointerException at once for a null module, so a null is
            // never stored here.
            this.appModule= (ApplicationContextModule) Preconditions.checkNotNull(appModule);
        // Returns the same builder so the call can be chained straight into build().
        return this;
        }

        /**
         * Returns the component through its AppComponentBase type. AppComponentImpl's constructor
         * creates the KhatmaManager provider at once, but no KhatmaManager exists until the first
         * get().
         */
        public AppComponentBase build(){
            // If appModule(...) was never called, the field is still null and
            // checkBuilderRequirement throws an IllegalStateException instead of building.
            Preconditions.checkBuilderRequirement(appModule,ApplicationContextModule.class);
            return new AppComponentImpl(appModule );
        }
        private Builder(){

        }
    }
    /**
     * The application-wide component. Every injector and nested component in this file reaches
     * KhatmaManager through its khatmaManagerProvider.
     */
    private static final class AppComponentImpl extends AppComponentBase
    {
        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when initialize() hands it to SwitchingProvider.
         */
        private final AppComponentImpl self = this;
        /**
         * Kept so the view-model providers can pull the Application out of it through
         * ApplicationContextModule_ProvideApplicationFactory.
         */
        private final ApplicationContextModule appModule;
        /**
         * Every KhatmaManager handed out in this file comes from this provider. SwitchingProvider
         * builds a new KhatmaManager on each get(). Whether callers share one instance depends
         * only on the wrapper from DoubleCheck.provider.
         */
        private Provider khatmaManagerProvider;

        private AppComponentImpl(ApplicationContextModule appModule){

            this.appModule = appModule;

            // Must run in the constructor, because every inject method below dereferences
            // khatmaManagerProvider, which stays null until this sets it.
            initialize(appModule);
        }

        /**
         * App receives no members here. BaseApplication.inject() still calls this once, so it has
         * to stay callable.
         */
        @Override
        public void injectApp(App app) {

        }

        private void initialize(final ApplicationContextModule appModule) {
            // DoubleCheck.provider keeps the first object that SwitchingProvider id 0 returns and
            // gives that same object to every later get(). The receivers, widgets, service,
            // fragment and view models therefore all share one KhatmaManager per AppComponentImpl.
            this.khatmaManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
        }

        /**
         * Each receiver and widget injector below passes KhatmaManager from khatmaManagerProvider to
         * its own static injector.
         */
        private BootAndTimeChangeReceiver injectBootReceiver(BootAndTimeChangeReceiver  bootReceiver){
            BootAndTimeChangeReceiverInjector.injectKhatmaManager(bootReceiver,(KhatmaManager) khatmaManagerProvider.get());
            return bootReceiver;
        }
        private AppWidgetMain injectAppWidgetMain(AppWidgetMain  appWidgetMain){
            AppWidgetMainInjector.injectKhatmaManager(appWidgetMain,(KhatmaManager) khatmaManagerProvider.get());
            return appWidgetMain;
        }

        private AppWidgetSmall injectAppWidgetSmall(AppWidgetSmall appWidgetSmall){
            AppWidgetSmallInjector.injectKhatmaManager(appWidgetSmall,(KhatmaManager) khatmaManagerProvider.get());
            return appWidgetSmall;
        }

        private ScreenOnOffReceiver injectScreenReceiver(ScreenOnOffReceiver screenReceiver){
            ScreenReceiverInjector.injectKhatmaManager(screenReceiver,(KhatmaManager) khatmaManagerProvider.get());
            return screenReceiver;
        }
        /**
         * The public overrides below only delegate to the private inject methods and drop the
         * returned instance, which is the same object that was passed in.
         */
        @Override
        public void injectBootReceiverOverride(BootAndTimeChangeReceiver bootReceiver) {
            injectBootReceiver(bootReceiver);
        }

        @Override
        public void injectMainWidget(AppWidgetMain appWidgetMain) {injectAppWidgetMain(appWidgetMain);}

        @Override
        public void injectSmallWidget(AppWidgetSmall appWidgetSmall) {
        injectAppWidgetSmall(appWidgetSmall);
        }

        @Override
        public void injectScreenReceiverOverride(ScreenOnOffReceiver screenReceiver) {
        injectScreenReceiver(screenReceiver);
        }

        /**
         * Always an empty immutable set, since nothing in this component contributes Boolean
         * bindings.
         */
        @Override
        public Set<Boolean> getBooleans() {
            return ImmutableSet.of();
        }

        /**
         * Returns a new builder on each call. Every retained component built from it points back
         * to this same application component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(self);
        }

        /**
         * Also returns a new builder per call, and each one shares this component and therefore
         * its KhatmaManager provider.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceBuilder() {
            return new ServiceComponentBuilder(self);
        }

        /**
         * Maps an integer id to the object it builds. initialize() creates the only instance, with
         * id 0.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl impl;

            private final int id;

            SwitchingProvider(AppComponentImpl impl, int id) {
                this.impl = impl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Called only through the DoubleCheck wrapper, so in this component it runs at
                // most once. A direct call would return a new, separate KhatmaManager.
                switch (id) {
                    case 0: // KhatmaManager
                        return new KhatmaManager();

                    default:
                        // Any id other than 0 fails fast with an AssertionError that carries the
                        // id.
                        throw new AssertionError(id);
                }
            }

        }

    }

    /**
     * The SavedStateHandleHolder must be supplied through savedStateHandleHolder() before build(). Each build() creates a new
     * retained component with its own lifecycle provider.
     */
    private static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * Passed through unchanged so that the components built beneath the retained one can reach
         * the application's KhatmaManager provider.
         */
        private final AppComponentImpl impl;

        /**
         * Stays null until savedStateHandleHolder(...) is called, and build() throws an
         * IllegalStateException while it is still null.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilder(AppComponentImpl impl) {
            this.impl = impl;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder is rejected here with a NullPointerException rather than at build().
            this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(impl, savedStateHandleHolder);
        }
    }

    /**
     * The activity must be supplied through activity() before build(). The result shares the application and
     * retained components passed in here.
     */
    private static final class ActivityComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl impl;

        /**
         * Handed on to the activity component, which passes it to each ViewModelComponentBuilder
         * it creates.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl impl,
                                        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity fails here with a NullPointerException. build() then throws an
            // IllegalStateException if this was never called.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // build() may be called more than once, and each call makes a new
            // ActivityComponentImpl tied to the same activity and parents.
            return new ActivityComponentImpl(impl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs a fragment from fragment() before build(). The built component keeps the application,
     * retained and activity components, so fragment injection and view-model lookup go through the
     * same parents.
     */
    private static final class FragmentComponentBuilder
            implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl impl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl impl,
                                         ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                         ActivityComponentImpl activityComponentImpl) {
            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Uses the same null and missing checks as the other builders: checkNotNull here and
            // checkBuilderRequirement in build().
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(impl, activityRetainedComponentImpl,
                    activityComponentImpl, fragment);
        }
    }

    /**
     * Both the savedStateHandle, set through savedStateHandle(), and the lifecycle, set through
     * viewModelLifecycle(), must be supplied before build(). Each build() yields a new component with new providers.
     */
    private static final class ViewModelComponentBuilder
            implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl impl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Both fields start null and are filled by the two setters, which may be called in either
         * order.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle lifecycle;

        private ViewModelComponentBuilder(AppComponentImpl impl,
                                          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.lifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            // The checks run in order, so if neither setter was called the exception names
            // SavedStateHandle first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
            // The handle and lifecycle go to ViewModelComponentImpl, whose constructor forwards
            // them to initializeViewModels().
            return new ViewModelComponentImpl(impl, activityRetainedComponentImpl, savedStateHandle, lifecycle);
        }
    }

    /**
     * The service must be supplied through service() before build().
     */
    private static final class ServiceComponentBuilder
            implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl impl;

        private Service service;

        private ServiceComponentBuilder(AppComponentImpl impl) {
            this.impl = impl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = (Service) Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            // The service is only used to gate build(). ServiceComponentImpl's constructor
            // receives it but keeps just the application component.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(impl, service);
        }
    }

    /**
     * Holds one provider per view model, keyed by class name in getViewModelKeys(). None of these
     * providers is wrapped in DoubleCheck, so every get() creates and injects a new view model.
     * Each ViewModelComponentBuilder.build() makes a new ViewModelComponentImpl with thirteen new
     * providers. The KhatmaManager they inject is still the single application-wide one.
     */
    private static final class ViewModelComponentImpl
            extends ViewModelComponentBase {

        private final AppComponentImpl impl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Set by a field initializer before the constructor body runs, so initializeViewModels()
         * can hand it to each SwitchingProvider.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * Each provider field is null until initializeViewModels() runs in the constructor, and
         * getViewModelKeys() reads them all.
         */
        private Provider chartFrgVMProvider;

        private Provider favoritesFrgVMProvider;

        private Provider helpFrgVMProvider;

        private Provider mainActVMProvider;

        private Provider pageFrgVMProvider;

        private Provider scrollFrgVMProvider;

        private Provider searchFrgVMProvider;

        private Provider settingsDisplayFrgVMProvider;

        private Provider settingsPopupFrgVMProvider;

        private Provider settingsWerdFrgVMProvider;

        private Provider sourceFrgVMProvider;

        private Provider splashVMProvider;

        private Provider obbetroFrgVMProvider;

        private ViewModelComponentImpl(AppComponentImpl impl,
                                       ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle,
                                       ViewModelLifecycle viewModelLifecycleProvider) {

            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            // Runs last in the constructor, after impl is set, because each SwitchingProvider
            // captures impl when it is created.
            initializeViewModels(savedStateHandle, viewModelLifecycleProvider);
        }


        /**
         * Each view model gets KhatmaManager twice, through injectPrimary and then
         * injectSecondary. Each call makes its own khatmaManagerProvider.get() call. All the inject
         * methods below follow this same two-step pattern.
         */
        private SourceFrgVM injectSourceViewModel(SourceFrgVM sourceViewModel) {
            injection.ViewModelInjector.injectPrimary(sourceViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            // impl.khatmaManagerProvider is a DoubleCheck wrapper, so this second get() returns
            // the same KhatmaManager as the first.
            injection.ViewModelInjector.injectSecondary(sourceViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return sourceViewModel;
        }

        private SplashVM injectSplashViewModel(SplashVM splashViewModel) {
            injection.ViewModelInjector.injectPrimary(splashViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(splashViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return splashViewModel;
        }
  private ObbetroFrgVM injectObbetroViewModel(ObbetroFrgVM obbetroViewModel) {
    injection.ViewModelInjector.injectPrimary(obbetroViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
    injection.ViewModelInjector.injectSecondary(obbetroViewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
    return obbetroViewModel;
  }

        /**
         * Returns the view model it receives, so SwitchingProvider can create, inject and return
         * it in one expression.
         */
        private ChartFrgVM injectChartViewModel(ChartFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private FavoritesFrgVM injectFavoritesViewModel(FavoritesFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private HelpFrgVM injectHelpViewModel(HelpFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private MainActVM injectMainActViewModel(MainActVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private PageFrgVM injectPageViewModel(PageFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private ScrollFrgVM injectScrollViewModel(ScrollFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private SearchFrgVM injectSearchViewModel(SearchFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private SettingsDisplayFrgVM injectSettingsDisplayViewModel(SettingsDisplayFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private SettingsPopupFrgVM injectSettingsPopupViewModel(SettingsPopupFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        private SettingsWerdFrgVM injectSettingsWerdViewModel(SettingsWerdFrgVM viewModel) {
            injection.ViewModelInjector.injectPrimary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            injection.ViewModelInjector.injectSecondary(viewModel,(KhatmaManager) impl.khatmaManagerProvider.get());
            return viewModel;
        }

        // Creates and injects the view model selected by id
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl impl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl impl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
                              ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.impl = impl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case builds a view model from the Application held by impl.appModule and
                // then runs the matching two-step KhatmaManager injection. For example,
                // favoritesFrgVMProvider was created with id 1, so its get() takes case 1. It
                // calls FavoritesFrgVMFactory.createViewModel(app) and then
                // injectFavoritesViewModel, which calls khatmaManagerProvider.get() twice.
                switch (id) {
                    case 0: // ChartFrgVM
                        return viewModelComponentImpl.injectChartViewModel(
                                ChartFrgVMFactory.createViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule)));
                    case 1: // FavoritesFrgVM
                        return viewModelComponentImpl.injectFavoritesViewModel(
                                FavoritesFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );
                    case 2: // HelpFrgVM
                        return viewModelComponentImpl.injectHelpViewModel
                                (HelpFrgVMFactory.createViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule )));
                    case 3: // MainActVM
                        return viewModelComponentImpl.injectMainActViewModel(
                                MainActVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );
                    // The page and scroll view models use their own provider classes instead of a
                    // VMFactory, but they get the same Application argument and the same
                    // injection.
                    case 4: // PageFrgVM
                        return viewModelComponentImpl.injectPageViewModel(
                                PageViewModelProvider.createPageViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );
                    case 5: // ScrollFrgVM
                        return viewModelComponentImpl.injectScrollViewModel(
                                ScrollViewModelProvider.createScrollViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 6: // SearchFrgVM
                        return viewModelComponentImpl.injectSearchViewModel(
                                SearchFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 7: // SettingsDisplayFrgVM
                        return viewModelComponentImpl.injectSettingsDisplayViewModel(
                                SettingsDisplayFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 8: // SettingsPopupFrgVM
                        return viewModelComponentImpl.injectSettingsPopupViewModel(
                                SettingsPopupFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 9: // SettingsWerdFrgVM
                        return viewModelComponentImpl.injectSettingsWerdViewModel(
                                SettingsWerdFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 10: // SourceFrgVM
                        return viewModelComponentImpl.injectSourceViewModel(
                                SourceFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    // SplashVM sits in a different package from the fragment view models, and its
                    // key string in getViewModelKeys() follows that package.
                    case 11: // SplashVM
                        return viewModelComponentImpl.injectSplashViewModel(
                                SplashVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    case 12: // ObbetroFrgVM
                        return viewModelComponentImpl.injectObbetroViewModel(
                                ObbetroFrgVMFactory.createViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule))
                        );

                    default:
                        // Reached only if a provider is created with an id outside 0 to 12, and
                        // initializeViewModels() uses exactly those thirteen.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Pairs each view model's fully qualified class-name string with its provider, so a lookup
         * by class name reaches the SwitchingProvider with the matching id.
         * ImmutableMap.Builder.put() throws on a null provider, and build() throws on a repeated
         * key.
         */
        @Override
        public Map getViewModelKeys() {

            // The 13 passed to builderWithExpectedSize equals the number of entries chained here. Adding a view
            // model means changing this count and adding an entry here. It also needs a case in
            // SwitchingProvider, an id in initializeViewModels and a key in viewModelKeys().
            return ImmutableMap.builderWithExpectedSize(13).put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ChartFrgVM",
                            chartFrgVMProvider).put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.FavoritesFrgVM", favoritesFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.HelpFrgVM",
                            helpFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_activities.MainActVM",
                            mainActVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.PageFrgVM", pageFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.ScrollFrgVM", scrollFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SearchFrgVM", searchFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsDisplayFrgVM", settingsDisplayFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsPopupFrgVM", settingsPopupFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsWerdFrgVM", settingsWerdFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SourceFrgVM", sourceFrgVMProvider).
                    put("islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM", splashVMProvider).
                    put("islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ObbetroFrgVM", obbetroFrgVMProvider).
                    build();
        }

        /**
         * Always returns an empty immutable map, so every view-model provider here is reached
         * through getViewModelKeys() instead.
         */
        @Override
        public Map getHiltViewModelAssistedMap(){
            return ImmutableMap.of();
        }

        /**
         * The ids given here must match the case numbers in SwitchingProvider.get().
         * chartFrgVMProvider gets 0, and the ids run in order up to obbetroFrgVMProvider with 12.
         */
        private void initializeViewModels(SavedStateHandle savedStateHandle,
                                          ViewModelLifecycle viewModelLifecycleProvider) {
            this.chartFrgVMProvider = new SwitchingProvider(impl, activityRetainedComponentImpl,
                    viewModelComponentImpl, 0);
            this.favoritesFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.helpFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.mainActVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.pageFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.scrollFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.searchFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.settingsDisplayFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.settingsPopupFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.settingsWerdFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.sourceFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.splashVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.obbetroFrgVMProvider = new SwitchingProvider(impl,
                    activityRetainedComponentImpl, viewModelComponentImpl, 12);
        }
    }

    /**
     * A per-activity component. It injects nothing into activities itself, but it hands out the
     * view-model factory and builds fragment components that share its parents.
     */
    private static final class ActivityComponentImpl
            extends ActivityComponentBase {

        /**
         * Uses the same self-reference pattern as the other components and is set before the
         * constructor body runs.
         */
        private final ActivityComponentImpl activityComponentImpl = this;

        private final AppComponentImpl impl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Each call pairs the class-name set from viewModelKeys() with a fresh
         * ViewModelComponentBuilder. Each view-model component built through it gets its own
         * providers but the shared KhatmaManager.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                    new ViewModelComponentBuilder(impl, activityRetainedComponentImpl));
        }

        /**
         * No members are injected into BubbleActivity here. Only BubbleFragment, in
         * FragmentComponentImpl, receives a KhatmaManager.
         */
        @Override
        public void injectBubbleActivity(BubbleActivity activity) {
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component built from this builder reuses this activity component, so
            // its view-model lookups go through getViewModelFactoryFactory() here.
            return new FragmentComponentBuilder(impl, activityRetainedComponentImpl, activityComponentImpl);
        }

        /**
         * ActivityBase gets no members from this component.
         */
        @Override
        public void injectBaseActivity(ActivityBase activity) {
        }

        // Keys of all view models this component can create
        public Set viewModelKeys() {
            // ImmutableSet.of takes six leading elements and then a varargs array, which is why
            // the last seven resolver results sit in a String[]. Together they give thirteen
            // entries, and any equal values would collapse into one.
            return ImmutableSet.of(ChartFrgVMResolver.resolveClass(), FavoritesFrgVMResolver.resolveClass(), HelpFrgVMResolver.resolveClass(),
                    MainActVMResolver.resolveClass(), PageViewModelClassResolver.resolvePageViewModelClass(), ScrollViewModelClassResolver.resolveScrollViewModelClass(),
                    new String[]{SearchFrgVMResolver.resolveClass(), SettingsDisplayFrgVMResolver.resolveClass(),
                            SettingsPopupFrgVMResolver.resolveClass(), SettingsWerdFrgVMResolver.resolveClass(),
                            SourceFrgVMResolver.resolveClass(), SplashVMResolver.resolveClass(), ObbetroFrgVMResolver.resolveClass()});
        }

        /**
         * Keeps only the application and retained components. The activity argument serves the
         * builder's requirement check.
         */
        private ActivityComponentImpl(AppComponentImpl impl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      Activity activity) {
            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * A per-fragment component. BubbleFragment gets a KhatmaManager, BaseFragment gets nothing,
     * and view-model lookups go to the owning activity component.
     */
    private static final class FragmentComponentImpl
            extends FragmentComponentBase {

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private final AppComponentImpl impl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private BubbleFragment doInjectBubbleFragment(BubbleFragment fragment) {
            // Pulls from the application-wide DoubleCheck provider, so the fragment shares the
            // KhatmaManager held by the widgets, receivers and view models.
            BubbleFragmentInjector.injectKhatmaManager(fragment, (KhatmaManager) impl.khatmaManagerProvider.get());
            return fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoryFactory() {
            // Delegating keeps fragments on the same view-model key set as their activity. Each
            // call still creates a new ViewModelComponentBuilder there.
            return activityComponentImpl.getViewModelFactoryFactory();
        }

        @Override
        public void injectBubbleFragment(BubbleFragment fragment) {
            doInjectBubbleFragment(fragment);
        }

        /**
         * BaseFragment receives no members from this component.
         */
        @Override
        public void injectBaseFragment(BaseFragment fragment) {
        }

        /**
         * Only the three parent components are kept, and the fragment argument is checked by the
         * builder.
         */
        private FragmentComponentImpl(AppComponentImpl impl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.impl = impl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * One per retained activity scope, built by ActivityRetainedComponentBuilder. It holds the
     * lifecycle provider and builds activity components that keep a reference back to it.
     */
    private static final class ActivityRetainedComponentImpl
            extends ActivityRetainedComponentBase{

        private final AppComponentImpl impl;

        /**
         * Set before the constructor body, so initialize() passes a non-null self to
         * SwitchingProvider.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Holds the DoubleCheck-wrapped lifecycle provider and stays null until initialize() runs
         * in the constructor.
         */
        private Provider lifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl impl,
                                              SavedStateHandleHolder savedStateHandleHolder) {

            this.impl = impl;

            initialize(savedStateHandleHolder);
        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // The DoubleCheck wrapper makes lifecycle() return one object per retained component.
            // The first get() calls the lifecycle factory, and later calls reuse that result.
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(impl, activityRetainedComponentImpl, 0));
        }

        /**
         * Returns a new builder per call, and every activity component built from it shares this
         * retained component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(impl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle lifecycle() {
            // The cast relies on case 0 of this component's SwitchingProvider returning an
            // ActivityRetainedLifecycle.
            // If that changes, this fails at runtime.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Uses the same id-switch scheme as the other SwitchingProviders, and initialize() creates
         * the only instance, with id 0.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl impl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl impl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.impl = impl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0: // activity-retained lifecycle
                        // Delegates to the lifecycle module's factory, and the cache in
                        // lifecycleProvider means this runs once per retained component.
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        // Any id other than 0 fails with an AssertionError.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A service-scoped component that injects WerdiService. The service passed to the constructor
     * is not kept, only the application component.
     */
    private static final class ServiceComponentImpl
            extends ServiceComponentBase {
      private final AppComponentImpl impl;
      private final ServiceComponentImpl serviceComponentImpl = this;
      private ServiceComponentImpl(AppComponentImpl impl, Service serviceParam) {
        this.impl = impl;
      }
      @Override
      public void injectService(WerdiService werdiService) {
        injectWerdiService(werdiService);
      }
      private WerdiService injectWerdiService(WerdiService service) {
        // Hands WerdiServiceInjector the application-wide KhatmaManager, and the returned service
        // is the same object that was passed in.
        WerdiServiceInjector.injectComponent(service, (KhatmaManager) impl.khatmaManagerProvider.get());
        return service;
      }
    }

}
