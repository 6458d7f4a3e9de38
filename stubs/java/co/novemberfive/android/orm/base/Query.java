// Stand-in for the private co.novemberfive ORM: a SELECT over one repository's table.
package co.novemberfive.android.orm.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;

import java.util.ArrayList;
import java.util.List;

import co.novemberfive.android.collections.collections.observable.CursorCollection;
import co.novemberfive.android.orm.util.OrderBy;

public class Query<T extends BaseEntity> {
    private final BaseRepository<T> repository;
    private String selection;
    private Object[] args = {};
    private OrderBy[] orderBy = {};

    Query(BaseRepository<T> repository) {
        this.repository = repository;
    }

    /** An SQL condition with a '?' for each of args, which are bound as their own types. */
    public Query<T> where(String selection, Object... args) {
        this.selection = selection;
        this.args = args;
        return this;
    }

    public Query<T> orderBy(OrderBy... orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public List<T> all() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = run(false)) {
            while (cursor.moveToNext())
                list.add(repository.fromCursor(cursor));
        }
        return list;
    }

    /** Null when no row matches. */
    public T first() {
        try (Cursor cursor = run(true)) {
            return cursor.moveToFirst() ? repository.fromCursor(cursor) : null;
        }
    }

    /** The rows, read from the open cursor as they are asked for; close it when done. */
    public CursorCollection<T> cursor() {
        return new CursorCollection<>(run(false), repository::fromCursor);
    }

    private Cursor run(boolean one) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(BaseRepository.quote(repository.table));
        if (selection != null)
            sql.append(" WHERE ").append(selection);
        for (int i = 0; i < orderBy.length; i++)
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy[i]);
        if (one)
            sql.append(" LIMIT 1");
        // rawQuery binds only strings: a cursor factory binds the arguments with their types
        return repository.dbm.getDatabase().rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < args.length; i++)
                bind(query, i + 1, args[i]);
            return new SQLiteCursor(driver, table, query);
        }, sql.toString(), null, null);
    }

    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null)
            program.bindNull(index);
        else if (value instanceof Boolean)
            program.bindLong(index, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double)
            program.bindDouble(index, ((Number) value).doubleValue());
        else if (value instanceof Number)
            program.bindLong(index, ((Number) value).longValue());
        else
            program.bindString(index, value.toString());
    }
}
