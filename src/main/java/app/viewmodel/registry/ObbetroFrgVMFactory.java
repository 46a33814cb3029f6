package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ObbetroFrgVM;

public abstract class ObbetroFrgVMFactory implements ClassKey
{
    /**
     * Builds a new ObbetroFrgVM on every call; this method keeps no cached instance.
     */
    public static ObbetroFrgVM createViewModel(Application application)
    {
        return new ObbetroFrgVM(application);
    }

}
