// TestDispatcher's constructor is internal to kotlinx-coroutines-test; the rule takes no other kind of dispatcher.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package online.torrario.next

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher

/**
 * The test rule's dispatcher for the app's coroutines, which runs them where a phone does: on the main thread,
 * between frames. A coroutine that starts or wakes, on the main thread or on a worker (after Net's call on
 * Dispatchers.IO), is queued on the rule's clock and run by the main looper, or by the clock when the test moves it on.
 */
class MainThreadTestDispatcher : TestDispatcher() {
    private val queue = StandardTestDispatcher(name = "main")

    override val scheduler get() = queue.scheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.dispatch(context, block)
        Handler(Looper.getMainLooper()).post { scheduler.runCurrent() }
    }

    /**
     * The rule's effect context: the rule finds this dispatcher in it, and the interceptor that the rule adds to it
     * for its recomposer, which wraps this dispatcher, takes its place. Given as the context itself, the dispatcher
     * would stay beside that interceptor, as their keys differ: the effects would skip the interceptor, and Net's
     * withContext(Dispatchers.IO) would replace the dispatcher alone and leave the interceptor to run the call on the
     * main thread.
     */
    val effectContext: CoroutineContext = object : CoroutineContext by this {
        override fun plus(context: CoroutineContext) = context
    }
}
