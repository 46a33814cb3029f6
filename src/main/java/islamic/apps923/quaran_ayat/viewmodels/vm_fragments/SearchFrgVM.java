/*
 * Runs one query against sura names and ayah text and flattens the matches into a single display
 * list. The list holds a sura header, the suras sorted by number, an ayah header, then the ayahs.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import search.AyaSearch;

import base.BaseViewModel;

import app.quran.model.SuraInfo;

import app.quran.data.AyaRepository;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchFrgVM extends BaseViewModel {
    public SearchFrgVM(Application application) {
        super(application);
    }

    public ArrayList search(String query) {
        ArrayList results = new ArrayList();
        // The repository's matches are extended with suras whose name contains the query or is
        // contained in it. An empty query is contained in every name, so it adds every sura.
        // suraResults must be a mutable list, since it is added to.
        List suraResults = AyaRepository.searchSuras(getApp(), query);
        String[] suraNames = getApp().getResources().getStringArray(R.array.sys_suraNames);
        for (int i = 0; i < suraNames.length; i++) {
            if (suraNames[i].contains(query) || query.contains(suraNames[i])) {
                SuraInfo suraInfo = AyaRepository.getSura(getApp(), (i + 1));
                suraResults.add(suraInfo);
            }
        }
        // Ascending by sura number, so name matches and repository matches interleave in Quran
        // order.
        Collections.sort(suraResults, new Comparator<SuraInfo>() {
            @Override
            public int compare(SuraInfo lhs, SuraInfo rhs) {
                return (lhs.getNumber() - rhs.getNumber());
            }
        });

        // Each header is added only when its section has items, and it carries the count as text.
        // For 2 suras and 5 ayahs the list is header "2", two suras, header "5", five ayahs.
        if (suraResults.size() > 0) {
            results.add(new BaseSearchItem() {
                @Override
                public String getSearchItemType() {
                    return "SuraHeaderType";
                }

                @Override
                public String getSearchItemHeaderValue() {
                    return "" + suraResults.size();
                }
            });
        }
        results.addAll(suraResults);
        List ayahResults = AyaSearch.search(getApp(), query);

        if (ayahResults.size() > 0) {
            results.add(new BaseSearchItem() {
                @Override
                public String getSearchItemType() {
                    return "AyaHeaderType";
                }

                @Override
                public String getSearchItemHeaderValue() {
                    return "" + ayahResults.size();
                }
            });
        }
        results.addAll(ayahResults);
        return results;
    }
}
