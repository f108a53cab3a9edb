package online.torrario.next;

import functions.Callback;

import graphics.LayerProps;

import drawing.DrawSurface;

import runtime.AnimatedState;

/**
 * Callback over an AnimatedState. Kind 0 expects a DrawSurface argument, and any other kind
 * expects a LayerProps.
 */
public final class CardAdapter implements Callback {
    // selects which drawing or layer handler this instance forwards to
    public final int kind;
    public final AnimatedState page;

    public CardAdapter(AnimatedState page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Card3DKt$Card3D$5$2.drawCardFace(page, (DrawSurface) value);
            case 1:
                return MotionKt$BottomNav$1.applyScale(page, (LayerProps) value);
            // Kind 2 and any unlisted value land here.
            default:
                return WidgetsKt.enterGraphicsLayer(page, (LayerProps) value);
        }
    }
}
