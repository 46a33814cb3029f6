/*
 * The adapter holds no view logic of its own: RecyclerView asks it for holders and bindings, and
 * it hands each request to the AdapterCallbacks it was built with, passing itself, the item and
 * its position. The item list is shared by reference through getItems and setItems, so a change
 * made to it directly shows only after the caller notifies the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a plain item list. The holders are made and bound by the screen
 * through AdapterCallbacks.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdapterCallbacks {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

        void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position);
    }

    Context context;
    AdapterCallbacks callbacks;
    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setItems is called.
     */
    List items = new ArrayList();

    public ItemAdapter(Context context, AdapterCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public List getItems() {
        return items;
    }

    /**
     * The list is kept, not copied; passing null makes the next getItemCount throw
     * NullPointerException.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Position must be inside the list, and the list must support set; replacing keeps the size,
     * so a single-item change notice is enough.
     */
    public void updateItem(int position, Object item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return callbacks.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter passes itself so a callback can call updateItem or notify changes from
        // inside a holder.
        callbacks.bindViewHolder(this, holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
