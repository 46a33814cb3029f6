/*
 * Maps the settings_screen layout, whose root is a ScrollView, onto one final field per required
 * descendant view, so callers reach switches, sliders, labels and rows without repeated id
 * lookups. inflate creates the layout unattached and passes its root to bind. bind walks a fixed
 * list of ids, turns the two include_option views into IncludedOptionBinding instances, and hands
 * everything positionally to the private constructor. If any id is absent the walk stops and a
 * NullPointerException names that id, so an instance either exists with every field set or not at
 * all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

/**
 * Instances come only from bind or inflate, because the constructor is private. Fields are final
 * and set once, so one binding stays tied to one inflated view tree.
 */
public final class SettingsScreenBinding {
  /**
   * Comes from settings_title_text, while the list and switch-row layouts use title_text and
   * row_title_text for their titles.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * leadingFrame and trailingFrame come from leading_frame and trailing_frame. A view of another
   * class under either id fails with ClassCastException at the assignment in bind, not with the
   * missing-view NullPointerException.
   */
  @NonNull
  public final FrameLayout leadingFrame;

  @NonNull
  public final FrameLayout trailingFrame;

  /**
   * The eleven row fields are named only by position and are bound to section ids. For example,
   * firstRow is page_bright_three_check_zoom_section and eighthRow is page_one_check_zoom_section,
   * so the id in bind is the guide to which row is which.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final LinearLayout eighthRow;

  @NonNull
  public final LinearLayout ninthRow;

  @NonNull
  public final LinearLayout tenthRow;

  @NonNull
  public final LinearLayout eleventhRow;

  /**
   * Looked up under page_rotate_picture_filtered_section_content. seventhRow and eleventhRow use
   * the same id stem without a suffix and with _type.
   */
  @NonNull
  public final RelativeLayout brightnessSection;

  /**
   * Holds the SeekBar found under value_checker. The constructor parameter is spelled
   * brightnessSeekbar but is stored here.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  /**
   * Bound to brightness_value_text_marker, while brightnessValue below is bound to
   * brightness_value_text.
   */
  @NonNull
  public final AppCompatTextView brightnessValueChecker;

  @NonNull
  public final AppCompatTextView brightnessValue;

  /**
   * The six button placeholders are kept as plain RelativeLayout views from the
   * include_button_*_card ids. Unlike include_option_one and include_option_ten, they are not
   * wrapped in a nested binding, so their children must be reached through the view itself.
   */
  @NonNull
  public final RelativeLayout buttonFivePlaceholder;

  @NonNull
  public final RelativeLayout buttonFourPlaceholder;

  @NonNull
  public final RelativeLayout buttonOnePlaceholder;

  @NonNull
  public final RelativeLayout buttonSixPlaceholder;

  @NonNull
  public final RelativeLayout buttonThreePlaceholder;

  @NonNull
  public final RelativeLayout buttonTwoPlaceholder;

  /**
   * The four page fields take the _section_type ids of the brightness, multiTouch, image_fading
   * and zoom_lock sections, in that order. For instance, pageButtonUiSwitchVolume is
   * page_multiTouch_section_type.
   */
  @NonNull
  public final RelativeLayout pageBrightnessSectionType;

  @NonNull
  public final RelativeLayout pageButtonUiSwitchVolume;

  @NonNull
  public final RelativeLayout pageButtonUiVolumeSetting;

  @NonNull
  public final RelativeLayout pageFullZoomOnNextImage;

  /**
   * Bound to page_bright_two_check_rotate_section_type, whereas itemLabel10 uses item_label10.
   */
  @NonNull
  public final AppCompatTextView itemLabel1;

  @NonNull
  public final AppCompatTextView itemLabel10;

  @NonNull
  public final RelativeLayout itemOnePanel;

  @NonNull
  public final RelativeLayout itemSevenPanel;

  @NonNull
  public final SeekBar itemSlider1;

  @NonNull
  public final SeekBar itemSlider10;

  /**
   * Nested bindings for the two included option layouts. Each is built by
   * IncludedOptionBinding.bind from the view found under include_option_one or include_option_ten,
   * so their inner views are reached through these objects.
   */
  @NonNull
  public final IncludedOptionBinding includeOptionOne;

  @NonNull
  public final IncludedOptionBinding includeOptionTen;

  @NonNull
  public final SwitchCompat locationSwitch1;

  @NonNull
  public final SwitchCompat locationSwitch2;

  /**
   * Label ids spell their number, so locationSwitchLabel13 comes from
   * location_switch_label_thirteen.
   */
  @NonNull
  public final AppCompatTextView locationSwitchLabel1;

  @NonNull
  public final AppCompatTextView locationSwitchLabel10;

  @NonNull
  public final AppCompatTextView locationSwitchLabel11;

  @NonNull
  public final AppCompatTextView locationSwitchLabel12;

  @NonNull
  public final AppCompatTextView locationSwitchLabel13;

  @NonNull
  public final AppCompatTextView locationSwitchLabel14;

  @NonNull
  public final AppCompatTextView locationSwitchLabel3;

  @NonNull
  public final AppCompatTextView locationSwitchLabel4;

  @NonNull
  public final AppCompatTextView locationSwitchLabel5;

  @NonNull
  public final AppCompatTextView locationSwitchLabel6;

  @NonNull
  public final AppCompatTextView locationSwitchLabel7;

  @NonNull
  public final AppCompatTextView locationSwitchLabel8;

  /**
   * Divider fields are typed as plain View, so any view class under those ids is accepted without
   * a cast failure.
   */
  @NonNull
  public final View locationSwitchLabelDivider1;

  @NonNull
  public final View locationSwitchLabelDivider10;

  @NonNull
  public final View locationSwitchLabelDivider11;

  @NonNull
  public final View locationSwitchLabelDivider12;

  @NonNull
  public final View locationSwitchLabelDivider13;

  @NonNull
  public final View locationSwitchLabelDivider2;

  @NonNull
  public final View locationSwitchLabelDivider3;

  @NonNull
  public final View locationSwitchLabelDivider4;

  /**
   * Every argument is positional and many share a type. Swapping two same-typed arguments, here or
   * in the call in bind, compiles without error and silently binds the wrong views, so the order
   * must match that call exactly.
   */
  private SettingsScreenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView valueText, @NonNull FrameLayout leadingFrame,
      @NonNull FrameLayout trailingFrame, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow, @NonNull LinearLayout seventhRow,
      @NonNull LinearLayout eighthRow, @NonNull LinearLayout ninthRow,
      @NonNull LinearLayout tenthRow, @NonNull LinearLayout eleventhRow,
      @NonNull RelativeLayout brightnessSection, @NonNull SeekBar brightnessSeekbar,
      @NonNull AppCompatTextView brightnessValueChecker,
      @NonNull AppCompatTextView brightnessValue, @NonNull RelativeLayout buttonFivePlaceholder,
      @NonNull RelativeLayout buttonFourPlaceholder,
      @NonNull RelativeLayout buttonOnePlaceholder, @NonNull RelativeLayout buttonSixPlaceholder,
      @NonNull RelativeLayout buttonThreePlaceholder,
      @NonNull RelativeLayout buttonTwoPlaceholder,
      @NonNull RelativeLayout pageBrightnessSectionType,
      @NonNull RelativeLayout pageButtonUiSwitchVolume,
      @NonNull RelativeLayout pageButtonUiVolumeSetting,
      @NonNull RelativeLayout pageFullZoomOnNextImage, @NonNull AppCompatTextView itemLabel1,
      @NonNull AppCompatTextView itemLabel10, @NonNull RelativeLayout itemOnePanel,
      @NonNull RelativeLayout itemSevenPanel, @NonNull SeekBar itemSlider1,
      @NonNull SeekBar itemSlider10, @NonNull IncludedOptionBinding includeOptionOne,
      @NonNull IncludedOptionBinding includeOptionTen,
      @NonNull SwitchCompat locationSwitch1, @NonNull SwitchCompat locationSwitch2,
      @NonNull AppCompatTextView locationSwitchLabel1,
      @NonNull AppCompatTextView locationSwitchLabel10,
      @NonNull AppCompatTextView locationSwitchLabel11,
      @NonNull AppCompatTextView locationSwitchLabel12,
      @NonNull AppCompatTextView locationSwitchLabel13,
      @NonNull AppCompatTextView locationSwitchLabel14,
      @NonNull AppCompatTextView locationSwitchLabel3,
      @NonNull AppCompatTextView locationSwitchLabel4,
      @NonNull AppCompatTextView locationSwitchLabel5,
      @NonNull AppCompatTextView locationSwitchLabel6,
      @NonNull AppCompatTextView locationSwitchLabel7,
      @NonNull AppCompatTextView locationSwitchLabel8, @NonNull View locationSwitchLabelDivider1,
      @NonNull View locationSwitchLabelDivider10,
      @NonNull View locationSwitchLabelDivider11,
      @NonNull View locationSwitchLabelDivider12,
      @NonNull View locationSwitchLabelDivider13,
      @NonNull View locationSwitchLabelDivider2,
      @NonNull View locationSwitchLabelDivider3,
      @NonNull View locationSwitchLabelDivider4) {
    // Kept private and exposed through getRootView, which returns it typed as a ScrollView.
    this.rootView = rootView;
    this.titleText = titleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.leadingFrame = leadingFrame;
    this.trailingFrame = trailingFrame;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.eleventhRow = eleventhRow;
    this.brightnessSection = brightnessSection;
    this.brightnessSeekBar = brightnessSeekbar;
    this.brightnessValueChecker = brightnessValueChecker;
    this.brightnessValue = brightnessValue;
    this.buttonFivePlaceholder = buttonFivePlaceholder;
    this.buttonFourPlaceholder = buttonFourPlaceholder;
    this.buttonOnePlaceholder = buttonOnePlaceholder;
    this.buttonSixPlaceholder = buttonSixPlaceholder;
    this.buttonThreePlaceholder = buttonThreePlaceholder;
    this.buttonTwoPlaceholder = buttonTwoPlaceholder;
    this.pageBrightnessSectionType = pageBrightnessSectionType;
    this.pageButtonUiSwitchVolume = pageButtonUiSwitchVolume;
    this.pageButtonUiVolumeSetting = pageButtonUiVolumeSetting;
    this.pageFullZoomOnNextImage = pageFullZoomOnNextImage;
    this.itemLabel1 = itemLabel1;
    this.itemLabel10 = itemLabel10;
    this.itemOnePanel = itemOnePanel;
    this.itemSevenPanel = itemSevenPanel;
    this.itemSlider1 = itemSlider1;
    this.itemSlider10 = itemSlider10;
    this.includeOptionOne = includeOptionOne;
    this.includeOptionTen = includeOptionTen;
    this.locationSwitch1 = locationSwitch1;
    this.locationSwitch2 = locationSwitch2;
    this.locationSwitchLabel1 = locationSwitchLabel1;
    this.locationSwitchLabel10 = locationSwitchLabel10;
    this.locationSwitchLabel11 = locationSwitchLabel11;
    this.locationSwitchLabel12 = locationSwitchLabel12;
    this.locationSwitchLabel13 = locationSwitchLabel13;
    this.locationSwitchLabel14 = locationSwitchLabel14;
    this.locationSwitchLabel3 = locationSwitchLabel3;
    this.locationSwitchLabel4 = locationSwitchLabel4;
    this.locationSwitchLabel5 = locationSwitchLabel5;
    this.locationSwitchLabel6 = locationSwitchLabel6;
    this.locationSwitchLabel7 = locationSwitchLabel7;
    this.locationSwitchLabel8 = locationSwitchLabel8;
    this.locationSwitchLabelDivider1 = locationSwitchLabelDivider1;
    this.locationSwitchLabelDivider10 = locationSwitchLabelDivider10;
    this.locationSwitchLabelDivider11 = locationSwitchLabelDivider11;
    this.locationSwitchLabelDivider12 = locationSwitchLabelDivider12;
    this.locationSwitchLabelDivider13 = locationSwitchLabelDivider13;
    this.locationSwitchLabelDivider2 = locationSwitchLabelDivider2;
    this.locationSwitchLabelDivider3 = locationSwitchLabelDivider3;
    this.locationSwitchLabelDivider4 = locationSwitchLabelDivider4;
  }

  /**
   * Checks each required id in the order below and returns a binding only after all of them are
   * found. Any absent view, or a rootView that is not a ScrollView, prevents construction.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id before searching, so breaking out leaves id holding the one that failed.
    // When several views are absent, only the first in this order is reported.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, so the root itself is
      // never matched by id.
      id = R.id.settings_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.leading_frame;
      FrameLayout leadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (leadingFrame == null) {
        break missingId;
      }

      id = R.id.trailing_frame;
      FrameLayout trailingFrame = ViewBindings.findChildViewById(rootView, id);
      if (trailingFrame == null) {
        break missingId;
      }

      // The eleven row lookups run from firstRow to eleventhRow, but their ids follow no
      // numbering. Adding a row means adding both a step here and a matching constructor slot.
      id = R.id.page_bright_three_check_zoom_section;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.page_hide_navbar_section;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.page_image_fading_section;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.page_multiTouch_section;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.page_zoom_lock_section;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.page_bright_two_check_rotate_section;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.page_rotate_picture_filtered_section;
      LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = R.id.page_one_check_zoom_section;
      LinearLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = R.id.page_bright_one_check_rotate_section;
      LinearLayout ninthRow = ViewBindings.findChildViewById(rootView, id);
      if (ninthRow == null) {
        break missingId;
      }

      id = R.id.page_two_check_zoom_section;
      LinearLayout tenthRow = ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }

      id = R.id.page_rotate_picture_filtered_section_type;
      LinearLayout eleventhRow = ViewBindings.findChildViewById(rootView, id);
      if (eleventhRow == null) {
        break missingId;
      }

      // From here the RelativeLayout, SeekBar and text lookups use ids whose names differ from the
      // field names, so keep this pairing when editing the layout.
      id = R.id.page_rotate_picture_filtered_section_content;
      RelativeLayout brightnessSection = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSection == null) {
        break missingId;
      }

      // SeekBar under value_checker. A different view class at this id throws ClassCastException
      // on assignment instead of reaching the missing-view path.
      id = R.id.value_checker;
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.brightness_value_text_marker;
      AppCompatTextView brightnessValueChecker = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValueChecker == null) {
        break missingId;
      }

      id = R.id.brightness_value_text;
      AppCompatTextView brightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValue == null) {
        break missingId;
      }

      // Placeholder cards are found in the order five, four, one, six, three, two. This only
      // affects which id is reported when more than one is absent.
      id = R.id.include_button_five_card;
      RelativeLayout buttonFivePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonFivePlaceholder == null) {
        break missingId;
      }

      id = R.id.include_button_four_card;
      RelativeLayout buttonFourPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourPlaceholder == null) {
        break missingId;
      }

      id = R.id.include_button_one_card;
      RelativeLayout buttonOnePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnePlaceholder == null) {
        break missingId;
      }

      id = R.id.include_button_six_card;
      RelativeLayout buttonSixPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSixPlaceholder == null) {
        break missingId;
      }

      id = R.id.include_button_three_card;
      RelativeLayout buttonThreePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreePlaceholder == null) {
        break missingId;
      }

      id = R.id.include_button_two_card;
      RelativeLayout buttonTwoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwoPlaceholder == null) {
        break missingId;
      }

      // Four _section_type RelativeLayout lookups follow. They feed pageBrightnessSectionType,
      // pageButtonUiSwitchVolume, pageButtonUiVolumeSetting and pageFullZoomOnNextImage, in that
      // order.
      id = R.id.page_brightness_section_type;
      RelativeLayout pageBrightnessSectionType = ViewBindings.findChildViewById(rootView, id);
      if (pageBrightnessSectionType == null) {
        break missingId;
      }

      id = R.id.page_multiTouch_section_type;
      RelativeLayout pageButtonUiSwitchVolume = ViewBindings.findChildViewById(rootView, id);
      if (pageButtonUiSwitchVolume == null) {
        break missingId;
      }

      id = R.id.page_image_fading_section_type;
      RelativeLayout pageButtonUiVolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (pageButtonUiVolumeSetting == null) {
        break missingId;
      }

      id = R.id.page_zoom_lock_section_type;
      RelativeLayout pageFullZoomOnNextImage = ViewBindings.findChildViewById(rootView, id);
      if (pageFullZoomOnNextImage == null) {
        break missingId;
      }

      // Although named itemLabel1, this text view comes from a section_type id. It must still go
      // into the itemLabel1 slot of the constructor call.
      id = R.id.page_bright_two_check_rotate_section_type;
      AppCompatTextView itemLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel1 == null) {
        break missingId;
      }

      id = R.id.item_label10;
      AppCompatTextView itemLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel10 == null) {
        break missingId;
      }

      id = R.id.item_one_panel;
      RelativeLayout itemOnePanel = ViewBindings.findChildViewById(rootView, id);
      if (itemOnePanel == null) {
        break missingId;
      }

      id = R.id.item_seven_panel;
      RelativeLayout itemSevenPanel = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenPanel == null) {
        break missingId;
      }

      // Slider ids are spelled out (item_slider_one, item_slider_ten), while the fields use
      // digits.
      id = R.id.item_slider_one;
      SeekBar itemSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider1 == null) {
        break missingId;
      }

      id = R.id.item_slider_ten;
      SeekBar itemSlider10 = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider10 == null) {
        break missingId;
      }

      // The include root is located first and only then passed to IncludedOptionBinding.bind.
      // There is no try here, so anything that call throws propagates out of bind unchanged.
      id = R.id.include_option_one;
      View include_option_one = ViewBindings.findChildViewById(rootView, id);
      if (include_option_one == null) {
        break missingId;
      }
      IncludedOptionBinding binding_includeOptionOne = IncludedOptionBinding.bind(include_option_one);

      // Same two-step pattern for include_option_ten. The nested binding for option one is already
      // built even if this lookup then fails.
      id = R.id.include_option_ten;
      View include_option_ten = ViewBindings.findChildViewById(rootView, id);
      if (include_option_ten == null) {
        break missingId;
      }
      IncludedOptionBinding binding_includeOptionTen = IncludedOptionBinding.bind(include_option_ten);

      // Both switches are required, so a layout variant without them cannot be bound.
      id = R.id.location_switch_one;
      SwitchCompat locationSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch1 == null) {
        break missingId;
      }

      id = R.id.location_switch_two;
      SwitchCompat locationSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch2 == null) {
        break missingId;
      }

      // The labels are looked up in the order 1, 10 to 14, then 3 to 8, which decides which id is
      // reported first when several are absent.
      id = R.id.location_switch_label_one;
      AppCompatTextView locationSwitchLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel1 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_ten;
      AppCompatTextView locationSwitchLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel10 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_eleven;
      AppCompatTextView locationSwitchLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel11 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_twelve;
      AppCompatTextView locationSwitchLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel12 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_thirteen;
      AppCompatTextView locationSwitchLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel13 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_fourteen;
      AppCompatTextView locationSwitchLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel14 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_three;
      AppCompatTextView locationSwitchLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel3 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_four;
      AppCompatTextView locationSwitchLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel4 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_five;
      AppCompatTextView locationSwitchLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel5 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_six;
      AppCompatTextView locationSwitchLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel6 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_seven;
      AppCompatTextView locationSwitchLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel7 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_eight;
      AppCompatTextView locationSwitchLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabel8 == null) {
        break missingId;
      }

      // Divider lookups assign to plain View, so unlike the typed lookups above they cannot fail
      // with ClassCastException, only through the missing-id path.
      id = R.id.location_switch_label_divider_one;
      View locationSwitchLabelDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider1 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_ten;
      View locationSwitchLabelDivider10 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider10 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_eleven;
      View locationSwitchLabelDivider11 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider11 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_twelve;
      View locationSwitchLabelDivider12 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider12 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_thirteen;
      View locationSwitchLabelDivider13 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider13 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_two;
      View locationSwitchLabelDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider2 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_three;
      View locationSwitchLabelDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider3 == null) {
        break missingId;
      }

      id = R.id.location_switch_label_divider_four;
      View locationSwitchLabelDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchLabelDivider4 == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a wrongly rooted view still goes through every child
      // lookup before failing with ClassCastException.
      return new SettingsScreenBinding((ScrollView) rootView, titleText, captionText, valueText,
          leadingFrame, trailingFrame, firstRow, secondRow, thirdRow, fourthRow, fifthRow,
          sixthRow, seventhRow, eighthRow, ninthRow, tenthRow, eleventhRow, brightnessSection,
          brightnessSeekbar, brightnessValueChecker, brightnessValue, buttonFivePlaceholder,
          buttonFourPlaceholder, buttonOnePlaceholder, buttonSixPlaceholder,
          buttonThreePlaceholder, buttonTwoPlaceholder, pageBrightnessSectionType,
          pageButtonUiSwitchVolume, pageButtonUiVolumeSetting, pageFullZoomOnNextImage,
          itemLabel1, itemLabel10, itemOnePanel, itemSevenPanel, itemSlider1, itemSlider10,
          binding_includeOptionOne, binding_includeOptionTen, locationSwitch1, locationSwitch2,
          locationSwitchLabel1, locationSwitchLabel10, locationSwitchLabel11,
          locationSwitchLabel12, locationSwitchLabel13, locationSwitchLabel14,
          locationSwitchLabel3, locationSwitchLabel4, locationSwitchLabel5,
          locationSwitchLabel6, locationSwitchLabel7, locationSwitchLabel8,
          locationSwitchLabelDivider1, locationSwitchLabelDivider10, locationSwitchLabelDivider11,
          locationSwitchLabelDivider12, locationSwitchLabelDivider13, locationSwitchLabelDivider2,
          locationSwitchLabelDivider3, locationSwitchLabelDivider4);
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // one ending in id/caption_text. If the id is not a known resource,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Ties the settings_screen layout to bind, so the fields are looked up in the tree this layout
   * produces.
   */
  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root rather than parent. The view is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private final ScrollView rootView;

  /**
   * Returns the root as ScrollView rather than View, so callers can scroll it without a cast.
   */
  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }
}
