/*
 * Creates a fresh SearchFrgVM bound to the given Application on each call and keeps no instance of
 * its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SearchFrgVM;

public abstract class SearchFrgVMFactory implements ClassKey
{
    public static SearchFrgVM createViewModel(Application application)
    {
        return new SearchFrgVM(application);
    }

}
