/*
 * Keeps the fixed lazy-list items for the customer screens in one object, each built once and
 * reused wherever a list needs to fill an empty section. Most call EmptyState with a title, a line
 * of detail and, in some entries, a third argument that is either a drawable id or 0. Four entries
 * are taken from their own objects (OrdersEmptyItem and three more) rather than defined here.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable

private val surface = Ink2
private val text = Cream

object CustomerEmptyItems {
  internal val noEnquiries: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No enquiries yet", "New enquiries from your card show up here.",
        R.drawable.tappy_mugged)
  }

  internal val noLinks: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No links on this card yet",
        "Add a website, a social profile, or a video from your website, and it shows up here.",
        R.drawable.tappy_search)
  }

  internal val noEvents: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No events yet", "Events you create appear here.",
        R.drawable.tappy_sad)
  }

  /**
   * These four point to the same lambda instances held by those objects, so changing the
   * text there changes it here too.
   */
  internal val noOrders: @Composable LazyItemScope.() -> Unit =
      OrdersEmptyItem.content

  internal val autosOff: @Composable LazyItemScope.() -> Unit =
      AutosOffItem.content

  internal val noAutos: @Composable LazyItemScope.() -> Unit =
      AutosEmptyItem.content

  internal val teamSoon: @Composable LazyItemScope.() -> Unit =
      TeamEmptyItem.content

  /**
   * Passes 0 in the third argument, where other entries pass an R.drawable id.
   */
  internal val noLeads: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No leads yet",
        "Your enquiries from the website will show up here.", 0)
  }

  internal val noFlows: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Find your next flow", "Try a different search or category.",
        R.drawable.tappy_search)
  }

  internal val touchTag: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Touch the NFC tag", "Hold it close to your phone.", 0)
  }

  internal val emptyCard: @Composable LazyItemScope.() -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = surface, contentColor = text)) {
    }
  }
}
