/*
 * Starts the app's screen by turning on edge-to-edge drawing, loading the saved look settings and
 * building a Store and an AppState on the application context. It then hands a three-level Compose
 * tree, TorrarioTheme around Aurora around Root, to a ComposeView. If the content view already
 * holds a ComposeView, that view is reused. Otherwise a new one is created, the decor view gets
 * any lifecycle, view-model-store or saved-state owner it lacks, and the new view is set as the
 * content.
 */
package online.torrario.next;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent in both light and dark mode, so content shows through the status bar.
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT);
        // auto picks the default light or dark scrim for the navigation bar from the current
        // theme.
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());
        // Draws behind the status and navigation bars, with the edge-to-edge set-up for this SDK level.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        Look look = Look.INSTANCE;
        Context applicationContext = getApplicationContext();
        // Loaded before the UI is built, so the first composition already reads the stored glass
        // and rim values.
        look.load(applicationContext);
        // A new Store and AppState are made on each onCreate call and captured by the lambdas
        // below.
        final Store store = new Store(applicationContext);
        final AppState appState = new AppState(store);
        // The outer lambda is wrapped directly in ComposableLambdaImpl because it is built outside
        // composition. The inner ones use rememberComposableLambda because they are created while
        // composing.
        Function2 content = new ComposableLambdaImpl(-670667705, true, new Function2() {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                // Unboxes the changed value and forwards it to the typed overload. Function2 needs
                // the Unit result.
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // When the low two bits of changed equal 2 and getSkipping() is true, only skipToGroupEnd() runs and
                // nothing below is emitted. The same check repeats at each nesting level.
                if ((changed & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                ThemeKt.TorrarioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-594794596, true, new Function2() {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer, int changed) {
                        if ((changed & 3) == 2) {
                            if (composer.getSkipping()) {
                                composer.skipToGroupEnd();
                                return;
                            }
                        }
                        ThemeKt.Aurora(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-48246674, true, new Function2() {
                            @Override
                            public Object invoke(Object composerArg, Object changedArg) {
                                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer composer, int changed) {
                                if ((changed & 3) == 2) {
                                    if (composer.getSkipping()) {
                                        composer.skipToGroupEnd();
                                        return;
                                    }
                                }
                                // Root receives the shared AppState. The remaining arguments are
                                // passed as given.
                                MainActivityKt.Root(appState, false, composer, Store.$stable, 2);
                            }
                        }, composer, 54), composer, 48, 1);
                    }
                }, composer, 54), composer, 6);
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Checks the first child of android.R.id.content for a ComposeView already placed there.
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        if (existingView != null) {
            // A reused view keeps its view-tree owners. Only its parent composition context is
            // cleared and its content replaced.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Attach this activity to the decor view's owner tags that are still empty.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                // These two owners are stored through their tag ids directly.
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            // The owners must be on the decor view before setContentView attaches the ComposeView,
            // because composition looks them up in the view tree once attached.
            setContentView(composeView, layoutParams);
        }
    }
}
