/*
 * Creates a fresh SettingsDisplayFrgVM bound to the given Application on every call and keeps no
 * instance of its own between calls.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsDisplayFrgVM;

public abstract class SettingsDisplayFrgVMFactory implements ClassKey
{
    public static SettingsDisplayFrgVM createViewModel(Application application)
    {
        return new SettingsDisplayFrgVM(application);
    }

}
