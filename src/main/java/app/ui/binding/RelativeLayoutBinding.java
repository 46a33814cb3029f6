/*
 * Wraps the root of R.layout.relative_layout, a RelativeLayout with no bound children, and returns
 * it from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import islamic.apps923.quaran_ayat.R;

public final class RelativeLayoutBinding {
    @NonNull
    private final RelativeLayout rootView;

    private RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.relative_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. This explicit check throws a
        // NullPointerException named rootView instead of building a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to find, binding needs only this cast, which throws ClassCastException
        // for a view that is not a RelativeLayout.
        return new RelativeLayoutBinding((RelativeLayout) rootView);
    }
}
