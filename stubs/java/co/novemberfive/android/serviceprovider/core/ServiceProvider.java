// Stand-in for the private co.novemberfive service provider: one shared instance per service class.
package co.novemberfive.android.serviceprovider.core;

import java.util.HashMap;
import java.util.Map;

public class ServiceProvider {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The service, created with its no-arg constructor on first use. */
    public static synchronized <T> T get(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(cls, service);
        }
        return cls.cast(service);
    }
}
