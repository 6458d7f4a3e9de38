// Stand-in for the private co.novemberfive collections library: an ArrayList that tells its listeners of changes.
package co.novemberfive.android.collections.collections.observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayListObservable<T> extends ArrayList<T> implements ObservableCollection<T> {
    private final List<OnCollectionChangedListener> listeners = new ArrayList<>();

    public ArrayListObservable() {
    }

    public ArrayListObservable(Collection<? extends T> items) {
        super(items);
    }

    @Override
    public void addOnCollectionChangedListener(OnCollectionChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnCollectionChangedListener(OnCollectionChangedListener listener) {
        listeners.remove(listener);
    }

    private <R> R changed(R result) {
        for (OnCollectionChangedListener listener : new ArrayList<>(listeners))
            listener.onCollectionChanged(this);
        return result;
    }

    @Override
    public boolean add(T item) {
        return changed(super.add(item));
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        changed(null);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        return changed(super.addAll(items));
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        return changed(super.addAll(index, items));
    }

    @Override
    public T remove(int index) {
        return changed(super.remove(index));
    }

    @Override
    public boolean remove(Object item) {
        return changed(super.remove(item));
    }

    @Override
    public T set(int index, T item) {
        return changed(super.set(index, item));
    }

    @Override
    public void clear() {
        super.clear();
        changed(null);
    }
}
