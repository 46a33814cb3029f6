package app.viewmodel.main;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_activities.MainActVM;

public abstract class MainActVMFactory implements ClassKey
{
    /**
     * Builds a new MainActVM on every call; this method keeps no cached instance.
     */
    public static MainActVM createViewModel(Application application)
    {
        return new MainActVM(application);
    }

}
