package fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.DrawerActivity;
import app.quran.prefs.FontHelper;

import base.BaseFragment;

import islamic.apps923.quaran_ayat.R;

/**
 * The drawer's home row: the app's name under the home title, with the player bar reset as on the
 * other screens that do not read.
 */
public class HomeFragment extends BaseFragment {
    AppCompatTextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameText = new AppCompatTextView(inflater.getContext());
        nameText.setGravity(Gravity.CENTER);
        nameText.setTextSize(24);
        nameText.setText(R.string.app_name);
        return nameText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        nameText = null;
    }

    @Override
    public void applyFonts() {
        super.applyFonts();
        FontHelper.applyKufiFont(getHostActivity(), new View[]{nameText});
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.menu_home));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }
}
