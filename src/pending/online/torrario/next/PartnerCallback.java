package online.torrario.next;

/**
 * Carries the full partner screen state so partnerItems can be invoked later with only the u.q_2
 * argument. Seventeen state holders, two flags and a dismiss action are forwarded by position.
 */
public final class PartnerCallback implements c3.c_2 {
    public final r3.d_2 session;
    public final AppState appState;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final K.h0_2 thirdState;
    public final K.h0_2 fourthState;
    public final K.h0_2 fifthState;
    public final String text;
    /**
     * The flags are primitives copied at construction, so later changes to the caller's values are
     * not seen here.
     */
    public final boolean firstFlag;
    public final K.h0_2 sixthState;
    public final K.h0_2 seventhState;
    public final boolean secondFlag;
    public final K.h0_2 eighthState;
    public final K.h0_2 ninthState;
    public final K.h0_2 tenthState;
    public final K.h0_2 eleventhState;
    public final K.h0_2 twelfthState;
    public final K.h0_2 thirteenthState;
    public final K.h0_2 fourteenthState;
    public final K.h0_2 fifteenthState;
    public final K.h0_2 sixteenthState;
    public final e.i_2 dismissAction;
    public final K.h0_2 seventeenthState;

    /**
     * Most parameters share the type K.h0_2, so swapping two compiles and silently passes the
     * wrong state. Keep the order identical to partnerItems.
     */
    public PartnerCallback(r3.d_2 session, AppState appState, K.h0_2 firstState, K.h0_2 secondState, K.h0_2 thirdState, K.h0_2 fourthState, K.h0_2 fifthState, String text, boolean firstFlag, K.h0_2 sixthState, K.h0_2 seventhState, boolean secondFlag, K.h0_2 eighthState, K.h0_2 ninthState, K.h0_2 tenthState, K.h0_2 eleventhState, K.h0_2 twelfthState, K.h0_2 thirteenthState, K.h0_2 fourteenthState, K.h0_2 fifteenthState, K.h0_2 sixteenthState, e.i_2 dismissAction, K.h0_2 seventeenthState) {
        this.session = session;
        this.appState = appState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.text = text;
        this.firstFlag = firstFlag;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.secondFlag = secondFlag;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.dismissAction = dismissAction;
        this.seventeenthState = seventeenthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a u.q_2, and other types throw ClassCastException.
        return PartnerKt.partnerItems(this.session, this.appState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.text, this.firstFlag, this.sixthState, this.seventhState, this.secondFlag, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.dismissAction, this.seventeenthState, (u.q_2) obj);
    }
}
