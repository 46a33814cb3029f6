package islamic.apps923.quaran_ayat.Widgets;

import app.quran.prefs.KhatmaManager;

public abstract class AppWidgetMainInjector
{
  /**
   * This must run before the widget handles a broadcast, because every refresh dereferences
   * appComponent.
   */
  public static void injectComponent(AppWidgetMain output, KhatmaManager appComponent) 
  {
	output.appComponent = appComponent;  
  }

}
