package io.realm;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for io.realm:android-adapters' RealmRecyclerViewAdapter (not served): rows from an
 * ordered collection; with autoUpdate, every transaction refreshes them.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        adapterData = data;
        if (autoUpdate) Realm.changeListeners.add(this::notifyDataSetChanged);
    }

    public T getItem(int index) {
        return adapterData.get(index);
    }

    @Override
    public int getItemCount() {
        return adapterData.size();
    }

    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }
}
