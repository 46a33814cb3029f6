/*
 * Drawer menu view that inflates its row layout into itself, applies the Kufi font to the title
 * rows and turns taps on title and section rows into navigation on the host activity. Every tap
 * handler runs the same three steps in order: hide the soft keyboard, close the drawer, then ask
 * the activity to show one fragment. Werd progress values pass straight through to the embedded
 * werdView.
 */
package islamic.apps923.quaran_ayat.ui.custom_views.NavigationViews;

import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import app.ui.binding.WerdItemBinding;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import app.base.DrawerActivity;

import app.network.InputUtils;

/**
 * Drawer menu content consisting of section headers and navigation rows.
 */
public class Menu extends LinearLayout {
    /**
     * Set once by inflateBinding in the constructor. The listener setup and both percent setters
     * read it, so it is non-null from the end of construction on.
     */
    WerdItemBinding binding;

    /**
     * Creates the drawer menu view and wires up the navigation listeners.
     *
     * @param context Context used to inflate the menu content.
     * @param attrs XML attributes from the layout.
     */
    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before setupClickListeners, because that method dereferences the
        // binding's child views.
        inflateBinding(context);
        setupClickListeners();
    }

    private void setupClickListeners(){

        // The font helper gets the unwrapped activity, while the click handlers below cast
        // getContext() directly.
        Activity activity = QuranUtils.unwrapActivity(getContext());

        FontHelper.applyKufiFont(activity, new View[]{
                binding.titleSix,
                binding.titleEight,
                binding.titleSeven,
                binding.titleThree,
                binding.titleEleven,
                binding.titleTwo,
                binding.titleFour,
                binding.titleFive,
                binding.titleNine,
                binding.titleOne,
                binding.titleTen});
        // Each handler casts getContext() itself to Activity, DrawerActivity and MainActivity. The
        // view must therefore be created with the MainActivity as its context, and that activity
        // must also be a DrawerActivity. Hiding the keyboard and closing the drawer happen before
        // the fragment switch.
        binding.titleSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showObbetroFragment();

            }
        });

        // The three section rows lead to the display type, settings and help screens, in that
        // order.
        binding.sectionFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showDisplayTypeFragment();

            }
        });
        binding.sectionSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showSettingsFragment();

            }
        });
        binding.sectionThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showHelpFragment();

            }
        });
        // titleSeven opens the settings popup, which is a different destination from the settings
        // fragment behind sectionSecond.
        binding.titleSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showSettingsPopupFragment();

            }
        });
        binding.titleThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showBookmarkFragment();

            }
        });

        binding.titleEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showHomeFragment();

            }
        });
        binding.titleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showSearchFragment();

            }
        });
binding.titleFour.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        InputUtils.hideKeyboard((Activity) getContext());
        ((DrawerActivity)getContext()).closeDrawer();
        ((MainActivity)getContext()).showWerdFragment();

    }
});
        binding.titleFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showChartFragment();
            }
        });
        binding.titleNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard((Activity) getContext());
                ((DrawerActivity)getContext()).closeDrawer();
                ((MainActivity)getContext()).showSourceFragment();

            }
        });
    }

    private void inflateBinding(Context context){
        // attachToRoot is true, so the inflated rows become children of this LinearLayout rather
        // than a detached tree.
        binding = WerdItemBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * The werd and average percentages are only forwarded to werdView. This view keeps neither value.
     */
    public void setWerdPercent(float percent){
        // Forwarded unchanged. Any clamping or drawing of the value is left to werdView.
        binding.werdView.setWerdPercent(percent);
    }

    public void setAveragePercent(float percent){
        binding.werdView.setAveragePercent(percent);
    }
}
