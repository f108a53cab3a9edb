/*
 * Card profile field catalogue and helpers for the edit form. CARD_FIELDS pairs each JSON key with
 * its label. editableKeys filters that list to the fields to show for a given card. changedFields
 * compares the form's values with the card and keeps only the keys that differ.
 */
package online.torrario.next;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditCardKt {
    /**
     * The order here is the order editableKeys returns fields in.
     */
    private static final List<Pair> CARD_FIELDS = CollectionsKt.listOf(new Pair[]{new Pair("name", "Full name"), new Pair("title", "Role / title"), new Pair("company", "Business / company"), new Pair("bio", "About you"), new Pair("phone", "Phone"), new Pair("whatsapp", "WhatsApp number"), new Pair("email", "Email"), new Pair("website", "Website"), new Pair("city", "City"), new Pair("address", "Address"), new Pair("instagram", "Instagram"), new Pair("facebook", "Facebook"), new Pair("linkedin", "LinkedIn"), new Pair("youtube", "YouTube")});

    /**
     * Returns only the edited keys whose trimmed form differs from the stored value, and stores that trimmed
     * form rather than the raw value. A null card, a missing key and a stored "null" all compare
     * as empty. Example: card {"city":"Pune"} with edits {city:"Pune", bio:"Hi"} gives
     * {"bio":"Hi"}.
     */
    public static final JSONObject changedFields(JSONObject card, Map<String, String> edited) throws JSONException {
        JSONObject changed = new JSONObject();
        for (Map.Entry<String, String> entry : edited.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            String oldValue = "";
            if (card != null) {
                // On Android's org.json, optString turns a JSON null into the text "null", which
                // the next step treats as empty.
                String stored = card.optString(key, "");
                if (stored != null) {
                    // A stored "null" string counts as empty.
                    String storedOrNull = Intrinsics.areEqual(stored, "null") ? null : stored;
                    if (storedOrNull != null) {
                        oldValue = storedOrNull;
                    }
                }
            }
            // Both sides are trimmed before the comparison, so whitespace-only edits to an empty
            // field count as unchanged. Blanking a filled field is kept: stored "Pune" with edit "
            // " gives {"city":""}.
            if (!Intrinsics.areEqual(StringsKt.trim(value).toString(), StringsKt.trim(oldValue).toString())) {
                changed.put(key, StringsKt.trim(value).toString());
            }
        }
        return changed;
    }

    /**
     * Nine core keys are always shown. Address and the social keys are shown only when the card
     * has that key, even with an empty value, since has checks only presence. Example: card
     * {"instagram":""} gives the nine core fields plus Instagram. A null card gives just the nine.
     */
    public static final List<Pair> editableKeys(JSONObject card) {
        Set alwaysShown = SetsKt.setOf(new String[]{"name", "title", "company", "bio", "phone", "whatsapp", "email", "website", "city"});
        Iterable fields = CARD_FIELDS;
        ArrayList<Pair> shown = new ArrayList<>();
        for (Object field : fields) {
            Pair pair = (Pair) field;
            if (alwaysShown.contains(pair.getFirst()) || (card != null && card.has((String) pair.getFirst()))) {
                shown.add(pair);
            }
        }
        return shown;
    }

    public static final List<Pair> getCARD_FIELDS() {
        return CARD_FIELDS;
    }

}
