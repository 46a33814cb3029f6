/*
 * Supplies a QuranPageFragment with a list adapter whose rows are PlainItemHolder views. The
 * adapter's callbacks inflate a holder for each new row, and for each bound row they pass the
 * item, its position and the adapter to that holder's bind method.
 */
package app.quran.reader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.holder.PlainItemHolder;

import app.ui.adapter.ItemAdapter;

public class PlainListFragment extends QuranPageFragment {

    @Override
    public void setupAdapter() {
        adapter =  new ItemAdapter(requireActivity(), new ItemAdapter.AdapterCallbacks() {

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                return new PlainItemHolder(requireActivity(), PlainItemHolder.inflate(requireActivity(), parent));
            }

            @Override
            public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position) {
                ((PlainItemHolder) holder).bind(item, position, adapter);
            }
        });
    }

}
