/*
 * Binds one aya row of the Quran list. bind picks the aya's text colour from the last-read aya,
 * its mark type, the playing aya and favourites, then shows the sajda label and the quarter and
 * hizb marker, wires click and long-click handlers, and shows the obbetro text when requested. The
 * aya text itself arrives later: bind starts QuranUtils.buildShareTextAsync with this holder as
 * its SpannableCallback, and onResult posts the Spannable to the UI thread. Fonts and text sizes
 * are set once in the constructor, so bind only changes colours, visibility, text and listeners.
 */
package app.ui.holder;

import dialogs.AyaMenuDialog;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.dao.DbAccess;
import app.ui.binding.SeeMoreItemBinding;
import adapters.QuranListAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.AdapterClickListener;
import app.callback.SpannableCallback;
import app.quran.data.AyaRepository;
import app.store.ObbetroStore;
import app.quran.model.Aya2;
import app.quran.model.Juz;
import app.entity.FavoriteRecord;
import app.obbetro.ObbetroText;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;

/**
 * Implements SpannableCallback so the asynchronous text builder can hand the styled aya text
 * straight to this holder.
 */
public class AyaViewHolder extends RecyclerView.ViewHolder implements SpannableCallback {

    Activity activity;
    View rootView;
    QuranListAdapter adapter;
    /**
     * Fixed for the life of the holder; when false, every bind hides seeMoreText.
     */
    boolean showObbetro;
    SeeMoreItemBinding binding;

    public AyaViewHolder(Context context, View itemView, QuranListAdapter adapter, boolean showObbetro) {

        super(itemView);

        // bind() and onResult() use this activity, and bind() casts it to MainActivity, so
        // the context must unwrap to one.
        activity = QuranUtils.unwrapActivity(context);

        this.showObbetro = showObbetro;
        this.adapter = adapter;
        this.rootView = itemView;
        binding = SeeMoreItemBinding.bind(itemView);
        // Fonts and sizes are applied once here, because the holder is reused for many rows and
        // bind never changes them.
        FontHelper.applyKufiFont(activity,
                binding.titleText, binding.textThird,
                binding.textSecond, binding.textFirst
        );
        FontHelper.applyUserFontBold(activity,binding.ayaView);

        FontHelper.setListTextSizes(
                binding.ayaView
        );

    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * gives the view the parent's layout params.
     */
    public static View inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.see_more_item, parent, false);
    }

    /**
     * Runs a database lookup on the calling thread. It sets a colour only when a favourite exists,
     * and bind calls it after the mark and playing colours, so a favourite overrides both.
     */
    private void applyHighlight(int ayaId, AyaView ayaView) {
        FavoriteRecord favorite = DbAccess.getFavoriteByAya(activity, ayaId);
        if (favorite != null) {
            ayaView.setTextColor(activity.getResources().getColor(R.color.favorite_highlight));
        }
    }

    /**
     * Builds a new dialog on each long click, set up with the aya and adapter position captured at
     * bind time.
     */
    private void showMenu(Aya2 aya,int position) {
        AyaMenuDialog dialog = new AyaMenuDialog(activity);
        dialog.setup(aya,position);
        dialog.show();
    }


    /**
     * data must be an Aya2. Rows are recycled, so each branch below sets visibility both ways. An
     * aya id of 0 skips colouring, listeners, the sajda label and the top row, but the translation
     * block still runs.
     */
    public void bind(Object data, int position, AdapterClickListener clickListener) {

        // Any other type throws ClassCastException here.
        Aya2 aya = (Aya2) data;

        if(aya.getAyaId() != 0) {
            // The styled text is delivered through onResult, not returned, so ayaView keeps its
            // old text until the builder calls back.
            QuranUtils.buildShareTextAsync(activity,  aya, this);

            // The last-read aya skips the whole else branch, so its colour wins over mark type,
            // playing aya and favourite.
            if (AppSettings.getLastAya() == aya.getAyaId()) {
                binding.ayaView.setTextColor(activity.getResources().getColor(R.color.last_read_highlight));
            } else {
                // A mark type other than these three sets no colour here.
                if (aya.getMarkType() == MarkType.jump) {
                    binding.ayaView.setTextColor(activity.getResources().getColor(R.color.diff_2));
                } else if (aya.getMarkType() == MarkType.player) {
                    binding.ayaView.setTextColor(activity.getResources().getColor(R.color.player_highlight));
                } else if (aya.getMarkType() == MarkType.no_mark) {
                    FontHelper.setTextColorFromTheme(activity, binding.ayaView);
                }

                // Requires the activity to be MainActivity. The ids are compared by intValue
                // because == on two Integer objects compares references, not values.
                Aya2 playingAya = ((MainActivity)activity).getPlayingAya();
                if(playingAya != null) {
                    if (aya.getAyaId().intValue() == playingAya.getAyaId().intValue()) binding.ayaView.setTextColor(activity.getResources().getColor(R.color.player_highlight));
                }

                applyHighlight(aya.getAyaId(), binding.ayaView);
            }

            boolean isSajdaAya = QuranUtils.isSajdaAya(activity, aya.getAyaId());

            if (isSajdaAya) {
                binding.textThird.setVisibility(View.VISIBLE);
                binding.textThird.setText(activity.getString(R.string.sjada_normal));
            } else {
                binding.textThird.setVisibility(View.GONE);
            }

            // Aya id 1 always hides the top row; for any other id the row shows only when a juz is
            // found.
            if (aya.getAyaId()!=1) {
                Juz  juz = AyaRepository.getJuz(activity, aya);
                if(juz == null) {
                    binding.topRow.setVisibility(View.GONE);
                } else {
                    binding.topRow.setVisibility(View.VISIBLE);

                    // Slot values pair up onto four icons, so a slot of 6 selects f1_2, the same
                    // as 2. A value outside 1 to 8 leaves the previous image in place.
                    int qunitIndex = QuranUtils.getQuarterSlotCount(juz.getNumber() - 1);

                    switch (qunitIndex) {
                        case 1:
                        case 5:
                            binding.imageIcon.setImageResource(R.drawable.f1_1);
                            break;
                        case 2:
                        case 6:
                            binding.imageIcon.setImageResource(R.drawable.f1_2);
                            break;
                        case 3:
                        case 7:
                            binding.imageIcon.setImageResource(R.drawable.f1_3);
                            break;
                        case 4:
                        case 8:
                            binding.imageIcon.setImageResource(R.drawable.f1_4);
                            break;
                        default:
                            break;
                    }


                    int hizbIndex = QuranUtils.getHizbIndex(juz.getNumber());
                    binding.textFirst.setText(QuranUtils.toArabicDigits(String.valueOf(hizbIndex)));

                    // Multiplying by white leaves the drawable's colours unchanged, so the
                    // last-read row shows the icon untinted while other rows get the bookmark
                    // tint.
                    if (AppSettings.getLastAya() == aya.getAyaId()) {
                        binding.imageIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    } else {
                        binding.imageIcon.setColorFilter(activity.getResources().getColor(R.color.bookmark), PorterDuff.Mode.MULTIPLY);
                    }
                }
            } else {
                binding.topRow.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so they capture this row's aya and position.
            // With a null clickListener a tap does nothing, but a long click still opens the menu.
            binding.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) clickListener.onAdapterClick(aya, position);
                }
            });

            // Returning true consumes the long click, so no click follows it.
            binding.frame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenu(aya, position);
                    return true;
                }
            });

            // seeMoreText gets the same handlers as the frame, so tapping the obbetro text acts
            // like tapping the row.
            binding.seeMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) clickListener.onAdapterClick(aya, position);
                }
            });

            binding.seeMoreText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenu(aya, position);
                    return true;
                }
            });

            // An aya-in-sura number of 0 hides the left panel; any other value shows it.
            if (aya.getAyaInSura() == 0) {
                binding.leftPanel.setVisibility(View.GONE);
            } else {
                binding.leftPanel.setVisibility(View.VISIBLE);
            }
        }

        // With no obbetro text found, seeMoreText is hidden, so a recycled row shows none.
        if (showObbetro) {
            // The lookup runs on whichever thread calls bind.
            ObbetroText obbetroText = ObbetroStore.getObbetroText(activity, aya);
            if (obbetroText != null) {
                binding.seeMoreText.setVisibility(View.VISIBLE);
                // The length limit and the view-more and view-less labels are set before the
                // content is given to the view.
                binding.seeMoreText.setTextMaxLength(850);
                binding.seeMoreText.setLabels(
                        activity.getString(R.string.view_more),
                        activity.getString(R.string.view_less));
                binding.seeMoreText.setContent(obbetroText.getText());
            } else {
                binding.seeMoreText.setVisibility(View.GONE);
            }
        } else {
            binding.seeMoreText.setVisibility(View.GONE);
        }
    }



    /**
     * May be called from the builder's thread, so the text is posted; runOnUiThread runs it at
     * once if already on the UI thread.
     */
    @Override
    public void onResult(Spannable text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ayaView.setText(text, TextView.BufferType.SPANNABLE);
            }
        });

    }
}
