// Stand-in for ijkplayer 0.8.8's AndroidMediaPlayer: the same decoder-less clock as IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
