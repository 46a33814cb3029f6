package components;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One view model's component. Hilt's view-model factory reads the map of view-model class names to
 * providers under its own name; that is AppComponent's getViewModelKeys().
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map getViewModelKeys();

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModelKeys();
    }
}
