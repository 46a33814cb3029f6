package app.ui.message;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import islamic.apps923.quaran_ayat.R;

/**
 * Shows a question or a plain message over an activity. A confirmed question reaches the
 * listener's onConfirm; declining or cancelling it reaches onDecline.
 */
public class ChoiceDialog {

    public interface ChoiceListener {
        void onConfirm();

        /**
         * The question was declined or cancelled. Nothing happens unless the listener overrides it.
         */
        default void onDecline() {
        }
    }

    private final Activity activity;
    private final ChoiceListener listener;

    /**
     * For plain messages only: with no listener, show asks nothing of anyone.
     */
    public ChoiceDialog(Activity activity) {
        this.activity = activity;
        this.listener = null;
    }

    public ChoiceDialog(ChoiceListener listener, AppCompatActivity activity) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Asks the question with OK and cancel buttons.
     */
    public void show(String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onDecline();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onDecline();
                    }
                })
                .show();
    }

    /**
     * Shows the message with a close button only.
     */
    public void showMessage(String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .show();
    }
}
