package online.torrario.next;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardEditorStateHandler implements Function2 {
    public final int n;
    public final AppState appState;
    public final Ed editor;
    public final int mode;

    public CardEditorStateHandler(AppState appState, Ed editor, int mode, int n) {
        this.n = n;
        this.appState = appState;
        this.editor = editor;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.n) {
            case 0:
                return CardEditorKt.profileSection$lambda$0(appState, editor, mode, (Composer) obj, ((Number) obj2).intValue());
            default:
                return CardEditorKt.gallerySection$lambda$0(appState, editor, mode, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
