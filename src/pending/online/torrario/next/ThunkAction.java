package online.torrario.next;

/**
 * Kind 0 expects value to be an Ed and resets its accent. Any other kind expects a K.f0_2 for
 * clearFlagDialog.
 */
public final class ThunkAction implements c3.a_2 {
    public final int kind;
    public final Object value;

    public ThunkAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Ed editor = (Ed) this.value;
                return CardEditorKt$DesignSec$1.resetAccent(editor);
            default:
                K.f0_2 flag = (K.f0_2) this.value;
                return JoinKt.clearFlagDialog(flag);
        }
    }
}
