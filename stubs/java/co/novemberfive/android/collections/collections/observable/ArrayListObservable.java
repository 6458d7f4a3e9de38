// Stand-in for the private co.novemberfive collections library: an ArrayList usable as an ObservableCollection.
package co.novemberfive.android.collections.collections.observable;

import java.util.ArrayList;
import java.util.Collection;

/** The app never changes one after building it, so there is no change to tell its listeners. */
public class ArrayListObservable<T> extends ArrayList<T> implements ObservableCollection<T> {
    public ArrayListObservable(Collection<? extends T> items) {
        super(items);
    }

    @Override
    public void addOnCollectionChangedListener(OnCollectionChangedListener listener) {
    }

    @Override
    public void removeOnCollectionChangedListener(OnCollectionChangedListener listener) {
    }
}
