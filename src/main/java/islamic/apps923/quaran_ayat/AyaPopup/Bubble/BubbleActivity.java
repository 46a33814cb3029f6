/*
 * Hosts BubbleFragment in a screen whose resources use the app language chosen in AppSettings.
 */
package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import app.network.LocaleContexts;
import app.quran.prefs.AppSettings;

import android.content.Context;
import android.os.Bundle;

import islamic.apps923.quaran_ayat.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BubbleActivity extends BubbleBaseActivity {
    public BubbleActivity() {
        super(R.layout.bubble_activity);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapped before super so every later resource lookup resolves in the chosen locale.
        Context updatedContext = LocaleContexts.wrapContext(newBase, AppSettings.getAppLanguage());
        super.attachBaseContext(updatedContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.bubble_container, new BubbleFragment());
        // commitNow adds the fragment synchronously, so it exists when onCreate returns; on
        // recreation it replaces any restored fragment with a new one.
        transaction.commitNow();
    }
}
