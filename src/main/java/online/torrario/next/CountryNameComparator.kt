package online.torrario.next

import org.json.JSONObject

internal class CountryNameComparator(private val names: JSONObject) : Comparator<String> {
    /**
     * Codes are compared by their name in names, case-sensitively. Codes absent from names have empty
     * names and sort first.
     */
    override fun compare(a: String, b: String) = names.optString(a).compareTo(names.optString(b))
}
