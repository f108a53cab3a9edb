package online.torrario.next;

import org.json.JSONObject;

/**
 * The types of first and second depend on classId and are only cast inside invoke. A mismatch
 * fails when invoked, not when constructed.
 */
public final class CardEditorBinder implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final Object second;
    public final int flags;

    public CardEditorBinder(int flags, int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are cast before the switch, so p1 must be a non-null Integer for every
        // classId.
        int i = this.classId;
        K.m_2 currentComposer = (K.m_2) p0;
        int intValue = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                return CardEditorKt.hoursSection((Ed) this.first, (JSONObject) this.second, this.flags, currentComposer, intValue);
            case 1:
                return CardEditorKt.timeButton((String) this.first, (c3.c_2) this.second, this.flags, currentComposer, intValue);
            case 2:
                return PagesKt.subScreenContent((AppState) this.first, (String) this.second, this.flags, currentComposer, intValue);
            case 3:
                return WidgetsKt.headingContent((String) this.first, (String) this.second, this.flags, currentComposer, intValue);
            default:
                // Reached for classId 4 and any unlisted value.
                return WidgetsKt.playerDialogContent((Video) this.first, (c3.a_2) this.second, this.flags, currentComposer, intValue);
        }
    }
}
