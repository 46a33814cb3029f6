/*
 * Shows the source screen. It inflates its layout, gives the drawer's player bar the source title,
 * dismisses the player and creates its view model.
 */
package app.ui.fragment;

import app.ui.binding.RelativeLayoutBinding;

import app.base.DrawerActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SourceFrgVM;

import base.BaseFragment;

public class SourceFragment extends BaseFragment{
    //==================================================================
    RelativeLayoutBinding binding;
    SourceFrgVM viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        binding = RelativeLayoutBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding after the view is destroyed, so the fragment holds no view between
        // one view and the next.
        binding = null;
    }
    //==================================================================

    @Override
    public void onResume() {
        // Runs each time the screen comes back into view, so the title is set again and the player
        // is dismissed again.
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.source));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title is set both here and in onResume.
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.source));
        ((DrawerActivity) getHostActivity()).dismissPlayer();

        // The view model is scoped to this fragment, so it outlives a recreated view, and init is
        // called each time a view is created.
        viewModel= new ViewModelProvider(this).get(SourceFrgVM.class);
        viewModel.init();
    }



}
