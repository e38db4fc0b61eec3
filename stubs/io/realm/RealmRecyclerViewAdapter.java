// Stands in for RealmRecyclerViewAdapter from Realm's Android adapters (not the Realm library
// itself): a RecyclerView adapter over a managed OrderedRealmCollection. With autoUpdate, while it is
// attached to a RecyclerView, it refreshes after every committed write.
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean hasAutoUpdates;
    private final Runnable listener;
    @Nullable
    private OrderedRealmCollection<T> adapterData;
    private RealmStore listenedStore;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, "
                    + "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.listener = autoUpdate ? () -> {
            if (isDataValid()) {
                notifyDataSetChanged();
            }
        } : null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid() && listenedStore == null) {
            startListening();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (listenedStore != null) {
            stopListening();
        }
    }

    private void startListening() {
        listenedStore = RealmStore.storeOf(adapterData);
        if (listenedStore != null) {
            listenedStore.addCommitListener(listener);
        }
    }

    private void stopListening() {
        listenedStore.removeCommitListener(listener);
        listenedStore = null;
    }

    /**
     * The size of the data, or 0 when there is none or its Realm instance is closed.
     */
    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    /**
     * The element at the position, or null when the data is unusable or the position lies outside it
     * (e.g. a footer row counted by a subclass).
     */
    @Nullable
    public T getItem(int index) {
        if (index < 0 || !isDataValid() || index >= adapterData.size()) {
            return null;
        }
        return adapterData.get(index);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    /**
     * Shows the given collection instead, moving the auto update listener over to it.
     */
    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        boolean wasListening = listenedStore != null;
        if (wasListening) {
            stopListening();
        }
        adapterData = data;
        if (wasListening && isDataValid()) {
            startListening();
        }
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
