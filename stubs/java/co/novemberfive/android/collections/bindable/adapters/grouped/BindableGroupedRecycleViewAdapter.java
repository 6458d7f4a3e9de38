// Stand-in for the private co.novemberfive collections library: a RecyclerView adapter of groups, each a header row and its child rows.
package co.novemberfive.android.collections.bindable.adapters.grouped;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import co.novemberfive.android.collections.bindable.view.IBindableView;
import co.novemberfive.android.collections.collections.observable.ObservableCollection;

/**
 * Rows are flat: per group its header row (view type 0, root bound with the group's header), then
 * one row per child (view type 1, root bound with the child).
 */
public class BindableGroupedRecycleViewAdapter<G extends Group<?, ? extends List<?>>> extends RecyclerView.Adapter<BindableGroupedRecycleViewAdapter.BindableViewHolder> {
    private static final int HEADER = 0, CHILD = 1;

    protected final Context context;
    private final int headerLayout, childLayout;
    private final ObservableCollection<G> groups;
    private ItemClickListener itemClickListener;

    public BindableGroupedRecycleViewAdapter(Context context, @LayoutRes int headerLayout, @LayoutRes int childLayout, ObservableCollection<G> groups) {
        this.context = context;
        this.headerLayout = headerLayout;
        this.childLayout = childLayout;
        this.groups = groups;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The child item at a child row, the group at a header row, null outside the rows. */
    public Object getChildItem(int position) {
        for (int i = 0; i < groups.size() && position >= 0; i++) {
            G group = groups.get(i);
            if (position == 0)
                return group;
            if (position <= group.childs.size())
                return group.childs.get(position - 1);
            position -= group.childs.size() + 1;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < groups.size() && position > 0; i++)
            position -= groups.get(i).childs.size() + 1;
        return position == 0 ? HEADER : CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++)
            count += groups.get(i).childs.size() + 1;
        return count;
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == HEADER ? headerLayout : childLayout, parent, false);
        BindableViewHolder holder = new BindableViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION)
                itemClickListener.onItemClicked(v, position);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        Object item = getChildItem(position);
        if (holder.itemView instanceof IBindableView)
            ((IBindableView<Object>) holder.itemView).bind(getItemViewType(position) == HEADER ? ((Group<?, ?>) item).header : item);
    }

    public static class BindableViewHolder extends RecyclerView.ViewHolder {
        public BindableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClicked(View view, int position);
    }
}
