/*
 * Static setter that writes BubbleFragment's package-visible khatmaManager field for the injection
 * component.
 */
package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import app.quran.prefs.KhatmaManager;

public abstract class BubbleFragmentInjector {
    public static void injectKhatmaManager(BubbleFragment fragment, KhatmaManager khatmaManager) {
        fragment.khatmaManager = khatmaManager;
    }
}
