package backend;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What the previous test's app still posted to the main thread after that test ended (a late callback of its background work) is
 * dropped when the next test is set up, as Robolectric dropped what was there at that end: run while the new test was set up, before
 * there was an application, it failed that test (a toast, a frame of the old windows). Named in META-INF/services.
 */
public class LateMessages implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try { // Robolectric's own classes of this test's sandbox, which the set-up thread runs with
            Class.forName("org.robolectric.shadows.ShadowPausedLooper", true, Thread.currentThread().getContextClassLoader())
                    .getMethod("resetLoopers").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // one that the previous test's app's background work posts after that reset and that fails here, before there is an
        // application, is printed: RxJava hands such a failure to this thread's handler, till then the app's crash reporter (Bugly,
        // the JVM's default handler), which ended the test JVM. The Backend rule gives the thread back to it once the new app is there.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }
}
