package com.briterio.base.model.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each data provider, created on first use and kept for the app's life.
 */
public class DataProviders {

    private static final Map<Class<?>, DataProvider> providers = new HashMap<>();
    private static Context owner;

    private final Context context;

    private DataProviders(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DataProviders from(@NonNull Context context) {
        return new DataProviders(context);
    }

    public static DataProviders from(@NonNull Fragment fragment) {
        return new DataProviders(fragment.requireContext());
    }

    @NonNull
    public <T extends DataProvider> T get(@NonNull Class<T> providerClass) {
        synchronized (providers) {
            // a new application (a new process, or a new test) starts with new providers
            if (owner != context) {
                providers.clear();
                owner = context;
            }
            DataProvider provider = providers.get(providerClass);
            if (provider == null) {
                try {
                    provider = providerClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + providerClass, e);
                }
                provider.onCreate(context);
                providers.put(providerClass, provider);
            }
            return providerClass.cast(provider);
        }
    }
}
