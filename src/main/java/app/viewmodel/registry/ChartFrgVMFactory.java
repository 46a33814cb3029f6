/*
 * Creates a fresh ChartFrgVM bound to the given Application on each call and keeps no instance of
 * its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ChartFrgVM;

public abstract class ChartFrgVMFactory implements ClassKey
{
    public static ChartFrgVM createViewModel(Application application)
    {
        return new ChartFrgVM(application);
    }

}
