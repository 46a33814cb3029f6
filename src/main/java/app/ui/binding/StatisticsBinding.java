/*
 * Binds the statistics_view layout, a RelativeLayout holding a chart frame, five rows, an included
 * option view, four labels, a BarChart and a footer text. inflate creates the tree and hands it to
 * bind. bind looks up the children in a fixed order and wraps the included view in an
 * IncludedOptionBinding. It returns a binding only when every view is present; the first missing
 * ID ends the search with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import islamic.apps923.quaran_ayat.R;

public final class StatisticsBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Chart view from the MPAndroidChart library; bind only locates it, and filling it with data is
   * left to callers.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * A nested binding over the included view rather than the view itself, so its contents are
   * reached through this field's own fields.
   */
  @NonNull
  public final IncludedOptionBinding summaryInclude;

  /**
   * Parameter order follows the lookup order in bind rather than the field declaration order;
   * assignment is by name.
   */
  private StatisticsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout chartFrame,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull IncludedOptionBinding summaryInclude,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull BarChart barChart, @NonNull AppCompatTextView footerText) {
    this.root = rootView;
    this.barChart = barChart;
    this.chartFrame = chartFrame;
    this.footerText = footerText;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.summaryInclude = summaryInclude;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the root is attached, if at all, by the addView
    // below.
    View root = inflater.inflate(R.layout.statistics_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: frame, five rows, include, four labels, chart, footer. That
      // order decides which ID is reported when several are missing.
      id = R.id.chartFrame;
      FrameLayout chartFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }

      id = R.id.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.rowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.summaryInclude;
      // Fetched as a plain View so a missing include is reported by its own ID before its contents
      // are bound.
      View summaryInclude = ViewBindings.findChildViewById(rootView, id);
      if (summaryInclude == null) {
        break missingId;
      }
      // IncludedOptionBinding.bind throws when the included root is not a CustomSpinner, before
      // the labels, chart and footer below are checked.
      IncludedOptionBinding binding_summaryInclude = IncludedOptionBinding.bind(summaryInclude);

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // findChildViewById takes its type from the target variable, so a view with this ID but
      // another type throws ClassCastException instead of breaking out of the block.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups pass, so missing children are
      // reported before a wrong root type.
      return new StatisticsBinding((RelativeLayout) rootView, chartFrame, rowOne, rowTwo, rowThree,
          rowFour, rowFive, binding_summaryInclude, labelOne, labelTwo, labelThree, labelFour,
          barChart, footerText);
    }
    // Turns the stored id, the one whose lookup returned null, into its resource name;
    // getResourceName throws its own NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, giving one string that identifies
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
