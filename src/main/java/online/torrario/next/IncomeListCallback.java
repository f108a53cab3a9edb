package online.torrario.next;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import org.json.JSONObject;

/**
 * Forwards five JSONObjects and seven state holders to incomeListContent. Because the same types
 * repeat, a reordered argument still compiles, so the constructor and invoke must keep
 * incomeListContent's parameter order.
 */
public final class IncomeListCallback implements Function1 {
    public final JSONObject income;
    public final JSONObject payout;
    public final JSONObject team;
    public final JSONObject profile;
    public final AppState appState;
    public final MutableState data;
    public final MutableState busy;
    public final MutableState note;
    public final MutableState confirm;
    public final MutableState amount;
    public final MutableState message;
    public final MutableState ok;
    public final JSONObject level;
    public final Context context;

    public IncomeListCallback(JSONObject income, JSONObject payout, JSONObject team, JSONObject profile, AppState appState, MutableState data, MutableState busy, MutableState note, MutableState confirm, MutableState amount, MutableState message, MutableState ok, JSONObject level, Context context) {
        this.income = income;
        this.payout = payout;
        this.team = team;
        this.profile = profile;
        this.appState = appState;
        this.data = data;
        this.busy = busy;
        this.note = note;
        this.confirm = confirm;
        this.amount = amount;
        this.message = message;
        this.ok = ok;
        this.level = level;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // level sits after the state holders, not with the other JSON values, and is forwarded
        // in that position.
        PartnerKt.incomeListContent(this.income, this.payout, this.team, this.profile, this.appState, this.data, this.busy, this.note, this.confirm, this.amount, this.message, this.ok, this.level, this.context, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
