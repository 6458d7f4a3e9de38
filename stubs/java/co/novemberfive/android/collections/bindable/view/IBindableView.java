// Stand-in for the private co.novemberfive collections library: a view that shows one model.
package co.novemberfive.android.collections.bindable.view;

public interface IBindableView<T> {
    void bind(T model);
}
