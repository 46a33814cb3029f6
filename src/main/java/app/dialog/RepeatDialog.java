/*
 * Edits a start and an end repeat value, each shown as an ordinal label, beginning from
 * MainActivity's current values. Reset buttons set a value to 1 and increment buttons add one. The
 * values live only in this dialog until OK writes both back to MainActivity; cancel or dismissing
 * drops them.
 */
package app.dialog;

import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

public class RepeatDialog extends AppCompatDialog {
    View rootView;
    TextView startLabel;
    Button resetStartButton;
    Button incStartButton;

    TextView endLabel;
    Button resetEndButton;
    Button incEndButton;
    Button cancelButton;
    Button okButton;


    /**
     * Overwritten from MainActivity in setupListeners, so these defaults only hold until then.
     */
    int startValue=1;
    int endValue = 1;

    public RepeatDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initViews(context);

        init();

        // Fonts are applied after the views are bound; each run of init reloads both values from
        // MainActivity and sets the button listeners again.
        FontHelper.applyKufiFont(context,startLabel,resetStartButton,incStartButton,endLabel,resetEndButton,incEndButton, cancelButton, okButton);
        init();
    }

    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.repeat_dialog, null);
        startLabel = (TextView) rootView.findViewById(R.id.startLabel);
        resetStartButton = (Button) rootView.findViewById(R.id.resetStartButton);
        incStartButton = (Button) rootView.findViewById(R.id.incStartButton);
        endLabel = (TextView) rootView.findViewById(R.id.endLabel);
        resetEndButton = (Button) rootView.findViewById(R.id.resetEndButton);
        incEndButton = (Button) rootView.findViewById(R.id.incEndButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
        okButton = (Button) rootView.findViewById(R.id.okButton);
        setContentView(rootView);
    }

    private void init(){
        setCancelable(true);
        setupListeners();
    }

    private void updateEndLabel(){
        // The label is the string resource, a space, and the ordinal for the current value; it is
        // refreshed after every change.
        endLabel.setText(getContext().getString(R.string.end_of_repeat)+" " + QuranUtils.getOrdinalLabel(getContext(),endValue));
    }

    private void updateStartLabel(){
        startLabel.setText(getContext().getString(R.string.start_of_repeat)+" " + QuranUtils.getOrdinalLabel(getContext(),startValue));
    }

    private void setupListeners() {
        // The cast requires the context to unwrap to MainActivity; the same instance is captured
        // by the OK listener to write the values back.
        MainActivity mainActivity = (MainActivity) QuranUtils.unwrapActivity(getContext());
        startValue=mainActivity.getRepeatStart();
        updateStartLabel();

        endValue=mainActivity.getRepeatEnd();
        updateEndLabel();

        resetStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startValue=1;
                updateStartLabel();
            }
        });

        incStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is enforced here, and start and end are changed independently of
                // each other.
                startValue=startValue +1;
                updateStartLabel();
            }
        });


        resetEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endValue=1;
                updateEndLabel();
            }
        });

        incEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endValue=endValue + 1;
                updateEndLabel();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are written together, and only when OK is pressed.
                mainActivity.setRepeatStart(startValue);
                mainActivity.setRepeatEnd(endValue);
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
