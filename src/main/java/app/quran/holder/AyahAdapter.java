/*
 * Builds one page of verses as a single spannable text, using the binding's list and frame views
 * only when another mode is active. bindView runs first and decides which views are visible.
 * setData then refills getItems, loads typefaces, colors and one shared click listener, and
 * appends sura headings, verses with number markers, sajdah labels and a footer into spanBuilder.
 * Once all text is in the builder, applyMarkHighlight recolors marked, bookmarked, last-read or
 * playing verses and scrollToAyah moves the scroll view, before the text is shown and MainActivity
 * is told the verses are loaded.
 */
package app.quran.holder;

import app.quran.prefs.AppSettings;
import app.quran.prefs.AyahLongClickListener;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import app.ui.binding.ContentBinding;

import app.dao.DbAccess;

import app.quran.data.AyaRepository;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.entity.FavoriteRecord;
import app.quran.model.Aya2;
import app.quran.model.SuraInfo;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import java.util.List;

import spans.SpanBuilder;
import spans.SpanFactory;

import spans.ClickableMovementMethod;

import app.ui.adapter.ItemAdapter;

/**
 * Binds one item view. When display type is "2" and the page is not in the alternate layout, all verses are
 * rendered as one spannable text in ayahText. The alternate layout and type "3" use prepareContent
 * instead.
 */
public class AyahAdapter extends BaseHolder {
    ContentBinding binding;
    /**
     * Holds the page text being built; setData swaps in a fresh builder on each rebuild, and every
     * highlight and showSpannable call acts on the current one.
     */
    SpanBuilder spanBuilder = new SpanBuilder();
    /**
     * The typefaces stay null until setData loads them, and highlightLink and the append methods
     * read them, so those run only after that load.
     */
    Typeface kufiTypeface;
    Typeface ayaTypeface;
    Typeface numberTypeface;
    Typeface headerTypeface;
    /**
     * One listener is shared by every span and the jump button; a tap toggles the player through
     * MainActivity.
     */
    View.OnClickListener clickListener;
    /**
     * All colors are zero until loadColors runs inside setData.
     */
    int normalColor = 0, numberColor = 0, currentColor = 0, headerColor = 0, sajdahColor = 0;

    public AyahAdapter(Context context, View itemView)
    {
        super(context,itemView);
        this.context = context;
        binding=ContentBinding.bind(itemView);
    }

    /**
     * Pads the number with one space on each side, e.g. 12 becomes " 12 ". scrollToAyah searches
     * the text for this string, so it must stay identical to formatAyaNumber.
     */
    private String formatVerseNumber(int number) {
        return " " + String.valueOf(number) + " ";
    }

    /**
     * Marker appended after each verse text in setData, so verse 7 yields " 7 ".
     */
    private String formatAyaNumber(Aya2 aya)
    {
        return " " + String.valueOf(aya.getAyaNumber()) + " ";
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the view is left
     * unattached.
     */
    public static View inflateItem(Context context, ViewGroup viewGroup)
    {
	   return ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.content, viewGroup, false);
    }

    /**
     * Favorites whose verse cannot be loaded are skipped. Each remaining one goes through
     * highlightLink in the bookmark color.
     */
    private void highlightBookmarks()
    {
        List<FavoriteRecord> favorites = DbAccess.getAllFavorites(context);
        for (int i = 0; i < favorites.size(); i++)
        {
            // Every stored favorite is looked up, including ones whose verse is not among this
            // page's items.
            Aya2 aya = AyaRepository.getAya(context,  favorites.get(i).getAyaId());
            if (aya != null) {
                highlightLink(aya.getText(), aya.getAyaId(), context.getResources().getColor(R.color.bookmark_secondary));
            }
        }
    }

    /**
     * Scans this page's items for the last-read id from AppSettings and highlights only the first
     * match; nothing happens when that verse is not on the page.
     */
    private void highlightCurrentAyah()
    {
        int i = 0;
        for (i = 0; i < getItems().size(); i++)
        {
            if (AppSettings.getLastAya() == ((Aya2) getItems().get(i)).getAyaId())
            {
                Aya2 aya= (Aya2) getItems().get(i);
                highlightLink(aya.getText(), aya.getAyaId(), context.getResources().getColor(R.color.bookmark_last_read_color_dark));
                break;
            }
        }
    }

    /**
     * Hides the list and content frame and shows the scroll view with ayahText and the jump
     * button. The jump button takes the clickListener left by the latest setData call. A
     * transparent highlight color keeps pressed spans untinted, and the movement method is set
     * because the verse spans are clickable.
     */
    private void setupTextView()
    {
        binding.contentFrame.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.jumpButton.setVisibility(View.VISIBLE);
        binding.jumpButton.setOnClickListener(clickListener);
        binding.ayahText.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        binding.ayahText.setMovementMethod(ClickableMovementMethod.getInstance());
        FontHelper.setQuranPageTextSize(binding.ayahText);
    }

    /**
     * Restyles the given text in the builder with the verse typeface and a long-clickable span in
     * the given color: a tap runs clickListener, and a long press goes to an AyahLongClickListener
     * for verseId.
     */
    private void highlightLink(String text, int verseId, int color)
    {
        spanBuilder.highlight(text, SpanFactory.typeface(ayaTypeface), SpanFactory.longClickable(clickListener, new AyahLongClickListener(context, verseId), color));
    }

    /**
     * Reapplies bookmark and last-read highlights, shows the text, then scrolls. With an empty
     * list, or a target that is the first item, the view goes to the top. Otherwise it scrolls to
     * the marker of the verse before the target, so target verse 5 gives ayahToScroll 4 and prefix
     * " 4 ". A target with verse number 1, or one not found, leaves ayahToScroll at 0 and no
     * scroll happens.
     */
    private void scrollToAyah(int ayaId)
    {
        highlightBookmarks();
        highlightCurrentAyah();
        showSpannable();

        int ayahToScroll = 0;
        int earlierMarkers = 0;
        if ((getItems().size() > 0) && (((Aya2) getItems().get(0)).getAyaId() != ayaId))
        {
            for (int i = 0; i < getItems().size(); i++)
            {
                if (((Aya2) getItems().get(i)).getAyaId() == ayaId)
                {
                    ayahToScroll = ((Aya2) getItems().get(i)).getAyaNumber() - 1;
                    // The same number may also end an aya of an earlier sura shown before it
                    for (int j = 0; j < i - 1; j++)
                        if (((Aya2) getItems().get(j)).getAyaNumber() == ayahToScroll) earlierMarkers++;
                    break;
                }
            }

            if (ayahToScroll != 0)
            {
                final String prefix = formatVerseNumber(ayahToScroll);
                final int skipped = earlierMarkers;

                // Scroll to the line holding the number marker of the preceding verse
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        String text = binding.ayahText.getText().toString();
                        int position = text.indexOf(prefix);
                        // Skips earlier copies of the same marker; with skipped 1, the second " 4
                        // " in the text is used.
                        for (int k = 0; k < skipped; k++) position = text.indexOf(prefix, position + 1);
                        int line = binding.ayahText.getLayout().getLineForOffset(position);
                        int y = binding.ayahText.getLayout().getLineTop(line);
                        binding.scrollView.scrollTo(0, y);
                    }
                });
            }
        }
        else
        {
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Picks highlights and a scroll target from readerState's mark. A cleared mark, or a mark on
     * the last-read verse, only scrolls there. A jump mark is drawn purple and a player mark red
     * before the scroll, and other mark types get no extra color. Without a mark, the verse
     * MainActivity reports as playing is drawn red and scrolled to when it is on this page.
     * Otherwise only bookmarks and the last-read verse are highlighted and no scroll is made.
     */
    private void applyMarkHighlight() {
        if (readerState.getMark() != null) {
            if (readerState.getMark().isCleared()) {
                scrollToAyah(readerState.getMark().getAyaId());
            } else if (AppSettings.getLastAya() == readerState.getMark().getAyaId()) {
                scrollToAyah(readerState.getMark().getAyaId());
            } else {
                String markText = readerState.getMark().getText();

                if (readerState.getMark().getType() == MarkType.jump) {
                    highlightLink(markText, readerState.getMark().getAyaId(), context.getResources().getColor(R.color.purple_button_normal));
                } else if (readerState.getMark().getType() == MarkType.player) {
                    highlightLink(markText, readerState.getMark().getAyaId(), context.getResources().getColor(R.color.red_error));
                }

                scrollToAyah(readerState.getMark().getAyaId());
            }
        } else {
            Aya2 aya = ((MainActivity) QuranUtils.unwrapActivity(context)).getPlayingAya();

            if (aya != null) {
                for (int i = 0; i < getItems().size(); i++) {
                    // intValue compares values; == on two Integer objects would compare
                    // references.
                    if (((Aya2) getItems().get(i)).getAyaId().intValue() == aya.getAyaId().intValue()) {
                        highlightLink(aya.getText(), aya.getAyaId(), context.getResources().getColor(R.color.red_error));
                        scrollToAyah(aya.getAyaId());
                        return;
                    }
                }
            }

            highlightBookmarks();
            highlightCurrentAyah();
        }
    }
    
    /**
     * The current-verse and header colors both reuse the theme color.
     */
    private void loadColors()
    {
        normalColor = QuranUtils.getThemeColor(context);
        numberColor = context.getResources().getColor(R.color.number_color);
        currentColor = normalColor;
        headerColor = normalColor;
        sajdahColor = context.getResources().getColor(R.color.sajdah_color);
    }

    /**
     * Appends the sajdah label in sajdahColor when getSajdaInfo returns anything non-null; the
     * verse with id 1 is skipped without a lookup.
     */
    private void appendSajdaLabel(Aya2 aya)
    {
        if (aya.getAyaId() != 1)
        {
            Object info = AyaRepository.getSajdaInfo(context, aya);
            
            if (info != null)
            {
                spanBuilder.appendSpannable(context.getString(R.string.sajdah_label), SpanFactory.color(sajdahColor));
            }
        }
    }
    
    private void appendExtras(Aya2 aya)
    {
        appendSajdaLabel(aya);
    }

    /**
     * Pushes the builder's current spans to ayahText; setData and scrollToAyah both call this
     * after their highlights.
     */
    private void showSpannable()
    {
        binding.ayahText.setText(spanBuilder);
    }

    /**
     * The alternate layout delegates to setDefaultData. Otherwise the text is rebuilt only for display
     * type "2"; any other type does nothing.
     */
    @Override
    public void setData(List verses)
    {
        if (readerState.isAltLayout())
        {
            setDefaultData(verses);
        }
        else if (!readerState.isAltLayout() && AppSettings.getDisplayType().equals("2"))
        {
            // Items are replaced by this page's verses, so the highlight and scroll lookups search
            // the same list that is rendered.
            getItems().clear();
            for (int i = 0; i < verses.size(); i++)
            {
                getItems().add((Aya2) verses.get(i));
            }

            // A fresh builder per call keeps the previous page's text out of the new one.
            spanBuilder = new SpanBuilder();
            kufiTypeface = FontHelper.loadTypeface(context, FontHelper.kufiFontPath);
            ayaTypeface = AppSettings.getTypeface(context);
            numberTypeface = FontHelper.loadTypeface(context, FontHelper.quranNumbersFontPath);
            headerTypeface = kufiTypeface;
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity)QuranUtils.unwrapActivity(context)).togglePlayerOnUiThread();
                }
            };

            loadColors();
            
            for (int i = 0; i < verses.size(); i++)
            {
                // A verse numbered 1 starts a sura. The centered, clickable sura name goes on its
                // own line, followed by the basmala unless the verse's id is 1 or the sura is 9.
                // For example, verse 1 of sura 2 gets both, while verse 1 of sura 9 gets only the
                // name. A null SuraInfo adds no heading, but the verse is still appended.
                if (((Aya2) verses.get(i)).getAyaNumber() == 1) {
                    SuraInfo info = loadSuraInfo((Aya2) verses.get(i));

                    if (info != null) {
                        String title = QuranUtils.getSurahName(context, info);
                        SpannableString string = new SpannableString(title);
                        string.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spanBuilder.append(System.getProperty("line.separator"));
                        spanBuilder.appendSpannable(string, SpanFactory.typeface(kufiTypeface), SpanFactory.clickable(clickListener, currentColor));
                        spanBuilder.append(System.getProperty("line.separator"));

                        if ((((Aya2) verses.get(i)).getAyaId() != 1) && (info.getSuraId() != 9)) {
                            spanBuilder.appendSpannable(context.getString(R.string.basmala), SpanFactory.typeface(ayaTypeface), SpanFactory.clickable(clickListener, normalColor));
                            spanBuilder.append(System.getProperty("line.separator"));
                        }
                    }
                }

                String aya = ((Aya2) verses.get(i)).getText();
                String number = formatAyaNumber((Aya2)verses.get(i));

                // Each verse is its text followed by its number marker. Both are long-clickable
                // for the same verse id but use different typefaces and colors.
                spanBuilder.appendSpannable(aya, SpanFactory.typeface(ayaTypeface), SpanFactory.longClickable(clickListener, new AyahLongClickListener(context, ((Aya2) verses.get(i)).getAyaId()), normalColor));
                spanBuilder.appendSpannable(number, SpanFactory.typeface(numberTypeface), SpanFactory.longClickable(clickListener, new AyahLongClickListener(context, ((Aya2) verses.get(i)).getAyaId()), numberColor));
                appendExtras((Aya2)verses.get(i));
            }

            // The footer comes last, and marks are applied only after all text is in the builder.
            appendFooter();
            applyMarkHighlight();

            showSpannable();

            ((MainActivity)QuranUtils.unwrapActivity(context)).onAyahsLoaded();
        }
    }

    /**
     * Turns readerState's footer value into text by string concatenation and adds it on a new,
     * centered line in the header typeface and color.
     */
    public void appendFooter()
    {
        String footer = "" + readerState.getFooterValue();
        SpannableString spanFooter = new SpannableString(footer);
        spanFooter.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, footer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(System.getProperty("line.separator"));
        spanBuilder.appendSpannable(spanFooter, SpanFactory.typeface(headerTypeface), SpanFactory.clickable(clickListener, headerColor));
    }

    /**
     * Binds the base state, then sets the view mode. The alternate layout hides the scroll view
     * and jump button and uses prepareContent. Type "3" hides only the jump button, and type "2"
     * uses the single text view. Other types change nothing further. MainActivity is notified and
     * notifyBound runs in every case.
     */
    public void bindView(Object item, int position, ItemAdapter adapter)
    {
        super.bindBase(item,
                position,
                adapter,
                binding.recyclerView,
                binding.contentFrame,
                binding.contentFrame.findViewById(R.id.content_label)
               );

            if(readerState.isAltLayout())
            {
                binding.scrollView.setVisibility(View.GONE);
                binding.jumpButton.setVisibility(View.GONE);
                prepareContent();
            }
            else if (AppSettings.getDisplayType().equals("3")) {
                binding.jumpButton.setVisibility(View.GONE);
                prepareContent();
            } else if (AppSettings.getDisplayType().equals("2")) {
                setupTextView();
            }
        ((MainActivity)QuranUtils.unwrapActivity(context)).onAdapterBound();
        notifyBound();
    }

    /**
     * Sura metadata for a verse, read by setData for its heading; null means no heading.
     */
    public SuraInfo loadSuraInfo(Aya2 aya)
    {
        return AyaRepository.getSura(context,aya);
    }
}
