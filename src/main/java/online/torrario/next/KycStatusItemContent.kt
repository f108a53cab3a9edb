/*
 * Places the KYC status content in a Card so it can be one lazy list item.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

@Composable
fun LazyItemScope.KycStatusItemContent(status: String, kyc: JSONObject) {
    Card {
        KycStatusCardContent(status, kyc)
    }
}
