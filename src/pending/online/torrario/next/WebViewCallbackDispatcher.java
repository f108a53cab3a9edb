package online.torrario.next;

import runtime.StateBox;

import android.webkit.WebView;

import functions.Callback;

import org.json.JSONObject;

/**
 * One state box with many input handlers. The invoke argument's expected type depends on kind:
 * Boolean for 3, 4, 11 and 14, JSONObject for 5 and 7, WebView for 6, and String for the rest.
 */
public final class WebViewCallbackDispatcher implements Callback {
    // selects which state update this instance forwards to
    public final int kind;
    public final StateBox page;

    /**
     * kind is stored unchecked, so a value outside 0 to 20 runs updateCode.
     */
    public WebViewCallbackDispatcher(StateBox page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return PartnerKt$PartnerPageScreen$1$1$5$1.onHeadlineInput(page, (String) value);
            case 1:
                return PartnerKt$PartnerPageScreen$1$1$5$1.onLinkInput(page, (String) value);
            case 2:
                return PartnerKt$PartnerPageScreen$1$1$5$1.onBodyInput(page, (String) value);
            case 3:
                // Unboxing a null Boolean throws NullPointerException.
                return PartnerKt$PartnerPageScreen$1$1$6$1.onVisibleToggle(page, ((Boolean) value).booleanValue());
            case 4:
                return PartnerKt$PartnerPageScreen$1$1$6$1.onEnabledToggle(page, ((Boolean) value).booleanValue());
            case 5:
                return BookingsKt.isClosedBooking(page, (JSONObject) value);
            case 6:
                return CardEditorKt.editCardWebViewSetup(page, (WebView) value);
            case 7:
                return CardEditorKt.editCardObjectChanged(page, (JSONObject) value);
            case 8:
                return JoinKt.setJoinEmail(page, (String) value);
            case 9:
                return JoinKt.joinScreenInput(page, (String) value);
            case 10:
                return JoinKt.setMessageText(page, (String) value);
            case 11:
                return JoinKt.setJoinAgreed(page, ((Boolean) value).booleanValue());
            case 12:
                return JoinKt.setJoinCode(page, (String) value);
            case 13:
                return JoinKt.setJoinName(page, (String) value);
            case 14:
                return JoinKt.setJoinSubscribed(page, ((Boolean) value).booleanValue());
            case 15:
                return JoinKt.setJoinPhone(page, (String) value);
            case 16:
                return JoinKt.joinScreenLabel(page, (String) value);
            case 17:
                return JoinKt.onPhoneChanged(page, (String) value);
            case 18:
                return JoinKt.onNameChanged(page, (String) value);
            case 19:
                return ScreensKt.updateEmail(page, (String) value);
            case 20:
                return ScreensKt.updatePassword(page, (String) value);
            // Kind 21 and any other value land here.
            default:
                return ScreensKt.updateCode(page, (String) value);
        }
    }
}
