/*
 * Launch screen that records the install day once, then decides whether popups can stay enabled
 * before moving to MainActivity. With popups on and the permission missing, a choice dialog asks
 * the user. Confirming opens the system overlay settings, and the result handler polls briefly for
 * the grant. A decline, or a grant that never arrives, turns popups off, and every path ends in
 * navigateToMain.
 */
package islamic.apps923.quaran_ayat.ui.Splash;

import base.ActivityBase;
import app.ui.message.ChoiceDialog;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import databinding.SplashBinding;
import app.network.LoadingDialog;
import app.quran.prefs.AppSettings;
import app.quran.prefs.NotificationHelper;
import app.quran.prefs.QuranUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.pixplicity.easyprefs.library.Prefs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;

import androidx.lifecycle.ViewModelProvider;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM;

import java.util.Date;

public class Splash extends ActivityBase implements ChoiceDialog.ChoiceListener {
    SplashVM splashViewModel;
    public SplashBinding binding;
    LoadingDialog loadingDialog;
    ChoiceDialog choiceDialog;
    ActivityResultLauncher<Intent> overlayPermissionLauncher;


    private void navigateToMain() {
        splashViewModel.onSplashFinished();
        startMainActivity();
    }

    private void registerOverlayLauncher() {
        // Called from onCreate because result launchers must be registered before the activity is
        // started.
        overlayPermissionLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                handleResult(result);}
            public void handleResult(ActivityResult result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!Settings.canDrawOverlays(Splash.this)) {
                        // The permission may be granted with a delay, so it is polled for a few seconds
                        showLoadingDialog();
                        // Example: with 3000 ms total and a 1000 ms interval, onTick checks at the
                        // start and about one and two seconds later, then onFinish checks once
                        // more. A grant seen in onTick cancels the timer, so onFinish never runs
                        // and navigateToMain is called once.
                        new CountDownTimer(3000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                if (Settings.canDrawOverlays(Splash.this)) {
                                    cancel();
                                    dismissLoadingDialog();
                                    navigateToMain();}
                            }
                            public void onFinish() {
                                dismissLoadingDialog();
                                if (Settings.canDrawOverlays(Splash.this)) navigateToMain();
                                else {
                                    AppSettings.setPopupEnabled(false);
                                    navigateToMain();}}}.start();}
                    else navigateToMain();}
                else {
                    // Below API 26 the permission is checked once, with no waiting.
                    if (!Settings.canDrawOverlays(Splash.this)) {
                        AppSettings.setPopupEnabled(false);
                        navigateToMain();}
                    else navigateToMain();}}});}

    private void startMainActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // finishAffinity removes the splash from the back stack, and overridePendingTransition
        // with zeros suppresses the switch animation.
        Intent intent = new Intent(Splash.this, MainActivity.class);
        startActivity(intent);
        finishAffinity();
        overridePendingTransition(0, 0);
        }});}

    private void initInstallDate() {
        // Zero means no install day is stored yet, so both values are written only on the first
        // launch: the start of today in the device time zone and the current instant in epoch
        // milliseconds.
        if (Prefs.getLong("APP_INSTALL_DAY_DEF_ZONE", 0L) == 0L) {
            Prefs.putLong("APP_INSTALL_DAY_DEF_ZONE", QuranUtils.getTodayStart().getTimeInMillis());
            Prefs.putLong("APP_INSTALL_DAY_UTC", new Date().getTime());}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerOverlayLauncher();
        new NotificationHelper(this);
        splashViewModel = new ViewModelProvider(this).get(SplashVM.class);
        splashViewModel.init();
        choiceDialog = new ChoiceDialog(this,this);
        loadingDialog = new LoadingDialog();
        initInstallDate();
        // With popups disabled, no permission is checked. With popups on, the dialog appears only
        // when the required permissions are missing and shouldRequestPermission returns false.
        if (AppSettings.isPopupEnabled()) {
            if (QuranUtils.hasRequiredPermissions(this)) navigateToMain();
            else if (QuranUtils.shouldRequestPermission()) navigateToMain();
            else choiceDialog.show(getString(R.string.q_on));}
        else navigateToMain();
    }

    @Override
    public void onConfirm() {
        // The result comes back in the launcher callback set up in registerOverlayLauncher.
        QuranUtils.requestOverlayPermission(this, overlayPermissionLauncher);}

    /**
     * Without the permission the popup cannot show, so it is turned off, as after a denied request.
     */
    @Override
    public void onDecline() {
        AppSettings.setPopupEnabled(false);
        navigateToMain();}

    public void showLoadingDialog() {
        loadingDialog.show(this, true, null,null,getString(R.string.please_wait), false, null, false, 0, R.style.Transparent); }
    public void dismissLoadingDialog() {
        loadingDialog.dismiss(this);
    }
}
