/*
 * Maps a mixed list of ayas, favourites, stats rows, summaries and headers to RecyclerView rows.
 * getItemViewType picks a row kind from each item's class, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills that holder with the item, its position and the click
 * listener. The list is replaced or shrunk in place, with the matching change notifications. The
 * listener is read at each bind, so rows bound before setCallbacks got whatever value was set
 * then.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.entity.FavoriteRecord;
import app.quran.model.Aya2;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.ui.binding.HeaderBinding;
import app.ui.holder.AyaViewHolder;
import app.ui.holder.FavoriteViewHolder;
import app.ui.holder.StatsViewHolder;
import app.ui.holder.SummaryViewHolder;
import islamic.apps923.quaran_ayat.R;
import items.StatsItem;
import items.SummaryItem;
import listeners.AdapterClickListener;
import items.PageHeaderItem;
import items.SuraHeaderItem;

/**
 * The list of the scroll reader and of the item screens: each item class gets its own holder.
 * Type 1 is the Quran list, whose aya rows also show the reminder ("see more") text.
 */
public class QuranListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; an item of any other class, such as the sura and page header items, falls
     * to VIEW_HEADER.
     */
    static final int VIEW_AYA = 1;
    static final int VIEW_FAVORITE = 2;
    static final int VIEW_STATS = 3;
    static final int VIEW_HEADER = 4;
    static final int VIEW_SUMMARY = 5;

    Context context;
    /**
     * Only used as the test type == 1 when an aya holder is created; other values make no
     * difference here.
     */
    int type;
    /**
     * Raw list whose entries may be of any class. setItems stores the caller's list itself rather
     * than a copy, so both sides share it.
     */
    List items = new ArrayList();
    /**
     * Null until setCallbacks is called.
     */
    AdapterClickListener callbacks;

    public QuranListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setCallbacks(AdapterClickListener callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Returns the live list, so changes made through it skip the adapter's notifications.
     */
    public List getItems() {
        return items;
    }

    /**
     * Redraws every row, with no diffing against the old list.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holders are bound with their position, so every row after the removed one is marked changed
     * to rebind with its new index. Example: removing position 2 of 10 leaves 9 items and rebinds
     * positions 2 to 8, which is 7 rows. An out-of-range position throws in List.remove before any
     * notification.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Checks run in order; an item matching none of the four classes, null included, becomes a
     * header.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Aya2) return VIEW_AYA;
        if (item instanceof FavoriteRecord) return VIEW_FAVORITE;
        if (item instanceof StatsItem) return VIEW_STATS;
        if (item instanceof SummaryItem) return VIEW_SUMMARY;
        return VIEW_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_AYA:
                return new AyaViewHolder(context, AyaViewHolder.inflate(context, parent), this, type == 1);
            case VIEW_FAVORITE:
                return new FavoriteViewHolder(context, FavoriteViewHolder.inflate(context, parent), this);
            case VIEW_STATS:
                return new StatsViewHolder(context, StatsViewHolder.inflate(context, parent), this);
            case VIEW_SUMMARY:
                return new SummaryViewHolder(context, SummaryViewHolder.inflate(context, parent), this);
            default:
                // The header row reuses the stats layout and reads it through HeaderBinding.
                return new HeaderHolder(context, StatsViewHolder.inflate(context, parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatches on the holder's class, not the view type, so it relies on onCreateViewHolder
        // having built the holder that getItemViewType chose for this item.
        if (holder instanceof AyaViewHolder) {
            ((AyaViewHolder) holder).bind(item, position, callbacks);
        } else if (holder instanceof FavoriteViewHolder) {
            ((FavoriteViewHolder) holder).bind(item, position, callbacks);
        } else if (holder instanceof StatsViewHolder) {
            ((StatsViewHolder) holder).bind(item, position, callbacks);
        } else if (holder instanceof SummaryViewHolder) {
            ((SummaryViewHolder) holder).bind(item, position, callbacks);
        } else {
            ((HeaderHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sura title and page number rows.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        Context context;
        HeaderBinding binding;

        HeaderHolder(Context context, android.view.View itemView) {
            super(itemView);
            this.context = context;
            binding = HeaderBinding.bind(itemView);
            // The font is applied once per holder, not per bind, because a recycled header row
            // keeps its label view.
            FontHelper.applyKufiFont(context, binding.labelText);
        }

        /**
         * An item that is neither a sura nor a page header leaves the label's old text, which a
         * recycled holder may still show.
         */
        void bind(Object item) {
            if (item instanceof SuraHeaderItem) {
                binding.labelText.setText(context.getString(R.string.sura_name) + " " + ((SuraHeaderItem) item).getTitle());
            } else if (item instanceof PageHeaderItem) {
                // The page number is turned into Arabic digits and placed after the localized page
                // label.
                binding.labelText.setText(context.getString(R.string.quran_page) + " "
                        + QuranUtils.toArabicDigits(String.valueOf(((PageHeaderItem) item).getPageNo())));
            }
        }
    }
}
