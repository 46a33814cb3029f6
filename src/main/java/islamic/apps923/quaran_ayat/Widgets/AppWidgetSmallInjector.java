package islamic.apps923.quaran_ayat.Widgets;

import app.quran.prefs.KhatmaManager;

public abstract class AppWidgetSmallInjector
{
  /**
   * This must run before the widget handles a broadcast, because every refresh dereferences
   * khatmaManager.
   */
  public static void injectKhatmaManager(AppWidgetSmall widget, KhatmaManager khatmaManager) 
  {
	widget.khatmaManager = khatmaManager;  
  }

}
