package online.torrario.next;

import org.json.JSONObject;

/**
 * Both targets take identical arguments. Only classId 0 picks contactSection, and every other
 * value picks pageSection. p1 must be a non-null Integer.
 */
public final class CardEditorCallback implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final int flags;
    public final AppState state;
    public final JSONObject json;
    public final c3.c_2 callback;

    public CardEditorCallback(AppState state, JSONObject json, c3.c_2 callback, int flags, int classId) {
        this.classId = classId;
        this.state = state;
        this.json = json;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                return CardEditorKt.contactSection(this.state, this.json, this.callback, this.flags, (K.m_2) p0, ((Integer) p1).intValue());
            default:
                return CardEditorKt.pageSection(this.state, this.json, this.callback, this.flags, (K.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
