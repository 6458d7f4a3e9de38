// Stand-in for the private co.novemberfive collections library: a header and its child items.
package co.novemberfive.android.collections.bindable.adapters.grouped;

public class Group<H, C> {
    public final H header;
    public final C childs;

    public Group(H header, C childs) {
        this.header = header;
        this.childs = childs;
    }

    /** The header's text. */
    @Override
    public String toString() {
        return String.valueOf(header);
    }
}
