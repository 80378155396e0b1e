package backend;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in on port 80 of this machine, where the test JVM's hosts file sends the
 * app's test-environment hosts, with fresh seed data for each test.
 */
public class Backend extends ExternalResource {
    private BackendServer server;

    public Store store;

    @Override
    protected void before() throws Throwable {
        store = Store.seeded();
        server = new BackendServer(store);
        server.start("127.0.0.1", 80);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The server goes away, as when the network fails. */
    public void stop() {
        server.stop();
    }
}
