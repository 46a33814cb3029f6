package islamic.apps923.quaran_ayat.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import app.network.LocaleContexts
import app.quran.prefs.AppSettings
import app.quran.prefs.KhatmaManager
import app.quran.prefs.NotificationHelper
import app.ui.binding.PopupBinding
import islamic.apps923.quaran_ayat.R
import islamic.apps923.quaran_ayat.AyaPopup.ScreenOnOffReceiver
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Runs in the foreground while popups are on, holding the screen-on receiver for as long as it
 * runs. It takes the NotifyEvents addressed to its tag: screen state shows the aya popup over
 * other apps, update werd refreshes the popup's progress, and stop me ends the service. Its
 * texts and the popup use the app's language, as the activities do.
 */
class WerdiService : InjectableBaseService() {

    // Set by WerdiServiceInjector before onCreate returns.
    @JvmField
    var khatmaManager: KhatmaManager? = null

    private var popupBinding: PopupBinding? = null

    private val screenReceiver = ScreenOnOffReceiver()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleContexts.wrapContext(base, AppSettings.getAppLanguage()))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(screenReceiver, filter, RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(screenReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is the app's general one; NotificationHelper creates it.
        NotificationHelper(this)
        val notification = NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.werdi_running))
            .setSmallIcon(R.drawable.ic_bubble_icon)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyEvent(event: NotifyEvent) {
        if (event.eventType != tag) return
        when (event.first_custom_object) {
            "SCREEN_ON_OFF_SERVICE_ACTION_SCREEN_STATE" -> showPopup()
            "SCREEN_ON_OFF_SERVICE_ACTION_UPDATE_WERD" -> updateProgress()
            "SCREEN_ON_OFF_SERVICE_ACTION_STOP_ME" -> {
                closePopup()
                stopForeground(true)
                stopSelf()
            }
        }
    }

    /**
     * Shows the popup at the last aya, unless it is already shown or the app may not draw over
     * other apps. While it is shown the werd counts it as the popup reading time.
     */
    private fun showPopup() {
        if (popupBinding != null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) return
        val manager = khatmaManager ?: return
        val binding = PopupBinding.inflate(LayoutInflater.from(this), null, false)
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.CENTER
        binding.popupView.setupListeners(this, null, manager)
        binding.popupView.resetCount()
        binding.popupView.refreshView()
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(binding.root, params)
        popupBinding = binding
        manager.pauseTimer()
        updateProgress()
    }

    private fun updateProgress() {
        val binding = popupBinding ?: return
        val manager = khatmaManager ?: return
        val progress = manager.getTodayProgressPercent(this)
        binding.popupView.updateProgress(progress, manager.getProgressIcon(progress))
    }

    /**
     * Removes the popup if it is shown, and adds the time it was shown to the werd.
     */
    fun closePopup() {
        val binding = popupBinding ?: return
        popupBinding = null
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(binding.root)
        khatmaManager?.resumeTimer(this)
    }

    override fun onDestroy() {
        closePopup()
        unregisterReceiver(screenReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 179

        // The type of the NotifyEvents meant for this service.
        val tag: String = "WerdiService"
    }
}
