/*
 * Search screen that fills the base class hooks: it sets the hint and header text, updates the
 * host activity's title and player when resumed, and runs each search through the view model.
 */
package app.search;

import app.base.DrawerActivity;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

public class QuranSearchFragment extends BaseSearchFragment {

    @Override
    public void onResume() {
        // requireActivity() must be both a MainActivity and a DrawerActivity, or the casts below throw.
        super.onResume();
        ((MainActivity) requireActivity()).setPlayerTitle(getString(R.string.search_title));
        ((DrawerActivity) requireActivity()).dismissPlayer();
    }

    @Override
    public void runSearch() {
        super.runSearch();
        // A null result hides both the list and the header, and an empty one shows only the
        // header.
        showResults(viewModel.search(binding.panel.searchInput.getText().toString().trim()));
    }

    @Override
    public void setupHints() {
        super.setupHints();
        binding.panel.searchInput.setHint(getString(R.string.search_hint));
        binding.titleText.setText(getString(R.string.search_header));
    }
}
