package online.torrario.next;

/**
 * The int passed at construction picks the handler. The same target store is handed to whichever
 * handler that is.
 */
public final class StringActionLambda implements c3.c_2 {
    public final K.h0_2 target;
    public final int kind;
    public StringActionLambda(K.h0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * p1 is cast to String. Another type throws ClassCastException, while null passes the cast and
     * reaches the handler as null.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: return BookingsKt$NoteDialog$1.onNoteChanged(target, (String) p1);
            case 1: return BookingsKt$SlotDialog$2.onNameChanged(target, (String) p1);
            case 2: return BookingsKt$SlotDialog$2.onPhoneChanged(target, (String) p1);
            case 3: return BookingsKt$SlotDialog$2.onEmailChanged(target, (String) p1);
            case 4: return BookingsKt$SlotDialog$2.onServiceChanged(target, (String) p1);
            case 5: return CardEditorKt$PageSec$4.updateSlug(target, (String) p1);
            case 6: return CardEditorKt$PageSec$6.onPasswordChanged(target, (String) p1);
            case 7: return CustomerKt$OrdersScreen$2$2.setAddressInput(target, (String) p1);
            case 8: return CustomerKt$OrdersScreen$2$2.setPincodeInput(target, (String) p1);
            case 9: return CustomerKt$ReferralScreen$1$1$5$1.setNameLimited(target, (String) p1);
            case 10: return CustomerKt$ReferralScreen$1$1$5$1.setMessageLimited(target, (String) p1);
            case 11: return PagesKt$RenameDialog$2.onNameChanged(target, (String) p1);
            case 12: return PartnerKt$PartnerBankScreen$3$1$1$1.updateUpi(target, (String) p1);
            case 13: return PartnerKt$PartnerBankScreen$3$1$1$1.updateUpiName(target, (String) p1);
            // Cases 14 to 22 share one holder class. Their order here is the only link between a
            // caller's kind number and the field it edits.
            case 14: return PartnerKt$PartnerBankScreen$3$1$3$1.normalizeSwiftCode(target, (String) p1);
            case 15: return PartnerKt$PartnerBankScreen$3$1$3$1.setPanValue(target, (String) p1);
            case 16: return PartnerKt$PartnerBankScreen$3$1$3$1.normalizeCurrencyCode(target, (String) p1);
            case 17: return PartnerKt$PartnerBankScreen$3$1$3$1.setHolderName(target, (String) p1);
            case 18: return PartnerKt$PartnerBankScreen$3$1$3$1.setBankName(target, (String) p1);
            case 19: return PartnerKt$PartnerBankScreen$3$1$3$1.sanitizeBankAccount(target, (String) p1);
            case 20: return PartnerKt$PartnerBankScreen$3$1$3$1.sanitizeAccountConfirmation(target, (String) p1);
            case 21: return PartnerKt$PartnerBankScreen$3$1$3$1.normalizeIfscCode(target, (String) p1);
            case 22: return PartnerKt$PartnerBankScreen$3$1$3$1.normalizeRoutingCode(target, (String) p1);
            case 23: return PartnerKt$PartnerIncomeScreen$2$1$4$1.setAmountFromInput(target, (String) p1);
            case 24: return PartnerKt$PartnerIncomeScreen$2$1$4$1.setNoteText(target, (String) p1);
            case 25: return PartnerKt$PartnerMarketingScreen$1$1$3.setSearchText(target, (String) p1);
            case 26: return PartnerKt$PartnerMarketingScreen$1$1$4.setCustomerName(target, (String) p1);
            case 27: return PartnerKt$PartnerPageScreen$1$1$3$1.onHeadlineChange(target, (String) p1);
            case 28: return PartnerKt$PartnerPageScreen$1$1$3$1.onRoleChange(target, (String) p1);
            // Any kind above 28 or below 0 also lands here, so a bad kind edits the intro field
            // instead of failing.
            default: return PartnerKt$PartnerPageScreen$1$1$3$1.onIntroChange(target, (String) p1);
        }
    }
}
