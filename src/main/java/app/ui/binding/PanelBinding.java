/*
 * PanelBinding either inflates the panel layout or binds an existing root. bind finds clearButton,
 * searchButton and searchInput in that order and stops at the first that is missing, so only that
 * one is named in the thrown NullPointerException. Every field is non-null once bind returns. The
 * root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

/**
 * Holds the views of the panel layout, the search bar: the input field and its clear and search
 * buttons.
 */
public final class PanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final EditText searchInput;

  private PanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView searchButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and then added by hand, so the root handed to bind is the
    // layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message can report it.
    int id;
    missingId: {
      id = R.id.clearButton;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PanelBinding((LinearLayout) rootView, clearButton, searchButton, searchInput);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
