package islamic.apps923.quaran_ayat.AyaPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.quran.prefs.AppSettings;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.services.WerdiService;

@RunWith(RobolectricTestRunner.class)
public class ScreenOnPopupTest {

    /** With popups on, the screen coming on shows the aya popup; "next" steps on and closes it. */
    @Test
    public void screenOnShowsThePopupAndNextStepsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings.setPopupEnabled(true);
        AppSettings.setLastAya(8);
        WerdiService service = Robolectric.buildService(WerdiService.class).create().startCommand(0, 1).get();

        new ScreenOnOffReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        assertEquals(1, views.size());
        View popup = views.get(0);
        assertTrue(popup.findViewById(R.id.activity_popup) instanceof PopupView);

        popup.findViewById(R.id.popup_icon_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, AppSettings.getLastAya());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().isEmpty());
    }
}
