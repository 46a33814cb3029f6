/*
 * Factory that builds a new page view model bound to the given application on each call.
 */
package app.viewmodel.reader;

import inject.ClassKey;

import android.app.Application;

import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.PageFrgVM;

public abstract class PageViewModelProvider implements ClassKey {

	public static PageFrgVM createPageViewModel(Application application) {
		return new PageFrgVM(application);
	}
}
