// Stand-in for DanmakuFlameMaster's IllegalDataException: danmaku data a loader cannot read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }

    public IllegalDataException(String message) {
        super(message);
    }
}
