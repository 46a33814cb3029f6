/*
 * Binds a row whose LinearLayout root holds a container, title, subtitle, detail and value texts
 * and an icon. Only bind is offered, with no inflate or getRoot, so the binding is built over a
 * view that already exists, such as the header rows that PlayerListBinding and
 * PlayerRecyclerBinding include. bind checks each child in a fixed order and throws for the first
 * one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class ItemRowBinding {
  /**
   * Has no getter; rootLayout refers to the same object and is the public way to reach it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Private, so bind is the only factory; rootView and rootLayout receive the same view.
   */
  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView iconView) {
    this.root = rootView;
    this.iconView = iconView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before any
      // child lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the object already held as rootLayout.
      return new ItemRowBinding((LinearLayout) rootView, rootLayout, container, titleText,
          subtitleText, detailText, valueText, iconView);
    }
    // Resolves the failing ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
