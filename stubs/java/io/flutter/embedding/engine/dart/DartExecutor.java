// Stand-in for Flutter's DartExecutor (io.flutter, not served): there is no Dart code to run here.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
