/*
 * Shows a popup window lined up against an anchor view by alignment codes plus pixel offsets.
 * showAligned measures the content within the window's visible display frame, works out an offset
 * from the anchor's bottom-left corner, then either shows the popup as a drop-down clamped
 * vertically to that frame or places it at absolute window coordinates. showAtAnchor is
 * showAligned with zero offsets, followed by a call to onAnchorAttached.
 */
package app.network;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class AnchoredPopup extends PopupWindow {

    public AnchoredPopup(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    private void onAnchorAttached(View anchor) {

    }

    /**
     * WRAP_CONTENT lets the content choose its own size; every other value, MATCH_PARENT included,
     * becomes an exact size.
     */
    private static int toMeasureMode(int spec) {
        if (spec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.UNSPECIFIED;
        }
        return View.MeasureSpec.EXACTLY;
    }

    /**
     * MATCH_PARENT becomes the visible frame's size; a plain pixel size such as 300 comes back as
     * 300, because getSize only strips the mode bits.
     */
    private static int resolveSize(int spec, int maxSize) {
        if (spec == ViewGroup.LayoutParams.MATCH_PARENT) {
            return maxSize;
        }
        return View.MeasureSpec.getSize(spec);
    }

    private static int resolveMeasureSpec(int spec, int maxSize) {
        int size = resolveSize(spec, maxSize);
        return View.MeasureSpec.makeMeasureSpec(size, toMeasureMode(spec));
    }

    public void showAligned(View anchor, int vAlign, int hAlign, int xOffset, int yOffset, boolean clippingEnabled) {
        setClippingEnabled(clippingEnabled);

        View content = getContentView();
        Rect safeArea = new Rect();
        content.getWindowVisibleDisplayFrame(safeArea);

        int safeWidth = safeArea.width();
        int safeHeight = safeArea.height();

        // The popup's own width and height settings are turned into measure specs, so the measured
        // size below matches what the popup will show.
        content.measure(
                resolveMeasureSpec(this.getWidth(), safeWidth),
                resolveMeasureSpec(this.getHeight(), safeHeight));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = xOffset;
        int y = yOffset;
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        // In window coordinates, because getLocationInWindow reports the anchor's top-left corner
        // within its window.
        int anchorBottom = anchorLocation[1] + anchor.getHeight();


        // showAtLocation takes window coordinates, so here the offset is moved to the anchor's
        // bottom-left corner. showAsDropDown already measures from that corner.
        if (!clippingEnabled) {
            x += anchorLocation[0];
            y += anchorBottom;
        }

        // vertical placement relative to the anchor's bottom edge
        switch (vAlign) {
            // With height 100 and an anchor 40 tall, y drops by 70, so the popup's centre sits 20
            // above the anchor's bottom, at the anchor's centre. Code 1 puts the popup above the
            // anchor, 3 lines up the top edges and 4 the bottom edges. Any other code leaves the
            // popup just below the anchor.
            case 0:
                y -= (height / 2) + (anchor.getHeight() / 2);
                break;
            case 1:
                y -= height + anchor.getHeight();
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            case 4:
                y -= height;
                break;
        }
        // horizontal placement relative to the anchor's left edge
        switch (hAlign) {
            // Code 0 centres the popup on the anchor, 1 puts it to the left, 2 to the right, and 4
            // lines up the right edges. Any other code lines up the left edges.
            case 0:
                x += (anchor.getWidth() / 2) - (width / 2);
                break;
            case 1:
                x -= width;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            case 4:
                x -= width - anchor.getWidth();
                break;
        }

        if (clippingEnabled) {
            // keep the popup inside the visible display frame
            int translatedY = y + anchorBottom;
            if (translatedY < 0) {
                y = -anchorBottom;
            } else if (translatedY + height > safeHeight) {
                y = safeHeight - anchorBottom - height;
            }

            PopupWindowCompat.showAsDropDown(this, anchor, x, y, 0);
        } else {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * No extra offset is passed, so the popup sits exactly where the alignment codes put it.
     */
    public void showAtAnchor(View anchor, int vAlign, int hAlign, boolean clippingEnabled) {
        showAligned(anchor, vAlign, hAlign, 0, 0, clippingEnabled);
        onAnchorAttached(anchor);
    }
}
