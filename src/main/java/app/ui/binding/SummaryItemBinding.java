/*
 * SummaryItemBinding either inflates summary_item or binds an existing root. Its one lookup is
 * labelText, and a missing labelText throws a NullPointerException that names it. The root must be
 * a LinearLayout, and it is exposed both through getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

/**
 * Holds the views of the summary_item row. The root LinearLayout is also the container field.
 */
public final class SummaryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  private SummaryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind sees the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.labelText;
      // labelText is the only lookup, so it is the only id a failure can report.
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new SummaryItemBinding((LinearLayout) rootView, container, labelText);
    }
    // Reached only when labelText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
