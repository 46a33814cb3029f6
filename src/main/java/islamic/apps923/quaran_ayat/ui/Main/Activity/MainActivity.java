/*
 * Runs the main reading screen on top of the base activity. On creation it asks for the
 * notification permission where needed, starts the werdi schedule, shows the tutorial once and
 * opens the reader chosen in settings. A time and boot receiver lives from onResume to onStop,
 * while the download and player services are released in onPause. A destroy that is not a
 * configuration change closes the whole task, and restartIfThemeChanged compares the night mode
 * captured at start with the current setting.
 */
package islamic.apps923.quaran_ayat.ui.Main.Activity;

import binder.ActivityBinder;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.GlideHelper;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.WerdiServiceController;
import info.InfoDialog;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import islamic.apps923.quaran_ayat.receivers.BootAndTimeChangeReceiver;

public class MainActivity extends MainActivityBase {
    BroadcastReceiver bootReceiver;
    /**
     * Registered as a field initializer, before the activity is started. The callback starts the
     * werdi schedule only when the user grants the request; a denial does nothing.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    handlePermissionResult(result);
                }
                public void handlePermissionResult(Boolean granted) {
                    if (granted) WerdiServiceController.startOrStopWerdi(MainActivity.this);
                }
            });


    /**
     * The night mode extra is present only after restartIfThemeChanged relaunched the screen, so
     * the settings screen is then opened over the reader. A normal launch shows only the reader.
     */
    private void handleIntentExtras(Intent intent) {
        if (intent.hasExtra(AppConstants.prefKeyNightMode)) {
            showDisplayTypeFragment();
            showSettingsFragment();
        } else {
            showDisplayTypeFragment();
        }
    }

    @Override
    public void onExitRequested() {
        finishAffinity();
    }

    @Override
    public void onFragmentPopped() {
        if(getQuranPageFragment() !=null)getQuranPageFragment().scrollToSavedAya();
    }

    @Override
    public void initMainScreen() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The launch is asynchronous,
        // so the check below still sees the state from before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // When notifications are already allowed, the schedule starts here; otherwise only a
        // granted request starts it, through the permission callback.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            WerdiServiceController.startOrStopWerdi(this);
        }

        if (AppSettings.isTutorialEnabled() && AppSettings.isTutorialAvailable() && !AppSettings.isTutorialDone()) {
            // Marked done before the dialog shows, so it appears once even if it is dismissed or
            // the activity is recreated.
            AppSettings.setTutorialDone();
            InfoDialog infoDialog = new InfoDialog(this);
            infoDialog.setDismissible(true);
            infoDialog.show();
        }

        ActivityBinder.bind(this, viewModel.events);
        // Captured before resetSettings so restartIfThemeChanged can tell whether the setting
        // differs from the one this screen was built with.
        nightModeOnStart = AppSettings.isNightMode();
        viewModel.resetSettings(this);
        handleIntentExtras(getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindPlayerService();
        unbindObbetroService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerTimeReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        QuranUtils.debugLog("MainActivity","onStop");
        unregisterTimeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterScreenReceiver();
        if (!isFinishing()) {
            // Paused, not destroyed: the app-wide manager outlives this screen, which may be rebuilt again
            GlideHelper.getRequestManager(getApplicationContext()).pauseRequests();
        }
        // A configuration change recreates the activity, so only a real destroy closes the task.
        if (!isChangingConfigurations()) onExitRequested();
    }

    // Relaunches with the night mode extra so the settings screen is shown again
    public void restartIfThemeChanged() {
        // Example: the screen started in day mode and the setting now says night, so the task is
        // finished and relaunched with the extra set to true. Equal values return at once.
        if (nightModeOnStart == AppSettings.isNightMode()) return;
        finishAffinity();
        getIntent().putExtra(AppConstants.prefKeyNightMode,AppSettings.isNightMode());
        startActivity(getIntent());
    }

    public void unbindObbetroService() {
        try {
            // unbindService throws when the connection is not bound. The failure is only logged,
            // and the fields are still cleared.
            unbindService(obbetroConnection);
        } catch (Exception e) {
            QuranUtils.debugLog("unbindObbetroDownloadService", e.toString());
        }
        obbetroService = null;
        obbetroBound = false;
    }

    private void registerTimeReceiver() {
        // Dropping the previous receiver first keeps a single registration across repeated
        // onResume calls. The error from a receiver already removed in onStop is caught in
        // unregisterTimeReceiver.
        unregisterTimeReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction("android.intent.action.QUICKBOOT_POWERON");
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // TIME_TICK fires once a minute and reaches only receivers registered at runtime.
        filter.addAction(Intent.ACTION_TIME_TICK);
        bootReceiver =  new BootAndTimeChangeReceiver();
        // The overload taking RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use
        // the two-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bootReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else {
            registerReceiver(bootReceiver, filter);
        }
    }

    private void unregisterTimeReceiver() {
        try {
            if (bootReceiver != null) unregisterReceiver(bootReceiver);
        }
        catch (Exception e) {
            QuranUtils.debugLog("unregisterTimeReceiver",e.toString());
        }
    }
}
