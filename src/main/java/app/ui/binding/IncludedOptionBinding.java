package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import islamic.apps923.quaran_ayat.R;
import modules.general.ui.utils.GUI.CustomSpinner;

/**
 * Holds the included_option layout, whose root is the spinner itself. Each include gives the
 * spinner its own id, which is the key the spinner reports its selections under.
 */
public final class IncludedOptionBinding {
  @NonNull
  private final CustomSpinner rootView;

  @NonNull
  public final CustomSpinner spinner;

  private IncludedOptionBinding(@NonNull CustomSpinner rootView, @NonNull CustomSpinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @NonNull
  public CustomSpinner getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedOptionBinding bind(@NonNull View rootView) {
    // The root is the spinner, so there is nothing to look up. A root of another type throws
    // ClassCastException here.
    CustomSpinner spinner = (CustomSpinner) rootView;
    return new IncludedOptionBinding(spinner, spinner);
  }
}
