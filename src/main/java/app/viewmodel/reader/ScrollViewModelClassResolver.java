/*
 * Supplies the scroll view model's fully qualified class name and throws if that source returns
 * null.
 */
package app.viewmodel.reader;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class ScrollViewModelClassResolver implements ClassKey {

	public static String resolveScrollViewModelClass() {
		return (String) Preconditions.checkNotNullFromProvides(ScrollViewModelClassName.getScrollViewModelClassName());
	}

}
