/*
 * Built-in learning content and a parser for guides that arrive as JSON. LEARN is a fixed list of
 * sections, each holding an id, a title, a kicker, a blurb and its videos. FALLBACK_GUIDES is a
 * built-in guide list. parseGuides turns a JSON array into Guide objects of the same shape,
 * dropping entries without a heading.
 */
package online.torrario.next;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentKt {
    /**
     * Base path shared by the hosted film URLs, which the entries below spell out in full.
     */
    private static final String FILMS_BASE_URL = "https://cardwise.example/cardwise-films/";
    /**
     * The sections are declared in the order what, use, setup, partner, story, and the list keeps
     * that order. Each video has a title, a blurb and a length label, then either a full film URL
     * with a null id or a short id with a null URL. The int after them is 16 in the URL form and 8
     * in the id form.
     */
    private static final List<Section> LEARN = CollectionsKt.listOf(new Section[]{new Section("what", "What is Cardwise", "START HERE", "One smart card, one tap. Share your details, links and business with anyone \u2014 no app needed on their side.", CollectionsKt.listOf(new Video[]{new Video("What is Cardwise", "A one-minute tour: your digital card, NFC tap and QR, all in one place.", "1 min", "https://cardwise.example/cardwise-films/cardwise-film1-what-is-cardwise-final.mp4", null, 16, null), new Video("One tap, contact saved", "See how a single tap puts your details straight into their phone.", "Short", null, "Ia7PMrc9OkA", 8, null), new Video("Digital business card kya hota hai?", "Simple Hinglish explainer \u2014 what a digital card is and why it beats paper.", "Short", null, "Z2XYb2tACzE", 8, null)})), new Section("use", "Use cases", "REAL LIFE", "How agents, founders and travellers use Cardwise every day.", CollectionsKt.listOf(new Video[]{new Video("Real estate agents: share smarter", "Send listings and your contact in one tap during site visits.", "Short", null, "sOwGiVEzGQo", 8, null), new Video("Never miss a business opportunity", "Every meeting becomes a saved contact and a lead in your inbox.", "Short", null, "N5eU8LyeLig", 8, null), new Video("Stop reprinting visiting cards", "Update once \u2014 your card is always current. No reprints, ever.", "Short", null, "YxpRUJkEKvU", 8, null), new Video("Travel more, connect smarter", "Meet people anywhere and keep the connection alive.", "Short", null, "cJO1hpqwPBo", 8, null)})), new Section("setup", "Setup", "5 MINUTES", "From sign-up to a live card you can tap and share.", CollectionsKt.listOf(new Video[]{new Video("Set up your Cardwise card", "Step by step: profile, links, photo, theme and QR \u2014 done in minutes.", "4 min", "https://cardwise.example/cardwise-films/cardwise-film3-set-up-your-card-final.mp4", null, 16, null), new Video("How to use your Cardwise card", "Tap, scan and share \u2014 what your customers see and how you get leads.", "2 min", "https://cardwise.example/cardwise-films/cardwise-film2-how-to-use-final.mp4", null, 16, null), new Video("Get your card in 5 minutes", "The complete tutorial from first screen to first share.", "Full", "https://cardwise.example/cardwise-films/cardwise-complete-tutorial-v3.mp4", null, 16, null)})), new Section("partner", "Partner program", "EARN", "Refer Cardwise, build a team and earn commissions \u2014 tracked live in the Earn tab.", CollectionsKt.listOf(new Video("Partner Program in two minutes", "How referrals, levels, rewards and payouts work.", "2 min", "https://cardwise.example/cardwise-films/cardwise-film4-partner-program-final.mp4", null, 16, null))), new Section("story", "Story", "OUR STORY", "Meet Dev \u2014 and how a small card changed how he does business.", CollectionsKt.listOf(new Video("Dev's story", "A short film on why Cardwise exists and who it is for.", "4 min", "https://cardwise.example/cardwise-films/cardwise-partner-promo-v1.mp4", null, 16, null)))});
    /**
     * Two guides, SETUP with three steps and LEADS with two. Each step is a title and a line of
     * text.
     */
    private static final List<Guide> FALLBACK_GUIDES = CollectionsKt.listOf(new Guide[]{new Guide("SETUP", "Make your card live", "Your first card in about five minutes.", "5 min", CollectionsKt.listOf(new Step[]{new Step("Add your details", "Name, role, company, photo and the links people should see."), new Step("Pick a look", "Choose a template and colours that feel like you."), new Step("Share it", "Tap with NFC, show the QR, or send your card link.")})), new Guide("LEADS", "Turn taps into leads", "Know who viewed, clicked and saved you.", "2 min", CollectionsKt.listOf(new Step[]{new Step("Switch on lead capture", "Let visitors leave their name and number on your card."), new Step("Check the Leads tab", "New enquiries appear here the moment they arrive.")}))});

    public static final List<Guide> getFALLBACK_GUIDES() {
        return FALLBACK_GUIDES;
    }

    public static final List<Section> getLEARN() {
        return LEARN;
    }

    /**
     * Reads the keys kick, h, lede, time and steps from each guide, and t and d from each step.
     * org.json's optString yields "" for a missing key, so absent fields become empty strings
     * rather than failures. Example: [{"h":"Setup","steps":[{"t":"A","d":"B"}]},{"h":" "}] gives
     * one guide with one step.
     */
    public static final List<Guide> parseGuides(JSONArray array) {
        Iterable<JSONObject> guideItems = NetKt.items(array);
        ArrayList<Guide> guides = new ArrayList<>();
        for (JSONObject guideObject : guideItems) {
            Iterable<JSONObject> stepItems = NetKt.items(guideObject.optJSONArray("steps"));
            // collectionSizeOrDefault presizes the list to the step count when the iterable is a
            // collection, else to 10.
            ArrayList<Step> steps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stepItems, 10));
            // Steps are built before the heading is checked, so the steps of a guide that is later
            // dropped are parsed and then discarded.
            for (JSONObject stepObject : stepItems) {
                String stepTitle = stepObject.optString("t");
                String stepText = stepObject.optString("d");
                steps.add(new Step(stepTitle, stepText));
            }
            // isBlank also rejects headings that hold only whitespace, not just missing or empty
            // ones.
            String heading = guideObject.optString("h");
            // Guides without a heading are skipped.
            Guide guide = StringsKt.isBlank(heading) ? null : new Guide(guideObject.optString("kick"), guideObject.optString("h"), guideObject.optString("lede"), guideObject.optString("time"), steps);
            if (guide != null) {
                guides.add(guide);
            }
        }
        return guides;
    }

}
