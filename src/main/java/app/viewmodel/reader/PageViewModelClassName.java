package app.viewmodel.reader;

/**
 * The string must keep matching the PageFrgVM class name, since it is not checked at compile time.
 */
public abstract class PageViewModelClassName {

	/**
	 * @return fully qualified class name of the page view model
	 */
	public static String getPageViewModelClassName() {
		return "islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.PageFrgVM";
	}
}
