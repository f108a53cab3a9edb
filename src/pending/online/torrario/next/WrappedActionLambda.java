package online.torrario.next;

public final class WrappedActionLambda implements c3.a_2 {
    public final c3.a_2 inner;
    public final int kind;
    public WrappedActionLambda(c3.a_2 action, int kind) {
        this.kind = kind;
        this.inner = action;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PartnerKt$ConfirmDialog$1.invokeCallback(inner);
            case 1: return JoinKt.onCloseRequest(inner);
            case 2: return JoinKt.onAgreeChanged(inner);
            case 3: return JoinKt.invokeCloseAction(inner);
            case 4: return JoinKt.legalScreen(inner);
            default: return MotionKt.invokeBack(inner);
        }
    }
}
