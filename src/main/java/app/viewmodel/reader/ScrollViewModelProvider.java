/*
 * Factory that builds a new scroll view model bound to the given application on each call.
 */
package app.viewmodel.reader;

import inject.ClassKey;

import android.app.Application;

import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.ScrollFrgVM;

public abstract class ScrollViewModelProvider implements ClassKey {

	public static ScrollFrgVM createScrollViewModel(Application application) {
		return new ScrollFrgVM(application);
	}

}
