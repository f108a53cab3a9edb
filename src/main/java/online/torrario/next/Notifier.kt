/*
 * Posts system notifications for new unread notices and keeps two facts in private preferences:
 * whether the notification permission was asked for, and which notice ids were already posted.
 * show checks allowed first, makes sure the channel exists, then posts each new notice and records
 * its id. A later call with the same notices therefore posts nothing again.
 */
package online.torrario.next

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import org.json.JSONObject

/** System notifications for new notices, and whether the user was asked about them. */
object Notifier {
    private const val CHANNEL = "notices"

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("notifier", Context.MODE_PRIVATE)

    /** Whether the notification permission was asked for (by the primer or the Permissions screen). */
    fun asked(ctx: Context): Boolean = prefs(ctx).getBoolean("asked", false)

    fun markAsked(ctx: Context) {
        prefs(ctx).edit().putBoolean("asked", true).apply()
    }

    /**
     * Before Android 13 only the app-level switch counts; from 13 on, the POST_NOTIFICATIONS
     * runtime permission must also be granted.
     */
    fun allowed(ctx: Context): Boolean =
        NotificationManagerCompat.from(ctx).areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    /** Posts one notification for each unread notice not posted before, and remembers its id. */
    fun show(ctx: Context, notices: List<JSONObject>) {
        if (!allowed(ctx)) return
        val nm = ctx.getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no effect, so doing this on every call is
            // harmless.
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "Notices", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The stored set is copied into a new mutable set, because a set returned by preferences
        // must not be modified.
        val posted = prefs(ctx).getStringSet("posted", emptySet())!!.toMutableSet()
        val open = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        for (n in notices) {
            val id = n.optString("id")
            // Skips blank ids, ids already posted, and notices whose read_at is present and not
            // null.
            if (id.isBlank() || id in posted || !n.isNull("read_at")) continue
            val builder = NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(R.drawable.ic_stat)
                .setContentTitle(n.optString("title"))
                .setContentText(n.optString("body"))
                .setAutoCancel(true)
            // Without a launch intent the notification is still posted, but tapping it opens
            // nothing.
            if (open != null) builder.setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_IMMUTABLE))
            // The id's hash is used as the notification id, so the same notice always maps to the
            // same slot.
            nm.notify(id.hashCode(), builder.build())
            posted += id
        }
        // The set is saved once, after the loop, even when no new ids were added.
        prefs(ctx).edit().putStringSet("posted", posted).apply()
    }
}
