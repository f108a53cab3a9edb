/*
 * Lays out one marketing library item inside a card: its title, a category and language line, an
 * optional image, its text, and a scrolling row of action pills. Download, Share, Copy text and
 * WhatsApp each go through a helper that calls hit with the item id and then does its own step.
 * Share runs that step in a new coroutine on the given scope, while the other helpers act at once.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLEncoder
import java.util.regex.Pattern

@Composable
internal fun ColumnScope.MarketingItemCardContent(
    item: JSONObject, cats: JSONObject?, file: String, thumb: String, kind: String, body: String,
    scope: CoroutineScope, st: AppState, id: Int, ctx: Context
) {
    // Every action except Play records a hit for this item first.
    Text(item.optString("title"), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    // Holds at most two parts: the category label looked up in cats by the item's cat key, and the
    // upper-cased lang field. Blank or missing parts are dropped, so label "Recipes" with lang
    // "en" gives "Recipes · EN".
    val meta = listOfNotNull(cats?.optString(item.optString("cat"))?.takeIf { it.isNotBlank() }, item.optString("lang").takeIf { it.isNotBlank() }?.uppercase())
    if (meta.isNotEmpty()) Text(meta.joinToString("  ·  "), color = amber, fontSize = 11.sp)
    // Show the file itself when it looks like an image, otherwise the thumbnail.
    val looksImg = Pattern
        .compile("\\.(png|jpe?g|webp)$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        .matcher(file.substringBefore('?')).find()
    // The image test ignores any query string and letter case, so photo.JPG?v=2 counts as an image
    // and the file itself is shown.
    val image = if (looksImg) file else thumb
    // Only values starting with http are drawn, so an empty thumbnail leaves no image slot. Reels
    // get a taller 220 dp frame than the 190 dp used for other kinds.
    if (image.startsWith("http")) {
        RemoteImage(
            image,
            Modifier.fillMaxWidth().height((if (kind == "reel") 220 else 190).dp).clip(RoundedCornerShape(16.dp)),
            ContentScale.Crop
        )
    }
    // Template bodies may show up to 12 lines, and other kinds 4.
    if (body.isNotBlank()) Text(body, color = cream, fontSize = 13.sp, maxLines = if (kind == "template") 12 else 4)
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Download and Share need a remote file. Download is the only pill drawn in its selected
        // style.
        if (file.startsWith("http")) {
            PPill("Download", true, { downloadAsset(id, ctx, file, item, scope, st) })
            PPill("Share", false, { shareAsset(id, scope, st, ctx, file, body) })
        }
        // Play appears only for reels with a remote file.
        if (kind == "reel" && file.startsWith("http")) PPill("Play", false, { ctx.openUrl(file) })
        // Copy text and WhatsApp depend only on body, so a text-only item still gets these two
        // pills.
        if (body.isNotBlank()) {
            PPill("Copy text", false, { copyAssetText(id, ctx, body, scope, st) })
        }
        // Opens WhatsApp with the text prefilled and no fixed recipient.
        if (body.isNotBlank()) {
            PPill("WhatsApp", false, { sendAssetOnWhatsApp(id, ctx, body, scope, st) })
        }
    }
}

/** One library item as a card: its title, preview, text and actions. */
@Composable
internal fun PartnerMarketingItemCard(
    item: JSONObject, cats: JSONObject?, file: String, thumb: String, kind: String, body: String,
    scope: CoroutineScope, st: AppState, id: Int, ctx: Context, modifier: Modifier = Modifier,
) = Card(modifier) { MarketingItemCardContent(item, cats, file, thumb, kind, body, scope, st, id, ctx) }

/**
 * Calls hit before starting the download, which is given the item's title, or an empty string if
 * the title is missing.
 */
fun downloadAsset(id: Int, ctx: Context, file: String, item: JSONObject, scope: CoroutineScope, st: AppState) {
    hit(scope, st, id); download(ctx, file, item.optString("title"))
}

/**
 * hit runs first, then shareFile runs in a coroutine launched on scope, so this returns without
 * waiting for the share.
 */
fun shareAsset(id: Int, scope: CoroutineScope, st: AppState, ctx: Context, file: String, body: String) {
    hit(scope, st, id); scope.launch { shareFile(ctx, file, body) }
}

fun copyAssetText(id: Int, ctx: Context, body: String, scope: CoroutineScope, st: AppState) {
    hit(scope, st, id); ctx.copyText(body)
}

fun sendAssetOnWhatsApp(id: Int, ctx: Context, body: String, scope: CoroutineScope, st: AppState) {
                hit(scope, st, id)
                // URLEncoder uses form encoding, so a space in body becomes + and a line break
                // becomes %0A.
                ctx.openUrl("https://wa.me/?text=" + URLEncoder.encode(body, "UTF-8"))
}
