// Stand-in for ijkplayer 0.8.8's ISurfaceTextureHost: who takes back a surface texture the player lets go.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
