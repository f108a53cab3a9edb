/*
 * Holds the values needed for a partner page save and passes them to
 * PartnerPageSaveKt.launchPageSave when invoked, returning that call's result. The state holders
 * themselves are passed, not the values they held at construction.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that holds the scope, points, app state and twelve state holders,
 * so the partner page action can run later with all of them.
 */
public final class PartnerPageSaveAction implements Function0 {

    public final CoroutineScope scope;
    public final SnapshotStateList points;
    public final AppState appState;
    public final MutableState busy;
    public final MutableState message;
    public final MutableState headline;
    public final MutableState intro;
    public final MutableState role;
    public final MutableState accent;
    public final MutableState aboutVideo;
    public final MutableState howtoVideo;
    public final MutableState setupVideo;
    public final MutableState whatsApp;
    public final MutableState call;
    public final MutableState ok;

    /**
     * Twelve of the parameters share the untyped MutableState type, so a swapped argument still
     * compiles. The order here must match what launchPageSave expects.
     */
    public PartnerPageSaveAction(CoroutineScope scope, SnapshotStateList points, AppState appState, MutableState busy, MutableState message, MutableState headline, MutableState intro, MutableState role, MutableState accent, MutableState aboutVideo, MutableState howtoVideo, MutableState setupVideo, MutableState whatsApp, MutableState call, MutableState ok) {
        this.scope = scope;
        this.points = points;
        this.appState = appState;
        this.busy = busy;
        this.message = message;
        this.headline = headline;
        this.intro = intro;
        this.role = role;
        this.accent = accent;
        this.aboutVideo = aboutVideo;
        this.howtoVideo = howtoVideo;
        this.setupVideo = setupVideo;
        this.whatsApp = whatsApp;
        this.call = call;
        this.ok = ok;
    }

    @Override
    public final Object invoke() {
        // The arguments are passed in the same order the constructor received them.
        return PartnerPageSaveKt.launchPageSave(this.scope, this.points, this.appState, this.busy, this.message, this.headline, this.intro, this.role, this.accent, this.aboutVideo, this.howtoVideo, this.setupVideo, this.whatsApp, this.call, this.ok);
    }
}
