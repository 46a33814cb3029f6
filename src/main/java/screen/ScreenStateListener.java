/*
 * Lets an implementer be handed a ScreenOnOffReceiver instance through its single method.
 */
package screen;

import islamic.apps923.quaran_ayat.AyaPopup.ScreenOnOffReceiver;

public interface ScreenStateListener
{
    void injectScreenReceiverOverride(ScreenOnOffReceiver receiver);
}
