package online.torrario.next;

public final class MotionFloatCallback implements c3.c_2 {
    public final float firstValue;
    public final float secondValue;
    public final int index;

    public MotionFloatCallback(float firstValue, float secondValue, int index) {
        this.firstValue = firstValue;
        this.index = index;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object p0) {
        // Arguments go in the order firstValue, index, secondValue, which differs from the
        // constructor's (firstValue, secondValue, index).
        return MotionKt.coinGraphicsLayer(this.firstValue, this.index, this.secondValue, (d0.C_2) p0);
    }
}
