/*
 * Favorites screen view model that reads or deletes every favorite through DbAccess with the
 * application context and keeps no state of its own.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import app.dao.DbAccess;

import android.app.Application;

import base.BaseViewModel;

import java.util.List;

public class FavoritesFrgVM extends BaseViewModel {
    public FavoritesFrgVM(Application application) {
        super(application);
    }

    public void clearFavorites() {
        DbAccess.deleteAllFavorites(getApp());
    }

    public List getFavorites() {
        return DbAccess.getAllFavorites(getApp());
    }
}
