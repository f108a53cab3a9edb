package online.torrario.next;

import android.content.Context;

import d3.s_2;

import java.util.List;

import o.H_2;

import org.json.JSONObject;

/**
 * The fields are untyped, and what each one holds depends on index. Callers must pair the index
 * with matching objects, because a mismatch only surfaces at invoke as ClassCastException.
 */
public final class MultiTaskFunction implements c3.c_2 {
    // Selects which action invoke() runs.
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskFunction(Object first, Object second, Object third, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index above 7, or a negative one, reaches the default branch.
        switch (this.index) {
            case 0:
                return CustomerKt.CustomerScreen$lambda$7((JSONObject) this.first, (List) this.second, (AppState) this.third, (u.q_2) obj);
            case 1:
                return CustomerKt.CustomerScreen$lambda$9((JSONObject) this.first, (AppState) this.third, (Context) this.second, (u.q_2) obj);
            case 2:
                return JoinKt.JoinScreen$lambda$12$lambda$11((K.h0_2) this.first, (K.d0_2) this.second, (K.h0_2) this.third, (String) obj);
            case 3:
                return MotionKt.triggerImpact((List) this.second, (o.d_2) this.first, (H_2) this.third, (f0.e_2) obj);
            case 4:
                return PagesKt.appStateItems((AppState) this.third, (K.f0_2) this.first, (Context) this.second, (u.q_2) obj);
            case 5:
                return PagesKt.sectionItems((Section) this.first, (K.f0_2) this.second, (K.h0_2) this.third, (u.q_2) obj);
            case 6:
                return PagesKt.ReferralPage$lambda$10$lambda$9((s_2) this.first, (AppState) this.third, (r3.d_2) this.second, (u.q_2) obj);
            case 7:
                return PartnerKt.PartnerMarketingScreen$lambda$2$lambda$1((List) this.second, (JSONObject) this.first, (JSONObject) this.third, (u.q_2) obj);
            default:
                // Unboxing means the argument must be a Boolean, and null throws
                // NullPointerException.
                return PermsKt.PermissionsScreen$lambda$7$lambda$6((Context) this.first, (K.f0_2) this.second, (K.h0_2) this.third, ((Boolean) obj).booleanValue());
        }
    }

    /**
     * Only the parameter order differs from the general constructor. The AppState lands in third,
     * which cases 0, 1, 4 and 6 read as AppState.
     */
    public MultiTaskFunction(Object first, AppState third, Object second, int index) {
        this.index = index;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public MultiTaskFunction(List second, Object first, Object third, int index) {
        this.index = index;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixed to index 4, which reads third as AppState, first as K.f0_2 and second as Context.
     */
    public MultiTaskFunction(AppState third, K.f0_2 first, Context second) {
        this.index = 4;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
