package islamic.apps923.quaran_ayat.Widgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import islamic.apps923.quaran_ayat.ui.Splash.Splash;
import islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM;

/**
 * App builds AppComponent at start; the widgets and the view models behind an activity's
 * ViewModelProvider all get the one KhatmaManager it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentInjectionTest {

    /**
     * App.onCreate installs the default EventBus, which a process allows once; each test's App
     * starts as in a fresh process.
     */
    @Before
    public void clearDefaultEventBus() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    @Test
    public void widgetsAndViewModelsShareOneKhatmaManager() {
        AppWidgetMain mainWidget = new AppWidgetMain();
        mainWidget.ensureInjected(RuntimeEnvironment.getApplication());
        AppWidgetSmall smallWidget = new AppWidgetSmall();
        smallWidget.ensureInjected(RuntimeEnvironment.getApplication());

        assertNotNull(mainWidget.khatmaManager);
        assertSame(mainWidget.khatmaManager, smallWidget.khatmaManager);

        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        SplashVM viewModel = new ViewModelProvider(splash).get(SplashVM.class);
        assertSame(mainWidget.khatmaManager, viewModel.khatmaManager);
    }
}
