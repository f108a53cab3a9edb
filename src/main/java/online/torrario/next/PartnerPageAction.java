package online.torrario.next;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that holds the repository, navigator, app state and twelve state holders,
 * so the partner page action can run later with all of them.
 */
public final class PartnerPageAction implements Function0 {

    public final CoroutineScope repository;
    public final SnapshotStateList navigator;
    public final AppState appState;
    public final MutableState cardState;
    public final MutableState incomeState;
    public final MutableState leadState;
    public final MutableState noticeState;
    public final MutableState teamState;
    public final MutableState profileState;
    public final MutableState settingsState;
    public final MutableState partnerState;
    public final MutableState promoState;
    public final MutableState lockState;
    public final MutableState permissionState;
    public final MutableState themeState;

    public PartnerPageAction(CoroutineScope repository, SnapshotStateList navigator, AppState appState, MutableState cardState, MutableState incomeState, MutableState leadState, MutableState noticeState, MutableState teamState, MutableState profileState, MutableState settingsState, MutableState partnerState, MutableState promoState, MutableState lockState, MutableState permissionState, MutableState themeState) {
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
        return PartnerPageSaveKt.launchPageSave(this.repository, this.navigator, this.appState, this.cardState, this.incomeState, this.leadState, this.noticeState, this.teamState, this.profileState, this.settingsState, this.partnerState, this.promoState, this.lockState, this.permissionState, this.themeState);
    }
}
