/*
 * Shows the help labels and an underlined link label. The link opens a URI from resources in
 * whatever app handles it, with a message shown when no app can. onViewCreated sets the title,
 * creates the view model and the messenger, and wires the link; onResume sets the title again.
 */
package app.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.DrawerActivity;
import app.quran.prefs.FontHelper;
import app.ui.binding.LabelsBinding;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.HelpFrgVM;

import base.BaseFragment;

import app.ui.message.ChoiceDialog;

public class HelpFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    LabelsBinding binding;
    public ChoiceDialog messenger;  
    HelpFrgVM viewModel;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LabelsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * Adds the Kufi font to the five labels after the base fonts are applied. It reads the
     * binding, so it needs the view to exist.
     */
    @Override
    public void applyFonts() {
        super.applyFonts();
        FontHelper.applyKufiFont(this.getHostActivity(), new View[]{this.binding.labelFive, this.binding.labelThree, this.binding.labelFour, this.binding.labelOne, this.binding.labelTwo});
    }


    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.help_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title is set here and again in onResume.
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity)this.getHostActivity()).setPlayerTitle(getString( R.string.help_title ));
        ((DrawerActivity) getHostActivity()).dismissPlayer();

        this.viewModel = new ViewModelProvider(this).get(HelpFrgVM.class);
        this.viewModel.init();

        this.messenger = new ChoiceDialog(this.getHostActivity());
        TextView textView = this.binding.labelTwo;
        // OR-ing keeps the existing flags and adds an underline.
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | textView.getPaintFlags());
        this.binding.labelTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
              try {
                      // ACTION_VIEW with no app for the URI throws ActivityNotFoundException. The
                      // exception is caught and shown as a message through messenger, which is
                      // created just before the listener.
                      Uri uri = Uri.parse(getString(R.string.help_link_uri));
                      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                      HelpFragment.this.startActivity(intent);
              } catch (ActivityNotFoundException unused) {
                      HelpFragment.this.messenger.showMessage(HelpFragment.this.getString(R.string.no_app_for_link));
              }
            }
        });
    }


}
