// Stand-in for the private co.novemberfive ORM: what every stored entity implements.
package co.novemberfive.android.orm.base;

public interface BaseEntity {
    String getId();
}
