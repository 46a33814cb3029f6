/*
 * Binds the popup_view layout, a FrameLayout that holds one PopupView under the activity_popup ID.
 * inflate builds the tree and calls bind, which returns the binding or throws if that child is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.AyaPopup.PopupView;
import islamic.apps923.quaran_ayat.R;

public final class PopupBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final PopupView popupView;

  private PopupBinding(@NonNull FrameLayout rootView, @NonNull PopupView popupView) {
    this.root = rootView;
    this.popupView = popupView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_popup;
      // Searches only beneath the root, so the PopupView must be a descendant of the FrameLayout,
      // not the root itself.
      PopupView popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      // Cast after the lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException even when the PopupView is present.
      return new PopupBinding((FrameLayout) rootView, popupView);
    }
    // Only one lookup exists, so a failure here always names activity_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
