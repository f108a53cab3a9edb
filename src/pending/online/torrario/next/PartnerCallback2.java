package online.torrario.next;

import U.s_2;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Invoked with a single argument that must be a u.q_2; any other type fails with
 * ClassCastException when invoked, not when constructed.
 */
public final class PartnerCallback2 implements c3.c_2 {
    public final AppState appState;
    public final JSONObject profile;
    public final List items;
    public final JSONObject settings;
    public final s_2 partnerRepo;
    public final e.i_2 session;
    public final Context context;
    public final K.h0_2 storeTwo;
    public final K.h0_2 storeSeven;
    public final K.h0_2 storeFive, storeSix, storeFour, storeOne, storeThree;
    public final K.h0_2 storeTwelve, storeEleven, storeTen, storeNine, storeEight, partnerList;
    public final r3.d_2 config;
    /**
     * Parameter order differs from field declaration order. Twelve arguments share the type
     * K.h0_2, so swapping two of them still compiles and silently routes the wrong store.
     */
    public PartnerCallback2(
            JSONObject profile,
            JSONObject settings,
            Context context,
            AppState appState,
            e.i_2 session,
            r3.d_2 config,
            K.h0_2 storeOne,
            s_2 partnerRepo,
            K.h0_2 storeTwo,
            K.h0_2 storeThree,
            K.h0_2 partnerList,
            List items,
            K.h0_2 storeFour,
            K.h0_2 storeFive,
            K.h0_2 storeSix,
            K.h0_2 storeSeven,
            K.h0_2 storeEight,
            K.h0_2 storeNine,
            K.h0_2 storeTen,
            K.h0_2 storeEleven,
            K.h0_2 storeTwelve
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
        u.q_2 p1c = (u.q_2) p1;
        r3.d_2 config = this.config;
        List items = this.items;
        K.h0_2 storeTen = this.storeTen;
        K.h0_2 storeEleven = this.storeEleven;
        // Arguments go out in the constructor's parameter order. Keep this list, the constructor
        // and pageContentLambda's signature aligned, because a misordered K.h0_2 is not caught by
        // the compiler.
        return PartnerKt.pageContentLambda(profile, settings, context, appState, session, config, storeOne, partnerRepo, storeTwo, storeThree, partnerList, items, storeFour, storeFive, storeSix, storeSeven, storeEight, storeNine, storeTen, storeEleven, storeTwelve, p1c);
    }
}
