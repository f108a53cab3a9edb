/*
 * Reads and writes six keys in one private preferences file: on, fg, mode, url, taps and last.
 * Each getter returns a default when its key is absent: false, "open", "", 0 or 0L. Each setter
 * writes through apply, which commits in the background. counted combines a read of taps with one
 * edit that writes the new count and the time together.
 */
package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

/** Tap-share settings and tap counter kept in plain SharedPreferences; the mode defaults to "open". */
public final class TapPrefs {

    public static final int $stable = 0;
    /**
     * The private constructor makes this the only instance, so callers go through INSTANCE.
     */
    public static final TapPrefs INSTANCE = new TapPrefs();

    private static final String PREFS_NAME = "torrario_tapshare";

    private TapPrefs() {
    }

    /**
     * Opens the file through the application context, so an activity, a service or any other
     * Context reaches the same file.
     */
    private final SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final void counted(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        // With taps at 4, this writes 5 and sets last to the current time in milliseconds since
        // the epoch, in one edit.
        prefs(context).edit().putInt("taps", taps(context) + 1).putLong("last", System.currentTimeMillis()).apply();
    }

    public final boolean foreground(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        return prefs(context).getBoolean("fg", false);
    }

    public final long last(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        return prefs(context).getLong("last", 0L);
    }

    public final String mode(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        String stored = prefs(context).getString("mode", "open");
        // Falls back to "open" when getString gives null, so callers never receive null.
        return stored == null ? "open" : stored;
    }

    public final boolean on(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        return prefs(context).getBoolean("on", false);
    }

    public final void setForeground(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "c");
        prefs(context).edit().putBoolean("fg", value).apply();
    }

    public final void setMode(Context context, String mode) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(mode, "m");
        prefs(context).edit().putString("mode", mode).apply();
    }

    public final void setOn(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "c");
        prefs(context).edit().putBoolean("on", value).apply();
    }

    public final void setUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(url, "u");
        // Returns without editing when the value is unchanged. Since url() yields "" for an absent
        // key, setting "" before any url is stored writes nothing.
        if (url.equals(url(context))) {
            return;
        }
        prefs(context).edit().putString("url", url).apply();
    }

    public final int taps(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        return prefs(context).getInt("taps", 0);
    }

    public final String url(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        String stored = prefs(context).getString("url", "");
        // Same null fallback as mode, here to the empty string.
        return stored == null ? "" : stored;
    }
}
