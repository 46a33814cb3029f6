package items;

import android.content.Context;

/**
 * One entry of the app's pick lists: a title shown to the user and a value saved when it is
 * picked. CustomSpinner shows an entry through toString(), which gives getName().
 */
public class WerdItem {
    protected int number;
    protected String title = "";
    protected String value = "";

    public WerdItem() {
    }

    public WerdItem(int number, String title) {
        this.number = number;
        this.title = title;
        this.value = String.valueOf(number);
    }

    public WerdItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public WerdItem setValue(Object value) {
        this.value = String.valueOf(value);
        return this;
    }

    public String getValue() {
        return value;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return title;
    }

    public String getArabicName() {
        return getName();
    }

    public String getLocalizedName(Context context) {
        return getName();
    }

    @Override
    public String toString() {
        return getName();
    }
}
