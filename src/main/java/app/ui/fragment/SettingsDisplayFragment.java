/*
 * Shows and saves display preferences: app language, display type, night mode, aya and page
 * colors, image brightness, and two text sizes with live previews. Spinner lists arrive as
 * view-model events. The language event also wires the other controls, then asks the view model
 * for display types, whose event fills the second spinner. Values are written to AppSettings or
 * Prefs at once, and a changed language or display type restarts the app. Each text-size slider's
 * progress is the stored size minus 9.
 */
package app.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.base.DrawerActivity;
import base.BaseFragment;
import app.ui.binding.SettingsScreenBinding;
import app.dialog.ConfirmDialog;
import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsDisplayFrgVM;

import items.WerdItem;

import java.util.ArrayList;

import app.network.LocaleContexts;

import modules.general.ui.utils.GUI.CustomSpinner;

import com.pixplicity.easyprefs.library.Prefs;

public class SettingsDisplayFragment extends BaseFragment implements CustomSpinner.OnItemSelectListener {


    /**
     * Maps slider progress to a list text size of progress + 9, so progress 13 means size 22, the
     * default used in applyTextSizeProgress. Dragging updates only the label and preview; the size
     * is stored on release.
     */
    private SeekBar.OnSeekBarChangeListener textSizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label shows the size, not the raw progress, converted to Arabic digits.
            binding.locationSwitchLabel1.setText(QuranUtils.toArabicDigits(String.valueOf(progress + 9)));

            FontHelper.setScaledTextSizeAt(
                    binding.locationSwitchLabel14, progress + 9);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Only the released position is stored, so positions passed during a drag never reach
            // Prefs.
            Prefs.putInt("TextSizeKeyList", seekBar.getProgress() + 9);

            // Runs after the value is stored, so the list preview is re-sized with the size just
            // saved.
            FontHelper.setListTextSize(
                    binding.locationSwitchLabel14);
        }
    };

    /**
     * Works like textSizeListener, with the same +9 offset, but for the Quran page text size, its
     * own preview label and key "TextSizeKeyPagesQuranText".
     */
    private SeekBar.OnSeekBarChangeListener pagesTextSizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.itemLabel1.setText(QuranUtils.toArabicDigits(String.valueOf(progress + 9)));
            FontHelper.setScaledTextSize(
                    binding.locationSwitchLabel13, progress + 9);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Prefs.putInt("TextSizeKeyPagesQuranText", seekBar.getProgress() + 9);
            FontHelper.setQuranPageTextSize(
                    binding.locationSwitchLabel13);

        }
    };

    /**
     * Null between onDestroyView and the next onCreateView; the listeners and event callbacks read
     * it, so they must only run while the view exists.
     */
    SettingsScreenBinding binding;


    SettingsDisplayFrgVM viewModel;
    /**
     * Unlike the text-size sliders, brightness progress is used as the value with no offset:
     * progress 40 shows 40 and stores 40 when the slider is released.
     */
    private SeekBar.OnSeekBarChangeListener brightnessListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.brightnessValue.setText(QuranUtils.toArabicDigits(String.valueOf(progress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            AppSettings.setImageBrightness(seekBar.getProgress());
        }
    };




    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingsScreenBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null;
    }

    /**
     * Repeats the title and player steps from onViewCreated, so they are reapplied whenever the
     * screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(
                getString(R.string.display_settings_title)
        );
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }

    @Override
    public void applyFonts() {
        super.applyFonts();

        // The two preview labels get the user's chosen font so they show text as it will look;
        // every other label gets the Kufi font.
        FontHelper.applyUserFont(getHostActivity(),new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});

        FontHelper.applyKufiFont(
                getHostActivity(), new View[]{binding.locationSwitchLabel6, binding.titleText ,
                binding.valueText ,binding.locationSwitchLabel11 ,
                binding.locationSwitchLabel12 ,binding.locationSwitchLabel5 ,
                binding.locationSwitchLabel3 ,binding.locationSwitchLabel8 ,
                binding.itemLabel10  ,  binding.locationSwitchLabel4 ,
                binding.locationSwitchLabel1 ,  binding.locationSwitchLabel7,
                binding.brightnessValue,binding.captionText,binding.brightnessValueChecker,
                binding.itemLabel1,binding.locationSwitchLabel10});



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.display_settings_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();





        // Scoped to this fragment, so the same view model is returned after the view is recreated.
        viewModel = new ViewModelProvider(this).get(SettingsDisplayFrgVM.class);
        viewModel.init();




        // Bound to the view lifecycle, so events stop arriving once onDestroyView has cleared the
        // binding.
        viewModel.events.observe(getViewLifecycleOwner(), (NotifyEvent event) -> {
            if (event != null && event.getEventType().equals("NELDFillSpinnerData")) {
                // The first event object is the item list and the second is the view id of the
                // include that holds the target spinner.
                fillSpinner((ArrayList) event.getFirst_custom_object(), (int) event.getSecond_custom_object());
                // Only the language fill sets up the remaining controls, so they are wired each
                // time a language list arrives, before display types are requested.
                if ((int) event.getSecond_custom_object() == R.id.include_option_ten) {

                    setupNightModeSwitch();
                    setupFontSelection();
                    setupTextSizeSeekBars();
                    setupInfoLink();
                    setupOptionSwitch();
                    binding.buttonFourPlaceholder.setVisibility(View.VISIBLE);
                    // the display types are loaded only after the languages were filled
                    viewModel.loadDisplayTypes();


                }

            }
        });
        // Starts the chain: languages, then control setup, then display types, all driven by the
        // observer above.
        viewModel.loadLanguages();




    }




    /**
     * key is the spinner's include view id as a string. Picking the value already stored returns
     * early, so no restart happens when nothing changed.
     */
    @Override
    public void onItemSelected(String key, ArrayList items, int selectedIndex) {
        if (key.equals(String.valueOf(R.id.include_option_ten))) {
            if (AppSettings.getAppLanguage().equals(((WerdItem) items.get(selectedIndex)).getValue()))
                return;
            QuranUtils.showInfoMessage(getHostActivity());
            AppSettings.setAppLanguage(((WerdItem) items.get(selectedIndex)).getValue());
            // The new language is saved and applied to the host context before the restart that
            // reloads the screens.
            LocaleContexts.wrapContext(getHostActivity(), ((WerdItem) items.get(selectedIndex)).getValue());
            QuranUtils.restartApp(getHostActivity());
        } else if (key.equals(String.valueOf(R.id.include_option_one))) {
            if (AppSettings.getDisplayType().equals(((WerdItem) items.get(selectedIndex)).getValue()))
                return;
            AppSettings.setDisplayType(((WerdItem) items.get(selectedIndex)).getValue());
            QuranUtils.showInfoMessage(getHostActivity());
            QuranUtils.restartApp(getHostActivity());

        }
    }


    /**
     * Sets up the spinner matching id with this fragment as listener, then selects the stored
     * value; an unknown id sets up nothing and selects nothing.
     */
    private void fillSpinner(ArrayList items, int id) {


        if (id == R.id.include_option_ten) {
            binding.includeOptionTen.spinner.setup(binding.includeOptionTen.spinner, items, this, R.layout.spnr_item,
                    R.layout.spnr_dropdown_item, 0, false);

        } else if (id == R.id.include_option_one) {
            binding.includeOptionOne.spinner.setup(binding.includeOptionOne.spinner, items, this, R.layout.spnr_item,
                    R.layout.spnr_dropdown_item, 0, false);

        }
        selectSpinnerItem(items, id);
    }


    /**
     * Each row stores its color through setPageColor and then redraws the markers, so exactly one
     * row stays marked.
     */
    private void setupThemeListeners() {
        // Draws the current marker before any row is clicked.
        updateThemeIndicators();
        binding.secondRow.setOnClickListener(v -> {
            AppSettings.setPageColor(AppConstants.colorGrey);
            updateThemeIndicators();
        });
        binding.fourthRow.setOnClickListener(v -> {
            AppSettings.setPageColor(AppConstants.colorGreen);
            updateThemeIndicators();
        });
        binding.sixthRow.setOnClickListener(v -> {
            AppSettings.setPageColor(AppConstants.colorBlue);
            updateThemeIndicators();
        });
        binding.eighthRow.setOnClickListener(v -> {
            AppSettings.setPageColor(AppConstants.colorRed);
            updateThemeIndicators();
        });
    }

    /**
     * Each aya-color row saves its key, recolors both preview labels from the theme, then moves
     * the marker. The page-color rows are shown and wired only when the display type is "4".
     */
    private void setupFontSelection() {
        FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});

        updateFontIndicators();

        binding.firstRow.setOnClickListener(v -> {
            AppSettings.setAyaColor(AppConstants.themeAyaColor1Key);


                    FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});
                    updateFontIndicators();

        });
        binding.thirdRow.setOnClickListener(v -> {
            AppSettings.setAyaColor(AppConstants.themeAyaColor2Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});
            updateFontIndicators();
        });
        binding.fifthRow.setOnClickListener(v -> {
            AppSettings.setAyaColor(AppConstants.themeAyaColor3Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});
            updateFontIndicators();

        });
        binding.seventhRow.setOnClickListener(v -> {
            AppSettings.setAyaColor(AppConstants.themeAyaColor4Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.locationSwitchLabel14, binding.locationSwitchLabel13});
            updateFontIndicators();

        });

        if (AppSettings.getDisplayType().equals("4"))
        {
            binding.buttonThreePlaceholder.setVisibility(View.VISIBLE);
            setupThemeListeners();

        } else {
            // For other display types the page-color rows are hidden and get no listeners.
            binding.buttonThreePlaceholder.setVisibility(View.GONE);
        }
    }

    private void setupTextSizeSeekBars() {
        // The text-size section is shown only for display type "2", but its listeners and slider
        // values are set up in every case.
        if (AppSettings.getDisplayType().equals("2"))
        {
            binding.buttonSixPlaceholder.setVisibility(View.VISIBLE);
        } else {
            binding.buttonSixPlaceholder.setVisibility(View.GONE);
        }
        binding.titleText.setOnClickListener(v -> {
            // Resets the slider to 13, size 22. setProgress reports the change through
            // onProgressChanged, updating the label, but a programmatic change gets no
            // onStopTrackingTouch, so the size is stored here.
            binding.itemSlider1.setProgress(13);

            Prefs.putInt("TextSizeKeyList", binding.itemSlider1.getProgress() + 9);

            FontHelper.setListTextSize(
                    binding.locationSwitchLabel14);
        });
        binding.valueText.setOnClickListener(v -> {
            // Same reset to 13, size 22, for the Quran page text size.
            binding.itemSlider10.setProgress(13);
            Prefs.putInt("TextSizeKeyPagesQuranText", binding.itemSlider10.getProgress() + 9);
            FontHelper.setQuranPageTextSize(
                    binding.locationSwitchLabel13);
        });



        applyTextSizeProgress();
    }

    private void setupNightModeSwitch() {
        // Set before the listener is attached, so restoring the saved state does not trigger a
        // theme change or restart.
        binding.locationSwitch1.setChecked(AppSettings.isNightMode());
        binding.locationSwitch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.setNightMode(isChecked);

            if (isChecked) {
                // The mode goes, through setDefaultNightMode, to activities created later. The
                // host keeps its own mode until it restarts, so the switch restarts it once.
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO);
            }
            ((MainActivity) getHostActivity()).restartIfThemeChanged();
        });
        // Progress is set before the listener is attached, so the label is filled here directly
        // instead of through brightnessListener.
        binding.brightnessValue.setText(QuranUtils.toArabicDigits(AppSettings.getImageBrightness() + ""));
        binding.brightnessSeekBar.setProgress(AppSettings.getImageBrightness());
        binding.brightnessSeekBar.setOnSeekBarChangeListener(brightnessListener);
        // The brightness section is hidden in every case after being initialized.
        binding.brightnessSection.setVisibility(View.GONE);

        // In night mode the info link is disabled and its panel dimmed to 0.6 alpha; otherwise
        // both are restored.
        if(!AppSettings.isNightMode()){

            binding.itemLabel10.setClickable(true);
            binding.itemLabel10.setEnabled(true);
            binding.itemOnePanel.setAlpha(1);

        }else{
            binding.itemLabel10.setClickable(false);
            binding.itemLabel10.setEnabled(false);

            binding.itemOnePanel.setAlpha(0.6f);

        }


    }

    private void setupInfoLink() {
        binding.itemOnePanel.setVisibility(View.VISIBLE);
        // ORs in the underline flag so any paint flags already set on the label are kept.
        binding.itemLabel10.setPaintFlags(
                binding.itemLabel10.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );
        // Each click builds a new ConfirmDialog with its option turned off.
        binding.itemLabel10.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getHostActivity());
            dialog.setOptionEnabled(false);
            dialog.show();
        });
    }

    private void setupOptionSwitch() {
        // The option is stored as soon as it is toggled, with no restart.
        binding.locationSwitch2.setChecked(AppSettings.isDisplayOptionEnabled());
        binding.locationSwitch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.setDisplayOptionEnabled(isChecked);
        });
    }

    /**
     * Hides all four aya-color markers, then shows the one matching the saved key; an unrecognized
     * key leaves none shown.
     */
    private void updateFontIndicators() {
        binding.locationSwitchLabelDivider1.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider3.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider10.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider12.setVisibility(View.INVISIBLE);

        if (AppSettings.getAyaColor().equals(AppConstants.themeAyaColor1Key)) {
            binding.locationSwitchLabelDivider1.setVisibility(View.VISIBLE);
        } else if (AppSettings.getAyaColor().equals(AppConstants.themeAyaColor2Key)) {
            binding.locationSwitchLabelDivider3.setVisibility(View.VISIBLE);
        } else if (AppSettings.getAyaColor().equals(AppConstants.themeAyaColor3Key)) {
            binding.locationSwitchLabelDivider10.setVisibility(View.VISIBLE);
        } else if (AppSettings.getAyaColor().equals(AppConstants.themeAyaColor4Key)) {
            binding.locationSwitchLabelDivider12.setVisibility(View.VISIBLE);
        }
    }

    private void updateThemeIndicators() {
        binding.locationSwitchLabelDivider2.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider4.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider11.setVisibility(View.INVISIBLE);
        binding.locationSwitchLabelDivider13.setVisibility(View.INVISIBLE);

        // An empty page color falls back to the grey marker, the same as an explicit grey choice.
        if (AppSettings.getPageColor().isEmpty()) {
            binding.locationSwitchLabelDivider2.setVisibility(View.VISIBLE);
        } else if (AppSettings.getPageColor().equals(AppConstants.colorGrey)) {
            binding.locationSwitchLabelDivider2.setVisibility(View.VISIBLE);
        } else if (AppSettings.getPageColor().equals(AppConstants.colorGreen)) {
            binding.locationSwitchLabelDivider4.setVisibility(View.VISIBLE);
        } else if (AppSettings.getPageColor().equals(AppConstants.colorBlue)) {
            binding.locationSwitchLabelDivider11.setVisibility(View.VISIBLE);
        } else if (AppSettings.getPageColor().equals(AppConstants.colorRed)) {
            binding.locationSwitchLabelDivider13.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search for the item whose value equals the stored setting; the first match is
     * selected. Without a match the spinner keeps the selection it was set up with.
     */
    private void selectSpinnerItem(ArrayList items,int spinnerID) {
        if (spinnerID == R.id.include_option_ten) {
            String current = AppSettings.getAppLanguage();
            for (int i = 0; i < items.size(); i++) {
                if (current.equals(((WerdItem) items.get(i)).getValue())) {
                    binding.includeOptionTen.spinner.setSelectedObject(i);
                    return;
                }
            }
        } else if (spinnerID == R.id.include_option_one) {
            for (int i = 0; i < items.size(); i++) {
                if (AppSettings.getDisplayType().equals(((WerdItem) items.get(i)).getValue())) {
                    binding.includeOptionOne.spinner.setSelectedObject(i);
                    return;
                }
            }
        }
    }

    /**
     * Listeners are attached before setProgress so they follow later drags. The labels and
     * previews are still set explicitly, because SeekBar reports only a changed progress, and the
     * stored value may equal the current one. Example: no saved size gives the default 22, so
     * progress 13.
     */
    private void applyTextSizeProgress() {
        binding.itemSlider1.setOnSeekBarChangeListener(null);
        binding.itemSlider1.setOnSeekBarChangeListener(textSizeListener);

        binding.itemSlider10.setOnSeekBarChangeListener(null);
        binding.itemSlider10.setOnSeekBarChangeListener(pagesTextSizeListener);

        binding.itemSlider1.setProgress(
                Prefs.getInt("TextSizeKeyList", 22) - 9);


        binding.locationSwitchLabel1.setText(QuranUtils.toArabicDigits(String.valueOf(binding.itemSlider1.getProgress() + 9)));

        FontHelper.setListTextSize(binding.locationSwitchLabel14);

        binding.itemSlider10.setProgress(Prefs.getInt("TextSizeKeyPagesQuranText", 22) - 9);
        binding.itemLabel1
                .setText(QuranUtils.toArabicDigits(String.valueOf(binding.itemSlider10.getProgress() + 9)));

        FontHelper.setQuranPageTextSize(
                binding.locationSwitchLabel13);
    }
}
