/*
 * Edits the khatma settings. A type spinner chooses between a werd picked from a list and a werd
 * derived from a target date, a radio group chooses the method (time, pages, sections or ayat),
 * and two buttons confirm a decrease or increase of the werd. Data reaches the view as NotifyEvent
 * values observed from the view model, which fill the two spinners and report progress; choices
 * are written back through AppSettings, Prefs and KhatmaManager. Filling the type spinner triggers
 * applyKhatmaType and checkMethodRadio, and in the date mode updateWerdDisplay turns the stored
 * date into a daily amount and its text.
 */
package app.ui.fragment;

import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import app.ui.binding.RadioSettingsBinding;

import app.base.DrawerActivity;

import items.WerdItem;

import com.pixplicity.easyprefs.library.Prefs;

import base.BaseFragment;

import app.ui.message.ChoiceDialog;

import android.app.DatePickerDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsWerdFrgVM;

import java.util.ArrayList;
import java.util.Calendar;

import modules.general.ui.utils.GUI.CustomSpinner;

public class SettingsWerdFragment extends BaseFragment implements CustomSpinner.OnItemSelectListener, ChoiceDialog.ChoiceListener {
    RadioSettingsBinding binding;
    SettingsWerdFrgVM viewModel;
    ChoiceDialog choiceDialog;
    /**
     * 0 means the decrease button opened the choice dialog, 1 means the increase button did.
     * onConfirm reads it, so it must be set before show().
     */
    int pendingAction = 0;
    /**
     * Target date in epoch milliseconds; 0 means none has been chosen yet, and the picker then
     * opens on today.
     */
    long selectedDate = 0;
    /**
     * Assigned later in onViewCreated than the click listener that uses it; this works because the
     * listener reads the field only when clicked.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    //==================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        binding = RadioSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
    //==================================================================

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.settings));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }

    //===============================================================

    @Override
    public void applyFonts() {
        super.applyFonts();
        //set fonts Dynamically
        FontHelper.applyKufiFont(getHostActivity(), new View[]{binding.headerText, binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour, binding.summaryText, binding.subheaderText, binding.titleText, binding.themeText, binding.themeStart, binding.themeEnd});
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.settings));
        ((DrawerActivity) getHostActivity()).dismissPlayer();

        viewModel = new ViewModelProvider(this).get(SettingsWerdFrgVM.class);
        viewModel.init();

        // Each NotifyEvent names its case by an event-type string. The objects it carries differ
        // per case and are cast here, so sender and cases must agree on their types. Null values
        // are ignored.
        viewModel.events.observe(getViewLifecycleOwner(), new Observer<NotifyEvent>() {
            @Override
            public void onChanged(NotifyEvent notifyEvent) {
                if (notifyEvent != null) {
                    if (notifyEvent.getEventType().equals("NELDFillSpinnerData")) {
                        // The first object is the option list and the second is the id of the
                        // target section. Filling the header spinner is what sets up the layout
                        // for the current type and ticks the method radio.
                        fillSpinner((ArrayList) notifyEvent.getFirst_custom_object(), (int) notifyEvent.getSecond_custom_object());
                        if ((int) notifyEvent.getSecond_custom_object() == R.id.header_section) {
                            applyKhatmaType();
                            checkMethodRadio();
                        }

                    } else if (notifyEvent.getEventType().equals("NELDShowSelectedWerdSpField")) {
                        selectCurrentSpinnerItem();
                    }   else if (notifyEvent.getEventType().equals("NELDQuranDataAtPageTypeList")) {
                        // Shows the overall average, then asks the view model for the current
                        // werd; today's share is shown by the NELDCurrentWerd case.
                        showAverageProgress((Float) notifyEvent.getFirst_custom_object());
                        viewModel.loadCurrentWerd();
                    } else if (notifyEvent.getEventType().equals("NELDCurrentWerd")) {
                        showTodayProgress((Float) notifyEvent.getFirst_custom_object());
                    }
                }
            }
        });

        choiceDialog = new ChoiceDialog(this, getHostActivity());

        // Set before loadKhatmaTypes, so the value is already in place when the fill event for the
        // type spinner arrives.
        binding.headerSection.spinner.setPrevSelectedPosition(0);
        viewModel.loadKhatmaTypes();

        // Stores the method for the checked button; an unknown id leaves it unchanged. In the list
        // mode the werd is reset and the option list is reloaded for the new method, with the
        // previous position cleared to -1. In the date mode the daily amount is recomputed for the
        // new unit.
        binding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.option_one) AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_TIME");
                else if (checkedId == R.id.option_two) AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_PAGE");
                else if (checkedId == R.id.option_three) AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_ARBAA");
                else if (checkedId == R.id.option_four) AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_AYAT");

                if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_OUR_DATE")) {
                    viewModel.resetWerd();
                    binding.footerSection.spinner.setPrevSelectedPosition(-1);
                    viewModel.loadWerdOptions();
                } else if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_USER_DATE")) {
                    updateWerdDisplay();
                }
            }
        });

        // Apply underline to date text
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                if ((Long.valueOf(selectedDate).compareTo(0L)) != 0) { // اگر تنظیم شده باشه
                    cal.setTimeInMillis(selectedDate);
                }

                // The earliest allowed day is two days after now. For example, opened on the 10th
                // of a month, the first day that can be picked is the 12th.
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.DATE, 2);
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(Calendar.YEAR, 1);

                DatePickerDialog datePickerDialog = new DatePickerDialog(QuranUtils.unwrapActivity(getContext()),  dateSetListener,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis()); // محدودیت تا 1 سال آینده
                datePickerDialog.show();
            }
        });

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // Create calendar in device default time zone
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                // The hour comes from QuranUtils.getTimeZoneOffsetHours rather than being left at
                // midnight, and minutes, seconds and milliseconds are zeroed, so the same picked
                // day always yields the same timestamp.
                cal.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                // Kept in the field and saved with AppSettings before the daily amount is
                // recomputed, because updateWerdDisplay reads selectedDate.
                selectedDate = cal.getTimeInMillis();

                AppSettings.setKhatmaDate(selectedDate);
                binding.titleText.setText(QuranUtils.formatDate(cal));
                updateWerdDisplay();
            }
        };

        binding.themeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 0;
                choiceDialog.show(getString(R.string.question_of_type_type_type));
            }
        });

        binding.themeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 1;
                choiceDialog.show(getString(R.string.question_of_type));
            }
        });

    }

    /**
     * pendingAction decides which button started the dialog; any other value does nothing.
     */
    @Override
    public void onConfirm() {
        switch (pendingAction) {
            case 0:
                viewModel.decreaseWerd();
                Toast.makeText(getHostActivity(), getString(R.string.werd_updated), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                viewModel.increaseWerd();
                Toast.makeText(getHostActivity(), getString(R.string.werd_done), Toast.LENGTH_SHORT).show();

                break;
        }
    }

    /**
     * The host must be a MainActivity here, unlike the DrawerActivity casts used for the title.
     */
    public void showAverageProgress(float averageProgress) {
        ((MainActivity) getHostActivity()).setAveragePercent(averageProgress);
    }

    private void showTodayProgress(float todayProgress) {
        ((MainActivity) getHostActivity()).setWerdPercent(todayProgress);
    }

    /**
     * Both spinners use the same row layouts and differ only in target. After the footer is
     * filled, the view model is told which spinner is ready. After the header is filled, its
     * selection is set from the stored type: 0 for the list mode and 1 for the date mode, the
     * reverse of the mapping in onItemSelected.
     */
    private void fillSpinner(ArrayList options, int spinnerId) {
        if (spinnerId ==R.id.footer_section) binding.footerSection.spinner.setup(binding.footerSection.spinner, options, this, R.layout.table_col_spinner_show, R.layout.table_col_spinner_row, 0, false);
        else if (spinnerId ==R.id.header_section) binding.headerSection.spinner.setup(binding.headerSection.spinner, options, this, R.layout.table_col_spinner_show, R.layout.table_col_spinner_row, 0, false);
        if (spinnerId == R.id.footer_section) {
            viewModel.onSpinnerFilled(spinnerId);
        } else if (spinnerId == R.id.header_section) {
            if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_OUR_DATE")) {
                binding.headerSection.spinner.setSelectedObject(0);
            } else if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_USER_DATE")) {
                binding.headerSection.spinner.setSelectedObject(1);
            }
        }
    }

    /**
     * Ticks the radio for the stored method. Because this checks a button in optionGroup, the
     * group's change listener can run and store the same method again.
     */
    private void checkMethodRadio() {
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) binding.optionOne.setChecked(true);
        else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) binding.optionTwo.setChecked(true);
        else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) binding.optionThree.setChecked(true);
        else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) binding.optionFour.setChecked(true);
    }

    /**
     * Selects the first option equal to the view model's selected werd. With no match the
     * selection is left as it is, and a null option list is skipped.
     */
    private void selectCurrentSpinnerItem() {
        if(viewModel.getOptions() != null)
            for (int i = 0; i < viewModel.getOptions().size(); i++) {
                if (viewModel.getSelectedWerd().equals(viewModel.getOptions().get(i))) {
                    binding.footerSection.spinner.setSelectedObject(i);
                    break;
                }
            }
    }

    /**
     * Switches the layout for the stored type. The list mode shows the summary and option section
     * and reloads the werd options with the previous position cleared. The date mode shows the
     * date and daily text, reloads the saved date and recomputes the werd. Any other type changes
     * nothing.
     */
    private void applyKhatmaType() {
        if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_OUR_DATE")) {
            binding.summaryText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.themeText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            // Reset the werd spinner's previous selection
            binding.footerSection.spinner.setPrevSelectedPosition(-1);
            viewModel.loadWerdOptions();
        } else if (AppSettings.getKhatmaType().equals("SETTINGS_KHATMA_TYPE_USER_DATE")) {
            binding.summaryText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.themeText.setVisibility(View.VISIBLE);
            selectedDate = AppSettings.getKhatmaDate();
            showSelectedDate();
            updateWerdDisplay();
        }
    }

    private void showSelectedDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDate);
        binding.titleText.setText(QuranUtils.formatDate(cal));
    }

    /**
     * A non-positive estimate hides the summary. Otherwise the summary shows the day count in
     * Arabic digits and the date from getDateAfterDays for that count.
     */
    private void showRemainingDays(long selectedWerd) {
        int estimatedDays = KhatmaManager.estimateDaysLeft(getHostActivity(), selectedWerd);
        if ((estimatedDays)<=0) {
            binding.summaryText.setVisibility(View.GONE);
            return;
        }
        binding.summaryText.setVisibility(View.VISIBLE);
        binding.summaryText.setText(getString(R.string.completed_in) + " " + QuranUtils.toArabicDigits(String.valueOf(estimatedDays)) + " " + getString(R.string.days2) +" "+ getString(R.string.in_date_of)+" "+ getString(R.string.taqwim) + " " + QuranUtils.getDateAfterDays(estimatedDays));

    }

    private void updateWerdDisplay() {
        // A non-positive offset means the stored date is not ahead. The date is then advanced one
        // day at a time, and finally by two more days, which matches the picker's two-day minimum.
        double dayOffsetMillis = KhatmaManager.getDayOffsetMillis(selectedDate);
        if (dayOffsetMillis <= 0) {
            Calendar today = QuranUtils.getTodayStart();
            // Move the date forward one day at a time until it lies in the future
            while (dayOffsetMillis <= 0) {
                selectedDate += 24 * 60 * 60 * 1000;
                long calculatedDaysDiff = (selectedDate - today.getTimeInMillis());
                // Worked example: with the date three days before today's start, the loop moves it
                // to two days before (offset -1 day), then one day before (offset 0), then today's
                // start (offset one day). The final step stores today plus two days.
                dayOffsetMillis = calculatedDaysDiff + 24 * 60 * 60 * 1000f;
            }
            selectedDate +=(2 *24 * 60 * 60 * 1000);
            AppSettings.setKhatmaDate(selectedDate);
            showSelectedDate();
        }

        // The unit of the amount follows the method. The time method passes it through toMinutes
        // before formatting, the ayat method formats it with getNumberLabel, and pages and
        // sections print the number as it is.
        long dailyAmount = KhatmaManager.getDailyAmount(getHostActivity(), selectedDate);

        // add value to local
        saveAndRefresh(dailyAmount);

        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            binding.themeText.setText(getString(R.string.your_werd) + " " + getString(R.string.each_day) + " "
                    + QuranUtils.formatDuration(getHostActivity(), QuranUtils.toMinutes(dailyAmount)) + " " + getString(R.string.passed) + " " +  getString(R.string.tikrar));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            binding.themeText.setText(getString(R.string.your_werd) + " " + getString(R.string.each_day) + " "
                    + QuranUtils.getNumberLabel(getHostActivity(), (int) dailyAmount) + " " +  getString(R.string.passed) + " " +  getString(R.string.tikrar));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            binding.themeText.setText(getString(R.string.your_werd) + " " + getString(R.string.each_day) + " "
                    + dailyAmount + " " + getString(R.string.page) + " " +  getString(R.string.passed) + " " +  getString(R.string.tikrar));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            binding.themeText.setText(getString(R.string.your_werd) + " " + getString(R.string.each_day) + " "
                    + dailyAmount + " " + getString(R.string.section) + " " +  getString(R.string.passed) + " " +  getString(R.string.tikrar));
        }

        // A zero amount still updates the text but also warns with a long toast; the long is
        // widened to double for the comparison.
        if (Double.compare(dailyAmount, 0.0) == 0) {
            Toast.makeText(getHostActivity(), getString(R.string.werd_estimate_is_zero), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the value as the default werd through KhatmaManager, then calls resetWerd on the view
     * model.
     */
    private void saveAndRefresh(double value) {
        KhatmaManager.saveDefaultWerd(value);
        viewModel.resetWerd();
    }

    @Override
    public void onItemSelected(String key, ArrayList objects, int selectedPosition) {
        // The key is the section's resource id as a decimal string. A werd choice is saved as a
        // string under the Prefs key for the current method, then parsed with Long.valueOf for the
        // estimate, so option values must be whole numbers.
        if (key.equals(String.valueOf(R.id.footer_section))) {
            if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
                Prefs.putString("WERD_TIME_DEFAULT", ((WerdItem) objects.get(selectedPosition)).getValue());
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
                Prefs.putString("WERD_AYAT_DEFAULT", ((WerdItem) objects.get(selectedPosition)).getValue());
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
                Prefs.putString("WERD_PAGE_DEFAULT", ((WerdItem) objects.get(selectedPosition)).getValue());
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
                Prefs.putString("WERD_ARBAA_DEFAULT", ((WerdItem) objects.get(selectedPosition)).getValue());
            }
            showRemainingDays(Long.valueOf(((WerdItem) objects.get(selectedPosition)).getValue()));
            viewModel.resetWerd();

        } else if (key.equals(String.valueOf(R.id.header_section))) {
            // Position 0 selects the list mode and 1 selects the date mode. Any other position
            // keeps the stored type, and applyKhatmaType then redraws for whichever type is
            // stored.
            if (selectedPosition == 0) {
                AppSettings.setKhatmaType("SETTINGS_KHATMA_TYPE_OUR_DATE");
            } else if (selectedPosition == 1) {
                AppSettings.setKhatmaType("SETTINGS_KHATMA_TYPE_USER_DATE");
            }
            applyKhatmaType();
        }

    }

}
