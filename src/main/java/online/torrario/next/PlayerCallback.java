package online.torrario.next;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Kind 0 gives the player disposable effect and expects obj to be a DisposableEffectScope. Any other kind builds
 * the player view from a Context.
 */
public final class PlayerCallback implements Function1 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerCallback(ExoPlayer exoPlayer, int kind) {
        this.kind = kind;
        this.player = exoPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PagesKt.playerDisposableEffect(this.player, (DisposableEffectScope) obj);
            default:
                return PagesKt.createPlayerView(this.player, (Context) obj);
        }
    }
}
