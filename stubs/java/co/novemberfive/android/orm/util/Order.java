// Stand-in for the private co.novemberfive ORM: sort direction of an OrderBy.
package co.novemberfive.android.orm.util;

public enum Order {
    ASC, DESC
}
