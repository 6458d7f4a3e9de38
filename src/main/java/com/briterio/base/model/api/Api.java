package com.briterio.base.model.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.briterio.base.R;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Access to the festival API: where it is and which festival and edition the app shows.
 */
public class Api {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /** A Retrofit builder on the API base URL that reads and writes JSON. */
    @NonNull
    public static Retrofit.Builder createRestAdapterBuilder(@NonNull Context context) {
        return new Retrofit.Builder()
                .baseUrl(setting(context, R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    @NonNull
    public static String festival(@NonNull Context context) {
        return setting(context, R.string.festival_id);
    }

    @NonNull
    public static String edition(@NonNull Context context) {
        return setting(context, R.string.edition_id);
    }

    /**
     * A setting: the value stored under the resource's name in the "settings" preferences, else
     * the resource itself.
     */
    @NonNull
    public static String setting(@NonNull Context context, @StringRes int id) {
        String name = context.getResources().getResourceEntryName(id);
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(name, context.getString(id));
    }
}
