package widgetsupport;

import islamic.apps923.quaran_ayat.Widgets.AppWidgetSmall;

/** Injects AppWidgetSmall before it handles a broadcast. */
public interface WidgetSmallComponent {
    void injectSmallWidget(AppWidgetSmall appWidgetSmall);
}
