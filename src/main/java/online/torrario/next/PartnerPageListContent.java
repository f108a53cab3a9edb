package online.torrario.next;

import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Invoked with a single argument that must be a LazyListScope; any other type fails with
 * ClassCastException when invoked, not when constructed.
 */
public final class PartnerPageListContent implements Function1 {
    public final AppState appState;
    public final JSONObject profile;
    public final List items;
    public final JSONObject settings;
    public final SnapshotStateList partnerRepo;
    public final ManagedActivityResultLauncher session;
    public final Context context;
    public final MutableState storeTwo;
    public final MutableState storeSeven;
    public final MutableState storeFive, storeSix, storeFour, storeOne, storeThree;
    public final MutableState storeTwelve, storeEleven, storeTen, storeNine, storeEight, partnerList;
    public final CoroutineScope config;
    /**
     * Parameter order differs from field declaration order. Twelve arguments share the type
     * MutableState, so swapping two of them still compiles and silently routes the wrong store.
     */
    public PartnerPageListContent(
            JSONObject profile,
            JSONObject settings,
            Context context,
            AppState appState,
            ManagedActivityResultLauncher session,
            CoroutineScope config,
            MutableState storeOne,
            SnapshotStateList partnerRepo,
            MutableState storeTwo,
            MutableState storeThree,
            MutableState partnerList,
            List items,
            MutableState storeFour,
            MutableState storeFive,
            MutableState storeSix,
            MutableState storeSeven,
            MutableState storeEight,
            MutableState storeNine,
            MutableState storeTen,
            MutableState storeEleven,
            MutableState storeTwelve
    ) {
        this.profile = profile;
        this.settings = settings;
        this.context = context;
        this.appState = appState;
        this.session = session;
        this.config = config;
        this.storeOne = storeOne;
        this.partnerRepo = partnerRepo;
        this.storeTwo = storeTwo;
        this.storeThree = storeThree;
        this.partnerList = partnerList;
        this.items = items;
        this.storeFour = storeFour;
        this.storeFive = storeFive;
        this.storeSix = storeSix;
        this.storeSeven = storeSeven;
        this.storeEight = storeEight;
        this.storeNine = storeNine;
        this.storeTen = storeTen;
        this.storeEleven = storeEleven;
        this.storeTwelve = storeTwelve;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope p1c = (LazyListScope) p1;
        CoroutineScope config = this.config;
        List items = this.items;
        MutableState storeTen = this.storeTen;
        MutableState storeEleven = this.storeEleven;
        // Arguments go out in the constructor's parameter order. Keep this list, the constructor
        // and pageEditorContent's signature aligned, because a misordered MutableState is not caught by
        // the compiler.
        PartnerKt.pageEditorContent(profile, settings, context, appState, session, config, storeOne, partnerRepo, storeTwo, storeThree, partnerList, items, storeFour, storeFive, storeSix, storeSeven, storeEight, storeNine, storeTen, storeEleven, storeTwelve, p1c);
        return Unit.INSTANCE;
    }
}
