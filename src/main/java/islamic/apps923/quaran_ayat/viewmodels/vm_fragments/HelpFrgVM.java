/*
 * View model that adds nothing beyond the application reference held by BaseViewModel.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import base.BaseViewModel;

public class HelpFrgVM extends BaseViewModel {
    public HelpFrgVM(Application application) {
        super(application);
    }
}
