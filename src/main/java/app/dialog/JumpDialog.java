/*
 * Offers four ways to choose a reading position (goza, page, sura, and aya within a sura) and
 * posts the choice on EventBus as a NotifyEvent. Position 0 in each spinner means no choice, and
 * picking a non-zero entry in one spinner resets the others to 0, so normally only one target is
 * set, with the aya paired to its sura. The jump link sends the event at once. The total werd link
 * goes through a ChoiceDialog whose confirmation calls onConfirm, which sends the same event
 * flagged as total werd, or resets today's werd when nothing is chosen. setJump must supply the
 * lists before the dialog is used.
 */
package app.dialog;

import app.quran.prefs.FontHelper;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import org.greenrobot.eventbus.EventBus;
import app.quran.model.SuraInfo;
import items.SpinnerItem;
import app.ui.message.ChoiceDialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.Jump;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;

import modules.general.ui.utils.GUI.CustomSpinner;

public class JumpDialog extends AppCompatDialog implements CustomSpinner.OnItemSelectListener, ChoiceDialog.ChoiceListener {

    View rootView;
    RelativeLayout container;
    LinearLayout jumpLayout;
    LinearLayout totalWerdLayout;
    LinearLayout suraLayout;
    TextView jumpLabel;
    TextView totalWerdLabel;

    FrameLayout pageFrame, gozaFrame,suraFrame,ayaFrame;
    CustomSpinner gozaSpinner,pageSpinner,suraSpinner,ayaSpinner;
    /**
     * Built with this dialog as its listener, so a confirmation arrives in onConfirm.
     */
    public ChoiceDialog confirmDialog;

    KhatmaManager khatmaManager;
    /**
     * Supplies all four spinner lists; its aya list is cleared and refilled in place whenever the
     * sura selection changes.
     */
    Jump jump;

    /**
     * Next aya number to add while fillAyaList runs; it ends one past the sura's aya count.
     */
    int ayaCounter=0;

    public JumpDialog(Context context, KhatmaManager khatmaManager) {
        super(context);
        this.khatmaManager = khatmaManager;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are bound before setupConfirmDialog, which applies fonts and listeners to them.
        initViews(context);
        setupConfirmDialog();
    }

    private void fillSpinners(){

        // All four spinners report to this dialog's onItemSelected and start at position 0.
        gozaSpinner.setup(gozaSpinner, jump.getAgzaaList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
        suraSpinner.setup(suraSpinner, jump.getSuraInfoList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
        pageSpinner.setup(pageSpinner, jump.getPageList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
        ayaSpinner.setup(ayaSpinner, jump.getAyatList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
    }

    private void fillAyaList(int ayatCount){
        // Appends entries 1..ayatCount after the default entry, so each aya's number equals its
        // position: a sura of 7 ayat gives the default at 0 and ayat 1..7 at positions 1..7. It
        // does not clear the list, so resetAyaList must run first.
        ayaCounter = 1;
        for (int i = ayaCounter; i <= ayatCount; i++) {
            SpinnerItem item=new SpinnerItem(ayaCounter,""+ayaCounter);
            jump.getAyatList().add(item);
            ayaCounter++;
        }
    }

    private void resetAyaList(){
        // Clears the shared list in place and puts the default entry back, keeping index 0 as the
        // no-choice slot.
        jump.getAyatList().clear();
        jump.getAyatList().add(QuranUtils.createDefaultItem(getContext()));
    }


    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.jump_dialog, null);
        jumpLabel = rootView.findViewById(R.id.jumpText);
        jumpLayout = rootView.findViewById(R.id.jumpLayout);
        totalWerdLabel = rootView.findViewById(R.id.totalWerdText);
        totalWerdLayout = rootView.findViewById(R.id.totalWerdLayout);
        suraLayout = rootView.findViewById(R.id.suraLayout);
        gozaFrame = rootView.findViewById(R.id.gozaSpinnerFrm);
        pageFrame = rootView.findViewById(R.id.quranSpinnerFrm);
        suraFrame = rootView.findViewById(R.id.surahSpinnerFrm);
        ayaFrame = rootView.findViewById(R.id.ayaSpinnerFrm);
        container = rootView.findViewById(R.id.container);
        gozaSpinner = rootView.findViewById(R.id.gozaSpinner);
        pageSpinner = rootView.findViewById(R.id.quranSpinner);
        suraSpinner = rootView.findViewById(R.id.surahSpinner);
        ayaSpinner = rootView.findViewById(R.id.ayaSpinner);
        setContentView(rootView);
    }

    private void setupConfirmDialog() {
        setCancelable(true);
        // The dialog's context must unwrap to an AppCompatActivity, or this cast fails.
        confirmDialog = new ChoiceDialog(this, (AppCompatActivity) QuranUtils.unwrapActivity(getContext()));
        setupListeners();
    }


    /**
     * True when any spinner is off position 0; it only decides which confirmation message is
     * shown.
     */
    private boolean hasSelection() {
        return gozaSpinner.getSelectedPosition() != 0
                || pageSpinner.getSelectedPosition() != 0
                || suraSpinner.getSelectedPosition() != 0
                || ayaSpinner.getSelectedPosition() != 0;
    }

    private void setupListeners() {
        FontHelper.applyKufiFont(getContext(), jumpLabel, totalWerdLabel);
        jumpLabel.setPaintFlags(jumpLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        totalWerdLabel.setPaintFlags(totalWerdLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The aya spinner stays disabled until a sura is chosen in onItemSelected.
        ayaSpinner.setEnabled(false);
        jumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendJumpEvent(false);
            }
        });
        totalWerdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the same confirmation and differ only in the message.
                // Confirming comes back through onConfirm.
                if (hasSelection()) {
                    confirmDialog.show(getContext().getString(R.string.you_cannot_reset_total_wird));
                } else {
                    confirmDialog.show(getContext().getString(R.string.you_can_reset_total_wird));
                }
            }
        });
    }

    @Override
    public void onConfirm() {
        sendJumpEvent(true);
    }

    @Override
    public void onItemSelected(String id, ArrayList list, int selectedIndex) {

        // Spinners are matched by their resource ids written as decimal strings.
        if (id.equals(String.valueOf(R.id.gozaSpinner))){
            if (selectedIndex!=0){
                pageSpinner.setSelectedObject(0);
                suraSpinner.setSelectedObject(0);
                ayaSpinner.setSelectedObject(0);
            }
        }else if (id.equals(String.valueOf(R.id.quranSpinner))){
            if (selectedIndex!=0){
                gozaSpinner.setSelectedObject(0);
                suraSpinner.setSelectedObject(0);
                ayaSpinner.setSelectedObject(0);
            }
        }else if (id.equals(String.valueOf(R.id.surahSpinner))){
            // The aya list is rebuilt on every sura event, including a return to 0, so ayat from
            // an earlier sura never remain. For a non-zero choice, the sura list entry at the same
            // index is read as SuraInfo for its aya count; index 0 is never read this way.
            resetAyaList();
            if (selectedIndex!=0){
                gozaSpinner.setSelectedObject(0);
                pageSpinner.setSelectedObject(0);
                ayaSpinner.setEnabled(true);
                SuraInfo info= (SuraInfo) jump.getSuraInfoList().get(selectedIndex);
                fillAyaList(info.getAyaCount());
                ayaSpinner.setup(ayaSpinner, jump.getAyatList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
                ayaSpinner.setSelectedObject(0);
            }else {
                ayaSpinner.setup(ayaSpinner, jump.getAyatList(), this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
                ayaSpinner.setSelectedObject(0);
                ayaSpinner.setEnabled(false);
            }
        }else if (id.equals(String.valueOf(R.id.ayaSpinner))){
            // Choosing an aya keeps the sura selection, since the aya number only has meaning
            // within that sura.
            if (selectedIndex!=0){
                gozaSpinner.setSelectedObject(0);
                pageSpinner.setSelectedObject(0);
            }
        }

    }


    /**
     * Checks goza, then page, then sura, and posts the first non-zero one with its spinner
     * position, so if several are set the earlier one wins. A sura with a non-zero aya posts both
     * positions, and the aya position equals the aya number. With nothing chosen, only a total
     * werd call acts: it resets today's werd, shows a toast and posts an event with no position,
     * while a plain jump leaves the dialog open.
     */
    public void sendJumpEvent(boolean totalWerd) {
        if (gozaSpinner.getSelectedPosition() != 0) {
            EventBus.getDefault()
                    .post(new NotifyEvent("JUMP_GOZA_EVENT",
                            gozaSpinner.getSelectedPosition(), totalWerd));
            dismiss();
        } else if (pageSpinner.getSelectedPosition() != 0) {
            EventBus.getDefault()
                    .post(new NotifyEvent("JUMP_PAGE_EVENT",
                            pageSpinner.getSelectedPosition(), totalWerd));
            dismiss();
        } else if (suraSpinner.getSelectedPosition() != 0) {
            if (ayaSpinner.getSelectedPosition() != 0) {
                EventBus.getDefault()
                        .post(new NotifyEvent("JUMP_SURA_AYA_EVENT",
                                suraSpinner.getSelectedPosition(),
                                ayaSpinner.getSelectedPosition(),
                                totalWerd,
                                false));
                dismiss();
            }else {
                EventBus.getDefault()
                        .post(new NotifyEvent("JUMP_SURA_EVENT",
                                suraSpinner.getSelectedPosition(),
                                totalWerd));
                dismiss();
            }
        } else if (totalWerd) {
            khatmaManager.resetTodayWerd(getContext());
            Toast.makeText(getContext(), getContext().getString(R.string.total_wird_reset_success), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new NotifyEvent("JUMP_TOTAL_WERD_EVENT"));
            dismiss();
        }
    }

    /**
     * Must run before the dialog is shown, because the spinners and onItemSelected read the lists
     * it supplies.
     */
    public void setJump(Jump jump) {
        this.jump = jump;
        fillSpinners();
    }
}
