package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.QuranListAdapter;
import app.base.DrawerActivity;
import app.entity.FavoriteRecord;
import app.quran.prefs.FontHelper;
import app.ui.binding.EmptyListBinding;
import app.ui.message.ChoiceDialog;

import base.BaseFragment;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.FavoritesFrgVM;
import listeners.AdapterClickListener;

/**
 * The drawer's home row: the favourite ayas, each with its sura, note, share, commentary and
 * delete; a row tap opens the reader at its aya. The empty view shows while there are none, and
 * the button under the list clears them all after a question.
 */
public class HomeFragment extends BaseFragment implements AdapterClickListener, ChoiceDialog.ChoiceListener {
    // QuranListAdapter's list type: not the Quran list (1), so rows show no obbetro text.
    static final int VIEW_TYPE_FAVORITES = 2;

    EmptyListBinding binding;
    FavoritesFrgVM viewModel;
    QuranListAdapter adapter;
    View clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmptyListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FavoritesFrgVM.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        adapter = new QuranListAdapter(getHostActivity(), VIEW_TYPE_FAVORITES);
        adapter.setCallbacks(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(view.findViewById(R.id.emptyPanel));
        clearButton = view.findViewById(R.id.clearAllButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoiceDialog(HomeFragment.this, getHostActivity()).show(getString(R.string.favorites_clear_message));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void applyFonts() {
        super.applyFonts();
        FontHelper.applyKufiFont(getHostActivity(), new View[]{binding.titleText, binding.messageText, clearButton});
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.menu_home));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        showFavorites();
    }

    void showFavorites() {
        adapter.setItems(viewModel.getFavorites());
        showClearButton();
    }

    /** The clear button shows while there is something to clear. */
    void showClearButton() {
        clearButton.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A note edited or a row deleted: the rows show the records they hold again (a delete reaches
     * the database on its own thread, so the list is not read back here).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        if (adapter != null && notifyEvent.getEventType().equals("REFRESH_FAVS_EVENT")) {
            adapter.notifyDataSetChanged();
            showClearButton();
        }
    }

    @Override
    public void onAdapterClick(Object item, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("SOURCE_FAVORITE_AYA", ((FavoriteRecord) item).getAyaId());
        ((MainActivity) getHostActivity()).showDisplayTypeFragment(bundle);
    }

    @Override
    public void onConfirm() {
        viewModel.clearFavorites();
        showFavorites();
    }
}
