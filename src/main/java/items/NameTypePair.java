package items;

/**
 * A sura name with its revelation type; the type is the entry's value.
 */
public class NameTypePair extends WerdItem {
    public NameTypePair setName(String name) {
        setTitle(name);
        return this;
    }

    public NameTypePair setType(String type) {
        setValue(type);
        return this;
    }
}
