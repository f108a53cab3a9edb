/*
 * Singleton holding fixed sample data for demo mode: a card, view, click and save totals, three
 * leads, partner income and team data, and two notices. Every value is built once in the static
 * initializer and handed out by getters.
 */
package online.torrario.next;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.json.JSONObject;

public final class Demo {
    public static final Demo INSTANCE;
    private static final JSONObject card;
    private static final JSONObject income;
    private static final List<JSONObject> leads;
    private static final List<JSONObject> notices;
    private static final JSONObject stats;
    public static final int $stable = 8;

    static {
        try {
            // Getters return these same mutable JSONObject and list instances on every call, so a
            // change made by one caller is seen by later callers.
            INSTANCE = new Demo();
            card = new JSONObject().put("name", "Dev Rao").put("title", "Founder").put("company", "Rao Realty").put("url", "https://cardwise.example/dev");
            stats = new JSONObject("{\"totals\":{\"view\":482,\"click\":131,\"save\":57}}");
            // The first lead has no read_at while the other two have one, so the sample mixes
            // unread and read leads.
            leads = CollectionsKt.listOf(new JSONObject[]{
                    new JSONObject("{\"id\":1,\"kind\":\"card\",\"name\":\"Meera Nair\",\"email\":\"meera@example.com\",\"phone\":\"+91 98xxxx1201\",\"message\":\"Interested in the 3BHK on MG Road. Can we talk tomorrow?\",\"created_at\":\"2026-11-29 18:20:00\"}"),
                    new JSONObject("{\"id\":2,\"kind\":\"card\",\"name\":\"Arjun Shah\",\"email\":\"arjun@example.com\",\"phone\":\"\",\"message\":\"Saved your card at the expo.\",\"created_at\":\"2026-11-28 11:05:00\",\"read_at\":\"2026-11-28 12:00:00\"}"),
                    new JSONObject("{\"id\":3,\"kind\":\"card\",\"name\":\"Sana Iyer\",\"email\":\"\",\"phone\":\"+91 97xxxx8890\",\"message\":\"Please share the brochure.\",\"created_at\":\"2026-11-27 09:40:00\",\"read_at\":\"2026-11-27 10:00:00\"}")});
            income = new JSONObject("{\"profile\":{\"name\":\"Dev Rao\",\"level\":\"Silver\"},\"income\":{\"available\":4250,\"sales_all\":11},\"team\":{\"members\":6,\"code\":\"DEV10\",\"link\":\"https://cardwise.example/r/dev\"}}");
            // Only the first notice carries pinned:true.
            notices = CollectionsKt.listOf(new JSONObject[]{
                    new JSONObject("{\"id\":1,\"title\":\"Welcome to Cardwise\",\"body\":\"This is a demo. Sign in to see your own card, leads and earnings.\",\"kind\":\"info\",\"pinned\":true,\"created_at\":\"2026-11-30 09:00:00\"}"),
                    new JSONObject("{\"id\":2,\"title\":\"New lead\",\"body\":\"Meera Nair viewed your card and left a message.\",\"kind\":\"lead\",\"created_at\":\"2026-11-29 18:20:00\"}")});
        } catch (Throwable th) {
            // If any literal fails to parse, class initialization fails, so the first use of Demo
            // throws.
            throw sneakyThrow(th);
        }
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private Demo() {}

    public final JSONObject getCard() {
        return card;
    }

    public final JSONObject getIncome() {
        return income;
    }

    public final List<JSONObject> getLeads() {
        return leads;
    }

    public final List<JSONObject> getNotices() {
        return notices;
    }

    public final JSONObject getStats() {
        return stats;
    }

    // Rethrows checked JSON errors from the static initializer without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception is thrown without being
        // declared. The method never returns normally, and its RuntimeException return type lets
        // callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
