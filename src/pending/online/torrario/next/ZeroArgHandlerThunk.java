package online.torrario.next;

/**
 * Zero-argument callback over a {@code K.h0_2} and another callback; {@code kind}
 * selects the handler both are forwarded to.
 */
public final class ZeroArgHandlerThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final K.h0_2 handler;
    public final c3.a_2 source;

    public ZeroArgHandlerThunk(K.h0_2 handler, c3.a_2 source, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.source = source;
    }

    /**
     * Both constructors take kind explicitly. Parameter order only decides which argument becomes
     * handler and which becomes source, not the dispatch.
     */
    public ZeroArgHandlerThunk(c3.a_2 source, K.h0_2 handler, int kind) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardEditorKt$EditCardScreen$6.leaveAndClose(handler, source);
            case 1:
                return CardEditorKt$GallerySec$1.addPhotoIfIdle(handler, source);
            case 2:
                return PagesKt$RenameDialog$2.onDismissRequested(handler, source);
            case 3:
                return CardEditorKt.imageFieldPlaceholder(handler, source);
            // Kind 4 and any unlisted value fall through to dismissRename.
            default:
                return PagesKt.dismissRename(handler, source);
        }
    }
}
