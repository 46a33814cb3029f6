/*
 * IncludedFooterBinding either inflates included_footer or binds an existing root. Its one lookup
 * finds the child with id row_five and exposes it as readerSpinner. The root must be a
 * LinearLayout; when the spinner is absent, bind throws and names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import modules.general.ui.utils.GUI.CustomSpinner;

/**
 * Holds the included_footer layout under the player: the reciter spinner, whose id row_five is
 * the key it reports its selections under.
 */
public final class IncludedFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSpinner readerSpinner;

  private IncludedFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSpinner readerSpinner) {
    this.rootView = rootView;
    this.readerSpinner = readerSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind sees the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.included_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure can only ever report row_five.
    missingId: {
      id = R.id.row_five;
      CustomSpinner readerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (readerSpinner == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new IncludedFooterBinding((LinearLayout) rootView, readerSpinner);
    }
    // The id's full resource name is built only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
