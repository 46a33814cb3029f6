/*
 * Lets the user pick a start and an end aya within one sura and an audio source, then builds an
 * audio link for that range and opens it through an intent. loadPageInfo loads the sura, its last
 * aya and the first ayat of the two following pages on a worker thread, then fills the start and
 * end spinners on the main thread. Changing the source or the start aya rebuilds the end list from
 * those page lookups. The play button works on a worker thread and reports back through postResult
 * to a main-looper handler, which either opens the intent or just closes the dialog and hides
 * MainActivity's loading indicator.
 */
package app.dialog;

import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.ShareHelper;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.SuraInfo;
import items.SpinnerItem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import java.util.ArrayList;

import modules.general.ui.utils.GUI.CustomSpinner;

public class AudioDownloadDialog extends AppCompatDialog implements CustomSpinner.OnItemSelectListener {
    FrameLayout topFrame, bottomFrame;
    View rootView;
    CustomSpinner suraSpinner, endAyaSpinner;
    ImageView playButton;
    RadioGroup sourceGroup;
    AppCompatRadioButton firstRadio, secondRadio;
    /**
     * Bound to the main looper in initHandler, so results posted from worker threads are handled
     * on the UI thread.
     */
    Handler handler;
    /**
     * Set by loadPageInfo's worker thread; the play button treats null as nothing loaded and
     * closes the dialog instead of building a link.
     */
    SuraInfo suraInfo;

    /**
     * suraLastAya is the last aya of the loaded sura. The other two are the first aya of the page one
     * and two pages after the start aya.
     */
    Aya2 suraLastAya, nextPageFirstAya, secondPageFirstAya;

    TextView titleText;
    TextView subtitleText;
    TextView statusText;

    public AudioDownloadDialog(Context context) {
        super(context);
        // Must come before setContentView in initViews, since Android rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove the title bar

        // Set the background color of the dialog window to transparent
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Views are bound first because setupListeners applies fonts and listeners to them; the
        // handler is only used after a click.
        initViews(context);
        setupListeners();
        initHandler();
    }


    private void setupListeners() {
        setCancelable(true);

        FontHelper.applyKufiFont(getContext(), firstRadio, secondRadio, titleText, subtitleText, statusText);

        endAyaSpinner.setPrevSelectedPosition(-1);

        sourceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                endAyaSpinner.setPrevSelectedPosition(-1);
                // Each source change shows MainActivity's loading indicator, which is hidden in
                // onItemSelected when the end spinner reports a selection, or in returnToMain; the
                // cast requires the dialog's context to unwrap to MainActivity.
                MainActivity mainActivity=(MainActivity) QuranUtils.unwrapActivity(getContext());
                mainActivity.showLoading();
                // Both branches rebuild the end list and differ only in the info text;
                // fillAyaSpinner reads which radio is checked to decide how far the list reaches.
                if (checkedId == secondRadio.getId()) {
                    statusText.setText(getContext().getString(R.string.original_audio_website_info));
                    fillAyaSpinner();
                } else {
                    statusText.setText(getContext().getString(R.string.renders_audio_website_info));
                    fillAyaSpinner();
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity=(MainActivity) QuranUtils.unwrapActivity(getContext());
                mainActivity.showLoading();
                // The link and intent are built off the UI thread, and each path that returns
                // normally ends in postResult, so the handler dismisses the dialog and hides the
                // loading indicator shown above.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (suraInfo != null) {
                            // Only the first source builds a link; the second has none and closes
                            // the dialog through handleMissingAudio.
                            if (firstRadio.isChecked()) {
                                openAudioIntent();
                            } else {
                                handleMissingAudio();
                            }
                        } else {
                            postResult(104, null);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * The end list starts at the chosen start aya. The loop index is 0-based and labels use i+1,
     * so start position 4 in a 20-aya sura gives ayat 5..20. When the later page's sura number is
     * past this sura's, the list runs to the end of the sura. Otherwise it stops at that
     * page's first aya number. The second source looks one page ahead, the first two.
     */
    private void fillAyaSpinner() {
        // Reads suraInfo, suraLastAya and both page lookups, so it can only run after loadPageInfo
        // has set them. Example: with start position 2 and a following page that begins at aya 8
        // of the same sura, the list holds ayat 3..8, because the loop stops below 8 and each
        // label adds one.
        ArrayList<SpinnerItem> dataList = new ArrayList<>();
        if (secondRadio.isChecked()) {
            if (suraLastAya.getSuraNumber() < nextPageFirstAya.getSuraNumber()) {
                for (int i = suraSpinner.getSelectedPosition(); i < suraInfo.getAyaCount(); i++) {
                    SpinnerItem spinnerItem = new SpinnerItem(i + 1, QuranUtils.getSurahName(getContext(),suraInfo) + " " + (i + 1));
                    dataList.add(spinnerItem);
                }
            }else {
                for (int i = suraSpinner.getSelectedPosition(); i < nextPageFirstAya.getAyaNumber(); i++) {
                    SpinnerItem spinnerItem = new SpinnerItem(i + 1, QuranUtils.getSurahName(getContext(),suraInfo) + " " + (i + 1));
                    dataList.add(spinnerItem);
                }
            }
        }
        else {
            if (suraLastAya.getSuraNumber() < secondPageFirstAya.getSuraNumber()) {
                for (int i = suraSpinner.getSelectedPosition(); i < suraInfo.getAyaCount(); i++) {
                    SpinnerItem spinnerItem = new SpinnerItem(i + 1, QuranUtils.getSurahName(getContext(),suraInfo) + " " + (i + 1));
                    dataList.add(spinnerItem);
                }
            }else {
                for (int i = suraSpinner.getSelectedPosition(); i < secondPageFirstAya.getAyaNumber(); i++) {
                    SpinnerItem spinnerItem = new SpinnerItem(i + 1, QuranUtils.getSurahName(getContext(),suraInfo) + " " + (i + 1));
                    dataList.add(spinnerItem);
                }
            }
        }
        // This dialog is registered as listener, so selections in the rebuilt end list arrive in
        // onItemSelected.
        endAyaSpinner.setup(endAyaSpinner, dataList, this,
                R.layout.spnr_item_info, R.layout.spnr_dropdown_item, 0, false);
    }

    private void handleMissingAudio() {
        // No link for the second source: the dialog closes and the progress is hidden.
        postResult(104, null);
    }


    private void openAudioIntent() {
        // The numbers passed to the link builder are the aya numbers stored in the spinner items,
        // not spinner positions.
        SpinnerItem selectedStartAya = (SpinnerItem) suraSpinner.getSelectedItem();
        SpinnerItem selectedEndAya = (SpinnerItem) endAyaSpinner.getSelectedItem();
        String quickAudioLink = ShareHelper.buildAudioLink(getContext(), suraInfo, selectedStartAya.getNumber(), selectedEndAya.getNumber());
        // ShareHelper's suffix is appended to the link before the intent is created; a null intent
        // closes the dialog without opening anything.
        Intent intent = ShareHelper
                .createLinkIntent(getContext(), quickAudioLink + ShareHelper
                        .getLinkSuffix(getContext()));
        if (intent != null) {
            postResult(112, intent);
        } else {
            postResult(104, null);
        }
    }

    /**
     * A fresh Message goes to the main-looper handler, so callers on any thread can report; obj
     * stays unset when value is null, as with code 104.
     */
    private void postResult(int messageCode, Object value) {
        Message msg = new Message();
        msg.what = messageCode;
        if (value != null) {
            msg.obj = value;
        }
        handler.sendMessage(msg);
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Codes 112 and 113 both start the Intent carried in obj, so they must be posted
                // with a non-null Intent, while 104 only closes; any other code is ignored and
                // leaves the dialog open with loading shown.
                super.handleMessage(msg);
                if (msg.what == 112) {
                    getContext().startActivity((Intent) msg.obj);
                    returnToMain();
                } else if (msg.what == 113) {
                    getContext().startActivity((Intent) msg.obj);
                    returnToMain();
                } else if (msg.what == 104) {
                    returnToMain();
                }
            }
        };
    }


    /**
     * Dismisses the dialog first, then hides MainActivity's loading indicator; the cast requires
     * the context to unwrap to MainActivity.
     */
    private void returnToMain() {
        dismiss();
        MainActivity mainActivity=(MainActivity) QuranUtils.unwrapActivity(getContext());
        mainActivity.hideLoading();
    }


    private void initViews(Context context) {
        // Inflated with no parent and set as the whole content; each id looked up below must exist
        // in this layout or its field stays null.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        topFrame = rootView.findViewById(R.id.topFram);
        bottomFrame = rootView.findViewById(R.id.bottomFram);
        suraSpinner = rootView.findViewById(R.id.suraSpinner);
        endAyaSpinner = rootView.findViewById(R.id.endAyaSpinner);
        playButton = rootView.findViewById(R.id.playButton);
        sourceGroup = rootView.findViewById(R.id.sourceGroup);
        firstRadio = rootView.findViewById(R.id.firstRadio);
        secondRadio = rootView.findViewById(R.id.secondRadio);
        titleText = rootView.findViewById(R.id.titleText);
        subtitleText = rootView.findViewById(R.id.subtitleText);
        statusText = rootView.findViewById(R.id.statusText);

        setContentView(rootView);
    }

    /**
     * The dialog needs this call before its spinners or play button are useful, since suraInfo and
     * the page lookups are only set here.
     */
    public void loadPageInfo(Aya2 startAya) {

        MainActivity mainActivity=(MainActivity) QuranUtils.unwrapActivity(getContext());
        mainActivity.showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Database reads run on this worker thread, and the results are stored in fields
                // before the post below so the UI code can use them.
                SuraInfo loadedSura = AyaRepository.getSura(getContext(),startAya);
                suraInfo = loadedSura;
                // The sura's last aya is fetched by number, which equals the sura's aya count.
                suraLastAya = AyaRepository.getAya(getContext(),loadedSura.getSuraNumber(),loadedSura.getAyaCount());
                // Page lookups are relative to the start aya's page; onItemSelected redoes them
                // whenever a different start aya is chosen.
                nextPageFirstAya = AyaRepository.getFirstAyaOfPage(getContext(),startAya.getPageNumber() + 1);
                secondPageFirstAya = AyaRepository.getFirstAyaOfPage(getContext(),startAya.getPageNumber() + 2);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<SpinnerItem> dataList = new ArrayList<>();
                        // Start entries carry numbers 1..ayaCount at positions 0..count-1, so
                        // position + 1 is the aya number, which onItemSelected relies on.
                        for (int i = 0; i < loadedSura.getAyaCount(); i++) {
                            SpinnerItem spinnerItem = new SpinnerItem(i + 1, QuranUtils.getSurahName(getContext(),loadedSura) + " " + (i + 1));
                            dataList.add(spinnerItem);
                        }
                        suraSpinner.setup(suraSpinner, dataList, AudioDownloadDialog.this,
                                R.layout.spnr_item_info, R.layout.spnr_dropdown_item, 0, false);



                        // The end list is first built from the start spinner's position as it
                        // stands right after setup, before the start aya is selected below.
                        fillAyaSpinner();

                        // Finds the position holding the start aya's number; with numbers in order
                        // this is the aya number minus one, so aya 5 is position 4. If no entry
                        // matches, the selection stays as setup left it.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getNumber() == startAya.getAyaNumber()) {
                                suraSpinner.setSelectedObject(i);
                                break;
                            }
                        }

                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemSelected(String id, ArrayList list, int selectedIndex) {
        // Spinners report their view id as a decimal string. A new start aya may sit on another
        // page, so the lookups are redone first: position 4 means aya 5, and if that aya is on
        // page P the end list is bounded by pages P+1 and P+2.
        if (id.equals(String.valueOf(suraSpinner.getId()))) {
            int pageNumber= AyaRepository.getPageForAya(getContext(), suraInfo.getSuraNumber(), suraSpinner.getSelectedPosition()+1);
            nextPageFirstAya = AyaRepository.getFirstAyaOfPage(getContext(),pageNumber + 1);
            secondPageFirstAya = AyaRepository.getFirstAyaOfPage(getContext(),pageNumber + 2);
            fillAyaSpinner();
        }else if (id.equals(String.valueOf(endAyaSpinner.getId()))) {
            // A selection in the end list closes the loading indicator opened by a source change
            // or by loadPageInfo.
            MainActivity mainActivity=(MainActivity) QuranUtils.unwrapActivity(getContext());
            mainActivity.hideLoading();
        }
    }

}
