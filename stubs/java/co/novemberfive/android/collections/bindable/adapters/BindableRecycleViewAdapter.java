// Stand-in for the private co.novemberfive collections library: a RecyclerView adapter whose row roots bind their item.
package co.novemberfive.android.collections.bindable.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.novemberfive.android.collections.bindable.view.IBindableView;
import co.novemberfive.android.collections.collections.observable.ObservableCollection;

/**
 * Each row is inflated from getLayoutIdForViewType and its root, an IBindableView, is bound with
 * the item. While attached to a RecyclerView the adapter follows the collection's changes.
 */
public class BindableRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    private ObservableCollection<T> collection;
    private ItemClickListener itemClickListener;
    private boolean attached;
    private final ObservableCollection.OnCollectionChangedListener changed = c -> notifyDataSetChanged();

    /** For subclasses that override getLayoutIdForViewType and call setCollection. */
    public BindableRecycleViewAdapter(Context context) {
        this(context, 0, null);
    }

    public BindableRecycleViewAdapter(Context context, @LayoutRes int layoutId, ObservableCollection<T> collection) {
        this.context = context;
        this.layoutId = layoutId;
        this.collection = collection;
    }

    public void setCollection(ObservableCollection<T> collection) {
        listen(false);
        this.collection = collection;
        listen(true);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @LayoutRes
    protected int getLayoutIdForViewType(int viewType) {
        return layoutId;
    }

    /** Null outside the collection. */
    public T getItem(int position) {
        return collection != null && position >= 0 && position < collection.size() ? collection.get(position) : null;
    }

    /** The row's root, inflated with the parent's layout params. */
    protected View onCreateView(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutIdForViewType(viewType), parent, false);
    }

    @Override
    public int getItemCount() {
        return collection == null ? 0 : collection.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(onCreateView(viewType, LayoutInflater.from(context), parent)) {
        };
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION)
                itemClickListener.onItemClicked(v, position);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof IBindableView)
            ((IBindableView<T>) holder.itemView).bind(getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        attached = true;
        listen(true);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        listen(false);
        attached = false;
    }

    // listens only while attached to a RecyclerView
    private void listen(boolean on) {
        if (collection == null || !attached)
            return;
        if (on)
            collection.addOnCollectionChangedListener(changed);
        else
            collection.removeOnCollectionChangedListener(changed);
    }

    public interface ItemClickListener {
        /** view is the clicked row's root. */
        void onItemClicked(Object view, int position);
    }
}
