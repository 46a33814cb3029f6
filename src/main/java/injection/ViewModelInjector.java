package injection;

import app.quran.prefs.KhatmaManager;

import base.BaseViewModel;

/** Sets the one KhatmaManager field every view model gets from AppComponent (both calls set it). */
public abstract class ViewModelInjector {

    public static void injectPrimary(BaseViewModel viewModel, KhatmaManager khatmaManager) {
        viewModel.khatmaManager = khatmaManager;
    }

    public static void injectSecondary(BaseViewModel viewModel, KhatmaManager quranData) {
        viewModel.khatmaManager = quranData;
    }
}
