/*
 * Keeps the fixed lazy-list items for the customer screens in one object, each built once and
 * reused wherever a list needs to fill an empty section. Most call EmptyState with a title, a line
 * of detail and, in some entries, a third argument that is either a drawable id or 0. Four entries
 * are taken straight from the numbered singleton objects rather than being defined here.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable

private val surface = Ink2
private val text = Cream

object ComposableSingletonsCustomerKt {
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No enquiries yet", "New enquiries from your card show up here.",
        R.drawable.tappy_mugged)
  }

  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No links on this card yet",
        "Add a website, a social profile, or a video from your website, and it shows up here.",
        R.drawable.tappy_search)
  }

  internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No events yet", "Events you create appear here.",
        R.drawable.tappy_sad)
  }

  /**
   * These four point to the same lambda instances held by the numbered objects, so changing the
   * text there changes it here too.
   */
  internal val `lambda-4`: @Composable LazyItemScope.() -> Unit =
      ComposableSingletonsCustomerKt6.`lambda-1`

  internal val `lambda-5`: @Composable LazyItemScope.() -> Unit =
      ComposableSingletonsCustomerKt7.`lambda-1`

  internal val `lambda-6`: @Composable LazyItemScope.() -> Unit =
      ComposableSingletonsCustomerKt8.`lambda-1`

  internal val `lambda-7`: @Composable LazyItemScope.() -> Unit =
      ComposableSingletonsCustomerKt9.`lambda-1`

  /**
   * Passes 0 in the third argument, where other entries pass an R.drawable id.
   */
  internal val `lambda-8`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No leads yet",
        "Your enquiries from the website will show up here.", 0)
  }

  internal val `lambda-9`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Find your next flow", "Try a different search or category.",
        R.drawable.tappy_search)
  }

  internal val `lambda-10`: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Touch the NFC tag", "Hold it close to your phone.", 0)
  }

  internal val `lambda-11`: @Composable LazyItemScope.() -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = surface, contentColor = text)) {
    }
  }
}
