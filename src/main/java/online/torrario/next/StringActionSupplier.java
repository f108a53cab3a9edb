/*
 * Binds a Context and a string to an index so that a no-argument callback can mail, call, message,
 * copy, share or open that string. Some branches build a URI by prefixing or cleaning the text
 * before opening it. The rest hand the text unchanged to a copy, share or open helper, and every
 * branch returns Unit.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.net.Uri;

public final class StringActionSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;
    public final Context context;
    /**
     * text may be an address, a phone number, a link or a message, depending on index. No branch
     * checks it, and a null text throws NullPointerException in indexes 1 and 2, which call
     * replaceAll on it.
     */
    public final String text;

    public StringActionSupplier(Context context, String text, int index) {
        this.index = index;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Index numbers do not follow the order of the screens' buttons. For example, 9, 10 and
        // 11 reach WhatsApp, copy and share, so look up the case rather than inferring it
        // from a neighbour.
        switch (this.index) {
            case 0:
                // The text is appended as is, without encoding.
                WidgetsKt.openUrl(this.context, "mailto:" + this.text); return Unit.INSTANCE;
            case 1:
                // Strips every character that is not a decimal digit, so +1 (555) 010-0000 becomes
                // 15550100000.
                WidgetsKt.openUrl(this.context, "https://wa.me/" + this.text.replaceAll("\\P{Nd}", "")); return Unit.INSTANCE;
            case 2:
                // Keeps digits and plus signs, so +1 (555) 010-0000 becomes +15550100000.
                WidgetsKt.openUrl(this.context, "tel:" + this.text.replaceAll("[^\\p{Nd}+]", "")); return Unit.INSTANCE;
            case 3:
                // Indexes 3 and 19 both copy the raw text, and indexes 4 and 11 both call
                // shareCard.
                WidgetsKt.copyText(this.context, this.text); return Unit.INSTANCE;
            case 4:
                ShareActionsItem.Companion.shareCard(this.context, this.text); return Unit.INSTANCE;
            case 5:
                EarnTabCopyLinks.shareLink(this.context, this.text); return Unit.INSTANCE;
            case 6:
                EarnTabCopyLinks.copyLink(this.context, this.text); return Unit.INSTANCE;
            case 7:
                InfoSubWebsiteButton.Companion.openWebPage(this.context, this.text); return Unit.INSTANCE;
            case 8:
                SettingsSiteLinkItem.Companion.openSiteLink(this.context, this.text); return Unit.INSTANCE;
            case 9:
                ShareActionsItem.Companion.shareWhatsApp(this.context, this.text); return Unit.INSTANCE;
            case 10:
                ShareActionsItem.Companion.copyLink(this.context, this.text); return Unit.INSTANCE;
            case 11:
                ShareActionsItem.Companion.shareCard(this.context, this.text); return Unit.INSTANCE;
            case 12:
                InviteContent.shareViaWhatsApp(this.context, this.text); return Unit.INSTANCE;
            case 13:
                InviteContent.copyInviteLink(this.context, this.text); return Unit.INSTANCE;
            case 14:
                // Index 14 and the default both open the text exactly as given, with no prefix or
                // cleaning.
                WidgetsKt.openUrl(this.context, this.text); return Unit.INSTANCE;
            case 15:
                PartnerPageLinkButtons.INSTANCE.sharePartnerPageLink(this.context, this.text); return Unit.INSTANCE;
            case 16:
                PartnerPageLinkButtons.INSTANCE.copyPartnerPageLink(this.context, this.text); return Unit.INSTANCE;
            case 17:
                PartnerPageLinkButtons.INSTANCE.openPartnerPageLink(this.context, this.text); return Unit.INSTANCE;
            case 18:
                // Uri.encode escapes the message for the query, so hi there & bye becomes
                // hi%20there%20%26%20bye.
                WidgetsKt.openUrl(this.context, "https://wa.me/?text=" + Uri.encode(this.text)); return Unit.INSTANCE;
            case 19:
                WidgetsKt.copyText(this.context, this.text); return Unit.INSTANCE;
            default:
                WidgetsKt.openUrl(this.context, this.text); return Unit.INSTANCE;
        }
    }
}
