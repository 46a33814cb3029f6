package selection;

/**
 * Told which item of a SelectionDialog was chosen, and its position in the list.
 */
public interface SelectionListener {
    void onItemSelected(SelectionItem item, int position);
}
