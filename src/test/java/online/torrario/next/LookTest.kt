/*
 * Checks that Look writes its glass and rim values and reads them back on load, and that reset
 * stores the defaults of 1f for both. The fields are overwritten between save and load, so the
 * later assertions can only pass if the values came from storage.
 */
package online.torrario.next

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LookTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun savedGlassAndRimComeBackOnLoadAndResetStoresDefaults() {
        Look.INSTANCE.load(ctx)
        Look.INSTANCE.glass = 1.6f
        Look.INSTANCE.rim = 0.4f
        Look.INSTANCE.save()
        // Runs any work that save left queued on the main looper before the fields are
        // overwritten.
        ShadowLooper.idleMainLooper()
        Look.INSTANCE.glass = 1f; Look.INSTANCE.rim = 1f
        Look.INSTANCE.load(ctx)
        assertEquals(1.6f, Look.INSTANCE.glass, 0f)
        assertEquals(0.4f, Look.INSTANCE.rim, 0f)
        Look.INSTANCE.reset()
        Look.INSTANCE.load(ctx)
        assertEquals(1f, Look.INSTANCE.glass, 0f)
        assertEquals(1f, Look.INSTANCE.rim, 0f)
    }
}
