/*
 * Base search screen that connects a text field, a search button and a clear button to a
 * RecyclerView of results. Text edits, the keyboard search action and the search button all pass
 * through updateQuery or submitQuery. Those show the full list allItems for an empty query, or
 * call runSearch, an empty hook that subclasses override to find matches and pass them to
 * showResults. showResults switches between the list and headerLayout and, for a non-empty list,
 * hands it to the adapter and keeps a copy. All of this reads binding, so it may only run between
 * onCreateView and onDestroyView.
 */
package app.search;

import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.ui.binding.ListScreenBinding;
import app.ui.holder.SearchResultViewHolder;

import app.network.InputUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SearchFrgVM;

import java.util.ArrayList;

import base.BaseFragment;

import app.ui.adapter.ItemAdapter;

public class BaseSearchFragment extends BaseFragment {

    public ItemAdapter adapter;
    SearchFrgVM viewModel;
    ListScreenBinding binding;
    /**
     * Starts empty and is shown whenever the query is empty, so nothing is listed unless items are
     * added to it.
     */
    public ArrayList allItems = new ArrayList<>();
    /**
     * Replaced by storeResults with a copy of the last non-empty list shown; an empty or null
     * result leaves it as it was.
     */
    ArrayList searchResults = new ArrayList<>();

    /**
     * This runs from onViewCreated, once for each view.
     */
    private void setupViews() {

        // Scoped to this fragment, so a recreated view gets the same view model back, yet init
        // still runs again for each view.
        viewModel = new ViewModelProvider(this).get(SearchFrgVM.class);
        viewModel.init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);

        binding.recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ItemAdapter(requireActivity(), new ItemAdapter.AdapterCallbacks() {

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {

                return new SearchResultViewHolder(requireActivity(),SearchResultViewHolder.inflate(requireActivity(),parent));
            }

            @Override
            public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object data, int position) {

                ((SearchResultViewHolder)holder).bind(adapter,data,position);
            }
        });

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setEmptyView(binding.headerLayout);

        setupHints();

        {

            // getView() is already set here because this runs from onViewCreated, so looking up
            // customersButton through it works.
            Activity activity = QuranUtils.unwrapActivity(requireActivity());

            FontHelper.applyKufiFont(activity, new View[]{

                    getView().findViewById(R.id.customersButton)
                    , binding.titleText
                    , binding.panel.searchInput
            });
        }

        bindListeners();

        // For a fresh view the field is empty, so clearQuery shows allItems; with allItems empty,
        // showResults makes headerLayout visible, which is why it is hidden again just after.
        // Restored text instead reruns the query.
        if(binding.panel.searchInput.getText().toString().isEmpty()) {

            clearQuery();
            binding.headerLayout.setVisibility(View.GONE);
        }

        else {

            updateQuery(binding.panel.searchInput.getText().toString());
            binding.headerLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ListScreenBinding.inflate(inflater, container,false);
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // From here until the next onCreateView, any listener or method that touches binding would
        // fail, so none may run in that gap.
        binding = null;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public void clearQuery() {

       InputUtils.hideKeyboard(requireActivity());
       // If the field held text, clearing it fires onTextChanged, which runs updateQuery("") and
       // already shows allItems; the call below shows them again in either case.
       binding.panel.searchInput.getText().clear();
       showResults(allItems);

    }

    public void updateQuery(String query) {

        // Example: "  " trims to empty, so the clear button goes and submitQuery("") shows
        // allItems; " al " shows the button and calls submitQuery("al").
        if(!query.trim().isEmpty()) {

            binding.panel.clearButton.setVisibility(View.VISIBLE);
        }

        else {

            binding.panel.clearButton.setVisibility(View.GONE);
        }

        submitQuery(query.trim());

    }

    public void submitQuery(String query) {

        // Only the emptiness of query is checked; runSearch takes no argument, so overrides must
        // read the search field themselves.
        if(!query.isEmpty()) {

            binding.headerLayout.setVisibility(View.GONE);

            runSearch();
        }

        else {

            showResults(allItems);
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    public void runSearch(){}

    public void bindListeners() {


        binding.panel.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                updateQuery(binding.panel.searchInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.panel.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the search action is consumed by returning true; other actions return false
                // and keep their default handling.
                if(i == EditorInfo.IME_ACTION_SEARCH) {

                    InputUtils.hideKeyboard(requireActivity());
                    submitQuery(binding.panel.searchInput.getText().toString().trim());

                    return true;
                }

                return false;
            }
        });

        binding.panel.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputUtils.hideKeyboard(requireActivity());

                submitQuery(binding.panel.searchInput.getText().toString().trim());
            }
        });

        binding.panel.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.panel.clearButton.setVisibility(View.INVISIBLE);

                clearQuery();
                binding.headerLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setupHints() {}

    public void storeResults(ArrayList results) {

        searchResults = new ArrayList<>();

        // Each element is cast to BaseSearchItem, so a list holding any other type throws
        // ClassCastException partway through.
        for(int i = 0; i < results.size(); ++i) {

            searchResults.add((BaseSearchItem) results.get(i));
        }
    }

    public void showResults(ArrayList results) {

        // Null hides both views; an empty list shows only headerLayout and leaves the adapter with
        // its previous items; a non-empty list is shown and stored.
        if(results != null) {

            if(results.size() > 0) {

                binding.headerLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);

                adapter.setItems(results);

                storeResults(results);
            }

            else {

                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }

        else {

            binding.headerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }



}
