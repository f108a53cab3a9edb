package online.torrario.next;

public final class LazyAction implements c3.a_2 {
    public final int kind;
    public final Ed editor;
    public final String text;

    /**
     * Kind 0 applies text through setAccent; any other kind applies it through setTemplate.
     */
    public LazyAction(Ed editor, String str, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Ed editor = this.editor;
                return CardEditorKt$DesignSec$1.setAccent(editor, this.text);
            default:
                Ed editor2 = this.editor;
                return CardEditorKt$DesignSec$3.setTemplate(editor2, this.text);
        }
    }
}
