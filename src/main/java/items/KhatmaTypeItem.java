/*
 * A WerdItem whose title and value setters return KhatmaTypeItem, so chained setter calls keep
 * this type.
 */
package items;

public class KhatmaTypeItem extends WerdItem {
    @Override
    public KhatmaTypeItem setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public KhatmaTypeItem setValue(Object value) {
        super.setValue(value);
        return this;
    }
}
