/*
 * A pick-list entry that adds nothing to WerdItem and uses its members unchanged.
 */
package items;

public class ReminderIntervalItem extends WerdItem {
}
