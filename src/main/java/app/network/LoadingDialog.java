/*
 * Shows a progress indicator in one of two ways: as a Dialog built from an inflated layout, or by
 * making an in-layout container visible. show stores the chosen mode and the container in fields,
 * and dismiss reads those fields, so dismiss hides whatever the latest show call used on the same
 * instance. Dialog mode fills in title and message, uses the kufi typeface, and shows either a
 * spinner or a determinate bar. Container mode only finds the message and bar views inside the
 * container, then reveals it.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.quran.prefs.FontHelper;

import islamic.apps923.quaran_ayat.R;

public class LoadingDialog {

    View rootView;
    ViewGroup container;
    private Dialog dialog;
    TextView titleView;
    TextView messageView;
    ProgressBar spinner;
    ProgressBar progressBar;

    int theme;
    /**
     * Set by each show call, and it decides which branch dismiss takes.
     */
    boolean useDialog;

    public void dismiss(Activity activity) {
        // Nothing is touched once the activity is gone or leaving.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        if (useDialog) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (container != null){
            container.setVisibility(View.GONE);
        }
    }

    public void show(final Activity activity, boolean useDialog, @Nullable ViewGroup container,
                     String title, String message, boolean cancelable, DialogInterface.OnCancelListener cancelHandler,
                     boolean determinateProgress, @LayoutRes int layout, @StyleRes int theme) {
        // Returns before any field changes, so an earlier show stays the one that dismiss acts on.
        if (activity.isFinishing()) {
            return;
        }

        this.useDialog = useDialog;
        this.container = container;
        this.theme = theme;

        if (useDialog) {
            // Hides the container so that only the dialog shows.
            if (container != null) {
                container.setVisibility(View.GONE);
            }

            dialog = new Dialog(activity, theme);
            // The new dialog stays in the field without being shown, so a later dismiss finds it
            // not showing.
            if (activity.isDestroyed()) { return; }

            // A layout of 0 selects the default layout. Custom layouts get a window with no title
            // and a transparent background. requestWindowFeature must run before setContentView.
            if (layout == 0) {
                // default progress dialog layout
                layout = R.layout.loading_dialog;
            } else {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            LayoutInflater lf = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            rootView = lf.inflate(layout, null);

            // Any layout used must contain views with the ids title, message, spinner and
            // determinate_progress, because the code below uses them without null checks.
            titleView = rootView.findViewById(R.id.title);
            messageView = rootView.findViewById(R.id.message);
            spinner = rootView.findViewById(R.id.spinner);
            progressBar = rootView.findViewById(R.id.determinate_progress);

            // The title and message take the loading_text color only with the Transparent style.
            if (theme == R.style.Transparent) {
                titleView.setTextColor(activity.getResources().getColor(R.color.loading_text));
                messageView.setTextColor(activity.getResources().getColor(R.color.loading_text));
            }

            // A null title or message hides its view instead of leaving it empty.
            if (title != null) {
                titleView.setTypeface(FontHelper.loadTypeface(activity, FontHelper.kufiFontPath));
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (message != null) {
                messageView.setTypeface(FontHelper.loadTypeface(activity, FontHelper.kufiFontPath));
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }

            dialog.setContentView(rootView);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelHandler);

            // Only one of the two indicators is visible at a time.
            if (determinateProgress) {
                progressBar.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
            }

            dialog.show();
        } else if (container != null) {
            container.setVisibility(View.VISIBLE);
            messageView = container.findViewById(R.id.message);
            progressBar = container.findViewById(R.id.determinate_progress);

            if (message != null) {
                messageView.setTypeface(FontHelper.loadTypeface(activity, FontHelper.kufiFontPath));
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }
}
