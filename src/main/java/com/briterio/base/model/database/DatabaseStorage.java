package com.briterio.base.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.novemberfive.android.orm.base.BaseDatabaseManager;

import com.briterio.base.model.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's databases: one per edition for its content, and named ones such as "global" for
 * festival-wide data.
 */
public class DatabaseStorage {

    private static final Map<String, BaseDatabaseManager> databases = new HashMap<>();
    private static Context owner;

    /** The database of the edition the app shows. */
    @NonNull
    public static BaseDatabaseManager get(@NonNull Context context) {
        return getDatabase(context, "edition_" + Api.festival(context) + "_" + Api.edition(context), null);
    }

    @NonNull
    public static synchronized BaseDatabaseManager getDatabase(@NonNull Context context, @NonNull String name, @Nullable SQLiteDatabase.CursorFactory factory) {
        Context app = context.getApplicationContext();
        // a new application (a new process, or a new test) opens its databases anew
        if (owner != app) {
            databases.clear();
            owner = app;
        }
        BaseDatabaseManager database = databases.get(name);
        if (database == null) {
            database = new BaseDatabaseManager(app, name, factory);
            databases.put(name, database);
        }
        return database;
    }
}
