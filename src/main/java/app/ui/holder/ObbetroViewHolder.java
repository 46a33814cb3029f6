/*
 * ObbetroViewHolder finds its views once, in the constructor, and bind redraws them for each
 * DownloadItem. bind picks one of three states in a fixed order: downloading when the item's
 * download event is added or in progress, otherwise downloaded when the file exists, otherwise not
 * downloaded. Choosing a row saves its number as the selected tafseer and refreshes the whole
 * adapter, so every row's radio button reads the preference again.
 */
package app.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import app.quran.prefs.AppConstants;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.obbetro.DownloadItem;
import app.ui.adapter.ItemAdapter;
import download.DownloadEvent;
import download.DownloadService;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;

/**
 * One tafseer row: its name, whether it is the one shown, and its download state. The button
 * downloads a missing file or cancels a running download; a tap on the row chooses the tafseer.
 */
public class ObbetroViewHolder extends RecyclerView.ViewHolder {
    Context context;
    ItemAdapter adapter;
    AppCompatRadioButton chosenView;
    AppCompatTextView nameView;
    AppCompatTextView stateView;
    AppCompatImageView actionView;
    ProgressBar progressView;

    public ObbetroViewHolder(Context context, View itemView, ItemAdapter adapter) {
        super(itemView);
        this.context = context;
        this.adapter = adapter;
        chosenView = itemView.findViewById(R.id.obbetroChosen);
        nameView = itemView.findViewById(R.id.obbetroName);
        stateView = itemView.findViewById(R.id.obbetroState);
        actionView = itemView.findViewById(R.id.obbetroAction);
        progressView = itemView.findViewById(R.id.obbetroProgress);
        // The font is applied once per holder, not on every bind.
        FontHelper.applyKufiFont(QuranUtils.unwrapActivity(context), new View[]{nameView, stateView});
    }

    public static View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.obbetro_item, parent, false);
    }

    public void bind(ItemAdapter adapter, Object data, int position) {
        final DownloadItem item = (DownloadItem) data;
        final String url = item.getUrl(context);
        DownloadEvent event = item.getDownloadEvent();
        // With no event the status is null. The constants call equals on null, which gives false,
        // so the row is treated as not downloading.
        String status = event == null ? null : event.getStatus();
        boolean downloading = DownloadService.Companion.getAddedStatus().equals(status)
                || DownloadService.Companion.getProgressStatus().equals(status);
        boolean downloaded = new File(item.getFilePath(context)).exists();

        nameView.setText(QuranUtils.getObbetroName(context, item));
        chosenView.setChecked(Prefs.getInt(AppConstants.prefKeyObbetro, AppConstants.defaultSelection) == item.getNumber());

        // Downloading is checked before the file check, so a row still being downloaded shows
        // progress and cancel even if its file path already exists.
        if (downloading) {
            int progress = event.getProgress();
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(progress);
            // For example, progress 42 becomes "42%", is passed through toArabicDigits, and is
            // shown after the downloading label and a space.
            stateView.setText(context.getString(R.string.downloading) + " " + QuranUtils.toArabicDigits(progress + "%"));
            actionView.setVisibility(View.VISIBLE);
            actionView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            actionView.setContentDescription(context.getString(R.string.cancel));
            actionView.setOnClickListener(v -> ObbetroDownloadService.cancelDownload(context, url));
        } else if (downloaded) {
            progressView.setVisibility(View.GONE);
            stateView.setText(context.getString(R.string.download_done));
            actionView.setVisibility(View.GONE);
            // Holders are reused, so each branch sets or clears the listener instead of keeping
            // one from an earlier row.
            actionView.setOnClickListener(null);
        } else {
            progressView.setVisibility(View.GONE);
            stateView.setText("");
            actionView.setVisibility(View.VISIBLE);
            actionView.setImageResource(R.drawable.ic_download);
            actionView.setContentDescription(context.getString(R.string.need_download));
            // The url, file path and name are taken when the row is bound, so the click starts the
            // download of the item shown in that row.
            actionView.setOnClickListener(v -> ObbetroDownloadService.enqueueDownload(context, url,
                    item.getFilePath(context), QuranUtils.getObbetroName(context, item)));
        }

        View.OnClickListener choose = v -> {
            Prefs.putInt(AppConstants.prefKeyObbetro, item.getNumber());
            // Uses the adapter passed to bind. A full refresh is needed because the previously
            // chosen row must also be redrawn to clear its check.
            adapter.notifyDataSetChanged();
        };
        // Tapping the row or the radio button runs the same choice.
        itemView.setOnClickListener(choose);
        chosenView.setOnClickListener(choose);
    }
}
