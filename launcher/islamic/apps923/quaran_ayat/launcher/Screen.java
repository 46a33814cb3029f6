package islamic.apps923.quaran_ayat.launcher;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.LongConsumer;

/**
 * What a user sees and touches: the windows on the screen, top first, their texts, and the views a
 * finger reaches in them. Gestures take a clock, so that time passes between their touch events.
 */
final class Screen {

    /**
     * A window: its root view, what it is (activity name, dialog, popup, overlay, widget), whether
     * it takes every touch, and where it is on the screen, as the window manager places it by its
     * gravity (Robolectric puts every window at the top left).
     */
    static final class Window {
        final View root;
        final String label;
        final boolean modal;
        final int layer;
        final Rect frame = new Rect();

        Window(View root, String label, boolean modal, int layer) {
            this.root = root;
            this.label = label;
            this.modal = modal;
            this.layer = layer;
            if (root.getLayoutParams() instanceof LayoutParams) {
                LayoutParams p = (LayoutParams) root.getLayoutParams();
                DisplayMetrics screen = root.getResources().getDisplayMetrics();
                Gravity.apply(p.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, screen.widthPixels, screen.heightPixels), p.x, p.y, frame);
            }
        }
    }

    private Screen() {
    }

    /**
     * The windows a user sees, top first: the app's overlays over the windows of the activity in
     * front (its own, its dialogs, their popups), or over the home screen's widgets when no
     * activity is in front.
     */
    static List<Window> windows(android.app.Activity front, List<Window> widgets) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        List<Window> list = new ArrayList<>(front == null ? widgets : List.of());
        for (int i = 0; i < views.size(); i++) {
            View root = views.get(i);
            LayoutParams p = params.get(i);
            if (root.getVisibility() != View.VISIBLE) continue;
            boolean system = p.type >= LayoutParams.FIRST_SYSTEM_WINDOW;
            if (!system && (front == null || owner(p.token, views, params) != front.getActivityToken())) continue;
            boolean sub = p.type >= LayoutParams.FIRST_SUB_WINDOW && p.type <= LayoutParams.LAST_SUB_WINDOW;
            boolean base = p.type == LayoutParams.TYPE_BASE_APPLICATION;
            String label = base ? front.getClass().getSimpleName() : system ? "overlay" : sub ? "popup" : "dialog";
            boolean modal = base || (p.flags & (LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            list.add(new Window(root, label, modal, system ? 3 : sub ? 2 : base ? 0 : 1));
        }
        list.sort(Comparator.comparingInt((Window w) -> w.layer));
        Collections.reverse(list);
        return list;
    }

    /** The token of the activity a window belongs to: a popup's token is the window token of the window it hangs from. */
    private static IBinder owner(IBinder token, List<View> views, List<LayoutParams> params) {
        for (int hop = 0; hop < 3; hop++) {
            int parent = -1;
            for (int i = 0; i < views.size(); i++) if (token != null && views.get(i).getWindowToken() == token) parent = i;
            if (parent < 0) return token;
            token = params.get(parent).token;
        }
        return token;
    }

    /** Prints the texts of the windows from the top down to the first that takes every touch. */
    static void print(List<Window> windows, String front) {
        for (Window w : windows) {
            if (!w.label.equals(front)) System.out.println("(" + w.label + ")");
            texts(w.root);
            if (w.modal) return;
        }
    }

    static void texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out, true);
        out.forEach(System.out::println);
    }

    /** The texts a view shows, as a notification or widget prints them. */
    static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out, false);
        return out;
    }

    private static void collect(View v, List<String> out, boolean ids) {
        if (v.getVisibility() != View.VISIBLE || v.isAttachedToWindow() && !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = ids ? idName(v) : "";
            out.add((name.isEmpty() ? "" : name + ": ") + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, ids);
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * The view with this id name, text or content description that a user sees, searched from the
     * top window down to the first that takes every touch; null if there is none.
     */
    static View find(List<Window> windows, String key) {
        for (int i = 0; i < windows.size(); i++) {
            List<Window> above = windows.subList(0, i);
            View v = match(windows.get(i).root, key, true, windows.get(i), above);
            if (v == null) v = match(windows.get(i).root, key, false, windows.get(i), above);
            if (v != null) return v;
            if (windows.get(i).modal) break;
        }
        return null;
    }

    private static View match(View v, String key, boolean byId, Window in, List<Window> above) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean hit = byId ? key.equals(idName(v))
                : v instanceof TextView && key.contentEquals(((TextView) v).getText()) || key.equals(String.valueOf(v.getContentDescription()));
        if (hit && seen(v, in, above)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = match(((ViewGroup) v).getChildAt(i), key, byId, in, above);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** On the screen and not under a window above it. A widget's views are not in a window of the app: they are seen when shown. */
    private static boolean seen(View v, Window in, List<Window> above) {
        Rect r = new Rect();
        if (!v.isAttachedToWindow()) return true;
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) return false;
        for (Window w : above) {
            if (w.frame.contains(in.frame.left + r.centerX(), in.frame.top + r.centerY())) return false;
        }
        return true;
    }

    /** Scrolls a list in the windows to the first row showing this text, as a user scrolls a long list to reach it. */
    static boolean scrollToRow(List<Window> windows, String key) {
        for (Window w : windows) {
            if (list(w.root, key) != null) return true;
            if (w.modal) break;
        }
        return false;
    }

    private static AbsListView list(View v, String key) {
        if (!v.isShown()) return null;
        if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
            AbsListView list = (AbsListView) v;
            Adapter adapter = list.getAdapter();
            for (int pos = 0; pos < adapter.getCount(); pos++) {
                View row = adapter.getView(pos, null, list);
                if (match(row, key, false, new Window(row, "row", false, 0), List.of()) != null) {
                    list.setSelection(pos);
                    return list;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView f = list(((ViewGroup) v).getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * A tap, or a long press, as a finger gives it: touches at the middle of the view's visible
     * part, through its window, so the view a user sees there gets it (a button its click, a row
     * of a list its item click, a text its spans). A view outside the app's windows (a widget's,
     * a notification's) gets its click as the home screen hands it.
     */
    static void tap(View v, boolean longPress, LongConsumer clock) {
        if (!v.isAttachedToWindow()) {
            while (!(longPress ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) v = (View) v.getParent();
            if (longPress) v.performLongClick();
            else v.performClick();
            return;
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        clock.accept(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        // A list performs its item click once the row's pressed state has been shown; what the
        // tap starts (a drawer closing, a scroll) is over before the next command, as a user waits.
        clock.accept(300);
    }

    /**
     * A frame's drawing, in what it moves: each view shown computes its scroll, as it does when it
     * is drawn (a drawer slides and a scroller flings so). Robolectric draws no frames.
     */
    static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The back key, as the topmost window that takes keys gets it. */
    static void back(List<Window> windows) {
        for (Window w : windows) {
            if (w.root.getLayoutParams() instanceof LayoutParams && (((LayoutParams) w.root.getLayoutParams()).flags & LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            w.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
    }

    /** The largest view that scrolls, in v or under it; the outermost one of equal size (a pager, not its page's text). */
    static View scroller(View v) {
        View best = null;
        if (v.isShown() && (v.canScrollHorizontally(1) || v.canScrollHorizontally(-1) || v.canScrollVertically(1) || v.canScrollVertically(-1))) best = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = scroller(((ViewGroup) v).getChildAt(i));
                if (f != null && (best == null || area(f) > area(best))) best = f;
            }
        }
        return best;
    }

    private static long area(View v) {
        return (long) v.getWidth() * v.getHeight();
    }

    /**
     * Swipes a list or pager by n rows or pages (back for n below 0) as a finger does: a page with
     * a quick swipe over half of it, that the pager flings on; a row with a drag of its size held
     * still before the finger lifts. Each swipe waits until the scroll stops.
     */
    static void swipe(View v, int n, LongConsumer clock) {
        boolean across = v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        int forward = 1;
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof RecyclerView.SmoothScroller.ScrollVectorProvider && ((ViewGroup) v).getChildCount() > 0) {
            RecyclerView list = (RecyclerView) v;
            PointF vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) list.getLayoutManager())
                    .computeScrollVectorForPosition(list.getChildAdapterPosition(list.getChildAt(0)) + 1);
            if (vector != null && (across ? vector.x : vector.y) < 0) forward = -1;
        }
        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        for (int i = 0; i < Math.abs(n); i++) {
            int length = across ? v.getWidth() : v.getHeight();
            View first = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0) : null;
            int size = first == null ? length / 2 : across ? first.getWidth() : first.getHeight();
            boolean page = size >= length * 9 / 10;
            float distance = (page ? length * 0.6f : Math.min(size, length * 4 / 5) + slop) * -forward * Integer.signum(n);
            drag(v, across ? distance : 0, across ? 0 : distance, !page, clock);
            for (int t = 0; t < 5000 && v instanceof RecyclerView && ((RecyclerView) v).getScrollState() != RecyclerView.SCROLL_STATE_IDLE; t += 16) clock.accept(16);
            clock.accept(v instanceof RecyclerView ? 16 : 600);
        }
    }

    private static void drag(View v, float dx, float dy, boolean hold, LongConsumer clock) {
        float x = v.getWidth() / 2f - dx / 2, y = v.getHeight() / 2f - dy / 2;
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            clock.accept(10);
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
        }
        if (hold) {
            clock.accept(300);
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Drags a seek bar's thumb from where it is to this value, so its listener hears a user's drag. */
    static void seek(AbsSeekBar bar, int value, LongConsumer clock) {
        float from = thumbAt(bar, bar.getProgress()), to = thumbAt(bar, value), y = bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        clock.accept(50);
        bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to, y, 0));
        clock.accept(50);
        bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    private static float thumbAt(AbsSeekBar bar, int value) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float scale = (value - bar.getMin()) / (float) Math.max(1, bar.getMax() - bar.getMin());
        boolean mirrored = bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && (boolean) ReflectionHelpers.getField(bar, "mMirrorForRtl");
        return Math.round(mirrored ? bar.getPaddingLeft() + width * (1 - scale) : bar.getPaddingLeft() + width * scale);
    }
}
