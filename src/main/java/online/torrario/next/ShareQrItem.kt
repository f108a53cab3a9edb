package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

/** ─── Share my card: the QR code, the link actions and a tip ───── */
@Composable
fun ShareSub(st: AppState) {
    // Read once here and handed to the action tiles, which need a Context for clipboard, share and
    // browser calls.
    val ctx = LocalContext.current
    // The same link the tap-to-share page stores, so code, link and tap all open one card.
    val url = cardUrl(if (st.demo) Demo.INSTANCE.card else st.card)
    // The 40.dp bottom padding lets the last item scroll clear of the navigation bar inset.
    LazyColumn(Modifier.fillMaxSize().navigationBarsPadding(), contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // Each item builds its class and invokes it with the item scope in one expression.
        item { ShareQrItem(url)(this) }
        item { ShareLinkHeader() }
        item { ShareActionsItem(ctx, url)(this) }
        // ShareTipItem is passed directly as the item's content rather than wrapped in a new
        // lambda.
        item(content = ShareTipItem)
    }
}

class ShareQrItem(private val url: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .enter(0)
                .glass(RoundedCornerShape(32.dp), strength = 1.3f)
                .shine()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The white background sits under the QR code and is clipped to the rounded 24.dp
            // square.
            QrView(
                url = url,
                modifier = Modifier.size(240.dp).clip(RoundedCornerShape(24.dp)).background(Color.White),
            )
            Text(
                text = "Scan to save my card",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(
                text = url.removePrefix("https://"),
                color = amber,
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }
}
