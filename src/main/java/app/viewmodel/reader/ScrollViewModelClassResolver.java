package app.viewmodel.reader;

import inject.ClassKey;
import inject.ReflectionUtils;

/**
 * Returns the scroll view model class name after a non-null check.
 */
public abstract class ScrollViewModelClassResolver implements ClassKey {

	public static String resolveScrollViewModelClass() {
		return (String) ReflectionUtils.checkNotNull(ScrollViewModelClassName.getScrollViewModelClassName());
	}

}
