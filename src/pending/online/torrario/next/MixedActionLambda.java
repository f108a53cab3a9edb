package online.torrario.next;

import android.content.Context;

/**
 * The two constructors take first and second in different positions. Which slot holds which type
 * depends on kind, for example Context sits in second for case 3 and in first for case 5.
 */
public final class MixedActionLambda implements c3.a_2 {
    public final                  Object first, second;
    public final int              kind;
    // The boolean parameter only distinguishes this overload from the other constructor.
    public MixedActionLambda(int kind, Object first, Object second, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
        // Casts run only when invoked, so a wrong pairing of kind and arguments fails here rather
        // than at construction.
        switch (kind) {
            case 0: return BookingsKt$NoteDialog$1.onSaveNote((c3.c_2) second, (K.h0_2) first);
            case 1: return PagesKt$MoreTab$1$6$1.openTool((AppState) second, (Tool) first);
            case 2: return PartnerKt$PartnerIncomeScreen$2$1$4$1.requestAllPayout((K.h0_2) first, (K.h0_2) second);
            case 3: return ToolsKt$ToolScreen$3$1$1$7.selectToolItem((Context) second, (Tool) first);
            case 4: return CardEditorKt.chipSelected((c3.c_2) second, (String) first);
            case 5: return CardEditorKt.showImagePicker((Context) first, (c3.c_2) second);
            case 6: return JoinKt.bindPlanList((c3.a_2) second, (K.f0_2) first);
            case 7: return JoinKt.selectPlan((PlanOpt) second, (K.h0_2) first);
            case 8: return JoinKt.onCheckedChange((K.f0_2) second, (K.h0_2) first);
            default: return MotionKt.selectMode((AppState) second, (String) first);
        }
    }
    public MixedActionLambda(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
