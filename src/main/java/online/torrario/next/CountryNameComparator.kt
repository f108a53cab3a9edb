package online.torrario.next

import org.json.JSONObject

internal class CountryNameComparator(private val cn: JSONObject) : Comparator<String> {
    /**
     * Codes are compared by their name in cn, case-sensitively. Codes absent from cn have empty
     * names and sort first.
     */
    override fun compare(a: String, b: String) = cn.optString(a).compareTo(cn.optString(b))
}
