/*
 * Supplies the page view model's fully qualified class name and throws if that source returns
 * null.
 */
package app.viewmodel.reader;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class PageViewModelClassResolver implements ClassKey {

	public static String resolvePageViewModelClass() {
		return (String) Preconditions.checkNotNullFromProvides(PageViewModelClassName.getPageViewModelClassName());
	}

}
