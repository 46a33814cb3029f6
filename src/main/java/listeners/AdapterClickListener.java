package listeners;

/**
 * Receives a tap on a list row with the row's item and adapter position.
 */
public interface AdapterClickListener {
    void onAdapterClick(Object item, int position);
}
