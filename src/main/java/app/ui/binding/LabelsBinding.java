/*
 * Binds the labels layout, a RelativeLayout holding five text views. inflate creates the tree and
 * passes it to bind. bind looks up the labels in order one to five and either returns a binding
 * holding all of them or throws, naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class LabelsBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * Takes the labels in order one to five while the fields are declared in another order;
   * assignment is by name, so declaration order has no effect.
   */
  private LabelsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive) {
    this.root = rootView;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelFive = labelFive;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed so the root gets layout params from it, while attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.labels, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first four IDs use the labels prefix while the fifth is labelFive, so for those four
      // the ID and field names differ.
      id = R.id.labelsOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelsTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelsThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelsFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The cast happens only after all five lookups pass, so a wrong root type fails after every
      // child has been found.
      return new LabelsBinding((RelativeLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour, labelFive);
    }
    // The stored id is the one whose lookup returned null, since each is set just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
