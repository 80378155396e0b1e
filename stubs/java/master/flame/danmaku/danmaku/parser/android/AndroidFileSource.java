// Stand-in for DanmakuFlameMaster's AndroidFileSource: danmaku data as an input stream.
package master.flame.danmaku.danmaku.parser.android;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class AndroidFileSource implements IDataSource<InputStream> {

    private InputStream inStream;

    /**
     * The library also reads a path, a file or a URI; only streams here.
     */
    public AndroidFileSource(InputStream stream) {
        inStream = stream;
    }

    @Override
    public InputStream data() {
        return inStream;
    }

    @Override
    public void release() {
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException ignored) {
            }
            inStream = null;
        }
    }
}
