/*
 * Contract for fetching one ObbetroEntity by its sura and aya numbers.
 */
package app.obbetro.dao;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.ObbetroEntity;

public interface ObbetroVerseLookupSecond {
    ObbetroEntity lookupVerse(int sura , int aya);

}
