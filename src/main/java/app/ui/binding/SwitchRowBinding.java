/*
 * Binds the switch_row layout, rooted in a LinearLayout, to typed fields for its frame, content
 * area, switch, title and subtitle, plus a nested IncludedOptionBinding for detail_row. inflate
 * creates the row unattached and hands the root to bind. bind looks up each id in order and either
 * returns a complete binding or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class SwitchRowBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IncludedOptionBinding detailRow;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private SwitchRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout contentLayout, @NonNull IncludedOptionBinding detailRow,
      @NonNull SwitchCompat enabledSwitch, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.detailRow = detailRow;
    this.enabledSwitch = enabledSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so the break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // detail_row is bound before the switch and texts. Its nested IncludedOptionBinding.bind
      // therefore runs, and anything it throws escapes, even when a later lookup would have
      // failed.
      id = R.id.detail_row;
      View detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }
      IncludedOptionBinding binding_detailRow = IncludedOptionBinding.bind(detailRow);

      id = R.id.enabled_switch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      // Title and subtitle come from row_title_text and row_subtitle_text.
      id = R.id.row_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs after all lookups, so a wrong root type
      // surfaces as ClassCastException only once every child was found.
      return new SwitchRowBinding((LinearLayout) rootView, frameContainer, contentLayout,
          binding_detailRow, enabledSwitch, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root rather than parent, which is
    // what bind and getRootView need. The row is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_row, parent, false);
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
