package online.torrario.next;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Undoes the resume observer registration when the effect leaves or its owner key changes.
 */
public final class RemoveResumeObserver implements DisposableEffectResult {
    final LifecycleOwner owner;
    final LifecycleEventObserver observer;

    public RemoveResumeObserver(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        owner = lifecycleOwner;
        observer = lifecycleEventObserver;
    }

    @Override
    public void dispose() {
        // Without this the observer would keep bumping tick after the screen is gone.
        owner.getLifecycle().removeObserver(observer);
    }
}
