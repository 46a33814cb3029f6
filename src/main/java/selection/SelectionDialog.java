/*
 * Each showAt rebuilds the popup: a new adapter over a copy of the items, the anchor, and a click
 * handler that passes the tapped item and its position to the listener.
 */
package selection;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

/**
 * A list of SelectionItems dropped down from the view that opened it, with the current one
 * selected. Choosing an item tells the listener; the listener closes the list.
 */
public class SelectionDialog {
    private final Context context;
    private final ListPopupWindow popup;
    private SelectionListener listener;

    public SelectionDialog(Context context) {
        this.context = context;
        this.popup = new ListPopupWindow(context);
        // Modal, so the popup takes focus while it is shown.
        popup.setModal(true);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchorView, ArrayList items, int currentIndex) {
        popup.setAdapter(new ArrayAdapter<Object>(context,
                android.R.layout.simple_list_item_1, new ArrayList<Object>(items)));
        popup.setAnchorView(anchorView);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The cast needs every item to be a SelectionItem. The position indexes the
                    // original list, which the adapter copied in the same order.
                    listener.onItemSelected((SelectionItem) items.get(position), position);
                }
            }
        });
        popup.show();
        // Set after show(), because the popup's list exists only once it is shown. For example,
        // currentIndex 3 marks the fourth item.
        popup.setSelection(currentIndex);
    }

    public void close() {
        popup.dismiss();
    }
}
