package online.torrario.next;

import U.s_2;

import kotlin.jvm.functions.Function0;

import m3.v_2;

/**
 * Zero-argument callback that holds the repository, navigator, app state and twelve state holders,
 * so the partner page action can run later with all of them.
 */
public final class PartnerPageAction implements Function0 {

    public final v_2 repository;
    public final s_2 navigator;
    public final AppState appState;
    public final K.h0_2 cardState;
    public final K.h0_2 incomeState;
    public final K.h0_2 leadState;
    public final K.h0_2 noticeState;
    public final K.h0_2 teamState;
    public final K.h0_2 profileState;
    public final K.h0_2 settingsState;
    public final K.h0_2 partnerState;
    public final K.h0_2 promoState;
    public final K.h0_2 lockState;
    public final K.h0_2 permissionState;
    public final K.h0_2 themeState;

    public PartnerPageAction(v_2 repository, s_2 navigator, AppState appState, K.h0_2 cardState, K.h0_2 incomeState, K.h0_2 leadState, K.h0_2 noticeState, K.h0_2 teamState, K.h0_2 profileState, K.h0_2 settingsState, K.h0_2 partnerState, K.h0_2 promoState, K.h0_2 lockState, K.h0_2 permissionState, K.h0_2 themeState) {
        this.repository = repository;
        this.navigator = navigator;
        this.appState = appState;
        this.cardState = cardState;
        this.incomeState = incomeState;
        this.leadState = leadState;
        this.noticeState = noticeState;
        this.teamState = teamState;
        this.profileState = profileState;
        this.settingsState = settingsState;
        this.partnerState = partnerState;
        this.promoState = promoState;
        this.lockState = lockState;
        this.permissionState = permissionState;
        this.themeState = themeState;
    }

    /**
     * Passes the held fields to the shared handler in constructor order. It reads nothing at
     * construction time, so the handler sees whatever the holders contain when it is called.
     */
    @Override
    public final Object invoke() {
        return PartnerKt$PartnerPageScreen$1$1$7.invoke$lambda$0(this.repository, this.navigator, this.appState, this.cardState, this.incomeState, this.leadState, this.noticeState, this.teamState, this.profileState, this.settingsState, this.partnerState, this.promoState, this.lockState, this.permissionState, this.themeState);
    }
}
