package online.torrario.next;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the glass and rim values in static state shared by all users of INSTANCE.
 */
public final class Look {
    public static final int $stable = 8;
    public static final Look INSTANCE = new Look();
    private static SharedPreferences prefs;

    /**
     * Both values start at 1.0f, the same default that load and reset use.
     */
    private static final MutableFloatState glass = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    private static final MutableFloatState rim = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    private Look() {
    }

    public final float getGlass() {
        return ((MutableFloatState) glass).getFloatValue();
    }

    public final float getRim() {
        return ((MutableFloatState) rim).getFloatValue();
    }

    public final void load(Context ctx) {
        // Mode 0 keeps the file private to the app. Each call replaces the stored prefs reference.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("tp2_look", 0);
        prefs = sharedPreferences;
        // Keys never saved read back as 1.0f.
        setGlass(sharedPreferences.getFloat("glass", 1.0f));
        SharedPreferences sharedPreferences2 = prefs;
        setRim(sharedPreferences2.getFloat("rim", 1.0f));
    }

    public final void reset() {
        setGlass(1.0f);
        setRim(1.0f);
        // Before load has run, this only changes the in-memory values.
        save();
    }

    public final void save() {
        SharedPreferences.Editor editorPutFloat;
        SharedPreferences.Editor editorPutFloat2;
        // Nothing is stored before load has been called.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        if (editorEdit == null || (editorPutFloat = editorEdit.putFloat("glass", getGlass())) == null || (editorPutFloat2 = editorPutFloat.putFloat("rim", getRim())) == null) {
            return;
        }
        // apply writes asynchronously and reports no failure.
        editorPutFloat2.apply();
    }

    public final void setGlass(float f) {
        ((MutableFloatState) glass).setFloatValue(f);
    }

    public final void setRim(float f) {
        ((MutableFloatState) rim).setFloatValue(f);
    }
}
