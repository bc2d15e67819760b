/*
 * Subclasses AccountBinder.Stub and exposes a flags constant fixed at zero.
 */
package app.service.client;

public class ClientDefaults extends AccountBinder.Stub {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
