// Stand-in for the private co.novemberfive collections library: a read-only list of rows of an open Cursor.
package co.novemberfive.android.collections.collections.observable;

import android.database.Cursor;

import java.util.function.Function;

public class CursorCollection<T> {
    private final Cursor cursor;
    private final Function<Cursor, T> mapper;

    /** mapper turns the cursor's current row into an item. */
    public CursorCollection(Cursor cursor, Function<Cursor, T> mapper) {
        this.cursor = cursor;
        this.mapper = mapper;
    }

    public int size() {
        return cursor.isClosed() ? 0 : cursor.getCount();
    }

    /** Null when index is out of range or the cursor is closed. */
    public T getItem(int index) {
        return !cursor.isClosed() && cursor.moveToPosition(index) ? mapper.apply(cursor) : null;
    }

    public void close() {
        cursor.close();
    }
}
