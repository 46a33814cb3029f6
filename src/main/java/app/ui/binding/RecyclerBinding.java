/*
 * Binds a layout whose root is a RelativeLayout containing a FrameLayout and a RecyclerView, both
 * found by ID, and exposes the root as layoutContainer. The frame lookup runs before the root
 * cast, so a missing frame is reported before a wrong root type, and the list is checked only
 * after the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class RecyclerBinding {
    private final RelativeLayout rootView;

    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final RelativeLayout layoutContainer;

    public static RecyclerBinding bind(View view) {
        int id;

        FrameLayout frame = ViewBindings.findChildViewById(view, R.id.recycler_frame);
        if (frame == null){
            id = R.id.recycler_frame;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Cast rather than looked up, because findChildViewById skips the root; this one object
        // becomes both rootView and layoutContainer.
        RelativeLayout rootView = (RelativeLayout) view;

        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_list_view);
        if (recyclerView == null){
            id = R.id.recycler_list_view;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // frame is passed second and the root again third, matching the constructor's
        // layoutContainer slot.
        return new RecyclerBinding(rootView, frame, rootView, recyclerView);
    }

    private RecyclerBinding(RelativeLayout rootView, FrameLayout frame, RelativeLayout layoutContainer,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frame = frame;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
    }
}
