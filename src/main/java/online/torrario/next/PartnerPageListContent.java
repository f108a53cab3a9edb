package online.torrario.next;

import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Invoked with a single argument that must be a LazyListScope; any other type fails with
 * ClassCastException when invoked, not when constructed.
 */
public final class PartnerPageListContent implements Function1 {
    public final AppState appState;
    public final JSONObject pov;
    public final List accents;
    public final JSONObject page;
    public final SnapshotStateList points;
    public final ManagedActivityResultLauncher pick;
    public final Context context;
    public final MutableState ok;
    public final MutableState aboutVideo;
    public final MutableState role, accent, intro, message, busy;
    public final MutableState uploading, call, whatsApp, setupVideo, howtoVideo, headline;
    public final CoroutineScope scope;
    /**
     * Parameter order differs from field declaration order. Twelve arguments share the type
     * MutableState, so swapping two of them still compiles and silently routes the wrong store.
     */
    public PartnerPageListContent(
            JSONObject pov,
            JSONObject page,
            Context context,
            AppState appState,
            ManagedActivityResultLauncher pick,
            CoroutineScope scope,
            MutableState message,
            SnapshotStateList points,
            MutableState ok,
            MutableState busy,
            MutableState headline,
            List accents,
            MutableState intro,
            MutableState role,
            MutableState accent,
            MutableState aboutVideo,
            MutableState howtoVideo,
            MutableState setupVideo,
            MutableState whatsApp,
            MutableState call,
            MutableState uploading
    ) {
        this.pov = pov;
        this.page = page;
        this.context = context;
        this.appState = appState;
        this.pick = pick;
        this.scope = scope;
        this.message = message;
        this.points = points;
        this.ok = ok;
        this.busy = busy;
        this.headline = headline;
        this.accents = accents;
        this.intro = intro;
        this.role = role;
        this.accent = accent;
        this.aboutVideo = aboutVideo;
        this.howtoVideo = howtoVideo;
        this.setupVideo = setupVideo;
        this.whatsApp = whatsApp;
        this.call = call;
        this.uploading = uploading;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope list = (LazyListScope) p1;
        CoroutineScope scope = this.scope;
        List accents = this.accents;
        MutableState whatsApp = this.whatsApp;
        MutableState call = this.call;
        // Arguments go out in the constructor's parameter order. Keep this list, the constructor
        // and pageEditorContent's signature aligned, because a misordered MutableState is not caught by
        // the compiler.
        PartnerKt.pageEditorContent(pov, page, context, appState, pick, scope, message, points, ok, busy, headline, accents, intro, role, accent, aboutVideo, howtoVideo, setupVideo, whatsApp, call, uploading, list);
        return Unit.INSTANCE;
    }
}
