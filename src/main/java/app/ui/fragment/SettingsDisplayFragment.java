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

/**
 * Settings screen for display options: the app language and display type spinners, night mode, the
 * two text sizes, aya colors and the theme rows. Most controls are wired only after the language
 * spinner has been filled.
 */
public class SettingsDisplayFragment extends BaseFragment implements CustomSpinner.OnItemSelectListener {


    /**
     * Sizes are kept as seek bar position plus 9. Position 0 is size 9, and the default size 22
     * sits at position 13. Dragging only previews the size, and the preference is written when the
     * user lets go.
     */
    private SeekBar.OnSeekBarChangeListener textSizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.firstLabel.setText(QuranUtils.toArabicDigits(String.valueOf(progress + 9)));
            String newSize = String.valueOf(progress + 9);

            // Live preview on the sample label while dragging. Nothing is saved until
            // onStopTrackingTouch.
            FontHelper.setScaledTextSizeAt(
                    binding.fourteenthLabel, Integer.parseInt(newSize));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Saved with the same +9 offset used for display, so position 13 is stored as 22.
            Prefs.putInt("TextSizeKeyList", seekBar.getProgress() + 9);

            FontHelper.setListTextSize(
                    binding.fourteenthLabel);
        }
    };

    /**
     * Same +9 mapping as the list size bar, applied to the page text sample and its own preference
     * key.
     */
    private SeekBar.OnSeekBarChangeListener pagesTextSizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.secondLabel.setText(QuranUtils.toArabicDigits(String.valueOf(progress + 9)));
            FontHelper.setScaledTextSize(
                    binding.thirteenthLabel, progress + 9);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Written on every release, even when the drag ends where it began.
            Prefs.putInt("TextSizeKeyPagesQuranText", seekBar.getProgress() + 9);
            FontHelper.setQuranPageTextSize(
                    binding.thirteenthLabel);

        }
    };

    SettingsScreenBinding binding;


    SettingsDisplayFrgVM viewModel;
    private SeekBar.OnSeekBarChangeListener quranTextSizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.brightnessValue.setText(QuranUtils.toArabicDigits(String.valueOf(progress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            AppSettings.setReaderId(seekBar.getProgress());
        }
    };




    @Override
    public View C0(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = SettingsScreenBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void F0() {
        super.F0();
        // From here on binding is null. Listeners and observers that touch it must not run after
        // this point.
        binding = null;
    }

    @Override
    public void T0() {
        super.T0();
        ((DrawerActivity) getHostActivity()).setToolbarTitle(
                c0(2131820925)
        );
        ((DrawerActivity) getHostActivity()).refreshToolbar();
    }

    @Override
    public void applyFonts() {
        super.applyFonts();

        // The two sample labels use the user's chosen font so the size preview matches it. The
        // remaining labels get the Kufi font.
        FontHelper.applyUserFont(getHostActivity(),new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});

        FontHelper.applyKufiFont(
                getHostActivity(), new View[]{binding.sixthLabel, binding.titleText ,
                binding.valueText ,binding.eleventhLabel ,
                binding.twelfthLabel ,binding.fifthLabel ,
                binding.thirdLabel ,binding.eighthLabel ,
                binding.ninthLabel  ,  binding.fourthLabel ,
                binding.firstLabel ,  binding.seventhLabel,
                binding.brightnessValue,binding.captionText,binding.brightnessLabel,
                binding.secondLabel,binding.tenthLabel});



    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        super.X0(view, savedInstanceState);

        ((DrawerActivity) getHostActivity()).setToolbarTitle(c0(2131820925));
        ((DrawerActivity) getHostActivity()).refreshToolbar();





        viewModel = new ViewModelProvider(this).get(SettingsDisplayFrgVM.class);
        viewModel.initialize();




        // Both spinners report through the same event type. The second custom object is the view
        // id that tells them apart.
        viewModel.notifyEvents.observe(f0(), (NotifyEvent event) -> {
            if (event != null && event.getEventType().equals("NELDFillSpinnerData")) {
                fillSpinner((ArrayList) event.getFirst_custom_object(), (int) event.getSecond_custom_object());
                // Filling the language spinner triggers wiring the rest of the screen, so these
                // setups run on every language fill.
                if ((int) event.getSecond_custom_object() == R.id.spinner2) {

                    setupNightModeSwitch();
                    setupFontSelection();
                    setupTextSizeSeekBars();
                    setupInfoLink();
                    setupOptionSwitch();
                    binding.fourthCard.setVisibility(View.VISIBLE);
                    // the first spinner is loaded only after the second one was filled
                    viewModel.loadSpinnerOne();


                }

            }
        });
        // Starts the chain. The language spinner is filled first and the display type spinner
        // after it.
        viewModel.loadSpinnerTwo();




    }




    @Override
    public void onItemSelected(String k, ArrayList items, int selectedIndex) {
        // The key is the spinner's view id as a string, so it must match String.valueOf of the id
        // used in fillSpinner.
        if (k.equals(String.valueOf(R.id.spinner2))) {
            // Picking the stored language again returns here. Only a real change shows the message
            // and restarts the activity.
            if (AppSettings.getAppLanguage().equals(((WerdItem) items.get(selectedIndex)).getValue()))
                return;
            QuranUtils.showInfoMessage(getHostActivity());
            // The new value is saved before the restart, so it is what gets read back afterwards.
            AppSettings.setAppLanguage(((WerdItem) items.get(selectedIndex)).getValue());
            LocaleContexts.wrapContext(getHostActivity(), ((WerdItem) items.get(selectedIndex)).getValue());
            QuranUtils.restartMainActivity(getHostActivity());
        } else if (k.equals(String.valueOf(R.id.spinner1))) {
            // Same guard for display type: an unchanged choice returns before saving or
            // restarting.
            if (AppSettings.getDisplayType().equals(((WerdItem) items.get(selectedIndex)).getValue()))
                return;
            AppSettings.setDisplayType(((WerdItem) items.get(selectedIndex)).getValue());
            QuranUtils.showInfoMessage(getHostActivity());
            QuranUtils.restartMainActivity(getHostActivity());

        }
    }


    /**
     * Ids other than the two spinners set nothing up, and selectSpinnerItem ignores them too.
     */
    private void fillSpinner(ArrayList items, int id) {


        if (id == R.id.spinner2) {
            binding.secondItem.spinner.setup(binding.secondItem.spinner, items, this, 2131493038,
                    2131492922, 0, false);

        } else if (id == R.id.spinner1) {
            binding.firstItem.spinner.setup(binding.firstItem.spinner, items, this, 2131493038,
                    2131492922, 0, false);

        }
        // Selection is restored after setup, because it indexes into the items just handed to the
        // spinner.
        selectSpinnerItem(items, id);
    }


    /**
     * Each row stores its color through setReaderName and then redraws the markers, so exactly one
     * row stays marked.
     */
    private void setupThemeListeners() {
        updateThemeIndicators();
        binding.secondRow.setOnClickListener(v -> {
            AppSettings.setReaderName(AppConstants.colorGrey);
            updateThemeIndicators();
        });
        binding.fourthRow.setOnClickListener(v -> {
            AppSettings.setReaderName(AppConstants.colorGreen);
            updateThemeIndicators();
        });
        binding.sixthRow.setOnClickListener(v -> {
            AppSettings.setReaderName(AppConstants.colorBlue);
            updateThemeIndicators();
        });
        binding.eighthRow.setOnClickListener(v -> {
            AppSettings.setReaderName(AppConstants.colorRed);
            updateThemeIndicators();
        });
    }

    private void setupFontSelection() {
        // The current colors are applied before the rows are wired, so the samples are right
        // before any tap.
        FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});

        updateFontIndicators();

        binding.firstRow.setOnClickListener(v -> {
            AppSettings.setReaderSlug(AppConstants.themeAyaColor1Key);


                    FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});
                    updateFontIndicators();

        });
        binding.thirdRow.setOnClickListener(v -> {
            AppSettings.setReaderSlug(AppConstants.themeAyaColor2Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});
            updateFontIndicators();
        });
        binding.fifthRow.setOnClickListener(v -> {
            AppSettings.setReaderSlug(AppConstants.themeAyaColor3Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});
            updateFontIndicators();

        });
        binding.seventhRow.setOnClickListener(v -> {
            AppSettings.setReaderSlug(AppConstants.themeAyaColor4Key);
            FontHelper.setTextColorsFromTheme(getHostActivity(), new AppCompatTextView[]{binding.fourteenthLabel, binding.thirteenthLabel});
            updateFontIndicators();

        });

        // The theme card and its row listeners exist only for display type "4". For other types
        // those rows stay unwired.
        if (AppSettings.getDisplayType().equals("4"))
        {
            binding.thirdCard.setVisibility(View.VISIBLE);
            setupThemeListeners();

        } else {
            binding.thirdCard.setVisibility(View.GONE);
        }
    }

    private void setupTextSizeSeekBars() {
        // The sixth card is shown only for display type "2".
        if (AppSettings.getDisplayType().equals("2"))
        {
            binding.sixthCard.setVisibility(View.VISIBLE);
        } else {
            binding.sixthCard.setVisibility(View.GONE);
        }
        binding.titleText.setOnClickListener(v -> {
            // Resets to the default: position 13 + 9 = 22, the same value Prefs falls back to. It
            // is saved at once because no touch release follows.
            binding.firstSeekBar.setProgress(13);

            Prefs.putInt("TextSizeKeyList", binding.firstSeekBar.getProgress() + 9);

            FontHelper.setListTextSize(
                    binding.fourteenthLabel);
        });
        binding.valueText.setOnClickListener(v -> {
            binding.secondSeekBar.setProgress(13);
            Prefs.putInt("TextSizeKeyPagesQuranText", binding.secondSeekBar.getProgress() + 9);
            FontHelper.setQuranPageTextSize(
                    binding.thirteenthLabel);
        });



        // Runs last, so the stored sizes are shown with the listeners already attached.
        applyTextSizeProgress();
    }

    private void setupNightModeSwitch() {
        // The checked state is set before the listener is attached, so restoring it does not
        // re-apply the mode.
        binding.firstSwitch.setChecked(AppSettings.isNightMode());
        binding.firstSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.setNightMode(isChecked);

            if (isChecked) {
                // The mode goes to the host and, through setDefaultNightMode, to activities
                // created later. After that the host decides whether to restart.
                getHostActivity().a0().M(
                        AppCompatDelegate.MODE_NIGHT_YES);
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                getHostActivity().a0().M(
                        AppCompatDelegate.MODE_NIGHT_NO);
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO);
            }
            ((MainActivity) getHostActivity()).restartIfThemeChanged();
        });
        binding.brightnessValue.setText(QuranUtils.toArabicDigits(AppSettings.getReaderIdDefault() + ""));
        binding.eighthCard.setVisibility(View.GONE);

        // Night mode is read once here. Toggling the switch does not re-enable or dim these views
        // unless the screen is set up again.
        if(!AppSettings.isNightMode()){

            binding.ninthLabel.setClickable(true);
            binding.ninthLabel.setEnabled(true);
            binding.tenthCard.setAlpha(1);

        }else{
            binding.ninthLabel.setClickable(false);
            binding.ninthLabel.setEnabled(false);

            binding.tenthCard.setAlpha(0.6f);

        }


    }

    private void setupInfoLink() {
        binding.tenthCard.setVisibility(View.VISIBLE);
        // The OR keeps the label's existing paint flags and only adds the underline.
        binding.ninthLabel.setPaintFlags(
                binding.ninthLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );
        binding.ninthLabel.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getHostActivity());
            dialog.setOptionEnabled(false);
            dialog.show();
        });
    }

    private void setupOptionSwitch() {
        binding.secondSwitch.setChecked(AppSettings.isDisplayOptionEnabled());
        binding.secondSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.setDisplayOptionEnabled(isChecked);
        });
    }

    /**
     * All four markers are cleared first, then the one matching the stored key is shown. A key
     * matching none leaves all of them hidden.
     */
    private void updateFontIndicators() {
        binding.firstDivider.setVisibility(View.INVISIBLE);
        binding.thirdDivider.setVisibility(View.INVISIBLE);
        binding.fifthDivider.setVisibility(View.INVISIBLE);
        binding.seventhDivider.setVisibility(View.INVISIBLE);

        if (AppSettings.getReaderSlug().equals(AppConstants.themeAyaColor1Key)) {
            binding.firstDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderSlug().equals(AppConstants.themeAyaColor2Key)) {
            binding.thirdDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderSlug().equals(AppConstants.themeAyaColor3Key)) {
            binding.fifthDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderSlug().equals(AppConstants.themeAyaColor4Key)) {
            binding.seventhDivider.setVisibility(View.VISIBLE);
        }
    }

    private void updateThemeIndicators() {
        binding.secondDivider.setVisibility(View.INVISIBLE);
        binding.fourthDivider.setVisibility(View.INVISIBLE);
        binding.sixthDivider.setVisibility(View.INVISIBLE);
        binding.eighthDivider.setVisibility(View.INVISIBLE);

        // An empty stored value is shown as the grey choice.
        if (AppSettings.getReaderName().isEmpty()) {
            binding.secondDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderName().equals(AppConstants.colorGrey)) {
            binding.secondDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderName().equals(AppConstants.colorGreen)) {
            binding.fourthDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderName().equals(AppConstants.colorBlue)) {
            binding.sixthDivider.setVisibility(View.VISIBLE);
        } else if (AppSettings.getReaderName().equals(AppConstants.colorRed)) {
            binding.eighthDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first match is selected. If nothing matches, including on an empty list, the
     * selection is left as setup set it.
     */
    private void selectSpinnerItem(ArrayList items,int spinnerID) {
        if (spinnerID == R.id.spinner2) {
            String current = AppSettings.getAppLanguage();
            for (int i = 0; i < items.size(); i++) {
                if (current.equals(((WerdItem) items.get(i)).getValue())) {
                    binding.secondItem.spinner.setSelectedObject(i);
                    return;
                }
            }
        } else if (spinnerID == R.id.spinner1) {
            for (int i = 0; i < items.size(); i++) {
                if (AppSettings.getDisplayType().equals(((WerdItem) items.get(i)).getValue())) {
                    binding.firstItem.spinner.setSelectedObject(i);
                    return;
                }
            }
        }
    }

    /**
     * Detach then reattach, so each bar has exactly its own listener before progress is restored.
     */
    private void applyTextSizeProgress() {
        binding.firstSeekBar.setOnSeekBarChangeListener(null);
        binding.firstSeekBar.setOnSeekBarChangeListener(textSizeListener);

        binding.secondSeekBar.setOnSeekBarChangeListener(null);
        binding.secondSeekBar.setOnSeekBarChangeListener(pagesTextSizeListener);

        // Stored size minus 9 gives the position, so the default 22 becomes 13. setProgress calls
        // the listener only when the position changes, which is why the label is also set directly
        // below.
        binding.firstSeekBar.setProgress(
                Prefs.getInt("TextSizeKeyList", 22) - 9);


        binding.firstLabel.setText(QuranUtils.toArabicDigits(String.valueOf(binding.firstSeekBar.getProgress() + 9)));

        // Applies the stored size to the sample directly. The listener never saves from here,
        // since no touch release happens.
        FontHelper.setListTextSize(binding.fourteenthLabel);

        binding.secondSeekBar.setProgress(Prefs.getInt("TextSizeKeyPagesQuranText", 22) - 9);
        binding.secondLabel
                .setText(QuranUtils.toArabicDigits(String.valueOf(binding.secondSeekBar.getProgress() + 9)));

        FontHelper.setQuranPageTextSize(
                binding.thirteenthLabel);
    }
}
