package online.torrario.next;

/**
 * Has no state beyond index, so two instances with the same index behave the same.
 */
public final class SingletonSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;

    public SingletonSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // An index outside 0 to 5, negatives included, falls to the default branch instead of
        // failing.
        switch (this.index) {
            case 0:
                return ComposableSingletons$PagesKt$8.onGlassSaved$lambda$1$lambda$0();
            case 1:
                return ComposableSingletons$PagesKt$8.onRimSaved$lambda$1$lambda$0();
            case 2:
                return ComposableSingletons$PagesKt$8.onLookReset$lambda$1$lambda$0();
            case 3:
                return MainActivityKt$Shell$1$2.Shell$lambda$21$lambda$20$lambda$19$lambda$11$lambda$10$lambda$9();
            case 4:
                return MainActivityKt$Shell$1$2.Shell$lambda$21$lambda$20$lambda$19$lambda$8$lambda$7$lambda$6();
            case 5:
                return Ndef.defaultAction();
            default:
                return ToolsKt.unitAction$lambda$1$lambda$0();
        }
    }
}
