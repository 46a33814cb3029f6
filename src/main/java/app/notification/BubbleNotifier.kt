/*
 * Posts one notification that, on Android Q and later, also carries bubble metadata opening
 * BubbleActivity, a messaging-style message and a long-lived dynamic shortcut. Constructing the
 * class creates the high-importance channel if it is missing and then removes all dynamic
 * shortcuts. showBubble builds the icon, person, metadata and shortcut, and pushes the shortcut
 * before the notification refers to its id. It posts under a fixed id, so a later call replaces
 * the earlier notification. Below Q, only a plain notification that opens MainActivity is posted.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.quran.prefs.QuranUtils
import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleActivity
import islamic.apps923.quaran_ayat.R
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity

class BubbleNotifier(private val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val shortcutManager =
        context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

    private fun isROrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private fun clearShortcuts() {
        shortcutManager.removeAllDynamicShortcuts()
    }

    private fun pushShortcut(info: ShortcutInfo) {
        // pushDynamicShortcut exists only from API 30, so older releases add the single shortcut
        // through addDynamicShortcuts.
        if (isROrLater()) {
            shortcutManager.pushDynamicShortcut(info)
        } else {
            shortcutManager.addDynamicShortcuts(listOf(info))
        }
    }

    /**
     * The channel must exist before anything is posted on O and later. The clear step removes
     * every dynamic shortcut of the app, not only SHORTCUT_ID.
     */
    init {
        createBubbleChannel()
        clearShortcuts()
    }

    private fun getTitle(): String =
        context.getString(R.string.app_name)

    private fun getShortLabel(): String =
        context.getString(R.string.app_name)

    private fun getPersonName(): String =
        context.getString(R.string.app_name)

    private fun getMessageText(): String =
        context.getString(R.string.notification_message)

    private fun createNotificationBuilder(): Notification.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, BUBBLE_CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
    }

    private fun createBubbleChannel() {
        // An existing channel is left as it is, so changes to its name or importance here do not
        // reach installs that already have it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(BUBBLE_CHANNEL_ID) == null
        ) {

            val channel = NotificationChannel(
                BUBBLE_CHANNEL_ID,
                "BUBBLE CHANNEL",
                NotificationManager.IMPORTANCE_HIGH
            )

            // setAllowBubbles is only called on R and later; on Q the channel is created without
            // it.
            if (isROrLater()) {
                channel.setAllowBubbles(true)
            }

            notificationManager.createNotificationChannel(channel)
        }
    }


    private fun createBubbleMetadata(icon: Icon): Notification.BubbleMetadata {

        val activityIntent = Intent(context, BubbleActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            context,
            2,
            activityIntent,
            QuranUtils.getLegacyPendingIntentFlags() or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The two-argument constructor is used on R and later. Q uses the no-argument builder with
        // setIntent and setIcon instead.
        val builder =
            if (isROrLater()) {
                Notification.BubbleMetadata.Builder(pendingIntent, icon)
            } else {
                Notification.BubbleMetadata.Builder()
                    .setIntent(pendingIntent)
                    .setIcon(icon)
            }

        // The bubble opens expanded as soon as it is posted, at the height given by the dp200
        // dimension resource.
        return builder
            .setDesiredHeightResId(R.dimen.dp200)
            .setAutoExpandBubble(true)
            .build()
    }

    private fun createShortcut(icon: Icon, person: Person): ShortcutInfo {

        val chatIntent = Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)

        // Every call builds the shortcut under the same id, so pushing it again replaces the
        // earlier one instead of adding another.
        return ShortcutInfo.Builder(context, SHORTCUT_ID)
            .setLongLived(true)
            .setIntent(chatIntent)
            .setShortLabel(getShortLabel())
            .setIcon(icon)
            .setPerson(person)
            .build()
    }

    companion object {
        private const val BUBBLE_CHANNEL_ID = "islamic.apps923.quaran_ayat.bubble_channel"
        private const val NOTIFICATION_ID = 1
        private const val SHORTCUT_ID = "1"
    }

    fun showBubble() {

        val icon = Icon.createWithResource(
            context,
            R.drawable.ic_bubble_icon
        )

        val builder = createNotificationBuilder()

        // Bubble metadata, the shortcut and the messaging style are only set up on Q and later.
        // Older builds get just the title, icon and tap action below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val person = Person.Builder()
                .setName(getPersonName())
                .build()

            val bubbleMetadata = createBubbleMetadata(icon)
            val shortcut = createShortcut(icon, person)

            // The shortcut is published before setShortcutId refers to it on the notification
            // built below.
            pushShortcut(shortcut)

            builder.setBubbleMetadata(bubbleMetadata)

            val style = Notification.MessagingStyle(person)
                .addMessage(
                    Notification.MessagingStyle.Message(
                        getMessageText(),
                        System.currentTimeMillis(),
                        person
                    )
                )

            builder.setStyle(style)
            builder.setShortcutId(shortcut.id)
        }

        builder.apply {

            setContentTitle(getTitle())
            setSmallIcon(R.drawable.ic_bubble_icon)

            // Tapping the notification body opens MainActivity, while the bubble itself opens
            // BubbleActivity through request code 2.
            val intent = PendingIntent.getActivity(
                context,
                1,
                Intent(context, MainActivity::class.java),
                QuranUtils.getPendingIntentFlags() or PendingIntent.FLAG_UPDATE_CURRENT
            )

            setContentIntent(intent)
            setAutoCancel(true)
            setShowWhen(true)
        }

        // Because NOTIFICATION_ID is fixed, each post replaces the previous notification instead
        // of stacking.
        notificationManager.notify(
            NOTIFICATION_ID,
            builder.build()
        )
    }
}
