package online.torrario.next;

/**
 * classId 0 to 2 pick the first three calls. Any other value, negative ones included, calls
 * timeButtonClick.
 */
public final class CardEditorThunk implements c3.a_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final c3.c_2 callback;

    public CardEditorThunk(c3.c_2 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CardEditorKt.imageFieldPicked(this.callback);
            case 1:
                return CardEditorKt.dayRow(this.callback);
            case 2:
                return CardEditorKt.dayRowToggle(this.callback);
            default:
                return CardEditorKt.timeButtonClick(this.callback);
        }
    }
}
