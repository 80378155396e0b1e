// Stand-in for ijkplayer 0.8.8's TextureMediaPlayer: a wrapped player that keeps its surface texture across views.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

public class TextureMediaPlayer extends MediaPlayerProxy implements ISurfaceTextureHolder {
    private SurfaceTexture surfaceTexture;
    private ISurfaceTextureHost surfaceTextureHost;

    public TextureMediaPlayer(IMediaPlayer backEndMediaPlayer) {
        super(backEndMediaPlayer);
    }

    /**
     * Private here, whereas ijkplayer's TextureMediaPlayer makes releaseSurfaceTexture public for
     * outside callers.
     */
    private void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            if (surfaceTextureHost != null) {
                surfaceTextureHost.releaseSurfaceTexture(surfaceTexture);
            } else {
                surfaceTexture.release();
            }
            surfaceTexture = null;
        }
    }

    @Override
    public void reset() {
        super.reset();
        releaseSurfaceTexture();
    }

    @Override
    public void release() {
        super.release();
        releaseSurfaceTexture();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (surfaceTexture == null) {
            super.setDisplay(sh);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (surfaceTexture == null) {
            super.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (this.surfaceTexture == surfaceTexture) {
            return;
        }
        releaseSurfaceTexture();
        this.surfaceTexture = surfaceTexture;
        super.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void setSurfaceTextureHost(ISurfaceTextureHost surfaceTextureHost) {
        this.surfaceTextureHost = surfaceTextureHost;
    }
}
