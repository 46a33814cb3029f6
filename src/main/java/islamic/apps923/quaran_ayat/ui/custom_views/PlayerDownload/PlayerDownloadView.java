/*
 * Audio player panel that combines reciter choice, an Aya range picker, a download/delete button
 * and playback buttons. Construction inflates the layout, fills the reciter spinner, wires every
 * button and sets the download icon and "now playing" labels. updateSelection is the main entry:
 * it loads the sura, sets startAya/endAya, rebuilds both range lists, pushes the range to
 * MainActivity and refreshes the download button. The download button's action depends on
 * downloadState, which only updateDownloadButton and the delete dialog change. Playback buttons
 * are forwarded to a PlayerControlListener, and most other calls go straight to the MainActivity
 * the context unwraps to.
 */
package islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload;

import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.WerdiServiceController;

import download.FileUtils;

import app.ui.binding.ProgressItemBinding;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.model.Aya2;
import app.quran.model.SuraInfo;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.PlayerServiceStartItem;
import islamic.apps923.quaran_ayat.services.PlayerDownloadService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import app.dialog.RepeatDialog;

import app.quran.reader.PlayerBaseFragment;

import java.io.File;
import java.util.ArrayList;

import modules.general.ui.utils.GUI.CustomSpinner;

import selection.SelectionDialog;
import selection.SelectionListener;
import selection.SelectionItem;

import app.ui.message.ChoiceDialog;

import app.quran.data.AyaRepository;

import readers.ReaderRepository;

import sources.TranslationSource;

import app.network.NetworkStatus;

/**
 * Player bottom panel for Quran audio playback and offline download controls.
 */
public class PlayerDownloadView extends LinearLayout implements CustomSpinner.OnItemSelectListener,
        View.OnClickListener {
    /**
     * Receives player button presses.
     */
    public interface PlayerControlListener {
        /** Handles the play/pause toggle action. */
        void onPlayPauseClick ();
        /**
         * Sent from onClick: iconEight repeat, iconNine close, iconSeven next, iconFive previous.
         */
        void onRepeatClick ();
        void onCloseClick ();
        void onNextClick ();
        void onPreviousClick ();
    }

    /** Binding for the reusable player progress view. */
    ProgressItemBinding binding;
    /**
     * Set through setPlayerControlListener. onClick calls it without a null check, so it must be set
     * before the icons can be tapped.
     */
    PlayerControlListener listener;
    /**
     * Null until updateSelection loads it. The download button handler and updateDownloadButton
     * both check for null before using it.
     */
    SuraInfo sura;
    /** Current selected Sura number. */
    int suraNumber;
    /** Selected start Aya number. */
    int startAya;
    /** Selected end Aya number. */
    int endAya;

    // 0 = Download | 1 = Cancel Download | 2 = Delete
     int downloadState = 0;
    /** Backing data for the start Aya selection dialog. */
    ArrayList startAyaItems = new ArrayList();
    /**
     * Rebuilt by buildEndAyaItems. It holds values from the selected start Aya up to the sura's
     * last Aya.
     */
    ArrayList endAyaItems = new ArrayList();
    /** Selected index in {@link #startAyaItems}. */
    int startAyaIndex = 0;
    /** Selected index in {@link #endAyaItems}. */
    int endAyaIndex = 0;

    /**
     * Creates the player download panel and initializes its controls.
     *
     * @param context Context used to inflate the player panel.
     * @param attrs XML attributes from the layout.
     */
    public PlayerDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Everything else in this view reads binding, so all setup happens inside initBinding
        // right after inflation.
        initBinding(context);
    }

    /**
     * Asks the user to confirm deleting the downloaded files for the selected
     * reciter and Sura.
     */
    private void showDeleteDialog() {
        // The dialog is only built when the context unwraps to an activity, and that activity must
        // be an AppCompatActivity for the cast below.
        if (QuranUtils.unwrapActivity(getContext()) != null) {
        new ChoiceDialog(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
              TranslationSource reader = getSelectedReader();
              if (reader != null) {
                  File audioPathFile = new File(QuranUtils.getAudioDirectoryPath(getContext()));
                  audioPathFile.mkdirs();
                  // The folder path is the audio directory string followed directly by the reader
                  // id, "/" and the sura number. For reader 3 and sura 2 it is "<audioDir>3/2",
                  // the same format updateDownloadButton counts files in.
                  File suraFolder = new File(QuranUtils.getAudioDirectoryPath(getContext()) + reader.getId() + "/" + suraNumber);
                  FileUtils.deleteDirectory(suraFolder.getAbsolutePath());
              }
              // The state and icon are reset even when no reader could be resolved and nothing was
              // deleted.
              downloadState = 0;
              binding.iconTwo.setImageResource (R.drawable.ic_download);
            }
        }, (AppCompatActivity) QuranUtils.unwrapActivity (getContext()))
                .show (getContext ().getString (R.string.delete_audio_confirm));
    } }

    /**
     * Opens the Aya selection dialog.
     *
     * @param anchorView View that brought up the selection dialog.
     * @param dialogItems Items displayed by the selection dialog.
     * @param currentIndex Index of the current selection.
     */
    private void showSelectionDialog(View anchorView, ArrayList dialogItems, int currentIndex) {
        SelectionDialog dialog = new SelectionDialog(getContext());
        dialog.setListener(new SelectionListener() {
            @Override
            public void onItemSelected(SelectionItem item, int position) {
                // The anchor's id tells which picker was used: rowOne picks the start Aya and
                // rowThree picks the end Aya.
                if (anchorView.getId() == binding.rowOne.getId()) {
                    startAyaIndex = position;
                    if (dialogItems.size() > startAyaIndex){
                        startAya = ((SelectionItem) dialogItems.get(startAyaIndex)).getValue();
                        // A new start rebuilds the end list and may move endAyaIndex, so endAya is
                        // re-read afterwards. In a 7-Aya sura with end 3, picking start 5 gives
                        // end list 5, 6, 7 and index 2, so endAya becomes 7. With end 6 instead,
                        // the search finds index 1 and 6 is kept.
                        applyStartAya();
                        syncAyaSelection();
                    }
                    if (endAyaItems.size() > endAyaIndex){
                        endAya = ((SelectionItem) endAyaItems.get(endAyaIndex)).getValue();
                        applyEndAya();
                    }
                }
                else if (anchorView.getId() == binding.rowThree.getId()) {
                    endAyaIndex = position;
                    if (dialogItems.size() > endAyaIndex){
                        endAya = ((SelectionItem)dialogItems.get(endAyaIndex)).getValue();
                        applyEndAya();
                    }
                }
                dialog.close();

            }
        });
        // The dialog is not shown if the hosting activity is missing or already destroyed.
        if ((QuranUtils.unwrapActivity(getContext()) != null) && (!QuranUtils.unwrapActivity (getContext ()).isDestroyed ()))
            dialog.showAt(anchorView,dialogItems,currentIndex);
    }

    private TranslationSource getSelectedReader() {
        // The spinner's current reciter wins. Otherwise the stored reader id is looked up, and the
        // result may still be null, which every caller checks.
        TranslationSource reader = (TranslationSource)binding.progressFooter.readerSpinner.getSelectedItem();
        if (reader == null) {
            reader = ReaderRepository.getReader(getContext(), AppSettings.getReaderId());
        }
        return reader;
    }

    private void disableView(View view) {
        // Both flags are cleared so the button neither reacts nor looks active. enableView sets
        // both back.
        view.setClickable(false);
        view.setEnabled(false);
    }

    private void enableView(View view) {
        view.setClickable(true);
        view.setEnabled(true);
    }

    private void buildEndAyaItems() {
        endAyaItems.clear();
        // Starts at the value of the selected start item and runs to the sura's Aya count
        // inclusive. Example: start 5 in a 7-Aya sura gives 5, 6, 7. startAyaIndex must be a valid
        // index into startAyaItems.
        for(int i = ((SelectionItem)startAyaItems.get(startAyaIndex)).getValue(); i <= sura.getAyaCount(); i++){
            // The label is the sura name, the localized word for Aya and the number, joined by
            // single spaces. The start list and both text labels use the same format.
            endAyaItems.add(new SelectionItem(i,QuranUtils.getSurahName(getContext(),sura)+" "+getContext().getString(R.string.aya)+" "+i));
        }
        // The default end is the last Aya. With an empty list, endAyaIndex keeps its previous value.
        if (endAyaItems.size() > 0)  endAyaIndex = endAyaItems.size()-1;
    }

    private void setClickListeners() {
        // These six buttons share onClick, which dispatches by view identity. The download,
        // cancel, menu and row views get their own listeners in setupSpinnerAndButtons.
        binding.iconNine.setOnClickListener(this);
        binding.iconEight.setOnClickListener(this);
        binding.iconSix.setOnClickListener(this);
        binding.iconFive.setOnClickListener(this);
        binding.iconSeven.setOnClickListener(this);
        binding.iconTen.setOnClickListener(this);
    }

    private void setupSpinnerAndButtons() {
        ArrayList readers = ReaderRepository.getReaders(getContext());
        // Stays -1 when the stored reader id matches no reader, and that value goes to the spinner
        // unchanged.
        int lastReaderPosition = -1;
        for (int i = 0; i < readers.size(); i++) {
            if (((TranslationSource) readers.get(i)).getId().longValue() == AppSettings.getReaderId()) {
                lastReaderPosition = i;
                break;
            }
        }

        binding.progressFooter.readerSpinner.setPrevSelectedPosition(lastReaderPosition);
        // The panel itself is passed as the selection listener, so reciter changes arrive in
        // onItemSelected.
        binding.progressFooter.readerSpinner.setup(binding.progressFooter.readerSpinner,
                readers,
                this,
                R.layout.spnr_item_info,
                R.layout.spnr_dropdown_item,
                0,
                false);
        binding.progressFooter.readerSpinner.setSelectedObject(lastReaderPosition);

        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlayerDownloadView.this.sura != null) {
                    // State 0 creates the audio directory and starts a download, and state 2 asks
                    // before deleting. State 1 (downloading) does nothing here; cancelling goes
                    // through iconOne.
                    switch (PlayerDownloadView.this.downloadState) {
                        case 0:
                            new File(QuranUtils.getAudioDirectoryPath(getContext())).mkdirs();
                            startDownload();
                            break;

                        case 2:
                            showDeleteDialog();
                            break;
                    }
                }
            }
        });


        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            PlayerDownloadService.Companion.cancelDownload(QuranUtils.unwrapActivity(getContext ()));
            }
        });

        binding.iconFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the unwrapped activity to be a MainActivity. The player fragment may be
                // null, in which case the tap is ignored.
                PlayerBaseFragment playerFragment = ((MainActivity)QuranUtils.unwrapActivity (getContext ())).getPlayerFragment();
                if (playerFragment != null)
                    playerFragment.onPlayerMenuClick();
            }
        });

        // At construction sura is still null, so this shows the plain download icon unless the
        // download service already reports ready.
        updateDownloadButton();

        updatePlayerInfo();

        binding.rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current index is passed so the dialog opens on the selected entry.
                showSelectionDialog(binding.rowOne,startAyaItems,startAyaIndex);
            }
        });

        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectionDialog(binding.rowThree,endAyaItems,endAyaIndex);
            }
        });

    }

    /**
     * Inflates the player panel and initializes controls.
     *
     * @param context Context used to inflate the player panel.
     */
    private void initBinding(Context context) {
        // Inflated with attachToRoot true, so the panel's views become children of this view.
        binding = ProgressItemBinding.inflate (LayoutInflater.from (context), this, true);

        setupSpinnerAndButtons();

        setClickListeners();

        Activity activity = QuranUtils.unwrapActivity(context);
        FontHelper.applyKufiFont(activity, new View[]{
                binding.textView3,
                binding.textView7,
                binding.textView,
        binding.textView2,
        binding.textView4,
        binding.textView5,
        binding.textView6});


    }

    private void applyEndAya(){

        ((MainActivity)QuranUtils.unwrapActivity (getContext ())).setEndAya(endAya);
        binding.textView7.setText(QuranUtils.getSurahName(getContext(),sura)+" "+getContext().getString(R.string.aya)+" "+endAya);
    }



    private void buildStartAyaItems(){
        startAyaItems.clear();
        // Start choices are Aya 1 to the Aya count. startAyaIndex moves to startAya's entry and keeps
        // its old value if startAya is outside that range.
        for(int i = 1; i <= sura.getAyaCount(); i++){
            startAyaItems.add(new SelectionItem(i,QuranUtils.getSurahName(getContext(),sura)+" "+getContext().getString(R.string.aya)+" "+i));
        }
        for(int i = 0; i < startAyaItems.size();i++) {
            if (startAya == ((SelectionItem) startAyaItems.get(i)).getValue()) {
                startAyaIndex = i;
                break;
            }
        }

    }

    private void applyStartAya() {
        ((MainActivity) QuranUtils.unwrapActivity(getContext())).setStartAya(startAya);
        binding.textView3.setText(QuranUtils.getSurahName(getContext(), sura) + " " + getContext().getString(R.string.aya) + " " + startAya);
    }

    private void syncAyaSelection(){
        buildEndAyaItems();
        // An endAya of 0 means no end has been chosen, and the index built above is left on the
        // last Aya.
        if(endAya != 0){
            // Requires endAyaItems to be non-empty, meaning the start Aya is no greater than the Aya
            // count. A kept end that lies before the new start is dropped in favour of the last
            // Aya.
            if ((((SelectionItem)endAyaItems.get(endAyaIndex)).getValue() != endAya) && (endAya >= (((SelectionItem)startAyaItems.get(startAyaIndex)).getValue() ))) {
                // If endAya is not in the list, endAyaIndex stays on the last Aya.
                for (int i = 0; i < endAyaItems.size(); i++) {
                    if (endAya == (((SelectionItem) endAyaItems.get(i)).getValue())) {
                        endAyaIndex = i;
                        break;
                    }
                }
            }
        }

    }

    private void createRotateAnimation(){
        // One full turn about the icon's own center every 500 ms, repeating without end at
        // constant speed. It spins the download icon while a download runs.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
    }

    /**
     * Null whenever no spin is running. updateDownloadButton uses the null check both to start the
     * animation only once and to know when to stop it.
     */
    RotateAnimation rotateAnimation;

    public void setCloseVisible(boolean visible){
        // GONE rather than INVISIBLE, so the close button takes no space when hidden.
        if (visible) binding.iconNine.setVisibility(View.VISIBLE);
        else binding.iconNine.setVisibility(View.GONE);
    }
    /**
     * Starts queueing the selected Sura for download through the service.
     */
    public void startDownload() {
        // When offline only a toast appears. When online without a resolvable reader, the call
        // returns silently without starting anything.
        if (NetworkStatus.isOnline(getContext())) {
            TranslationSource reader = getSelectedReader();
            if (reader != null) {
                PlayerDownloadService.startDownload((MainActivity) QuranUtils.unwrapActivity (getContext ()), QuranUtils.getAudioDirectoryPath(getContext()), reader, sura);
            }
            return;
        }

        Toast.makeText(getContext(), getContext().getString(R.string.no_network), Toast.LENGTH_LONG).show();
    }

    public void disableControls() {
        // Repeat, previous and next are disabled and the play icon is shown, but the play/pause
        // button itself stays enabled.
        binding.progressBar.setVisibility(View.INVISIBLE);
        disableView(binding.iconEight);
        disableView(binding.iconFive);
        disableView(binding.iconSeven);
        binding.iconSix.setImageResource(R.drawable.play_ayah);
    }

    /**
     * Stores the chosen reciter and notifies the player service.
     */
    @Override
    public void onItemSelected(String tag, ArrayList items, int position) {
        // Only selections whose tag equals the decimal string of R.id.row_five are handled; any
        // other tag is ignored.
        if (tag.equals(String.valueOf(R.id.row_five))) {
            // The selected reader's id is stored as an int, then read back from settings for the
            // player.
            AppSettings.setReaderId(((TranslationSource)binding.progressFooter.readerSpinner.getSelectedItem()).getId().intValue());
            // The player takes the new reciter and plays the ayah it is on again (repeat action).
            ((MainActivity) QuranUtils.unwrapActivity(getContext())).setPlayerReader(AppSettings.getReaderId());
            WerdiServiceController.startAudioAction(getContext(), getResources().getString(R.string.repeatAyaAction));
            // Downloaded files are kept per reader, so the button state must be recomputed for the
            // new reciter.
            updateDownloadButton();
        }
    }

    /**
     * Re-enables the playback controls.
     */
    public void enableControls() {
        binding.progressBar.setVisibility(View.INVISIBLE);
        enableView(binding.iconEight);
        enableView(binding.iconFive);
        enableView(binding.iconSeven);
    }

    /**
     * Dispatches player button clicks to the listener.
     */
    @Override
    public void onClick(View v) {
        // iconTen opens a RepeatDialog directly and does not go through the listener.
        if (v == binding.iconNine)
            listener.onCloseClick();
        else if (v == binding.iconEight)
            listener.onRepeatClick();
        else if (v == binding.iconSix)
            listener.onPlayPauseClick();
        else if (v == binding.iconFive)
            listener.onPreviousClick();
        else if (v == binding.iconSeven)
            listener.onNextClick();
        else if(v == binding.iconTen){
            new RepeatDialog(getContext()).show();
        }
    }

    /**
     * Starts playback for one Aya by using the selected reciter.
     *
     * @param sura Sura number.
     * @param aya Aya number to play.
     */
    public void playAya(int sura, int aya){
        // The selection and labels are updated first. The player only receives the Aya, the
        // reciter and the action string when MainActivity reports it is ready.
        updateSelection(sura,aya);
        TranslationSource reader = getSelectedReader();
        if (reader != null) {
           if (((MainActivity)QuranUtils.unwrapActivity (getContext ())).isPlayerReady()) {
               ((MainActivity)QuranUtils.unwrapActivity (getContext ())).setPlayerAya(aya);
               ((MainActivity)QuranUtils.unwrapActivity (getContext ())).setPlayerReader(reader.getId().intValue());
               WerdiServiceController.startAudioAction(getContext(), getResources().getString(R.string.pauseAyaAction));
           }
        }
    }

    /**
     * Updates the play/pause icon.
     *
     * @param playIconResId Icon resource for the current playback state.
     */
    public void setPlayPauseImage(int playIconResId) {
        binding.iconSix.setImageResource(playIconResId);
    }

    /**
     * Shows or hides the player loading indicator.
     *
     * @param visible Whether the loader should be visible.
     */
    public void setPlayerLoadingProgressVisibility(boolean visible) {
        if (visible) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Registers listener for player button actions.
     *
     * @param listener Listener that handles player button clicks.
     */
    public void setPlayerControlListener(PlayerControlListener listener) {
        this.listener = listener;
    }

    public void updateSelection(int sura, int aya) {
        // While playback is active and a start item exists, sura, start and end come from the
        // player state. Otherwise the start becomes the given Aya, and the sura is reloaded only
        // when its number changes.
        if (QuranUtils.unwrapActivity(getContext()) != null) {
            if (((MainActivity) QuranUtils.unwrapActivity(getContext())).isPlaybackActive()) {
                PlayerServiceStartItem playerServiceStartItem = ((MainActivity) QuranUtils.unwrapActivity(getContext())).getPlayerStartItem();
                if (playerServiceStartItem != null) {
                    suraNumber = playerServiceStartItem.getSura();
                    this.sura = AyaRepository.getSura(getContext(), suraNumber);

                    startAya = playerServiceStartItem.getAya();
                    endAya = ((MainActivity) QuranUtils.unwrapActivity(getContext())).getPlayerEndAya();

                } else {
                    startAya = aya;
                    // With sura 2 loaded, a call for sura 2 Aya 10 changes only the start and
                    // keeps the end. A call for sura 3 reloads it and resets the end to its last
                    // Aya.
                    if (suraNumber != sura) {
                        suraNumber = sura;
                        this.sura = AyaRepository.getSura(getContext(), suraNumber);
                        endAya = this.sura.getAyaCount();
                    }
                }
            } else {
                startAya = aya;
                if (suraNumber != sura) {
                    suraNumber = sura;
                    this.sura = AyaRepository.getSura(getContext(), suraNumber);
                    endAya = this.sura.getAyaCount();
                }
            }
        }

        ((MainActivity) QuranUtils.unwrapActivity(getContext())).setSura(suraNumber);

        // Both range lists are rebuilt on every call, even when only the start Aya changed.
        applyStartAya();
        buildStartAyaItems();
        // When the start passes the end, the end list is rebuilt from the new start, and its
        // default last entry becomes the end. In a 7-Aya sura with end 3 and start 5, endAya
        // becomes 7.
        if (startAya <= endAya) {
            applyEndAya();
            syncAyaSelection();
        } else {
            syncAyaSelection();
            endAya = ((SelectionItem) endAyaItems.get( endAyaIndex)).getValue();
            applyEndAya();
        }
        updateDownloadButton();
    }

    public void updateDownloadButton(){
        // While the download service reports ready, the state is 1 and the cancel button is shown.
        // The spin starts only when no animation exists, so repeated calls do not restart it.
        if (PlayerDownloadService.isReady()){
            downloadState = 1;
            binding.iconTwo.setImageResource(R.drawable.ic_downloading);
            if (rotateAnimation == null){
                createRotateAnimation();
                binding.iconTwo.startAnimation(rotateAnimation);
            }
            binding.iconOne.setVisibility(View.VISIBLE);
        }
        else {
            // The animation is cancelled, reset and dropped so the next download creates a fresh
            // one.
            if (rotateAnimation != null ){
                rotateAnimation.cancel();
                rotateAnimation.reset();
                rotateAnimation = null;
            }
            binding.iconOne.setVisibility(View.INVISIBLE);
            if (sura != null) {
                TranslationSource reader = getSelectedReader();
                if (reader != null) {
                    // mkdirs ensures the folder exists before it is listed. A null listing is
                    // handled as "not downloaded".
                    File file = new File(QuranUtils.getAudioDirectoryPath(getContext()) + reader.getId() + "/" + suraNumber);
                    file.mkdirs();
                    File[] files = file.listFiles();
                    if (files != null) {
                        // A sura counts as downloaded only when its folder holds exactly as many
                        // entries as the sura has Ayas. A 7-Aya sura with 7 files shows the delete
                        // icon, and 6 or 8 files show download.
                        if (files.length == sura.getAyaCount()) {
                            downloadState = 2;
                            binding.iconTwo.setImageResource(R.drawable.ic_delete_audio);
                        } else {
                            downloadState = 0;
                            binding.iconTwo.setImageResource(R.drawable.ic_download);
                        }
                    } else {
                        downloadState = 0;
                        binding.iconTwo.setImageResource(R.drawable.ic_download);
                    }
                } else {
                    downloadState = 0;
                    binding.iconTwo.setImageResource(R.drawable.ic_download);
                }
            }
            else {
                downloadState = 0;
                binding.iconTwo.setImageResource(R.drawable.ic_download);
            }
        }
    }

    public void updatePlayerInfo(){
        // The labels are filled only when the player is ready, playback is active and a playing
        // Aya exists. In every other case they are cleared and the controls panel and close button
        // are hidden.
        if (((MainActivity)QuranUtils.unwrapActivity (getContext ())).isPlayerReady()) {
            if (((MainActivity)QuranUtils.unwrapActivity (getContext ())).isPlaybackActive()) {
                Aya2 aya = ((MainActivity)QuranUtils.unwrapActivity (getContext ())).getPlayingAya();
                if (aya != null){
                    binding.textView5.setText(QuranUtils.getSurahName(getContext(), AyaRepository.getSura(getContext(), aya)));
                    // The Aya number is shown in Arabic digits, while the sura name comes from the
                    // sura looked up for that Aya.
                    binding.textView.setText(QuranUtils.toArabicDigits(aya.getAyaNumber()+""));
                    setCloseVisible(true);
                }else {
                    binding.textView5.setText("");
                    binding.textView.setText("");
                    binding.panelThree.setVisibility(View.GONE);
                    setCloseVisible(false);
                }
            }else {
                binding.textView5.setText("");
                binding.textView.setText("");
                binding.panelThree.setVisibility(View.GONE);
                setCloseVisible(false);
            }
        }else {
            binding.textView5.setText("");
            binding.textView.setText("");
            binding.panelThree.setVisibility(View.GONE);
            setCloseVisible(false);
        }


    }

    public void toggleControls(){
        // Any state other than VISIBLE, including INVISIBLE, switches the panel to VISIBLE.
        if (binding.panelThree.getVisibility() == View.VISIBLE)
            binding.panelThree.setVisibility(View.GONE);
        else binding.panelThree.setVisibility(View.VISIBLE);
    }

}
