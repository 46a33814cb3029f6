/*
 * Binds the reader-page layout into a LinearLayout and fills it from the stored last-aya position.
 * The aya text arrives asynchronously through onResult, while sura, juz, quarter and obbetro
 * details are looked up synchronously in refreshView. setupListeners wires the buttons, which
 * either move AppSettings' last aya and redraw or call dismissAndExit to close the host; it also
 * applies fonts and text sizes. count is view-local state shown in the header, and updateProgress
 * is driven by the host with a percentage and an icon resource.
 */
package islamic.apps923.quaran_ayat.AyaPopup;

import app.network.LocaleContexts;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.ShareHelper;
import app.ui.binding.ReaderPageBinding;

import app.callback.SpannableCallback;

import app.quran.data.AyaRepository;
import app.store.ObbetroStore;
import app.obbetro.DownloadItem;
import app.obbetro.ObbetroText;

import app.quran.model.Aya2;
import app.quran.model.Juz;
import app.quran.model.SuraInfo;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.AyaPopup.Bubble.BubbleFragment;
import islamic.apps923.quaran_ayat.services.WerdiService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Overlay view that shows the stored current aya with its juz, page, sura and obbetro details. Its
 * buttons move the stored last-aya position and then either redraw the view or close the popup.
 */
public class PopupView extends LinearLayout implements SpannableCallback {

    /**
     * Net forward steps: iconBookmark steps add one and iconShare steps take one away, never going
     * below 0. refreshView shows it, and resetCount zeroes it.
     */
    private int count = 0;
    /**
     * Set in the constructor, so every method after construction can use it.
     */
    ReaderPageBinding binding;

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * Closes whichever host opened the popup. Either argument may be null; the bubble path passes
     * a null service, so only finishAffinity runs there, finishing this activity and those below
     * it in the task with the same affinity.
     */
    private void dismissAndExit(WerdiService service, BubbleFragment fragment) {
        if (service != null) {
            service.closePopup();
        }
        if (fragment != null) {
            fragment.requireActivity().finishAffinity();
        }
    }

    private void initBinding(Context context) {
        // Inflates with this view as parent and attaches at once, so the page's views become
        // children of this LinearLayout.
        binding = ReaderPageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void shareAsImage(final Context context) {
        try {
            // Builds the share intent from a rendering of bottomPanel. The caller runs this on a
            // worker thread, so startActivity is posted back to the main looper; any failure is
            // only printed, and no share screen appears.
            Intent intent = ShareHelper.createShareIntentForImage(context, binding.bottomPanel);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
        } catch( Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Redraws from AppSettings.getLastAya(). Details are collapsed first, so every redraw starts
     * with the obbetro hidden. If the aya can't be loaded, only the header texts change and the
     * other fields keep the previous aya's values.
     */
    public void refreshView() {
        // Colour, collapsed details and both header texts are set before the aya lookup.
        FontHelper.setTextColorFromTheme(getContext(), binding.ayaView);
        hideDetails();
        // count is converted by toArabicDigits and padded with one space on each side.
        binding.surahText.setText(" " + QuranUtils.toArabicDigits("" + count) + " ");
        binding.numberText.setText(LocaleContexts.getLocalizedString(getContext(), R.string.popup_title_first) + " " + LocaleContexts.getLocalizedString(getContext(), R.string.popup_title_second));
        // The stored last aya is passed straight to the repository as an id; the sajda check below
        // also uses the aya id, not its number within the sura.
        Aya2 ayaInfo = AyaRepository.getAya(getContext(), AppSettings.getLastAya());
        if (ayaInfo == null) return;
        // The aya text itself arrives later, through onResult.
        QuranUtils.buildShareTextAsync(getContext(), ayaInfo, this);
        // The sajda note reuses ayaTranslationText, so that view is hidden for every non-sajda
        // aya.
        if(!QuranUtils.isSajdaAya(getContext(), ayaInfo.getAyaId()))
            binding.ayaTranslationText.setVisibility(View.GONE);
        else {
            binding.ayaTranslationText.setVisibility(View.VISIBLE);
            binding.ayaTranslationText.setText(LocaleContexts.getLocalizedString(getContext(), R.string.popup_sajdah));
        }

        // For sura 1 the juz panel is neither filled nor hidden, so it keeps the visibility and
        // texts the previous redraw left.
        if(ayaInfo.getSuraNumber() != 1) {
            Juz juz = AyaRepository.getJuz(getContext(), ayaInfo);
            if(juz == null) binding.panelLeft.setVisibility(View.GONE);
            else {
                binding.panelLeft.setVisibility(View.VISIBLE);
                // icon for the quarter's position inside its hizb
                int slot = QuranUtils.getQuarterSlotCount(juz.getNumber() - 1);
                // Slots repeat with period 4, so slot 6 gets f1_2 just like slot 2; any value
                // outside 1 to 8 leaves the previous icon in place.
                switch (slot) {
                    case 1:
                    case 5:
                        binding.iconCopy.setImageResource(R.drawable.f1_1);
                        break;
                    case 2:
                    case 6:
                        binding.iconCopy.setImageResource(R.drawable.f1_2);
                        break;
                    case 3:
                    case 7:
                        binding.iconCopy.setImageResource(R.drawable.f1_3);
                        break;
                    case 4:
                    case 8:
                        binding.iconCopy.setImageResource(R.drawable.f1_4);
                        break;
                }

                // The panel number is the hizb index of juz.getNumber(), while the icon above used
                // that number minus one.
                binding.ayaNumberText.setText(String.valueOf(QuranUtils.getHizbIndex(juz.getNumber())));
            }
        }

        // Runs for every aya, sura 1 included, and shows the label for the quarter index.
        binding.pageText.setText(QuranUtils.getJuzLabel(AyaRepository.getQuarterIndex(getContext(), ayaInfo), getContext()));

        binding.translationText.setText(LocaleContexts.getLocalizedString(getContext(), R.string.aya_label) + " " + QuranUtils.toArabicDigits(String.valueOf(ayaInfo.getAyaNumber())));

        // A missing sura leaves both footer texts showing the previous aya's sura.
        SuraInfo suraInfo = AyaRepository.getSura(getContext(), ayaInfo);
        if (suraInfo != null) {
            binding.footerText.setText(LocaleContexts.getLocalizedString(getContext(), R.string.popup_sura) + " " + QuranUtils.getSurahName(getContext(), suraInfo));
            binding.footerCountText.setText("(" + QuranUtils.toArabicDigits(String.valueOf(suraInfo.getAyaCount())) + " " + LocaleContexts.getLocalizedString(getContext(), R.string.popup_ayat_count) + ")");
        }

        // Obbetro text and the selected obbetro are looked up separately. If there is text but no
        // selection, the title keeps its old text.
        ObbetroText tafaseer = ObbetroStore.getObbetroText(getContext(), ayaInfo);
        DownloadItem item = ObbetroStore.getSelected(getContext());

        if (tafaseer != null) {

            if (item != null) {
                String txt = QuranUtils.getObbetroName(getContext(), item);
                binding.obbetroTitleText.setText(LocaleContexts.getLocalizedString(getContext(), R.string.popup_obbetro_from) + " " + txt + " " + LocaleContexts.getLocalizedString(getContext(), R.string.aya));
            }

            binding.obbetroView.setText(tafaseer.getText());
        } else {
            // A selected obbetro with no text for this aya only gets a short toast. The old
            // obbetro text stays in the hidden view.
            if (item != null) {
                // Posted so the toast is made on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), LocaleContexts.getLocalizedString(getContext(), R.string.need_download) + " " + QuranUtils.getObbetroName(getContext(), item), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }

    /**
     * Zeroes the header counter; the new value shows only on the next refreshView.
     */
    public void resetCount() {
        count = 0;
    }

    /**
     * Title and body are shown and hidden as a pair; iconPause tests only obbetroView, so the
     * title follows it.
     */
    public void showDetails() {
        binding.obbetroTitleText.setVisibility(View.VISIBLE);
        binding.obbetroView.setVisibility(View.VISIBLE);
    }

    public void hideDetails() {
        binding.obbetroTitleText.setVisibility(View.GONE);
        binding.obbetroView.setVisibility(View.GONE);
    }

    @Override
    public void onResult(Spannable str) {
        // Posting keeps setText on the main thread, whichever thread delivers the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            binding.ayaView.setText(str, TextView.BufferType.SPANNABLE);
        });
    }

    /**
     * Call after construction; the listeners capture service and fragment for dismissAndExit and
     * khatmaManager for position changes. The font and size calls at the end run here once, not on
     * every refreshView.
     */
    public void setupListeners(final WerdiService service,final BubbleFragment fragment,final KhatmaManager khatmaManager) {
        this.binding.subtitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndExit(service, fragment);
                // The popup closes first, then MainActivity starts in a fresh task; NEW_TASK
                // allows starting from a non-activity context, and CLEAR_TASK drops any existing
                // task for that activity.
                Intent intent = new Intent(PopupView.this.getContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PopupView.this.getContext().startActivity(intent);
            }
        });
        this.binding.iconZoomIn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a reminder toast and closes; the stored position is left unchanged.
                QuranUtils.showToast(PopupView.this.getContext(), LocaleContexts.getLocalizedString(getContext(), R.string.popup_remind_later));
                dismissAndExit(service, fragment);
            }
        });
        this.binding.iconPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between VISIBLE and GONE; an INVISIBLE obbetro view is left as it
                // is.
                if (PopupView.this.binding.obbetroView.getVisibility() == View.VISIBLE) {
                    PopupView.this.hideDetails();
                } else if (PopupView.this.binding.obbetroView.getVisibility() == View.GONE) {
                    PopupView.this.showDetails();
                }
            }
        });
        this.binding.iconNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances one aya, marks it read, then closes. At 100 the position becomes 101;
                // at 6236 it wraps to 1 and today's werd is reset. setLastFirstAyaUserRead reads
                // the position back after setPreferenceAndRefresh, so it records whatever that
                // call stored.
                if (AppSettings.getLastAya() < 6236) {
                    QuranUtils.setPreferenceAndRefresh(PopupView.this.getContext(), khatmaManager, AppSettings.getLastAya() + 1);
                    AppSettings.setLastFirstAyaUserRead(AppSettings.getLastAya());
                } else {
                    AppSettings.setLastAya( 1);
                    AppSettings.setLastFirstAyaUserRead(1);
                    khatmaManager.resetTodayWerd(PopupView.this.getContext());
                }
                QuranUtils.showToast(PopupView.this.getContext(), LocaleContexts.getLocalizedString(getContext(), R.string.popup_marked_read));
                dismissAndExit(service, fragment);

            }
        });
        this.binding.iconPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host is closed before sharing, and the image of bottomPanel is built on a
                // new thread.
                dismissAndExit(service, fragment);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shareAsImage(PopupView.this.getContext());
                    }
                }).start();
            }
        });
        this.binding.iconBookmark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward without closing. At 6236 nothing happens: no toast, and count does
                // not change. Otherwise count rises by one and the view redraws for the new aya.
                if (AppSettings.getLastAya() < 6236) {
                    QuranUtils.setPreferenceAndRefresh(PopupView.this.getContext(), khatmaManager, AppSettings.getLastAya() + 1);
                    AppSettings.setLastFirstAyaUserRead(AppSettings.getLastAya());
                    QuranUtils.showToast(PopupView.this.getContext(), LocaleContexts.getLocalizedString(getContext(), R.string.popup_position_updated));
                    PopupView.this.hideDetails();
                    count++;
                    PopupView.this.refreshView();
                }
            }
        });

        this.binding.iconShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one aya but never below 1. count drops by one but not below 0, so
                // stepping back past the opening position still moves the aya while the header
                // stays at 0.
                if (AppSettings.getLastAya() > 1) {
                    QuranUtils.setPreferenceAndRefresh( PopupView.this.getContext(), khatmaManager, AppSettings.getLastAya() - 1);
                    AppSettings.setLastFirstAyaUserRead(AppSettings.getLastAya());
                    QuranUtils.showToast(PopupView.this.getContext(), LocaleContexts.getLocalizedString(getContext(), R.string.popup_position_updated));
                    PopupView.this.hideDetails();
                    if (count > 0) {
                        count = count - 1;
                    }
                    PopupView.this.refreshView();
                }
            }
        });
        // The Kufi font goes to the labels and obbetro views, the user's bold font to the aya
        // text, and list text sizes to the aya and obbetro views.
        FontHelper.applyKufiFont(getContext(), new View[]{binding.obbetroBodyText, binding.obbetroView, binding.subtitleText, binding.titleText, binding.ayaTranslationText, binding.ayaNumberText, binding.pageText, binding.footerText, binding.obbetroTitleText, binding.juzText, binding.surahText, binding.numberText});
        FontHelper.applyUserFontBold(getContext(), new View[]{binding.ayaView});
        FontHelper.setListTextSizes(new TextView[]{binding.ayaView, binding.obbetroView});

    }

    /**
     * percent is a percentage. The bar gets it truncated while the text gets formatDecimal, e.g. 99.7
     * gives 99 on the bar. Each view is skipped when null.
     */
    public void updateProgress(float percent, int imageResourceId) {
        if (binding.progressBar != null) {
            binding.progressBar.setProgress((int) percent);
        }
        if (binding.obbetroFooterText != null) {
            binding.obbetroFooterText.setText(QuranUtils.formatDecimal(percent) + "%");
        }

        // The icon is whatever resource the caller passes; BubbleFragment passes the one
        // KhatmaManager picks for the same percentage.
        if (binding.iconZoomOut != null) {
            binding.iconZoomOut.setImageResource(imageResourceId);
        }
    }
}
