/*
 * Binds one search result row, which is one of four kinds told apart by the getSearchItemType
 * string: a sura-count header, an aya-count header, a sura, or an aya. Header kinds show the
 * header panel with a label and a value. Sura and aya kinds show the item panel with a title and
 * page, and only aya rows show the aya text. Tapping a non-header row calls openItem, which hides
 * the keyboard and passes the sura number and aya-in-sura to MainActivity.showDisplayTypeFragment.
 */
package app.ui.holder;

import app.quran.prefs.FontHelper;
import app.network.InputUtils;
import app.quran.prefs.QuranUtils;
import app.ui.binding.SearchResultItemBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.SuraInfo;
import search.AyaSearchItem;
import app.ui.adapter.ItemAdapter;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used as is for lookups and cast to AppCompatActivity and MainActivity in openItem, so it
     * must be the activity itself.
     */
    Context context;
    View rootView;
    SearchResultItemBinding binding;

    public SearchResultViewHolder(Context context, View itemView) {

        super(itemView);
        this.context = context;
        this.rootView = itemView;
        binding = SearchResultItemBinding.bind(itemView);
        FontHelper.applyKufiFont(QuranUtils.unwrapActivity(context));

        FontHelper.applyKufiFont(QuranUtils.unwrapActivity(context),
                binding.headerValue, binding.headerLabel,
                binding.titleText, binding.pageText);


        FontHelper.applyUserFont(QuranUtils.unwrapActivity(context),binding.ayaText);

        FontHelper.setListTextSizes(
                binding.ayaText
        );

        // The theme colour is set once; bind never recolours ayaText.
        FontHelper.setTextColorFromTheme(context,binding.ayaText);
    }


    public static View inflate(Context context, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.searchresult_item, parent, false);
    }

    /**
     * A missing aya clears all three texts. Otherwise the title is the sura name, the aya label
     * and the aya-in-sura number in Arabic digits.
     */
    private void bindAyaItem(int ayaId) {
        Aya2 aya = AyaRepository.getAya(context,ayaId);
        if (aya != null) {
            SuraInfo sura = AyaRepository.getSura(context,aya);
            binding.titleText.setText(QuranUtils.getSurahName(context, sura) + " " + context.getString(R.string.aya) + " " + QuranUtils.toArabicDigits("" + aya.getAyaInSura()));
            binding.pageText.setText(QuranUtils.toArabicDigits("" + aya.getPage()));
            binding.ayaText.setText(aya.getText());
        } else {
            binding.titleText.setText("");
            binding.pageText.setText("");
            binding.ayaText.setText("");
        }
    }


    public void bind(ItemAdapter adapter, Object data, final int position) {
        final BaseSearchItem item = (BaseSearchItem) data;
        // Types are matched by string equality. An unknown type changes no panel or text, but it
        // still gets the click listener below.
        if (item.getSearchItemType().equals("SuraHeaderType")) {
            binding.itemPanel.setVisibility(View.GONE);
            binding.headerPanel.setVisibility(View.VISIBLE);
            binding.headerLabel.setText(context.getString(R.string.sura_count_in_the_quran));
            binding.headerValue.setText(QuranUtils.toArabicDigits(item.getSearchItemHeaderValue()));
        } else if (item.getSearchItemType().equals("AyaHeaderType")) {
            binding.itemPanel.setVisibility(View.GONE);
            binding.headerPanel.setVisibility(View.VISIBLE);
            binding.headerLabel.setText(context.getString(R.string.aya_count_in_the_sura));
            binding.headerValue.setText(QuranUtils.toArabicDigits(item.getSearchItemHeaderValue()));
        } else if (item.getSearchItemType().equals("SuraType")) {
            binding.headerPanel.setVisibility(View.GONE);
            binding.itemPanel.setVisibility(View.VISIBLE);
            binding.ayaText.setVisibility(View.GONE);
            // A SuraType item must be a SuraInfo, or this cast throws.
            SuraInfo sura = ((SuraInfo) item);
            Aya2 firstAya = AyaRepository.getFirstAyaOfSura(context, sura);
            // The number and the space after it go through toArabicDigits together, followed by
            // the sura label and the sura's name.
            binding.titleText.setText(QuranUtils.toArabicDigits(sura.getSuraNumber() + " ") +
                    context.getString(R.string.sura) + " " + QuranUtils.getSurahName(context, sura));
            // The page shown is that of the sura's first aya.
            binding.pageText.setText(QuranUtils.toArabicDigits("" + firstAya.getPage()));
        } else if (item.getSearchItemType().equals("AyaType")) {
            binding.headerPanel.setVisibility(View.GONE);
            binding.itemPanel.setVisibility(View.VISIBLE);
            binding.ayaText.setVisibility(View.VISIBLE);
            bindAyaItem(((AyaSearchItem) item).getAyaId());
        }

        // The item and position are captured per bind; both header kinds ignore taps.
        binding.clickArea.setOnClickListener(view -> {
            if(!item.getSearchItemType().equals("SuraHeaderType") && !item.getSearchItemType().equals("AyaHeaderType"))
                openItem(item, position);
        });
    }

    /**
     * Only SuraType and AyaType items navigate; context must be a MainActivity for the casts
     * below.
     */
    public void openItem(BaseSearchItem item,int position) {
        InputUtils.hideKeyboard((AppCompatActivity)context);

        if (item.getSearchItemType().equals("SuraType")) {
            SuraInfo sura = ((SuraInfo) item);
            // Looks up the first aya by the sura's first aya id, which is a different lookup from
            // the one bind uses for the page.
            Aya2 firstAya = AyaRepository.getAya(context, sura.getFirstAyaId());
            Bundle params = new Bundle();
            params.putInt("SOURCE_SEARCH_SURA", sura.getSuraNumber());
            params.putInt("SOURCE_SEARCH_AYA_IN_SURA", firstAya.getAyaInSura());
            ((MainActivity)context).showDisplayTypeFragment(params);
        } else if (item.getSearchItemType().equals("AyaType")) {
            // The aya is looked up again by id, and its sura supplies the sura number for the
            // bundle.
            Aya2 aya = AyaRepository.getAya(context, ((AyaSearchItem) item).getAyaId());
            SuraInfo sura = AyaRepository.getSura(context, aya);
            Bundle params = new Bundle();
            params.putInt("SOURCE_SEARCH_SURA", sura.getSuraNumber());
            params.putInt("SOURCE_SEARCH_AYA_IN_SURA", aya.getAyaInSura());
            ((MainActivity)context).showDisplayTypeFragment(params);
        }
    }
}
