package online.torrario.next;

/**
 * Restart callback that re-runs the progress widget with the same done and total values.
 */
public final class ProgressRestartLambda implements c3.e_2 {
    public final boolean $done;
    public final int $total;

    public ProgressRestartLambda(int total, boolean done) {
        this.$done = done;
        this.$total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return WidgetsKt.restartProgress(this.$done, this.$total, (K.m_2) obj, ((Integer) obj2).intValue());
    }
}
