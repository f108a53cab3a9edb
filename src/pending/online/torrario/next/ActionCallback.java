package online.torrario.next;

import android.content.Context;

import d0.C_2;

import java.util.List;

import o.H_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kinds 0 to 8 have their own branch, and any other value goes to registerResumeObserver. first,
 * second and obj are cast according to kind.
 */
public final class ActionCallback implements c3.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the editor in second and the string in first, the reverse of the parameter order,
     * because the kind 2 branch reads them that way.
     */
    public ActionCallback(Ed editor, String str) {
        this.kind = 2;
        this.second = editor;
        this.first = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CardEditorKt$BookingSec$3.addDayOff((JSONArray) this.first, (Ed) this.second, (String) obj);
            case 1:
                return ToolsKt$ToolScreen$3$1$1$3.toolItems((List) this.first, (K.h0_2) this.second, (u.q_2) obj);
            case 2:
                return CardEditorKt.setField((Ed) this.second, (String) this.first, (String) obj);
            case 3:
                return JoinKt.legalRowItem((K.h0_2) this.first, (K.f0_2) this.second, (u.q_2) obj);
            case 4:
                return MotionKt.tappyGraphicsLayer((H_2) this.first, (H_2) this.second, (C_2) obj);
            case 5:
                return PagesKt.settingsSubContent((AppState) this.first, (Context) this.second, (u.q_2) obj);
            case 6:
                return PagesKt.shareSubContent((String) this.first, (Context) this.second, (u.q_2) obj);
            case 7:
                r3.d_2 listener = (r3.d_2) this.second;
                return PagesKt.notifSubContent((AppState) this.first, listener, (u.q_2) obj);
            case 8:
                return PartnerKt.accountContentLambda((AppState) this.first, (JSONObject) this.second, (u.q_2) obj);
            default:
                return PermsKt.registerResumeObserver((androidx.lifecycle.t_2) this.first, (K.f0_2) this.second, (K.K_2) obj);
        }
    }

    /**
     * The argument order is first, kind, second.
     */
    public ActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
