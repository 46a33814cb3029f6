/*
 * Controls the popup overlay: a switch that turns it on or off and a spinner for its minimum time.
 * Turning it on goes through requestOverlayPermission, which enables the overlay directly,
 * explains and switches off, or opens the system permission screen. The screen's result is checked
 * in the launcher callback. On Android 8 and later a missing permission is rechecked for three
 * seconds. Each enable or disable stores the flag and calls startOrStopWerdi.
 */
package app.ui.fragment;

import app.quran.prefs.WerdiServiceController;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.DrawerActivity;
import app.ui.message.ChoiceDialog;
import base.BaseFragment;
import app.ui.binding.SwitchRowBinding;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsPopupFrgVM;

import items.WerdItem;

import java.util.ArrayList;

import modules.general.ui.utils.GUI.CustomSpinner;

public class SettingsPopupFragment extends BaseFragment implements CustomSpinner.OnItemSelectListener {

    /**
     * Registered in onViewCreated, before the fragment starts, as registerForActivityResult
     * requires, and handed to QuranUtils.requestOverlayPermission.
     */
    ActivityResultLauncher permissionLauncher;
    SettingsPopupFrgVM viewModel;
    ChoiceDialog permissionDialog;
    SwitchRowBinding binding;
    // The permission poll, stopped with the view so it never runs on a screen that is gone
    CountDownTimer permissionTimer;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = SwitchRowBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending permission poll and hides the loading indicator that the result handler
        // showed for it.
        if (permissionTimer != null) {
            permissionTimer.cancel();
            ((MainActivityBase) getHostActivity()).hideLoading();
        }
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(
                getString(R.string.popup_settings_title)
        );
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }

    @Override
    public void applyFonts() {
        super.applyFonts();
        FontHelper.applyKufiFont(
                getHostActivity(), new View[]{binding.enabledSwitch, binding.subtitleText, binding.titleText});

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerPermissionLauncher();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.popup_settings_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        permissionDialog = new ChoiceDialog(getHostActivity());

        viewModel = new ViewModelProvider(this).get(SettingsPopupFrgVM.class);
        viewModel.init();
        viewModel.events.observe(getViewLifecycleOwner(), (NotifyEvent event) -> {
            if (event != null && event.getEventType().equals("NELDFillSpinnerData")) {
                populateSpinner((ArrayList) event.getFirst_custom_object());

            }
        });

        // Set before the listener is attached, so showing the stored state does not start a
        // permission request.
        binding.enabledSwitch.setChecked(AppSettings.isPopupEnabled());


        // On entry a stored "enabled" is checked against the current permission again; a stored
        // "disabled" just brings the service in line with the setting.
        if (AppSettings.isPopupEnabled())
            requestOverlayPermission();
        else {

            WerdiServiceController.startOrStopWerdi(QuranUtils.unwrapActivity(getHostActivity()));
        }

        binding.enabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                requestOverlayPermission();
            } else {
                disableOverlay();
            }
        });

        // Triggers the spinner fill; the items arrive through the events observer above.
        viewModel.loadItems();
    }

    public void populateSpinner(ArrayList items) {
        // The chosen item is stored by onItemSelected; selectCurrentItem then restores the stored
        // value.
        binding.detailRow.spinner.setup(binding.detailRow.spinner, items, this, R.layout.spnr_item,
                R.layout.spnr_dropdown_item, 0, false);
        selectCurrentItem();


    }

    @Override
    public void onItemSelected(String key, ArrayList items, int selectedIndex) {
        // Stores the selected WerdItem's value string as the minimum overlay time.
        AppSettings.setPopupOverlayMinTime(((WerdItem) items.get(selectedIndex)).getValue());
    }

    private void disableOverlay() {
        AppSettings.setPopupEnabled(false);
        // Keeps the switch in step when disabling comes from a failed permission. If it was
        // checked, its listener runs disableOverlay once more; that second setChecked(false)
        // changes nothing, so the repeat ends there.
        binding.enabledSwitch.setChecked(false);
        WerdiServiceController.startOrStopWerdi(QuranUtils.unwrapActivity(getHostActivity()));

    }

    private void enableOverlay() {
        AppSettings.setPopupEnabled(true);
        WerdiServiceController.startOrStopWerdi(QuranUtils.unwrapActivity(getHostActivity()));
    }

    private void requestOverlayPermission() {
        // Checked in order: permission already held enables at once; the shouldRequestPermission
        // case switches off and shows the explanation; otherwise the system request is launched.
        if (QuranUtils.hasRequiredPermissions(getHostActivity())) {
            enableOverlay();
            return;
        }
        if (QuranUtils.shouldRequestPermission()) {
            disableOverlay();
            permissionDialog.showMessage(getString(R.string.overlay_permission_message));
            return;
        }
        QuranUtils.requestOverlayPermission(getHostActivity(), permissionLauncher);
    }

    private void registerPermissionLauncher() {
        // The raw callback receives an Object, which onActivityResult casts to ActivityResult
        // before handing it to onResult.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object val) {
                onResult((ActivityResult) val);
            }

            public void onResult(ActivityResult result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The result code is not used; the outcome is read from canDrawOverlays
                    // instead.
                    if (!Settings.canDrawOverlays(getHostActivity())) {


                        ((MainActivityBase) getHostActivity()).showLoading();
                        // the permission may be granted with a delay, so it is polled for a few seconds
                        permissionTimer = new CountDownTimer(3000, 1000) {
                            // A 3000 ms timer ticking every 1000 ms checks about three times; the
                            // first grant cancels the timer, hides the loading indicator and
                            // enables the overlay.
                            public void onTick(long millisUntilFinished) {
                                if (Settings.canDrawOverlays(getHostActivity())) {
                                    cancel();

                                    ((MainActivityBase) getHostActivity()).hideLoading();
                                    enableOverlay();
                                }
                            }

                            // Final check when no tick saw the permission: enable if it is granted
                            // now, otherwise switch off.
                            public void onFinish() {

                                ((MainActivityBase) getHostActivity()).hideLoading();
                                if (Settings.canDrawOverlays(getHostActivity())) {

                                    enableOverlay();
                                } else {

                                    disableOverlay();
                                }
                            }
                        }.start();


                    } else {
                        enableOverlay();

                    }

                } else {// below Android 8
                    // Below Android 8 the permission is checked once, with no polling.
                    if (!Settings.canDrawOverlays(getHostActivity())) {
                        disableOverlay();

                    } else {
                        enableOverlay();

                    }
                }


            }
        });
    }

    /**
     * Searches the view model's own item list, not the list passed to populateSpinner, for the
     * stored minimum time; without a match the selection is left unchanged.
     */
    private void selectCurrentItem() {
        String current = AppSettings.getPopupOverlayMinTime();
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            if (current.equals(((WerdItem) viewModel.getItems().get(i)).getValue())) {
                binding.detailRow.spinner.setSelectedObject(i);
                return;
            }
        }
    }



}
