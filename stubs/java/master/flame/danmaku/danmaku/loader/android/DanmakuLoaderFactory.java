// Stand-in for DanmakuFlameMaster's DanmakuLoaderFactory: the loader for bilibili-format (XML) danmaku streams.
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.android.AndroidFileSource;

public final class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    private DanmakuLoaderFactory() {
    }

    /** Null for a format other than TAG_BILI. */
    public static ILoader create(String tag) {
        // Each call makes a new loader here, unlike the library's shared instances, and an acfun
        // tag gives null, where the library returns its AcFun loader.
        return TAG_BILI.equalsIgnoreCase(tag) ? new StreamLoader() : null;
    }

    private static final class StreamLoader implements ILoader {
        private AndroidFileSource dataSource;

        @Override
        public AndroidFileSource getDataSource() {
            return dataSource;
        }

        @Override
        public void load(InputStream in) throws IllegalDataException {
            if (in == null) {
                throw new IllegalDataException("no danmaku stream");
            }
            dataSource = new AndroidFileSource(in);
        }
    }
}
