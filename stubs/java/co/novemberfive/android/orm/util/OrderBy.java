// Stand-in for the private co.novemberfive ORM: one ORDER BY term of a query.
package co.novemberfive.android.orm.util;

public class OrderBy {
    private final String column;
    private final Order order;

    private OrderBy(String column, Order order) {
        this.column = column;
        this.order = order;
    }

    public static OrderBy create(String column, Order order) {
        return new OrderBy(column, order);
    }

    /** The SQL term, e.g. "name ASC". */
    @Override
    public String toString() {
        return column + " " + order.name();
    }
}
