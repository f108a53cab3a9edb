package online.torrario.next;

public final class ProgressCallback implements c3.e_2 {
    public final int kind;
    public final c3.c_2 callback;
    public final int index;

    /**
     * The argument order is index, kind, callback.
     */
    public ProgressCallback(int index, int kind, c3.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed to int, so a null there throws. Kind 0 calls subListEntry; any other
        // kind calls tabListEntry.
        K.m_2 composer = (K.m_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return PagesKt.subListEntry(this.callback, this.index, composer, changed);
            default:
                return PagesKt.tabListEntry(this.callback, this.index, composer, changed);
        }
    }
}
