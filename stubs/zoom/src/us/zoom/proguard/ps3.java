// Stand-in for the Zoom Meeting SDK (internal class): the registry of module services by type.
package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;

public class ps3 {
    private static final ps3 INSTANCE = new ps3();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ps3 a() { return INSTANCE; }

    /** The service registered for type, or null. */
    public synchronized <T> T a(Class<T> type) { return type.cast(services.get(type)); }

    /** Registers service for type; null unregisters. */
    public synchronized <T> void b(Class<T> type, T service) {
        if (service == null) services.remove(type);
        else services.put(type, service);
    }
}
