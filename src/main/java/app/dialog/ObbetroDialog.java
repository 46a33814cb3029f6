package app.dialog;

import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.callback.SpannableCallback;
import app.obbetro.DownloadItem;
import app.quran.model.Aya2;
import app.store.ObbetroStore;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;
import islamic.apps923.quaran_ayat.ui.custom_views.TafseerView;

/**
 * Shows one aya with its obbetro text. The title names the selected obbetro when there is one.
 */
public class ObbetroDialog extends AppCompatDialog implements SpannableCallback {

    ImageView closeButton;
    View rootView;
    AppCompatTextView titleView;
    AyaView ayaView;
    TafseerView obbetroView;
    Aya2 aya;

    String obbetroText;

    public ObbetroDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);
        setupContent();
    }

    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.obbetro_dialog, null);
        titleView = rootView.findViewById(R.id.obbetroTitle);
        obbetroView = rootView.findViewById(R.id.obbetroText);
        closeButton = rootView.findViewById(R.id.closeButton);
        ayaView = rootView.findViewById(R.id.frontTitle);
        setContentView(rootView);
    }

    private void setupContent() {
        setCancelable(true);
        FontHelper.applyKufiFont(getContext(), titleView, obbetroView);
        FontHelper.applyUserFont(QuranUtils.unwrapActivity(getContext()), ayaView);
        FontHelper.setListTextSizes(ayaView, obbetroView);
        FontHelper.setTextColorFromTheme(getContext(), ayaView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With no selected obbetro, the title keeps whatever text the layout gives it.
        DownloadItem selected = ObbetroStore.getSelected(getContext());
        if (selected != null) {
            titleView.setText(getContext().getString(R.string.showing_obbetro_from) + " " + QuranUtils.getObbetroName(getContext(), selected));
        }
    }

    /**
     * This may be called off the main thread, so the view updates hop to the UI thread. The aya
     * and the obbetro text are set together so they appear at the same time.
     */
    @Override
    public void onResult(Spannable text) {
        QuranUtils.unwrapActivity(getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ayaView.setText(text, TextView.BufferType.SPANNABLE);
                obbetroView.setText(obbetroText);
            }
        });
    }

    /**
     * The text is stored first because the async callback reads it. With a null aya, no callback
     * runs and the views stay empty.
     */
    public void showObbetro(Aya2 aya,String obbetroText) {
        this.aya = aya;
        this.obbetroText = obbetroText;
        if (aya != null) {
            QuranUtils.buildShareTextAsync(getContext(), aya, this);
        }
    }

}
