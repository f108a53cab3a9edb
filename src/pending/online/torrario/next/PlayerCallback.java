package online.torrario.next;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Kind 0 gives the player disposable effect and expects obj to be a K.K_2. Any other kind builds
 * the player view from a Context.
 */
public final class PlayerCallback implements c3.c_2 {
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
                ExoPlayer exoPlayer = this.player;
                return WidgetsKt$PlayerDialog$1.playerDisposableEffect(exoPlayer, (K.K_2) obj);
            default:
                ExoPlayer exoPlayer2 = this.player;
                return WidgetsKt$PlayerDialog$1.createPlayerView(exoPlayer2, (Context) obj);
        }
    }
}
