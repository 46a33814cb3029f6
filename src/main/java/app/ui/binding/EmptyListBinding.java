/*
 * Binds the empty_list_view layout, a RelativeLayout holding a title text, a
 * RecyclerViewEmptySupport list and a message text. inflate creates the view tree and delegates to
 * bind, which finds the three children in order and throws for the first one missing.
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
import modules.general.ui.utils.GUI.RecyclerViewEmptySupport;

public final class EmptyListBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order; bind passes the title first, then the list and the
   * message.
   */
  private EmptyListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull AppCompatTextView messageText) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_list_view, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is stored under emptyTitleText, so the lookup ID differs from the field name.
      id = R.id.emptyTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a wrong root type fails with ClassCastException.
      return new EmptyListBinding((RelativeLayout) rootView, titleText, recyclerView, messageText);
    }
    // Each assignment to id precedes its lookup, so id holds the missing view's ID when control
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
