/*
 * Binds a summary row that shows the sura_name label followed by the item's value, and forwards
 * container clicks to the listener with the SummaryItem and its position. The font is applied once
 * in the constructor, so bind only sets the label text and the click listener.
 */
package app.ui.holder;

import app.quran.prefs.FontHelper;
import adapters.QuranListAdapter;
import app.quran.prefs.QuranUtils;
import app.ui.binding.SummaryItemBinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.AdapterClickListener;
import items.SummaryItem;
import islamic.apps923.quaran_ayat.R;

public class SummaryViewHolder  extends RecyclerView.ViewHolder {
    /**
     * Taken from unwrapActivity so that strings and fonts come from the hosting activity.
     */
    Activity activity;
    View rootView;
    QuranListAdapter adapter;

    SummaryItemBinding binding;

    public SummaryViewHolder(Context context, View itemView, QuranListAdapter adapter) {

        super(itemView);

        activity = QuranUtils.unwrapActivity(context);

        this.adapter = adapter;
        this.rootView = itemView;
        binding = SummaryItemBinding.bind(itemView);
        FontHelper.applyKufiFont(activity,binding.labelText);
    }


    /**
     * Inflates summary_item without attaching it, because RecyclerView attaches the row itself.
     */
    public static View inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.summary_item, parent, false);
    }

    /**
     * data must be a SummaryItem. Unlike AyaViewHolder, clickListener is not null-checked here, so
     * it must be non-null when the row is clicked.
     */
    public void bind(Object data, int position, AdapterClickListener clickListener) {
        final SummaryItem summaryItem = (SummaryItem) data;
        // The value is appended as returned, without conversion to Arabic digits.
        binding.labelText.setText(activity.getString(R.string.sura_name) + " " + summaryItem.getValue());
        // The listener is replaced on each bind, so it captures this bind's item and position.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAdapterClick(summaryItem, position);
            }
        });
    }
}
