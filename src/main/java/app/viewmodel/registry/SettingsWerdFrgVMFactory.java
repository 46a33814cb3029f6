/*
 * Creates a fresh SettingsWerdFrgVM bound to the given Application on every call and keeps no
 * instance of its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsWerdFrgVM;

public abstract class SettingsWerdFrgVMFactory implements ClassKey
{
    public static SettingsWerdFrgVM createViewModel(Application application)
    {
        return new SettingsWerdFrgVM(application);
    }

}
