package online.torrario.next;

public final class PartnerIndexLambda implements c3.e_2 {
    public final long id;
    public final int index, start, end;
    public PartnerIndexLambda(int index, int start, int end, long id) {
        this.index = index;
        this.id = id;
        this.start = start;
        this.end = end;
    }
    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException. id stays a long all
     * the way through.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        K.m_2 p1c = (K.m_2) p1;
        int i1c = (Integer) p2;
        int start = this.start;
        int end = this.end;
        return PartnerKt.barComposable(index, id, start, end, p1c, i1c);
    }
}
