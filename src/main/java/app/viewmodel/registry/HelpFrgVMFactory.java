/*
 * Creates a fresh HelpFrgVM bound to the given Application on each call and keeps no instance of
 * its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.HelpFrgVM;

public abstract class HelpFrgVMFactory implements ClassKey
{
    public static HelpFrgVM createViewModel(Application application)
    {
        return new HelpFrgVM(application);
    }

}
