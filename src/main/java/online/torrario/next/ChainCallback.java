package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

/**
 * Kind 0 builds the stats tab from four lists, an AppState and a JSONObject. Kind 1 handles a
 * picked Uri. The constructors only ever set kind to 0 or 1.
 */
public final class ChainCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final AppState state;

    public final Object fifth;

    public ChainCallback(List first, List second, List third, List fourth, AppState state, JSONObject fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the default branch, which expects obj to be a Uri.
        switch (this.kind) {
            case 0:
                LazyListScope scope = (LazyListScope) obj;
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                List fourthList = (List) this.fourth;
                PagesKt.statsTabContent(firstList, secondList, (List) this.third, fourthList, this.state, (JSONObject) this.fifth, scope); return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                CoroutineScope listener = (CoroutineScope) this.first;
                MutableState thirdState = (MutableState) this.third;
                MutableState fourthState = (MutableState) this.fourth;
                PartnerKt.pagePhotoPicked(listener, this.state, (Context) this.second, thirdState, fourthState, (MutableState) this.fifth, uri); return Unit.INSTANCE;
        }
    }

    /**
     * Here first is the listener and second a Context, unlike kind 0, so the raw fields only make
     * sense together with kind.
     */
    public ChainCallback(CoroutineScope first, AppState state, Context second, MutableState third, MutableState fourth, MutableState fifth) {
        this.kind = 1;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
