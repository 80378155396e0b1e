// Stand-in for Flutter's NavigationChannel (io.flutter, not served).
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    public void setInitialRoute(String route) {
    }
}
