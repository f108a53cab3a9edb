package online.torrario.next;

import runtime.ComposeContext;

import ui.UiModifier;

import functions.BiCallback;

import functions.Action;

import icons.ActionIcon;

/**
 * Two composable bodies share this class. Each constructor fixes the kind, and the kind decides
 * the types held in first, second and third.
 */
public final class CardTextCallback implements BiCallback {
    // selects which composable body this instance recomposes
    public final int kind;
    public final String text;
    public final UiModifier owner;
    /**
     * For kind 0 these hold Strings. For kind 1 they hold an ActionIcon, a BiCallback and an
     * Action.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int valueA;
    public final int valueB;

    /**
     * Always kind 1, the icon row body.
     */
    public CardTextCallback(String text, UiModifier owner, ActionIcon icon, BiCallback content, Action action, int valueA, int valueB) {
        this.kind = 1;
        this.text = text;
        this.owner = owner;
        this.first = icon;
        this.second = content;
        this.third = action;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // These casts rely on the kind-0 constructor having stored Strings.
                return Card3DKt.cardTextRecompose(text, (String) first, (String) second, (String) third, owner, valueA, valueB, (ComposeContext) composerArg, (Integer) changedArg);
            default:
                return PagesKt.iconRowEntry(text, owner, (ActionIcon) first, (BiCallback) second, (Action) third, valueA, valueB, (ComposeContext) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Always kind 0. Parameter order differs from the other constructor, with owner after the
     * three strings.
     */
    public CardTextCallback(String text, String first, String second, String third, UiModifier owner, int valueA, int valueB) {
        this.kind = 0;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.valueA = valueA;
        this.valueB = valueB;
    }
}
