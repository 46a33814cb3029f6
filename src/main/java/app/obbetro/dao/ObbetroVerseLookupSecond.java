package app.obbetro.dao;

import l4.ObbetroEntity;

public interface ObbetroVerseLookupSecond {
    /**
     * Returns the row for this sura and aya, or null when there is none.
     */
    ObbetroEntity lookupVerse(int sura , int aya);

}
