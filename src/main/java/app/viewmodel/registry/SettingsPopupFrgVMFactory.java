/*
 * Creates a fresh SettingsPopupFrgVM bound to the given Application on every call and keeps no
 * instance of its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsPopupFrgVM;

public abstract class SettingsPopupFrgVMFactory implements ClassKey
{
    public static SettingsPopupFrgVM createViewModel(Application application)
    {
        return new SettingsPopupFrgVM(application);
    }

}
