// Stand-in for io.realm:android-adapters' RealmRecyclerViewAdapter, which no registry here serves:
// a RecyclerView adapter over an OrderedRealmCollection (see Realm.java). With autoUpdate, a
// RealmResults' changes redraw the list.
package io.realm;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    @Nullable
    private final OrderedRealmCollection<T> adapterData;

    @SuppressWarnings("unchecked")
    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        // Redraws the whole list, unlike the library, which notifies only the changed ranges.
        if (autoUpdate && data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(results -> notifyDataSetChanged());
        }
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    /** The item at the position, or null outside the data. */
    @Nullable
    public T getItem(int index) {
        return adapterData != null && index >= 0 && index < adapterData.size() ? adapterData.get(index) : null;
    }
}
