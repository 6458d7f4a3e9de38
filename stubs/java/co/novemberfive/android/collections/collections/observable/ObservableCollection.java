// Stand-in for the private co.novemberfive collections library: an indexed collection that tells of its changes.
package co.novemberfive.android.collections.collections.observable;

public interface ObservableCollection<T> {
    int size();

    T get(int index);

    void addOnCollectionChangedListener(OnCollectionChangedListener listener);

    void removeOnCollectionChangedListener(OnCollectionChangedListener listener);

    interface OnCollectionChangedListener {
        void onCollectionChanged(ObservableCollection<?> collection);
    }
}
