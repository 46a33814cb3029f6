/*
 * Callback contract for handing a BubbleFragment instance to an implementer.
 */
package app.bubble.callback;

import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleFragment;

public interface BubbleItemListener {
    void injectBubbleFragment(BubbleFragment bubbleFragment);
}
