/*
 * Inflates two view bindings in a context themed with AppTheme, outside any activity, and drives
 * their custom widgets directly. One test fills the footer CustomSpinner and records what its
 * selection callback reports. The other gives a SeeMoreTextView a 900-character text and follows
 * its clickable label from the cut form to the full form.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.SeeMoreTextView;
import modules.general.ui.utils.GUI.CustomSpinner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenBindingTest {

    private Context themedContext() {
        // A new wrapper on each call applies AppTheme, so inflated views resolve theme attributes
        // from it.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * The werd list of the werd settings screen, filled as SettingsWerdFragment fills it, reports a
     * choice once, under the list's own view id.
     */
    @Test
    public void werdListReportsAChoiceOnceUnderItsId() {
        Context context = themedContext();
        RadioSettingsBinding binding = RadioSettingsBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
        CustomSpinner spinner = binding.footerSection.spinner;
        List<String> reports = new ArrayList<>();

        // -1 matches no position, so the first setSelectedObject(2) counts as a change and is
        // reported; the repeated call with 2 adds nothing, as the single-element list below
        // checks.
        spinner.setPrevSelectedPosition(-1);
        spinner.setup(spinner, new ArrayList<>(Arrays.asList("5", "10", "15")),
                (key, items, position) -> reports.add(key + "=" + items.get(position)),
                R.layout.table_col_spinner_show, R.layout.table_col_spinner_row, 0, false);
        spinner.setSelectedObject(2);
        spinner.setSelectedObject(2);

        // Position 2 of ["5", "10", "15"] is "15".
        assertEquals(Collections.singletonList(R.id.footer_section + "=15"), reports);
        assertEquals("15", spinner.getSelectedItem());
    }

    /**
     * A long tafseer in an aya row, set up as AyaViewHolder does, shows cut with the "more" label;
     * tapping the label shows the whole text with the "less" label.
     */
    @Test
    public void tafseerTextExpandsWhenItsLabelIsTapped() {
        Context context = themedContext();
        SeeMoreItemBinding binding = SeeMoreItemBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.see_more_item, new FrameLayout(context), false));
        SeeMoreTextView view = binding.seeMoreText;
        // 90 copies of ten digits give 900 characters, 50 more than the 850 limit set below.
        String text = String.join("", Collections.nCopies(90, "0123456789"));
        String more = context.getString(R.string.view_more);
        String less = context.getString(R.string.view_less);

        view.setTextMaxLength(850);
        view.setLabels(more, less);
        view.setContent(text);
        // The cut form is the first 850 characters, then an ellipsis, a space and the more label.
        assertEquals(text.substring(0, 850) + "… " + more, view.getText().toString());

        Spanned shown = (Spanned) view.getText();
        // The first clickable span is taken to be the label's; calling its onClick switches to the
        // whole text, then a space and the less label.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(view);
        assertEquals(text + " " + less, view.getText().toString());
    }
}
