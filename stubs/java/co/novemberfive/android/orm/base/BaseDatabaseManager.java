// Stand-in for the private co.novemberfive ORM: one SQLite database and its repositories.
package co.novemberfive.android.orm.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import co.novemberfive.android.orm.annotation.Entity;

public class BaseDatabaseManager extends SQLiteOpenHelper {
    private final Map<Class<?>, BaseRepository<?>> repositories = new HashMap<>();

    public BaseDatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** One repository per entity class: its @Entity repositoryClass, else a plain BaseRepository. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T extends BaseEntity> BaseRepository<T> getRepository(Class<T> cls) {
        BaseRepository<?> repository = repositories.get(cls);
        if (repository == null) {
            Entity entity = cls.getAnnotation(Entity.class);
            Class<? extends BaseRepository> type = entity == null ? BaseRepository.class : entity.repositoryClass();
            try {
                repository = type == BaseRepository.class ? new BaseRepository<>(this, cls)
                        : type.getConstructor(BaseDatabaseManager.class).newInstance(this);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            repositories.put(cls, repository);
        }
        return (BaseRepository<T>) repository;
    }

    // tables are created by their repositories
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
