/*
 * Builds the permissions screen as a Compose function. It remembers three things across
 * recompositions: a resume counter (tick), a pending-request key, and a permission-request
 * launcher. It then hands a lazy-list builder to PermsNoteKt.PermsList, and that list shows a
 * header, one row per PermRow and a settings footer. Two sources bump tick: a lifecycle observer
 * on ON_RESUME, and the launcher callback after each request. Anything that reads tick is
 * therefore invalidated when the user comes back to the screen or answers a dialog. The lambdas
 * call the public static wrappers at the bottom, which forward to the private implementations.
 */
package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class PermsKt {
    public static final void PermissionsScreen(final AppState st, final Function0 onClose, Composer composer, final int changed) {
        final int dirty;
        Intrinsics.checkNotNullParameter(st, "st");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        composer.startRestartGroup(2025321986);
        // Only onClose gets a changed check, in the field masked by 48. When the caller left that
        // field at zero, the composer decides: it gives 32 for a new instance or 16 for the same
        // one.
        if ((changed & 48) == 0) {
            dirty = (composer.changedInstance(onClose) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs bit 0 clear and onClose known unchanged. For example, dirty 16 gives 16
        // and may skip, while dirty 32 or 17 always recomposes.
        if ((dirty & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Context ctx = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each startReplaceGroup/rememberedValue pair caches one value across recompositions.
            // The Empty sentinel marks the first composition, so the counter starts at 0 only
            // once.
            composer.startReplaceGroup(80391668);
            Object rememberedTick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedTick == empty) {
                rememberedTick = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(rememberedTick);
            }
            final MutableIntState tick = (MutableIntState) rememberedTick;
            composer.endReplaceGroup();
            final LifecycleOwner owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composer.startReplaceGroup(80395197);
            boolean changedOwner = composer.changedInstance(owner);
            Object rememberedEffect = composer.rememberedValue();
            if (changedOwner || rememberedEffect == empty) {
                // The effect lambda is re-created when the lifecycle owner instance changes.
                // DisposableEffect is keyed on the same owner, so the old registration is disposed
                // before the new observer is added.
                rememberedEffect = (Function1) scope -> resumeObserverEffect(owner, tick, (DisposableEffectScope) scope);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(owner, effect, composer, 0);
            composer.startReplaceGroup(80401149);
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == empty) {
                // Holds the key of the row whose request is in flight, or null before any is set.
                // With structural equality, setting the same key again does not notify readers.
                rememberedPending = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedPending);
            }
            final MutableState pending = (MutableState) rememberedPending;
            composer.endReplaceGroup();
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            composer.startReplaceGroup(80405678);
            boolean changedCtx = composer.changedInstance(ctx);
            Object rememberedOnResult = composer.rememberedValue();
            if (changedCtx || rememberedOnResult == empty) {
                // The result callback captures ctx, so it is rebuilt whenever the Context instance
                // changes; a stale context would otherwise reach Notifier.
                rememberedOnResult = (Function1) granted -> onPermissionResult(ctx, tick, pending, (Boolean) granted);
                composer.updateRememberedValue(rememberedOnResult);
            }
            Function1 onResult = (Function1) rememberedOnResult;
            composer.endReplaceGroup();
            final ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
            PermRow[] permRowArr = new PermRow[6];
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
            // devices this row gets a null permission.
            permRowArr[0] = new PermRow("notif", "Notifications", "Tell you the moment a lead, appointment or payout update arrives.", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.POST_NOTIFICATIONS" : null, null, 16, null);
            permRowArr[1] = new PermRow("camera", "Camera", "Scan QR codes and take a photo for your card.", "android.permission.CAMERA", null, 16, null);
            permRowArr[2] = new PermRow("loc", "Location", "Add your area to your card and find nearby customers. Approximate is enough.", "android.permission.ACCESS_COARSE_LOCATION", null, 16, null);
            permRowArr[3] = new PermRow("mic", "Microphone", "Talk to Tappy instead of typing.", "android.permission.RECORD_AUDIO", null, 16, null);
            // The last two rows pass null as the permission and a fixed status label as the fifth
            // argument, in place of the trailing arguments used above.
            permRowArr[4] = new PermRow("photos", "Photos & gallery", "Nothing to allow. You pick each picture yourself in the system picker, so Brightcard never sees the rest of your gallery.", null, "Private by design");
            permRowArr[5] = new PermRow("phone", "Phone & SMS", "Used only by the separate Brightcard Phone app for calls and messages. This app never asks for them.", null, "Not used here");
            // rows is a new list on every composition. The check below therefore compares it with
            // composer.changed (equality), and uses instance checks for ctx and launcher.
            final List rows = CollectionsKt.listOf(permRowArr);
            composer.startReplaceGroup(1286628109);
            boolean changedRows = composer.changed(rows) | composer.changedInstance(ctx) | composer.changedInstance(launcher);
            Object rememberedContent = composer.rememberedValue();
            if (changedRows || rememberedContent == empty) {
                rememberedContent = (Function1) scope -> listContent(rows, ctx, tick, launcher, pending, (LazyListScope) scope);
                composer.updateRememberedValue(rememberedContent);
            }
            Function1 content = (Function1) rememberedContent;
            composer.endReplaceGroup();
            // (dirty >> 3) & 14 moves onClose's flags into PermsList's first-parameter slot. For
            // example, dirty 32 gives 4 and dirty 16 gives 2.
            PermsNoteKt.PermsList(onClose, content, composer, (dirty >> 3) & 14);
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        // On restart the screen re-enters with the same arguments. Bit 1 is OR-ed into changed
        // first.
        if (updateScope != null) {
            updateScope.updateScope((Function2) (restartComposer, force) -> restartScreen(st, onClose, changed, (Composer) restartComposer, ((Integer) force).intValue()));
        }
    }

    static final int tickValue(MutableIntState tick) {
        return tick.getIntValue();
    }

    /**
     * Runs after every permission dialog, whatever its answer. Bumping tick invalidates its
     * readers, and Notifier.markAsked is called only when the pending key is "notif".
     */
    private static final Unit handlePermissionResult(Context context, MutableIntState tick, MutableState pending, boolean granted) {
        setTick(tick, tickValue(tick) + 1);
        if (Intrinsics.areEqual(getPendingKey(pending), "notif")) {
            Notifier.INSTANCE.markAsked(context);
        }
        return Unit.INSTANCE;
    }

    /**
     * The header goes first, then one item per entry in rows, then the settings footer. The item
     * count is rows.size().
     */
    private static final Unit populateRows(List rows, final Context context, final MutableIntState tick, final ManagedActivityResultLauncher launcher, final MutableState pending, LazyListScope list) {
        Intrinsics.checkNotNullParameter(list, "$this$LazyColumn");
        list.item(null, null, PermsNoteKt.getPermsHeader());
        int size = rows.size();
        PermRowItem itemContent = new PermRowItem(rows, context, tick, launcher, pending);
        // Item keys are null, so items are identified by position, and the content-type lambda
        // returns null for every index.
        list.items(size, null, (Function1) index -> null, (Function4) new ComposableLambdaImpl(1211790229, true, itemContent));
        PermsFooter footerContent = new PermsFooter(context);
        list.item(null, null, (Function3) new ComposableLambdaImpl(-1494092029, true, footerContent));
        return Unit.INSTANCE;
    }

    /**
     * Runs on restart with the captured st, onClose and original changed value; the incoming force
     * argument is not read.
     */
    private static final Unit rebuildPermissionsScreenImpl(AppState st, Function0 onClose, int changed, Composer composer, int force) {
        PermissionsScreen(st, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final void setTick(MutableIntState tick, int value) {
        tick.setIntValue(value);
    }

    private static final DisposableEffectResult registerResumeObserverImpl(final LifecycleOwner owner, final MutableIntState tick, final DisposableEffectScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        // The observer reacts only to ON_RESUME. RemoveResumeObserver is given both the owner and
        // this exact observer instance as the effect's dispose result.
        final LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(tick, source, event);
        owner.getLifecycle().addObserver(observer);
        return new RemoveResumeObserver(owner, observer);
    }

    private static final void onLifecycleEvent(MutableIntState tick, final LifecycleOwner source, final Lifecycle.Event e) {
        Intrinsics.checkNotNullParameter(source, "<unused var>");
        Intrinsics.checkNotNullParameter(e, "e");
        if (e == Lifecycle.Event.ON_RESUME) {
            // Each resume, including the first one after the screen appears, changes tick, so
            // composables reading it recompose.
            setTick(tick, tickValue(tick) + 1);
        }
    }

    /**
     * The unchecked cast holds because pending starts as null and setPendingKey only stores a
     * String.
     */
    private static final String getPendingKey(MutableState pending) {
        return (String) pending.getValue();
    }

    static final void setPendingKey(MutableState pending, String key) {
        pending.setValue(key);
    }

    public static Unit onPermissionResult(Context context, MutableIntState tick, MutableState pending, boolean granted) {
        return handlePermissionResult(context, tick, pending, granted);
    }

    public static Unit listContent(List rows, Context context, MutableIntState tick, ManagedActivityResultLauncher launcher, MutableState pending, LazyListScope list) {
        return populateRows(rows, context, tick, launcher, pending, list);
    }

    public static Unit restartScreen(AppState appState, Function0 onClose, int changed, Composer composer, int force) {
        return rebuildPermissionsScreenImpl(appState, onClose, changed, composer, force);
    }

    public static DisposableEffectResult resumeObserverEffect(LifecycleOwner owner, MutableIntState tick, DisposableEffectScope scope) {
        return registerResumeObserverImpl(owner, tick, scope);
    }
}
