/*
 * Holds typed references to the views of the list_screen layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and binds the nested panel through PanelBinding. It then either returns an
 * instance with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

import modules.general.ui.utils.GUI.RecyclerViewEmptySupport;

public final class ListScreenBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final PanelBinding panel;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull PanelBinding panel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.panel = panel;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries out exactly the id that failed.
    // If several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The panel view is found first and only then handed to PanelBinding.bind, so the field
      // holds a nested binding rather than the raw view.
      PanelBinding binding_panel = PanelBinding.bind(panel);

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here,
      // after all child lookups have succeeded.
      return new ListScreenBinding((LinearLayout) rootView, headerLayout, titleText, subtitleText,
          recyclerView, binding_panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind needs. The view is added to parent below only when asked.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private final LinearLayout rootView;

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }
}
