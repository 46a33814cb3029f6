/*
 * SearchResultItemBinding either inflates searchresult_item or binds an existing root. bind looks
 * up ayaText, headerLabel, headerPanel, headerValue, itemPanel, pageText and titleText in that
 * order. The first view it cannot find ends the lookups, and the thrown NullPointerException names
 * its id. clickArea comes from no lookup at all: it is the root, cast to LinearLayout, so it can
 * never be the view reported missing.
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
 * Holds the views of the searchresult_item row: a header panel with a label and a count, and an
 * item panel with the title, page and aya text. The root LinearLayout is also the click area.
 */
public final class SearchResultItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ayaText;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final AppCompatTextView headerLabel;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final AppCompatTextView headerValue;

  @NonNull
  public final LinearLayout itemPanel;

  @NonNull
  public final AppCompatTextView pageText;

  @NonNull
  public final AppCompatTextView titleText;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ayaText, @NonNull LinearLayout clickArea,
      @NonNull AppCompatTextView headerLabel, @NonNull LinearLayout headerPanel,
      @NonNull AppCompatTextView headerValue, @NonNull LinearLayout itemPanel,
      @NonNull AppCompatTextView pageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.ayaText = ayaText;
    this.clickArea = clickArea;
    this.headerLabel = headerLabel;
    this.headerPanel = headerPanel;
    this.headerValue = headerValue;
    this.itemPanel = itemPanel;
    this.pageText = pageText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind receives the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchresult_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.ayaText;
      AppCompatTextView ayaText = ViewBindings.findChildViewById(rootView, id);
      if (ayaText == null) {
        break missingId;
      }

      // The root itself is the click area. This cast runs after the ayaText lookup, so a root that
      // is not a LinearLayout throws ClassCastException here unless ayaText was already missing.
      LinearLayout clickArea = (LinearLayout) rootView;

      id = R.id.headerLabel;
      AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.headerValue;
      AppCompatTextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.itemPanel;
      LinearLayout itemPanel = ViewBindings.findChildViewById(rootView, id);
      if (itemPanel == null) {
        break missingId;
      }

      id = R.id.pageText;
      AppCompatTextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and clickArea are the same object, so a listener set on clickArea is set on the
      // whole row.
      return new SearchResultItemBinding((LinearLayout) rootView, ayaText, clickArea, headerLabel,
          headerPanel, headerValue, itemPanel, pageText, titleText);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
