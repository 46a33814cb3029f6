package app.viewmodel.reader;

/**
 * The string must keep matching the ScrollFrgVM class name, since it is not checked at compile
 * time.
 */
public abstract class ScrollViewModelClassName {

	/**
	 * @return fully qualified class name of the scroll view model
	 */
	public static String getScrollViewModelClassName() {
		return "islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.ScrollFrgVM";
	}
}
