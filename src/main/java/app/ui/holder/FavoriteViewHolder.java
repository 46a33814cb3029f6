/*
 * Binds one saved favourite. bind looks up the aya and sura by the favourite's aya id, fills the
 * sura name and note, and sets listeners for opening, deleting, showing obbetro text, sharing and
 * editing the note. The obbetro lookup and the share text are each built on a new thread and
 * posted back to the UI thread, with MainActivity's loading indicator shown before and hidden
 * after. Deletion goes through ChoiceDialog: the delete icon records the row, and onConfirm
 * deletes the favourite asynchronously, removes the row from the adapter and posts a refresh event
 * on EventBus.
 */
package app.ui.holder;

import app.dao.DbAccess;
import dialogs.FavoriteEditDialog;
import app.dialog.ObbetroDialog;
import app.quran.prefs.FontHelper;
import adapters.QuranListAdapter;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.ShareHelper;
import app.ui.binding.AyaItemBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import listeners.AdapterClickListener;
import app.callback.SpannableCallback;
import app.quran.data.AyaRepository;
import app.store.ObbetroStore;
import app.entity.FavoriteRecord;
import app.quran.model.Aya2;
import app.quran.model.SuraInfo;
import app.obbetro.DownloadItem;
import app.obbetro.ObbetroText;
import app.ui.message.ChoiceDialog;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * One favourite row. ChoiceListener delivers the delete confirmation to onConfirm, and
 * SpannableCallback receives the styled aya text.
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder implements ChoiceDialog.ChoiceListener, SpannableCallback {

    View rootView;
    QuranListAdapter adapter;
    Activity activity;
    /**
     * Created once with this holder as its listener; used both for the delete confirmation and for
     * the download message.
     */
    ChoiceDialog messenger;
    FavoriteRecord selectedItem;
    // The aya of the favourite last bound; a text built for an earlier one is dropped
    Aya2 boundAya;
    /**
     * position and selectedItem are set only by the delete icon click and read by onConfirm.
     * This is because that callback takes no arguments.
     */
    int position;
    /**
     * Bound once to the row view in the constructor.
     */
    AyaItemBinding binding;

    public FavoriteViewHolder(Context context, View itemView, QuranListAdapter adapter) {

        super(itemView);

        activity = QuranUtils.unwrapActivity(context);

        this.adapter = adapter;
        this.rootView = itemView;
        binding = AyaItemBinding.bind(itemView);
        FontHelper.applyKufiFont(activity,binding.suraText,
                binding.noteLabel, binding.noteText);

        // The font, text size and theme colour are set once here; bind never changes the aya text
        // colour.
        FontHelper.applyUserFont(activity,binding.ayaView);

        FontHelper.setListTextSizes(
                binding.ayaView
        );

        FontHelper.setTextColorFromTheme(activity,binding.ayaView);

        // The activity must be an AppCompatActivity or this cast throws.
        messenger = new ChoiceDialog(this, (AppCompatActivity) activity);
    }


    /**
     * Inflates aya_item without attaching it, because RecyclerView attaches the row itself.
     */
    public static View inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.aya_item, parent, false);
    }

    /**
     * Opens a new editor dialog for the clicked favourite each time.
     */
    private void showEditor(FavoriteRecord favorite) {
        FavoriteEditDialog dialog = new FavoriteEditDialog(activity);
        dialog.setFavorite(favorite);
        dialog.show();
    }

    /**
     * Shows an aya's obbetro text. The lookup runs on a worker thread, and the dialog or message
     * is shown back on the UI thread.
     */
    static class ObbetroClickListener implements View.OnClickListener {

        final FavoriteViewHolder holder;
        final Aya2 aya;

        ObbetroClickListener(FavoriteViewHolder holder, Aya2 aya) {
            this.holder = holder;
            this.aya = aya;
        }

        @Override
        public void onClick(View v) {
            ((MainActivity)this.holder.activity).showLoading();

            // Each click starts a new thread. The progress shown just above is hidden by
            // ObbetroResultTask on both of its branches.
            Thread thread = new Thread(new ObbetroLookupTask(this));
            thread.start();
        }

        /**
         * Runs on the new thread started by the click; it reaches the activity and aya through the
         * click listener it holds.
         */
        static class ObbetroLookupTask implements Runnable {
            final ObbetroClickListener clickListener;
            ObbetroLookupTask(ObbetroClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void run() {
                final ObbetroText obbetroText =
                        ObbetroStore.getObbetroText(this.clickListener.holder.activity, this.clickListener.aya);
                final ObbetroResultTask task = new ObbetroResultTask(this, obbetroText);
                // The result task is posted so the dialog and the hideLoading call run on the UI
                // thread.
                this.clickListener.holder.activity.runOnUiThread(task);
            }

            /**
             * Runs on the UI thread with the text found by the lookup, which may be null.
             */
            static class ObbetroResultTask implements Runnable {

                final ObbetroLookupTask task;
                final ObbetroText obbetroText;

                ObbetroResultTask (ObbetroLookupTask task, ObbetroText obbetroText) {
                    this.task = task;
                    this.obbetroText = obbetroText;
                }

                @Override
                public void run() {
                    // A null obbetroText means no text was found. The download message is shown only
                    // if getSelected returns an item, and progress is hidden in every case.
                    if(this.obbetroText!=null) {
                        // A new dialog is built for each result, set up with the aya and the found
                        // text.
                        ObbetroDialog dialog = new ObbetroDialog(task.clickListener.holder.activity);
                        dialog.showObbetro(this.task.clickListener.aya, obbetroText.getText());
                        dialog.show();

                        ( (MainActivity)this.task.clickListener.holder.activity).hideLoading();

                    } else {
                        // Unlike the obbetro lookup, this call runs on the UI thread.
                        DownloadItem downloadItem = ObbetroStore.getSelected(this.task.clickListener.holder.activity);
                        ( (MainActivity)this.task.clickListener.holder.activity).hideLoading();
                        // With no selected download item, nothing is shown beyond hiding the
                        // progress.
                        if(downloadItem!=null) {
                            this.task.clickListener.holder.messenger.showMessage(
                                    this.task.clickListener.holder.activity.getString(R.string.need_download) +
                                            " " + QuranUtils.getObbetroName(this.task.clickListener.holder.activity, downloadItem)
                            );
                        }
                    }
                }
            }
        }
    }


    /**
     * Same thread-and-post pattern as ObbetroClickListener, but it builds a share intent from the
     * aya and the favourite's note.
     */
    static class ShareClickListener implements View.OnClickListener {
        final FavoriteViewHolder holder;
        final Aya2 aya;
        final FavoriteRecord favorite;

        ShareClickListener(FavoriteViewHolder holder, Aya2 aya, FavoriteRecord favorite) {
            this.holder = holder;
            this.aya = aya;
            this.favorite = favorite;
        }

        @Override
        public void onClick(View v) {
            ((MainActivity)this.holder.activity).showLoading();

            // A new thread is started on every click.
            Thread thread = new Thread(new ShareTask(this));
            thread.start();
        }

        static class ShareTask implements Runnable {
            final ShareClickListener clickListener;
            ShareTask(ShareClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void run() {
                // The share header is appended after the body, so a body "T" and header "H" give
                // "TH". The note is read on the worker thread.
                String shareText = ShareHelper.buildAyahShareText(this.clickListener.holder.activity, this.clickListener.aya, this.clickListener.favorite.getNote());
                Intent intent = ShareHelper.createShareIntentForText(this.clickListener.holder.activity,  shareText + ShareHelper.getShareHeader(this.clickListener.holder.activity));

                // The intent is started on the UI thread through ShareResultTask.
                this.clickListener.holder.activity.runOnUiThread(new ShareResultTask(this, intent));
            }

            static class ShareResultTask implements Runnable {

                final ShareTask task;
                final Intent intent;

                ShareResultTask (ShareTask task, Intent intent) {
                    this.task = task;
                    this.intent = intent;
                }

                @Override
                public void run() {
                    // A null intent starts nothing; the progress is hidden either way.
                    if (intent != null) {
                        this.task.clickListener.holder.activity.startActivity(intent);
                        ((MainActivity)this.task.clickListener.holder.activity).hideLoading();
                    } else {
                        ((MainActivity)this.task.clickListener.holder.activity).hideLoading();
                    }
                }
            }
        }
    }


    /**
     * data must be a FavoriteRecord. If no aya is found, suraText keeps its previous text, and the obbetro
     * and share listeners receive a null aya.
     */
    public void bind(Object data, final int position, final AdapterClickListener clickListener) {
        // Any other type throws ClassCastException here.
        final FavoriteRecord favorite = (FavoriteRecord) data;
        // The aya lookup runs on the calling thread and may return null.
        Aya2 aya = AyaRepository.getAya(activity, favorite.getAyaId());
        // Set before the async build starts, so the guard below compares against this bind's aya.
        boundAya = aya;

        if (aya != null) {
            // The check runs on the UI thread and compares by reference. For example, if the row
            // is bound to favourite A and then rebound to B before A's text arrives, boundAya is
            // B's aya, so A's text is dropped.
            QuranUtils.buildShareTextAsync(activity, aya, text -> activity.runOnUiThread(() -> {
                if (boundAya == aya) onResult(text);
            }));
            // A null sura leaves suraText unchanged.
            SuraInfo sura = AyaRepository.getSura(activity, aya.getSuraId());

            if(sura != null) {
                binding.suraText.setText(activity.getString(R.string.sura_name) + " " + QuranUtils.getSurahName(activity, sura));
            }
        }

        // getNote must not return null; an empty note shows the default description instead.
        if (favorite.getNote().isEmpty()) {
            binding.noteText.setText(activity.getString(R.string.desc_default));
        } else {
            binding.noteText.setText(favorite.getNote());
        }

        // clickListener is used without a null check, so it must be non-null by the time the panel
        // is clicked.
        binding.panelE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAdapterClick(favorite, position);
            }
        });

        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the target for onConfirm before showing the confirmation dialog.
                FavoriteViewHolder.this.position = position;
                FavoriteViewHolder.this.selectedItem = favorite;
                FavoriteViewHolder.this.messenger.show(activity.getString(R.string.delete_message));
            }
        });

        // New listener objects are created on each bind, so they capture this bind's aya and
        // favourite.
        binding.noteIcon.setOnClickListener(new ObbetroClickListener(this, aya));
        binding.shareIcon.setOnClickListener(new ShareClickListener(this, aya, favorite));
        // The note label, the note text and panelA all open the same editor.
        binding.noteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditor(favorite);
            }
        });
        binding.noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditor(favorite);
            }
        });
        binding.panelA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditor(favorite);
            }
        });
    }


    /**
     * Called directly by the guarded lambda in bind; the post runs at once there because that
     * lambda is already on the UI thread.
     */
    @Override
    public void onResult(Spannable text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ayaView.setText(text, TextView.BufferType.SPANNABLE );
            }
        });

    }

    /**
     * Acts on the selectedItem and position stored by the last delete click. The row is removed
     * from the adapter at once, without waiting for the asynchronous delete.
     */
    @Override
    public void onConfirm() {
        DbAccess.deleteFavoriteAsync(activity, selectedItem);
        Toast.makeText(activity, activity.getString(R.string.lang_toast_removed), Toast.LENGTH_SHORT).show();

        adapter.removeItem(position);
        // The event carries the aya looked up again from selectedItem's aya id.
        EventBus.getDefault().post(new NotifyEvent("REFRESH_FAVS_EVENT", AyaRepository.getAya(activity, selectedItem.getAyaId()), -1));
    }
}
