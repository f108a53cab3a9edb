/*
 * Builds one lazy-list item for the app's brand header: a full-width row on a glass background
 * with 24 dp rounded corners and 16 dp inner padding. The logo sits on the left and a column with
 * the app name and version sits beside it, vertically centred against the logo.
 */
package online.torrario.next

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** App brand header with logo and version. */
internal val AppInfoItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().glass(RoundedCornerShape(24.dp)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is fixed at 54 dp and clipped to 14 dp corners. A null contentDescription marks
        // it as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.tmark),
            contentDescription = null,
            modifier = Modifier.size(54.dp).clip(RoundedCornerShape(14.dp))
        )
        Column(
            modifier = Modifier.padding(start = 14.dp)
        ) {
            Text("Brightloom", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
            // The version and site text is a fixed string, drawn in the shared muted colour
            // beneath the bold white name.
            Text("Version 2.10.0 · example.brightloom.app", color = muted, fontSize = 12.sp)
        }
    }
}
