package app.quran.reader;

import app.base.DrawerActivity;
import app.quran.holder.ItemHolder;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.ShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;
import islamic.apps923.quaran_ayat.ui.custom_views.QuranImageView;

import app.ui.adapter.ItemAdapter;

/**
 * ImagePageFragment is a specialized QuranPageFragment that displays Quranic pages as images.
 */
public class ImagePageFragment extends QuranPageFragment {
    /**
     * Sends a message to the page handler with an optional object.
     *
     * @param what The ID of the message to send
     * @param payload Optional object to include in the message
     */
    private void sendMessage(int what, Object payload) {
        // The obj field is set only for non-null payloads and stays null otherwise.
        Message message = new Message();
        message.what = what;
        if (payload != null)
            message.obj = payload;
        pageHandler.sendMessage(message);
    }

    /**
     * Creates a new Handler to handle message responses from background threads.
     *
     * This handler processes messages related to sharing page images and hiding progress dialogs.
     */
    private void createMessageHandler() {
        // Bound to the main looper so the worker thread's results can touch views and dialogs.
        pageHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The share thread may finish after the fragment is detached. Its result is then
                // dropped.
                if (!isAdded())
                    return;
                // 102: share intent ready, 104: cancel progress
                if (msg.what == 102) {
                    // Progress is hidden on both outcomes, so it never stays up after a share
                    // attempt.
                    startActivity((Intent) msg.obj);
                    ((MainActivityBase) requireActivity()).hideLoading();
                } else if (msg.what == 104)
                    ((MainActivityBase) requireActivity()).hideLoading();
            }
        };
    }

    /**
     * Overrides the setupAdapter method to create an ItemAdapter with custom callbacks.
     *
     * This method initializes the ItemAdapter with callbacks that create and bind
     * ItemHolder views for RecyclerView items. It also creates a message handler
     * for processing messages related to image sharing and progress updates.
     */
    @Override
    public void setupAdapter() {
        // Assigning adapter here is what setupRecyclerView relies on before calling setItems.
        adapter = new ItemAdapter(requireActivity(), new ItemAdapter.AdapterCallbacks() {

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(requireActivity(), ItemHolder.createView(requireActivity(), parent));
            }

            @Override
            public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object item, int pos) {
                ((ItemHolder) holder).bind(item, pos, adapter);
            }
        });
        // The handler is created together with the adapter, so pageHandler exists once the list is
        // set up.
        createMessageHandler();
    }

    /**
     * Handles configuration changes, such as orientation changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the settings if there is a current player item after a configuration change.
        Activity activity = QuranUtils.unwrapActivity(getContext());
        if (activity != null) {
            // Settings are reloaded only while a player item exists.
            if (((MainActivity) activity).getPlayingAya() != null)
                loadSettings();
        }
    }

    /**
     * Generates and shares an image of the current Qur'anic page
     * and opens the Android share dialog.
     */
    public void shareAyaImage() {
        // The layout manager and views are read on the main thread. Only image building moves off
        // it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.horizontalList.getLayoutManager() != null) {
                    int position = getCurrentPageIndex();
                    // Nothing happens, and no progress is shown, when no page is snapped.
                    if (position != -1) {
                        // The snapped page may not be laid out; then imageView stays null and 104 follows.
                        View pageView = binding.horizontalList.getLayoutManager().findViewByPosition(position);
                        final QuranImageView imageView = pageView != null ? pageView.findViewById(R.id.aya_text) : null;
                        // Show progress indicator
                        ((MainActivityBase) requireActivity()).showLoading();
                        // Start a new thread
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Every path below ends in a 102 or 104 message, so the progress
                                // shown above is always hidden.
                                if (imageView != null) {
                                    try {
                                        String ayahHeader = ShareHelper.getAppFooter(requireActivity());
                                        // Use ShareHelper to create and share the image
                                        Intent shareIntent = ShareHelper.createShareIntentWithImages(requireActivity(), ((DrawerActivity) requireActivity()).getToolbarLayout(), imageView, ayahHeader + ShareHelper.getShareHeader(requireActivity()));
                                        // A null intent is reported as 104, the same as a failure.
                                        if (shareIntent != null)
                                            sendMessage(102, shareIntent);
                                        else
                                            sendMessage(104, null);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        sendMessage(104, null);
                                    }
                                } else {
                                    sendMessage(104, null);
                                }
                            }
                        });
                        // Image generation runs off the main thread. Results return only through
                        // pageHandler.
                        thread.start();
                    }
                }
            }
        });
    }
}
