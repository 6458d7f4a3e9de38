// Stand-in for the private co.novemberfive ORM: stores one entity class in its own SQLite table.
package co.novemberfive.android.orm.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.novemberfive.android.collections.collections.observable.CursorCollection;
import co.novemberfive.android.orm.annotation.Column;
import co.novemberfive.android.orm.annotation.PrimaryKey;
import co.novemberfive.android.orm.util.Order;
import co.novemberfive.android.orm.util.OrderBy;

/**
 * The table is named after the entity class and has one column per @Column field, named after
 * the field. Types without an SQL column type are stored as Gson JSON.
 */
public class BaseRepository<T extends BaseEntity> {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, String> SQL_TYPES = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, boolean.class, Boolean.class})
            SQL_TYPES.put(c, "INTEGER");
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class})
            SQL_TYPES.put(c, "REAL");
        SQL_TYPES.put(String.class, "TEXT");
    }

    protected final BaseDatabaseManager dbm;
    private final Class<T> entityClass;
    final String table;
    private final List<Field> columns = new ArrayList<>();
    private Field primaryKey;

    /** The entity class is the subclass's type argument. */
    public BaseRepository(BaseDatabaseManager dbm) {
        this(dbm, null);
    }

    public BaseRepository(BaseDatabaseManager dbm, Class<T> entityClass) {
        this.dbm = dbm;
        this.entityClass = entityClass != null ? entityClass : typeArgument();
        table = this.entityClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table)).append(" (");
        for (Field f : this.entityClass.getDeclaredFields()) {
            if (!f.isAnnotationPresent(Column.class))
                continue;
            f.setAccessible(true);
            boolean key = f.isAnnotationPresent(PrimaryKey.class);
            if (key)
                primaryKey = f;
            String type = SQL_TYPES.get(f.getType());
            sql.append(columns.isEmpty() ? "" : ", ").append(quote(f.getName())).append(' ')
                    .append(type == null ? "TEXT" : type).append(key ? " PRIMARY KEY" : "");
            columns.add(f);
        }
        dbm.getDatabase().execSQL(sql.append(')').toString());
    }

    @SuppressWarnings("unchecked")
    private Class<T> typeArgument() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Query<T> select() {
        return new Query<>(this);
    }

    /** Null when no row has this primary key. */
    public T find(String id) {
        return select().where(quote(primaryKey.getName()) + " = ?", id).first();
    }

    /** Rows whose column contains the query, case-insensitively, ordered by that column. */
    public CursorCollection<T> search(String column, String query) {
        return select().where(quote(column) + " LIKE ?", "%" + query + "%").orderBy(OrderBy.create(quote(column), Order.ASC)).cursor();
    }

    public void addOrUpdate(T entity) {
        addOrUpdate(Collections.singletonList(entity));
    }

    /** INSERT OR REPLACE by primary key, all in one transaction. */
    public void addOrUpdate(Collection<? extends T> entities) {
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        for (Field f : columns) {
            names.append(names.length() == 0 ? "" : ", ").append(quote(f.getName()));
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        SQLiteDatabase db = dbm.getDatabase();
        db.beginTransaction();
        try (SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO " + quote(table) + " (" + names + ") VALUES (" + marks + ")")) {
            for (T entity : entities) {
                for (int i = 0; i < columns.size(); i++) {
                    Field f = columns.get(i);
                    Object value = f.get(entity);
                    Query.bind(statement, i + 1, value != null && !SQL_TYPES.containsKey(f.getType()) ? GSON.toJson(value, f.getGenericType()) : value);
                }
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        dbm.getDatabase().delete(quote(table), null, null);
    }

    /** The entity of the cursor's current row. */
    T fromCursor(Cursor cursor) {
        try {
            T entity = entityClass.getDeclaredConstructor().newInstance();
            for (Field f : columns) {
                int i = cursor.getColumnIndexOrThrow(f.getName());
                f.set(entity, cursor.isNull(i) ? null : read(cursor, i, f));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor cursor, int i, Field f) {
        Class<?> t = f.getType();
        String type = SQL_TYPES.get(t);
        if (type == null)
            return GSON.fromJson(cursor.getString(i), f.getGenericType());
        if (type.equals("REAL"))
            return t == float.class || t == Float.class ? (Object) cursor.getFloat(i) : (Object) cursor.getDouble(i);
        if (type.equals("TEXT"))
            return cursor.getString(i);
        return t == boolean.class || t == Boolean.class ? (Object) (cursor.getInt(i) != 0) : (Object) cursor.getInt(i);
    }

    static String quote(String name) {
        return '"' + name + '"';
    }
}
