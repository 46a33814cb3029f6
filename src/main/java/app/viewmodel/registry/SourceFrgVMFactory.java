/*
 * Creates a fresh SourceFrgVM bound to the given Application on each call and keeps no instance of
 * its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SourceFrgVM;

public abstract class SourceFrgVMFactory implements ClassKey
{
    public static SourceFrgVM createViewModel(Application application)
    {
        return new SourceFrgVM(application);
    }

}
