package com.briterio.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briterio.base.model.api.Api;
import com.briterio.base.model.provider.ContentSync;
import com.briterio.base.view.CoreFragment;
import com.briterio.base.view.HomeActivity;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application: loads the enabled modules and opens the app's links through them.
 */
public class CoreApp extends Application {

    private static CoreApp instance;

    /** Loaded modules by codename, in the order of Modules.ENABLED_MODULES. */
    private final Map<String, IModule> modules = new LinkedHashMap<>();

    @NonNull
    public static CoreApp from(@NonNull Context context) {
        return (CoreApp) context.getApplicationContext();
    }

    @NonNull
    public static CoreApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Picasso.get() takes its context from its manifest provider, which Robolectric does not start
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier application of this process set it
        }
        Modules.initialize();
        for (String codename : Modules.ENABLED_MODULES) {
            if (modules.containsKey(codename)) continue;
            try {
                IModule module = (IModule) Class.forName(codename + ".Module").newInstance();
                modules.put(codename, module);
                module.onCreate(this);
            } catch (ClassNotFoundException e) {
                // this build has no such module
            } catch (ReflectiveOperationException e) {
                Log.e("CoreApp", "Cannot load module " + codename, e);
            }
        }
        ContentSync.INSTANCE.start(this);
    }

    public boolean hasModule(@NonNull String codename) {
        return modules.containsKey(codename);
    }

    /** The module loaded for that codename, when it offers the given type. */
    @Nullable
    public <T> T getModuleFeature(@NonNull String codename, @NonNull Class<T> featureClass) {
        IModule module = modules.get(codename);
        return featureClass.isInstance(module) ? featureClass.cast(module) : null;
    }

    @NonNull
    public Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    /** A new builder of an in-app link. */
    @NonNull
    public UriBuilder getUriBuilder() {
        return new UriBuilder(Api.setting(this, R.string.link_scheme));
    }

    @NonNull
    public String getCurrentLocale() {
        return getResources().getConfiguration().getLocales().get(0).toString();
    }

    @Nullable
    public String getFunctionApiUrl() {
        return Api.setting(this, R.string.function_api_url);
    }

    public boolean open(@NonNull Context context, @NonNull Uri uri) {
        return open(context, uri, null);
    }

    /**
     * Shows the screen of the first module that answers the link, in the home activity. From any
     * other context the home activity is started with the link. Returns false when no module
     * answers.
     */
    public boolean open(@NonNull Context context, @NonNull Uri uri, @Nullable Bundle options) {
        HomeActivity home = findHome(context);
        if (home == null) {
            Intent intent = new Intent(context, HomeActivity.class).setData(uri);
            if (options != null) intent.putExtras(options);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        for (IModule module : modules.values()) {
            CoreFragment fragment = module.open(home, uri, options);
            if (fragment != null) {
                home.showFragment(fragment);
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static HomeActivity findHome(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof HomeActivity) return (HomeActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Builds `<scheme>://<path>?<params>`; the first path segment is the link's host. */
    public static class UriBuilder {
        private final Uri.Builder builder = new Uri.Builder();

        UriBuilder(String scheme) {
            builder.scheme(scheme);
        }

        public UriBuilder setPath(String path) {
            int slash = path.indexOf('/');
            builder.authority(slash < 0 ? path : path.substring(0, slash));
            builder.path(slash < 0 ? null : path.substring(slash));
            return this;
        }

        public UriBuilder setParam(String name, String value) {
            builder.appendQueryParameter(name, value);
            return this;
        }

        public Uri build() {
            return builder.build();
        }
    }
}
