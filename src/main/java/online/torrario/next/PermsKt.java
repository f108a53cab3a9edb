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
    /**
     * Screen listing each permission with a short reason and its state. The tick counter is bumped
     * on every resume and every permission result, so the rows read grant status again after the
     * user returns from a system dialog or settings.
     */
    public static final void PermissionsScreen(final AppState st, final Function0 onClose, Composer composer, final int $changed) {
        final int $dirty;
        Intrinsics.checkNotNullParameter(st, "st");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer composerImplX = composer;
        composerImplX.startRestartGroup(2025321986);
        // Only onClose is compared; st is not tracked in the change flags.
        if (($changed & 48) == 0) {
            $dirty = (composerImplX.changedInstance(onClose) ? 32 : 16) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips the body when onClose is unchanged and the composer allows skipping.
        if (($dirty & 17) == 16 && composerImplX.getSkipping()) {
            composerImplX.skipToGroupEnd();
        } else {
            final Context ctx = (Context) composerImplX.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImplX.startReplaceGroup(80391668);
            Object object$iv = composerImplX.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (object$iv == empty) {
                // Tick starts at 0. Its value has no meaning; only its change matters.
                object$iv = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImplX.updateRememberedValue(object$iv);
            }
            final MutableIntState tick$delegate = (MutableIntState) object$iv;
            composerImplX.endReplaceGroup();
            final LifecycleOwner owner = (LifecycleOwner) composerImplX.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImplX.startReplaceGroup(80395197);
            boolean changedOwner = composerImplX.changedInstance(owner);
            Object value = composerImplX.rememberedValue();
            // Rebuilt when the lifecycle owner changes, so the observer is attached to the current
            // owner.
            if (changedOwner || value == empty) {
                value = (Function1) scope -> resumeObserverEffect(owner, tick$delegate, (DisposableEffectScope) scope);
                composerImplX.updateRememberedValue(value);
            }
            Function1 function0 = (Function1) value;
            composerImplX.endReplaceGroup();
            // Keyed on owner. A new owner disposes the old observer before a new one is
            // registered.
            EffectsKt.DisposableEffect(owner, function0, composerImplX, 0);
            composerImplX.startReplaceGroup(80401149);
            Object value3 = composerImplX.rememberedValue();
            if (value3 == empty) {
                // Holds the key of the row whose request is in flight. It starts as null and is
                // never cleared after a result.
                value3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImplX.updateRememberedValue(value3);
            }
            final MutableState pending$delegate = (MutableState) value3;
            composerImplX.endReplaceGroup();
            ActivityResultContracts.RequestPermission contract$iv = new ActivityResultContracts.RequestPermission();
            composerImplX.startReplaceGroup(80405678);
            boolean changedInstance$iv$iv = composerImplX.changedInstance(ctx);
            Object value4 = composerImplX.rememberedValue();
            // Rebuilt when ctx changes so the result handler never uses a stale context.
            if (changedInstance$iv$iv || value4 == empty) {
                value4 = (Function1) granted -> onPermissionResult(ctx, tick$delegate, pending$delegate, (Boolean) granted);
                composerImplX.updateRememberedValue(value4);
            }
            Function1 function1 = (Function1) value4;
            composerImplX.endReplaceGroup();
            final ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract$iv, function1, composerImplX, 0);
            PermRow[] permRowArr = new PermRow[6];
            // The notification permission is requested at runtime only from API 33. Below that
            // perm is null, and Allow opens the notification settings instead.
            permRowArr[0] = new PermRow("notif", "Notifications", "Tell you the moment a lead, appointment or payout update arrives.", Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : null, null, 16, null);
            permRowArr[1] = new PermRow("camera", "Camera", "Scan QR codes and take a photo for your card.", "android.permission.CAMERA", null, 16, null);
            permRowArr[2] = new PermRow("loc", "Location", "Add your area to your card and find nearby customers. Approximate is enough.", "android.permission.ACCESS_COARSE_LOCATION", null, 16, null);
            permRowArr[3] = new PermRow("mic", "Microphone", "Talk to Tappy instead of typing.", "android.permission.RECORD_AUDIO", null, 16, null);
            // Rows with a note and no perm only show the note and never offer Allow.
            permRowArr[4] = new PermRow("photos", "Photos & gallery", "Nothing to allow. You pick each picture yourself in the system picker, so Brightcard never sees the rest of your gallery.", null, "Private by design");
            permRowArr[5] = new PermRow("phone", "Phone & SMS", "Used only by the separate Brightcard Phone app for calls and messages. This app never asks for them.", null, "Not used here");
            final List rows = CollectionsKt.listOf(permRowArr);
            composerImplX.startReplaceGroup(1286628109);
            // The tick and pending states are single objects captured once. Only rows, ctx and
            // launcher can force a new list lambda.
            boolean changedRows = composerImplX.changed(rows) | composerImplX.changedInstance(ctx) | composerImplX.changedInstance(launcher);
            Object objK = composerImplX.rememberedValue();
            if (changedRows || objK == empty) {
                objK = (Function1) scope -> listContent(rows, ctx, tick$delegate, launcher, pending$delegate, (LazyListScope) scope);
                composerImplX.updateRememberedValue(objK);
            }
            Function1 function12 = (Function1) objK;
            composerImplX.endReplaceGroup();
            // The list content adds a header, one item per row and a footer, in that order.
            PermsNoteKt.PermsList(onClose, function12, composerImplX, ($dirty >> 3) & 14);
        }
        ScopeUpdateScope it$iv = composerImplX.endRestartGroup();
        // On restart the screen re-enters with the same arguments. Bit 1 is OR-ed into $changed
        // first.
        if (it$iv != null) {
            it$iv.updateScope((Function2) (restartComposer, force) -> restartScreen(st, onClose, $changed, (Composer) restartComposer, ((Integer) force).intValue()));
        }
    }

    /**
     * Reading the tick ties the caller to it, so a later setTick recomposes that reader.
     */
    static final int tickValue(MutableIntState reloadState) {
        return reloadState.getIntValue();
    }

    /**
     * granted is ignored. The tick is bumped either way, because the rows query the real state. A
     * notifications result marks it as asked, and later Allow taps use that mark to pick the
     * settings path.
     */
    private static final Unit handlePermissionResult(Context context, MutableIntState reloadState, MutableState mutableState, boolean granted) {
        setTick(reloadState, tickValue(reloadState) + 1);
        if (Intrinsics.areEqual(getPendingKey(mutableState), "notif")) {
            Notifier.INSTANCE.markAsked(context);
        }
        return Unit.INSTANCE;
    }

    /**
     * The header goes first, then one item per entry in list, then the settings footer. The item
     * count is list.size().
     */
    private static final Unit populateRows(List list, final Context context, final MutableIntState reloadState, final ManagedActivityResultLauncher activityResultLauncher, final MutableState mutableState, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        $this$LazyColumn.item(null, null, PermsNoteKt.getPermsHeader());
        int size = list.size();
        PermRowItem itemContent = new PermRowItem(list, context, reloadState, activityResultLauncher, mutableState);
        $this$LazyColumn.items(size, null, (Function1) index -> null, (Function4) new ComposableLambdaImpl(1211790229, true, itemContent));
        PermsFooter footerContent = new PermsFooter(context);
        $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1494092029, true, footerContent));
        return Unit.INSTANCE;
    }

    private static final Unit rebuildPermissionsScreenImpl(AppState st, Function0 onClose, int $changed, Composer composer, int force) {
        PermissionsScreen(st, onClose, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final void setTick(MutableIntState reloadState, int value) {
        reloadState.setIntValue(value);
    }

    /**
     * Adds a resume observer to the owner's lifecycle. The returned disposable removes it, so no
     * observer outlives the effect.
     */
    private static final DisposableEffectResult registerResumeObserverImpl(final LifecycleOwner $owner, final MutableIntState $tick$delegate, final DisposableEffectScope $this$DisposableEffect) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        final LifecycleEventObserver observer = (source, event) -> onLifecycleEvent($tick$delegate, source, event);
        $owner.getLifecycle().addObserver(observer);
        return new RemoveResumeObserver($owner, observer);
    }

    /**
     * Only ON_RESUME bumps the tick, which covers returning from a permission dialog or a settings
     * screen.
     */
    private static final void onLifecycleEvent(MutableIntState tick$delegate, final LifecycleOwner lifecycleOwner, final Lifecycle.Event e) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(e, "e");
        if (e == Lifecycle.Event.ON_RESUME) {
            setTick(tick$delegate, tickValue(tick$delegate) + 1);
        }
    }

    /**
     * Null when no row has started a request.
     */
    private static final String getPendingKey(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    static final void setPendingKey(MutableState mutableState, String str) {
        mutableState.setValue(str);
    }

    public static Unit onPermissionResult(Context context, MutableIntState reloadState, MutableState mutableState, boolean granted) {
        return handlePermissionResult(context, reloadState, mutableState, granted);
    }

    public static Unit listContent(List list, Context context, MutableIntState reloadState, ManagedActivityResultLauncher activityResultLauncher, MutableState mutableState, LazyListScope lazyListScope) {
        return populateRows(list, context, reloadState, activityResultLauncher, mutableState, lazyListScope);
    }

    public static Unit restartScreen(AppState appState, Function0 onClose, int changed, Composer composer, int force) {
        return rebuildPermissionsScreenImpl(appState, onClose, changed, composer, force);
    }

    public static DisposableEffectResult resumeObserverEffect(LifecycleOwner lifecycleOwner, MutableIntState reloadState, DisposableEffectScope disposableEffectScope) {
        return registerResumeObserverImpl(lifecycleOwner, reloadState, disposableEffectScope);
    }
}
