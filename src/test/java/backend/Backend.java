package backend;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in on port 80 of this machine (and the Qiniu upload stand-in on 443), where the test JVM's hosts file sends the
 * app's test-environment hosts, with fresh seed data for each test.
 */
public class Backend extends ExternalResource {
    private BackendServer server;

    public Store store;

    @Override
    protected void before() throws Throwable {
        Thread.currentThread().setUncaughtExceptionHandler(null); // see LateMessages
        // the phone trusts the Qiniu upload hosts' certificate of the stand-in (backend/qiniu.p12)
        System.setProperty("javax.net.ssl.trustStore", new java.io.File(Backend.class.getResource("/backend/qiniu.p12").toURI()).getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        store = Store.seeded();
        server = new BackendServer(store);
        start();
    }

    /** The server (back) on its ports with the data it holds, as when the network returns. */
    public void start() throws Exception {
        for (int tries = 1; ; tries++) { // the previous test's ports may not be free again yet
            try {
                server.start(java.net.InetAddress.getByName("localhost").getHostAddress(), 80); // the hosts file's address
                break;
            } catch (java.net.BindException e) {
                server.stop();
                if (tries == 20) throw e;
                Thread.sleep(250);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
        // the test's windows lay out no more: a frame of theirs that came at the next test's start (asked for by a late callback
        // of this test's app) measured their text or ran ImmersionBar's keyboard listener, which need the application, before there was one
        java.util.List<?> windows = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mRoots");
        for (Object window : windows) {
            org.robolectric.util.ReflectionHelpers.setField(window, "mTraversalScheduled", true);
        }
    }

    /** The server goes away, as when the network fails. */
    public void stop() {
        server.stop();
    }
}
