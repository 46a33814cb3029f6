/*
 * A pick-list entry with no members of its own; everything comes from WerdItem.
 */
package items;

public class AyaItem extends WerdItem {
}
