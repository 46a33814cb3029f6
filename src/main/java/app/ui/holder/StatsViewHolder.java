/*
 * Binds the header row that shows the read count. bind writes the count in Arabic digits, forwards
 * container clicks with the StatsItem and position, and passes the same item to MainActivity's
 * current player fragment when that fragment is a QuranPageFragment. That update runs on every
 * bind of this row, not only when the count changes.
 */
package app.ui.holder;

import app.quran.prefs.FontHelper;
import adapters.QuranListAdapter;
import app.quran.prefs.QuranUtils;
import app.ui.binding.HeaderBinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.AdapterClickListener;
import items.StatsItem;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import app.quran.reader.PlayerBaseFragment;
import app.quran.reader.QuranPageFragment;

/**
 * Header row showing the read count. A click is forwarded to the adapter adapter with the
 * StatsItem.
 */
public class StatsViewHolder extends RecyclerView.ViewHolder {
    Activity activity;
    View rootView;
    QuranListAdapter adapter;
    HeaderBinding binding;

    public StatsViewHolder(Context context, View itemView, QuranListAdapter adapter) {

        super(itemView);

        activity = QuranUtils.unwrapActivity(context);

        this.adapter = adapter;
        this.rootView = itemView;
        binding = HeaderBinding.bind(itemView);
        FontHelper.applyKufiFont(activity,binding.labelText);
    }


    public static View inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.header, parent, false);
    }

    public void bind(Object data, int position, AdapterClickListener clickListener) {
        final StatsItem stat = (StatsItem) data;
        // The label is the stats_read string, a space, and the count in Arabic digits; for
        // example, a count of 12 is written with Arabic digits after the label.
        binding.labelText.setText(activity.getString(R.string.stats_read) + " " + QuranUtils.toArabicDigits(String.valueOf(stat.getCount())));
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickListener is not null-checked, so it must be non-null when the row is
                // clicked.
                clickListener.onAdapterClick(stat, position);
            }
        });

        //inform the current fragment (if any) to update the count
        PlayerBaseFragment currentFragment = ((MainActivity)activity).getPlayerFragment();
        // The instanceof test restricts the update to page fragments; any other player fragment is
        // skipped.
        if(currentFragment != null && currentFragment instanceof QuranPageFragment) {
            currentFragment.updateAyahCount(stat);
        }
    }
}
