package widgetsupport;

import islamic.apps923.quaran_ayat.Widgets.AppWidgetMain;

/** Injects AppWidgetMain before it handles a broadcast. */
public interface WidgetMainComponent {
    void injectMainWidget(AppWidgetMain appWidgetMain);
}
