package online.torrario.next;

import K.A0_2;
import K.J_2;
import K.m0_2;
import K.t0_2;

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
    public static final void PermissionsScreen(final AppState st, final c3.a_2 onClose, K.m_2 composer, final int $changed) {
        final int $dirty;
        d3.j_2.e(st, "st");
        d3.j_2.e(onClose, "onClose");
        K.q_2 composerImplX = (K.q_2) composer;
        composerImplX.W(2025321986);
        // Only onClose is compared; st is not tracked in the change flags.
        if (($changed & 48) == 0) {
            $dirty = (composerImplX.h(onClose) ? 32 : 16) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips the body when onClose is unchanged and the composer allows skipping.
        if (($dirty & 17) == 16 && composerImplX.B()) {
            composerImplX.P();
        } else {
            final Context ctx = (Context) composerImplX.k(AndroidCompositionLocals_androidKt.b);
            composerImplX.U(80391668);
            Object object$iv = composerImplX.K();
            K.Y_2 empty = K.l_2.a;
            if (object$iv == empty) {
                // Tick starts at 0. Its value has no meaning; only its change matters.
                object$iv = K.d_2.J(0);
                composerImplX.e0(object$iv);
            }
            final K.f0_2 tick$delegate = (K.f0_2) object$iv;
            composerImplX.p(false);
            final LifecycleOwner owner = (LifecycleOwner) composerImplX.k(r1.b_2.a);
            composerImplX.U(80395197);
            boolean changedOwner = composerImplX.h(owner);
            Object value = composerImplX.K();
            // Rebuilt when the lifecycle owner changes, so the observer is attached to the current
            // owner.
            if (changedOwner || value == empty) {
                value = (c3.c_2) scope -> resumeObserverEffect(owner, tick$delegate, (K.K_2) scope);
                composerImplX.e0(value);
            }
            c3.c_2 function0 = (c3.c_2) value;
            composerImplX.p(false);
            // Keyed on owner. A new owner disposes the old observer before a new one is
            // registered.
            K.d_2.c(owner, function0, composerImplX);
            composerImplX.U(80401149);
            Object value3 = composerImplX.K();
            if (value3 == empty) {
                // Holds the key of the row whose request is in flight. It starts as null and is
                // never cleared after a result.
                value3 = K.d_2.K(null, K.Y_2.n);
                composerImplX.e0(value3);
            }
            final K.h0_2 pending$delegate = (K.h0_2) value3;
            composerImplX.p(false);
            h.b_2 contract$iv = new h.b_2(1);
            composerImplX.U(80405678);
            boolean changedInstance$iv$iv = composerImplX.h(ctx);
            Object value4 = composerImplX.K();
            // Rebuilt when ctx changes so the result handler never uses a stale context.
            if (changedInstance$iv$iv || value4 == empty) {
                value4 = (c3.c_2) granted -> onPermissionResult(ctx, tick$delegate, pending$delegate, (Boolean) granted);
                composerImplX.e0(value4);
            }
            c3.c_2 function1 = (c3.c_2) value4;
            composerImplX.p(false);
            final e.i_2 launcher = X1.b_2.s(contract$iv, function1, composerImplX);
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
            final List rows = R2.l_2.U(permRowArr);
            W.l_2 modifierCompanion = W.l_2.a;
            W.o_2 modifierFillMaxSize = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f);
            t.w_2 columnMeasurePolicy = t.u_2.a(t.j_2.b, W.b_2.u, composerImplX, 0);
            int hashCodeC = composerImplX.P;
            t0_2 compositionLocalMapM = composerImplX.m();
            W.o_2 modifier$iv$iv$iv2 = W.a_2.d(composerImplX, modifierFillMaxSize);
            v0.j_2.h.getClass();
            v0.n_2 nodeFactory = v0.i_2.b;
            composerImplX.Y();
            if (composerImplX.O) {
                composerImplX.l(nodeFactory);
            } else {
                composerImplX.h0();
            }
            K.d_2.S(composerImplX, v0.i_2.e, columnMeasurePolicy);
            K.d_2.S(composerImplX, v0.i_2.d, compositionLocalMapM);
            v0.h_2 setCompositeKeyHash = v0.i_2.f;
            // Writes the composite key hash only when inserting or when the stored hash differs.
            if (composerImplX.O || !d3.j_2.a(composerImplX.K(), Integer.valueOf(hashCodeC))) {
                D.m_2.o(hashCodeC, composerImplX, hashCodeC, setCompositeKeyHash);
            }
            K.d_2.S(composerImplX, v0.i_2.c, modifier$iv$iv$iv2);
            // The shift moves onClose's flags from the second slot (mask 48) to the third (mask
            // 896). For example, 48 << 3 = 384.
            MotionKt.SubHeader("Permissions", "PRIVACY", onClose, composerImplX, (($dirty << 3) & 896) | 54, 0);
            W.o_2 listModifier = t.c_2.f(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f));
            float horizontalPadding = 20;
            t.L_2 paddingValuesB = androidx.compose.foundation.layout.a_2.b(horizontalPadding, horizontalPadding, 40);
            t.g_2 spacing = new t.g_2(12);
            composerImplX.U(1286628109);
            // The tick and pending states are single objects captured once. Only rows, ctx and
            // launcher can force a new list lambda.
            boolean changedRows = composerImplX.f(rows) | composerImplX.h(ctx) | composerImplX.h(launcher);
            Object objK = composerImplX.K();
            if (changedRows || objK == empty) {
                objK = (c3.c_2) scope -> listContent(rows, ctx, tick$delegate, launcher, pending$delegate, (u.q_2) scope);
                composerImplX.e0(objK);
            }
            c3.c_2 function12 = (c3.c_2) objK;
            composerImplX.p(false);
            // The list content adds a header, one item per row and a footer, in that order.
            Y0.a_2.b(listModifier, null, paddingValuesB, false, spacing, null, null, false, function12, composerImplX, 24960, 234);
            composerImplX.p(true);
        }
        A0_2 it$iv = composerImplX.t();
        // On restart the screen re-enters with the same arguments. Bit 1 is OR-ed into $changed
        // first.
        if (it$iv != null) {
            it$iv.d = (c3.e_2) (restartComposer, force) -> restartScreen(st, onClose, $changed, (K.m_2) restartComposer, ((Integer) force).intValue());
        }
    }

    /**
     * Reading the tick ties the caller to it, so a later setTick recomposes that reader.
     */
    static final int tickValue(K.f0_2 reloadState) {
        return ((m0_2) reloadState).k();
    }

    /**
     * granted is ignored. The tick is bumped either way, because the rows query the real state. A
     * notifications result marks it as asked, and later Allow taps use that mark to pick the
     * settings path.
     */
    private static final Q2.n_2 handlePermissionResult(Context context, K.f0_2 reloadState, K.h0_2 mutableState, boolean granted) {
        setTick(reloadState, tickValue(reloadState) + 1);
        if (d3.j_2.a(getPendingKey(mutableState), "notif")) {
            Notifier.INSTANCE.markAsked(context);
        }
        return Q2.n_2.a;
    }

    /**
     * The header goes first, then one item per entry in list, then the settings footer. The item
     * count is list.size().
     */
    private static final Q2.n_2 populateRows(List list, final Context context, final K.f0_2 reloadState, final e.i_2 activityResultLauncher, final K.h0_2 mutableState, u.q_2 $this$LazyColumn) {
        d3.j_2.e($this$LazyColumn, "$this$LazyColumn");
        u.q_2.b($this$LazyColumn, ComposableSingletons$PermsKt.INSTANCE.getLambda_1$app_release());
        int size = list.size();
        PermsKt$PermissionsScreen$2$1$1$1 itemContent = new PermsKt$PermissionsScreen$2$1$1$1(list, context, reloadState, activityResultLauncher, mutableState);
        u.q_2.a($this$LazyColumn, size, new S.a_2(1211790229, itemContent, true));
        PermsKt$PermissionsScreen$2$1$1$2 footerContent = new PermsKt$PermissionsScreen$2$1$1$2(context);
        u.q_2.b($this$LazyColumn, new S.a_2(-1494092029, footerContent, true));
        return Q2.n_2.a;
    }

    private static final Q2.n_2 rebuildPermissionsScreenImpl(AppState st, c3.a_2 onClose, int $changed, K.m_2 composer, int force) {
        PermissionsScreen(st, onClose, composer, K.d_2.V($changed | 1));
        return Q2.n_2.a;
    }

    private static final void setTick(K.f0_2 reloadState, int value) {
        ((m0_2) reloadState).l(value);
    }

    /**
     * Adds a resume observer to the owner's lifecycle. The returned disposable removes it, so no
     * observer outlives the effect.
     */
    private static final J_2 registerResumeObserverImpl(final LifecycleOwner $owner, final K.f0_2 $tick$delegate, final K.K_2 $this$DisposableEffect) {
        d3.j_2.e($this$DisposableEffect, "$this$DisposableEffect");
        final LifecycleEventObserver observer = (source, event) -> onLifecycleEvent($tick$delegate, source, event);
        $owner.getLifecycle().addObserver(observer);
        return new PermsKt$PermissionsScreen$lambda$6$lambda$5$$inlined$onDispose$1($owner, observer);
    }

    /**
     * Only ON_RESUME bumps the tick, which covers returning from a permission dialog or a settings
     * screen.
     */
    private static final void onLifecycleEvent(K.f0_2 tick$delegate, final LifecycleOwner lifecycleOwner, final Lifecycle.Event e) {
        d3.j_2.e(lifecycleOwner, "<unused var>");
        d3.j_2.e(e, "e");
        if (e == Lifecycle.Event.ON_RESUME) {
            setTick(tick$delegate, tickValue(tick$delegate) + 1);
        }
    }

    /**
     * Null when no row has started a request.
     */
    private static final String getPendingKey(K.h0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    static final void setPendingKey(K.h0_2 mutableState, String str) {
        mutableState.setValue(str);
    }

    public static Q2.n_2 onPermissionResult(Context context, K.f0_2 reloadState, K.h0_2 mutableState, boolean granted) {
        return handlePermissionResult(context, reloadState, mutableState, granted);
    }

    public static Q2.n_2 listContent(List list, Context context, K.f0_2 reloadState, e.i_2 activityResultLauncher, K.h0_2 mutableState, u.q_2 lazyListScope) {
        return populateRows(list, context, reloadState, activityResultLauncher, mutableState, lazyListScope);
    }

    public static Q2.n_2 restartScreen(AppState appState, c3.a_2 onClose, int changed, K.m_2 composer, int force) {
        return rebuildPermissionsScreenImpl(appState, onClose, changed, composer, force);
    }

    public static J_2 resumeObserverEffect(LifecycleOwner lifecycleOwner, K.f0_2 reloadState, K.K_2 disposableEffectScope) {
        return registerResumeObserverImpl(lifecycleOwner, reloadState, disposableEffectScope);
    }
}
