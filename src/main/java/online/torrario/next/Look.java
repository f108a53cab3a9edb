/*
 * Keeps two appearance levels, glass and rim, in Compose float state, so readers recompose when
 * they change. The levels are persisted in a private SharedPreferences file. load must run first:
 * it stores the prefs reference and reads both values. save writes them back, and reset returns
 * both to 1.0 and saves.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import android.content.Context;
import android.content.SharedPreferences;

public final class Look {
    public static final int $stable = 8;
    public static final Look INSTANCE = new Look();
    private static SharedPreferences prefs;

    /**
     * Starts at 1.0, the same default load uses, so a read before load sees 1.0.
     */
    private static final MutableFloatState glass = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    private static final MutableFloatState rim = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    private Look() {
    }

    public final float getGlass() {
        return glass.getFloatValue();
    }

    public final float getRim() {
        return rim.getFloatValue();
    }

    public final void load(Context ctx) {
        // MODE_PRIVATE keeps the file private to the app. Each call replaces the stored prefs reference.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("tp2_look", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        // Missing keys fall back to 1.0, so a first run matches the state after reset.
        setGlass(sharedPreferences.getFloat("glass", 1.0f));
        setRim(prefs.getFloat("rim", 1.0f));
    }

    public final void reset() {
        setGlass(1.0f);
        setRim(1.0f);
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
        // A null at any step ends save without writing. apply commits asynchronously.
        if (editorEdit == null || (editorPutFloat = editorEdit.putFloat("glass", getGlass())) == null || (editorPutFloat2 = editorPutFloat.putFloat("rim", getRim())) == null) {
            return;
        }
        editorPutFloat2.apply();
    }

    public final void setGlass(float value) {
        glass.setFloatValue(value);
    }

    public final void setRim(float value) {
        rim.setFloatValue(value);
    }
}
