/*
 * Activity view model whose single action passes a settings reset to KhatmaHelper, using the
 * caller's context instead of the application.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_activities;

import android.app.Application;
import android.content.Context;

import base.BaseViewModel;

import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.KhatmaHelper;

public class MainActVM extends BaseViewModel {
    public MainActVM(Application application) {
        super(application);
    }

    public void resetSettings(Context context) {
        KhatmaHelper.resetSettings(context);
    }
}
