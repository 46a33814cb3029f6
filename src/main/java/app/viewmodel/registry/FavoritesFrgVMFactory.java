/*
 * Creates a fresh FavoritesFrgVM bound to the given Application on each call and keeps no instance
 * of its own.
 */
package app.viewmodel.registry;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.FavoritesFrgVM;

public abstract class FavoritesFrgVMFactory implements ClassKey
{
    public static FavoritesFrgVM createViewModel(Application application)
    {
        return new FavoritesFrgVM(application);
    }

}
