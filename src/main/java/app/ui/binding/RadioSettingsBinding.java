/*
 * Binds the views of R.layout.radio_settings, whose root is a ScrollView, into final typed fields.
 * These cover header and summary texts, two frames, a content layout, four radio buttons and a
 * RadioGroup, three theme labels, and two nested bindings for included option sections. inflate
 * creates the view tree and delegates to bind. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first required ID it could not find, and getRoot
 * returns the ScrollView root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

public final class RadioSettingsBinding {
    /**
     * bind casts the given view to ScrollView after all lookups, so the view passed in must be a
     * ScrollView that contains every required child.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView subheaderText;
    @NonNull
    public final FrameLayout frameEnd;
    @NonNull
    public final FrameLayout frameStart;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The four option buttons are found independently of optionGroup. bind neither checks that
     * they sit inside it nor sets any checked state.
     */
    @NonNull
    public final AppCompatRadioButton optionOne;
    @NonNull
    public final AppCompatRadioButton optionTwo;
    @NonNull
    public final AppCompatRadioButton optionThree;
    @NonNull
    public final AppCompatRadioButton optionFour;
    @NonNull
    public final RadioGroup optionGroup;
    /**
     * headerSection and footerSection use the same binding class for two separate includes, and
     * each is built from its own included root.
     */
    @NonNull
    public final IncludedOptionBinding headerSection;
    @NonNull
    public final IncludedOptionBinding footerSection;
    @NonNull
    public final AppCompatTextView themeEnd;
    @NonNull
    public final AppCompatTextView themeStart;
    @NonNull
    public final AppCompatTextView themeText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Called only from bind, once every lookup has succeeded, so each argument is non-null; the
     * constructor just stores them.
     */
    private RadioSettingsBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subheaderText,
            @NonNull FrameLayout frameEnd, @NonNull FrameLayout frameStart,
            @NonNull LinearLayout contentLayout, @NonNull AppCompatRadioButton optionOne,
            @NonNull AppCompatRadioButton optionTwo, @NonNull AppCompatRadioButton optionThree,
            @NonNull AppCompatRadioButton optionFour, @NonNull RadioGroup optionGroup,
            @NonNull IncludedOptionBinding headerSection,
            @NonNull IncludedOptionBinding footerSection, @NonNull AppCompatTextView themeEnd,
            @NonNull AppCompatTextView themeStart, @NonNull AppCompatTextView themeText,
            @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.frameEnd = frameEnd;
        this.frameStart = frameStart;
        this.contentLayout = contentLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionGroup = optionGroup;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.themeEnd = themeEnd;
        this.themeStart = themeStart;
        this.themeText = themeText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The parent is used only to create the root's layout params during inflation. Attachment
     * happens in the next step and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_settings, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so it remains in parent even if bind then throws
            // for a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in the order written. The first null result breaks out of
     * missingId, and the statements after the block report the ID that was being searched for at
     * that moment.
     */
    @NonNull
    public static RadioSettingsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. For example, if header_text and subheader_text are
        // found but frame_end is not, the exception names frame_end.
        int id;
        missingId: {
            id = R.id.header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.subheader_text;
            AppCompatTextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }

            id = R.id.frame_end;
            FrameLayout frameEnd = ViewBindings.findChildViewById(rootView, id);
            if (frameEnd == null) {
                break missingId;
            }

            id = R.id.frame_start;
            FrameLayout frameStart = ViewBindings.findChildViewById(rootView, id);
            if (frameStart == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.option_one;
            AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.option_two;
            AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.option_three;
            AppCompatRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.option_four;
            AppCompatRadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) {
                break missingId;
            }

            id = R.id.option_group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.header_section;
            // Fetched as a plain View because only the included layout defines its type. The
            // nested bind on the next lines works on that subtree alone.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Any exception from the nested bind passes straight out of this method without going
            // through the missingId path.
            IncludedOptionBinding binding_headerSection = IncludedOptionBinding.bind(headerSection);

            id = R.id.footer_section;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // This is a second, separate instance of the same binding class, built from the
            // footer's include.
            IncludedOptionBinding binding_footerSection = IncludedOptionBinding.bind(footerSection);

            id = R.id.theme_end;
            AppCompatTextView themeEnd = ViewBindings.findChildViewById(rootView, id);
            if (themeEnd == null) {
                break missingId;
            }

            id = R.id.theme_start;
            AppCompatTextView themeStart = ViewBindings.findChildViewById(rootView, id);
            if (themeStart == null) {
                break missingId;
            }

            id = R.id.theme_text;
            AppCompatTextView themeText = ViewBindings.findChildViewById(rootView, id);
            if (themeText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ScrollView cast is the last step, so a missing child is reported before a root
            // of the wrong type raises ClassCastException.
            return new RadioSettingsBinding((ScrollView) rootView, headerText, subheaderText,
                    frameEnd, frameStart, contentLayout, optionOne, optionTwo, optionThree,
                    optionFour, optionGroup, binding_headerSection, binding_footerSection,
                    themeEnd, themeStart, themeText, summaryText, titleText);
        }
        // Reached only by a break. The resource name turns the numeric ID into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
