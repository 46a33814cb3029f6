/*
 * A WerdItem whose setTitle and setValue return ReminderItem, so chained setter calls keep this
 * type.
 */
package items;

public class ReminderItem extends WerdItem {
    @Override
    public ReminderItem setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ReminderItem setValue(Object value) {
        super.setValue(value);
        return this;
    }
}
