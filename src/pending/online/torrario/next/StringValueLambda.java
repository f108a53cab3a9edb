package online.torrario.next;

/**
 * text is fixed at construction, so the handler always receives that value, not any later one.
 */
public final class StringValueLambda implements c3.a_2 {
    public final String text;
    public final K.h0_2 store;
    public final int kind;
    public StringValueLambda(String text, K.h0_2 store, int kind) {
        this.kind = kind;
        this.text = text;
        this.store = store;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String str = this.text;
                return BookingsKt$SlotDialog$2.onSlotChosen(store, str);
            }
            case 1: {
                String s1 = this.text;
                return PartnerKt$PartnerBankScreen$3$1$3$1.setCountry(store, s1);
            }
            case 2: {
                String s1 = this.text;
                return PartnerKt$PartnerMarketingScreen$1$1$1.selectKind(store, s1);
            }
            case 3: {
                String s1 = this.text;
                return PartnerKt$PartnerMarketingScreen$1$1$2.selectCategory(store, s1);
            }
            case 4: {
                String s1 = this.text;
                return PartnerKt$PartnerPageScreen$1$1$4$1.onAccentChange(store, s1);
            }
            case 5: {
                String str = this.text;
                return BookingsKt.setDelegateText(store, str);
            }
            // Kind 6, and any value outside 0 to 5, routes to editCardTextChanged.
            default: {
                String str = this.text;
                return CardEditorKt.editCardTextChanged(store, str);
            }
        }
    }
}
