package online.torrario.next;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.H_2;

import a0.d_2;

import d.J_2;
import d.r_2;
import d.s_2;
import d.t_2;
import d.u_2;
import d.v_2;
import d.w_2;

import e.f_2;

import f3.a_2;

import w0.i0_2;

public final class MainActivity extends d.q_2 {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        J_2 statusBarStyle = new J_2();
        J_2 navigationBarStyle = new J_2();
        int i = r_2.a;
        View view = getWindow().getDecorView();
        // Picks the edge-to-edge implementation by SDK level: 30 and up, 29, 28, 26 to 27, or
        // below 26.
        d_2 edgeToEdgeImpl = Build.VERSION.SDK_INT >= 30 ? new w_2() : Build.VERSION.SDK_INT >= 29 ? new v_2() : Build.VERSION.SDK_INT >= 28 ? new u_2() : Build.VERSION.SDK_INT >= 26 ? new t_2() : new s_2();
        Window window = getWindow();
        edgeToEdgeImpl.v(statusBarStyle, navigationBarStyle, window, view, true, true);
        Window window2 = getWindow();
        edgeToEdgeImpl.d(window2);
        Look look = Look.INSTANCE;
        Context applicationContext = getApplicationContext();
        // Look is loaded before the content is built, so stored glass and rim values are already
        // set when the content first reads them.
        look.load(applicationContext);
        Context applicationContext2 = getApplicationContext();
        // Store and Look receive the application context rather than the activity, so they hold no
        // reference to this activity.
        final Store store = new Store(applicationContext2);
        final AppState appState = new AppState(store);
        S.a_2 content = new S.a_2(-670667705, new c3.e_2() {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((K.m_2) composerArg, ((Number) changedArg).intValue());
                return Q2.n_2.a;
            }

            public final void invoke(K.m_2 composer, int changed) {
                // When the low two bits of changed equal 2 and B() is true, only P() runs and
                // nothing below is emitted. The same check repeats at each nesting level.
                if ((changed & 3) == 2) {
                    K.q_2 composerImpl = (K.q_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                ThemeKt.TorrarioTheme(S.f_2.b(-594794596, new c3.e_2() {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((K.m_2) composerArg, ((Number) changedArg).intValue());
                        return Q2.n_2.a;
                    }

                    public final void invoke(K.m_2 composer, int changed) {
                        if ((changed & 3) == 2) {
                            K.q_2 composerImpl = (K.q_2) composer;
                            if (composerImpl.B()) {
                                composerImpl.P();
                                return;
                            }
                        }
                        ThemeKt.Aurora(null, S.f_2.b(-48246674, new c3.e_2() {
                            @Override
                            public Object invoke(Object composerArg, Object changedArg) {
                                invoke((K.m_2) composerArg, ((Number) changedArg).intValue());
                                return Q2.n_2.a;
                            }

                            public final void invoke(K.m_2 composer, int changed) {
                                if ((changed & 3) == 2) {
                                    K.q_2 composerImpl = (K.q_2) composer;
                                    if (composerImpl.B()) {
                                        composerImpl.P();
                                        return;
                                    }
                                }
                                // appState is captured from onCreate, so every run of this lambda
                                // uses the same instance.
                                MainActivityKt.Root(appState, false, composer, Store.$stable, 2);
                            }
                        }, composer), composer, 48, 1);
                    }
                }, composer), composer, 6);
            }
        }, true);
        ViewGroup.LayoutParams layoutParams = f_2.a;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // A compose view already present as the first child of the content frame is reused and
        // given new content. No second view is added.
        i0_2 existingView = childAt instanceof i0_2 ? (i0_2) childAt : null;
        if (existingView != null) {
            // Both paths clear the parent composition context before setting content.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            i0_2 composeView = new i0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Attach this activity to the decor view's owner tags that are still empty.
            if (H_2.b(decorView) == null) {
                H_2.d(decorView, this);
            }
            if (H_2.c(decorView) == null) {
                decorView.setTag(2131165343, this);
            }
            if (a_2.E(decorView) == null) {
                decorView.setTag(2131165342, this);
            }
            // The view is attached only after its content and the decor view tags are in place.
            setContentView(composeView, f_2.a);
        }
    }
}
