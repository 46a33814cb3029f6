/*
 * Wraps the views of the aya_detail_view layout, whose root is a ScrollView, so callers reach its
 * two images, four sections, two AyaView texts, four text views and three dividers through final
 * fields instead of repeated lookups. A caller either calls inflate, which builds the layout and
 * passes it to bind, or calls bind directly on a view tree it already has. bind resolves every
 * view once. It either returns a binding with all fields set or throws naming the first absent ID,
 * so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;

public final class AyaDetailBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AyaView ayaText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * bind fills this with the root itself rather than a child, so it is the same ScrollView that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AyaView translationText;

  /**
   * Private so that bind is the only way to build a binding; bind passes the root twice, as
   * rootView and as scrollView.
   */
  private AyaDetailBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView imageEnd,
      @NonNull AppCompatImageView imageStart, @NonNull RelativeLayout sectionFour,
      @NonNull RelativeLayout sectionOne, @NonNull RelativeLayout sectionThree,
      @NonNull RelativeLayout sectionTwo, @NonNull ScrollView scrollView,
      @NonNull AyaView ayaText, @NonNull AyaView translationText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.root = rootView;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.ayaText = ayaText;
    this.labelText = labelText;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.valueText = valueText;
    this.translationText = translationText;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates without attaching and then adds the root itself; when attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static AyaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater give the root layout params suited
    // to the parent's type without adding it yet.
    View root = inflater.inflate(R.layout.aya_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and stops at the first one absent, so
   * callers get either a complete binding or an exception, never a partial one.
   */
  @NonNull
  public static AyaDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Every break out of this labeled block means a lookup returned null and falls through to the
    // exception below; success leaves only through the return.
    missingId: {
      id = R.id.image_end;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.image_start;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.section_four;
      RelativeLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_one;
      RelativeLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_three;
      RelativeLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_two;
      RelativeLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only beneath rootView; a
      // root of another type throws ClassCastException here, but only after the six lookups above
      // pass.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.ayaText;
      AyaView ayaText = ViewBindings.findChildViewById(rootView, id);
      if (ayaText == null) {
        break missingId;
      }

      id = R.id.translationText;
      AyaView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.ayaSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ayaTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ayaValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_aya_detail_view_divider1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_aya_detail_view_divider2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.view_aya_detail_view_divider3;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field
      // declaration order, so a new view must be added at the matching position in both.
      return new AyaDetailBinding(scrollView, imageEnd, imageStart, sectionFour, sectionOne,
          sectionThree, sectionTwo, scrollView, ayaText, translationText, labelText, subtitleText,
          titleText, valueText, dividerOne, dividerTwo, dividerThree);
    }
    // Turns the integer ID into its resource name, in package:id/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; code that wants to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
