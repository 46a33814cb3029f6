/*
 * Callback contract for handing a BubbleActivity instance to an implementer.
 */
package app.bubble.callback;

import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleActivity;

public interface BubbleActivityListener {
    void injectBubbleActivity(BubbleActivity bubbleActivity);
}
