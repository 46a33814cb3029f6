/*
 * Shows a vertical list of download items and keeps each row in step with DownloadEvent messages
 * from the default EventBus. onViewCreated builds the view model, the adapter and its row holders,
 * then loads the items. onStart subscribes and onStop unsubscribes, so updateDownload runs only
 * between them. Because onStart follows onViewCreated, the adapter field is already set before any
 * event reaches updateDownload and before onResume calls resetDownloadStates.
 */
package app.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.quran.prefs.DownloadUtils;

import app.ui.binding.RecyclerListBinding;

import app.ui.holder.ObbetroViewHolder;

import app.base.DrawerActivity;

import download.DownloadEvent;

import app.obbetro.DownloadItem;

import app.ui.adapter.ItemAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ObbetroFrgVM;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;

/**
 * List of obbetro download items. Each item holds a DownloadEvent with its state. Events matched
 * by id replace it, and onResume resets every item to a fresh event.
 */
public class ObbetroFragment extends BaseFragment {
    RecyclerListBinding binding;
    ObbetroFrgVM viewModel;
    private ItemAdapter adapter;

    //==================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone so no view is held past its lifetime; binding
        // must not be read after this point.
        binding = null;
    }

    //==================================================================

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.obbetro));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        // Runs after onStart, so the rows are given fresh events while the subscriber is already
        // registered for new ones.
        resetDownloadStates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // register is called only when isRegistered returns false, so repeated onStart calls do not repeat it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while stopped are not delivered here, so rows can miss progress until the
        // reset in the next onResume.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.obbetro));
        ((DrawerActivity) getHostActivity()).dismissPlayer();

        viewModel= new ViewModelProvider(this).get(ObbetroFrgVM.class);
        viewModel.init();

        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);

        // The holder reads ObbetroFragment.this.adapter when it is created, which happens after
        // this constructor returns and the field is set.
        adapter = new ItemAdapter(getHostActivity(), new ItemAdapter.AdapterCallbacks() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                 return new ObbetroViewHolder(getHostActivity(),ObbetroViewHolder.inflateView(getHostActivity(),parent),ObbetroFragment.this.adapter);
            }

            @Override
            public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position) {
                 ((ObbetroViewHolder) holder).bind(adapter, item, position);
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // The list from reloadItems goes straight to the adapter, and its elements are later cast
        // to DownloadItem, so every element must be one.
        showItems(viewModel.reloadItems());
    }

    public void showItems(List items) {
        adapter.setItems(items);
    }

    /**
     * MAIN mode delivers on the main thread, so the adapter can be changed directly. A position of
     * -1 means no item has the event's id, and the event is ignored; otherwise only that row is
     * refreshed through updateItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDownload(DownloadEvent event) {
        int position = DownloadUtils.findPosition(getHostActivity(),adapter.getItems(), event.getId());
        if (position != -1) {
            DownloadItem item = (DownloadItem) adapter.getItems().get(position);
            item.setDownloadEvent(event);
            adapter.updateItem(position, item);
        }
    }


    private void resetDownloadStates() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            DownloadItem item = (DownloadItem) adapter.getItems().get(i);
            DownloadEvent resetEvent = new DownloadEvent();
            item.setDownloadEvent(resetEvent);
            // Puts the same object back at its index; the change itself was already made through
            // setDownloadEvent.
            adapter.getItems().set(i, item);
        }
        // One full refresh after the loop instead of one per item. With three items that means
        // three fresh events and a single rebind of all rows.
        adapter.notifyDataSetChanged();
    }
}
