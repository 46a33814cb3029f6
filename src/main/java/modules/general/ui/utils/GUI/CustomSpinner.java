package modules.general.ui.utils.GUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;

/**
 * A drop-down list that reports each change of its selection to one listener, keyed by the
 * spinner's view id. Items are shown by their toString().
 *
 * <p>A selection is reported only when it differs from the previous one, so setting the position
 * that is already recorded (see {@link #setPrevSelectedPosition}) reports nothing.
 */
public class CustomSpinner extends AppCompatSpinner {

    /**
     * Told about every new selection. The key is the spinner's view id as a decimal string.
     */
    public interface OnItemSelectListener {
        void onItemSelected(String key, ArrayList items, int position);
    }

    private ArrayList items = new ArrayList();
    private OnItemSelectListener listener;
    private int prevSelectedPosition = -1;

    private final OnItemSelectedListener selectionWatcher = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            dispatchSelection(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills spinner with items.
     *
     * @param itemLayout layout of the selected item; with textViewId 0 its root is the TextView
     * @param dropDownLayout layout of a row of the open list
     * @param textViewId the TextView inside both layouts, or 0
     * @param notifyNow whether to report the spinner's current selection right away
     */
    public void setup(CustomSpinner spinner, ArrayList items, OnItemSelectListener listener,
            @LayoutRes int itemLayout, @LayoutRes int dropDownLayout, @IdRes int textViewId,
            boolean notifyNow) {
        spinner.items = items;
        spinner.listener = listener;
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(spinner.getContext(), itemLayout,
                textViewId, new ArrayList<Object>(items));
        adapter.setDropDownViewResource(dropDownLayout);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(spinner.selectionWatcher);
        if (notifyNow && !items.isEmpty()) {
            spinner.dispatchSelection(spinner.getSelectedItemPosition());
        }
    }

    public void setPrevSelectedPosition(int position) {
        this.prevSelectedPosition = position;
    }

    /**
     * Selects the item at position and reports it if it is new. A position outside the list is
     * ignored.
     */
    public void setSelectedObject(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
            return;
        }
        setSelection(position);
        dispatchSelection(position);
    }

    public int getSelectedPosition() {
        return getSelectedItemPosition();
    }

    private void dispatchSelection(int position) {
        if (position == prevSelectedPosition) {
            return;
        }
        prevSelectedPosition = position;
        if (listener != null) {
            listener.onItemSelected(String.valueOf(getId()), items, position);
        }
    }
}
