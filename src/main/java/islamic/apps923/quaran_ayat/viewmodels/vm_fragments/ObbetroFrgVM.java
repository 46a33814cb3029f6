package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import app.store.ObbetroStore;

import base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ObbetroFrgVM extends BaseViewModel {
    ArrayList items;
    public ObbetroFrgVM(Application application) {
        super(application);
    }
    /**
     * Refills the same list instance in place, so anything holding the reference from getItems
     * sees the new tafseers.
     */
    public List reloadItems(){
        getItems().clear();
        getItems().addAll(ObbetroStore.getAll(getApp()));
        return getItems();
    }
    public ArrayList getItems(){
        if(items==null){
            items = new ArrayList();
        }
        return items;
    }
}
