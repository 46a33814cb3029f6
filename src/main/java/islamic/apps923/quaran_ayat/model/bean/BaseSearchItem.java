/*
 * Contract for search results: each item returns a header value and a type string, and four type
 * tags are declared here.
 */
package islamic.apps923.quaran_ayat.model.bean;

public interface BaseSearchItem
{
    public final static String SuraHeaderType = "SuraHeaderType";
    public final static String AyaHeaderType = "AyaHeaderType";
    public final static String AyaType = "AyaType";
    public final static String SuraType = "SuraType";

    public String getSearchItemHeaderValue();
    public String getSearchItemType();
}
