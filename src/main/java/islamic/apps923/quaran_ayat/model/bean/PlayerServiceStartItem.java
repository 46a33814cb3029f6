/*
 * Holds a sura and aya number pair; the fields are public, so they can be read or changed without
 * the accessors.
 */
package islamic.apps923.quaran_ayat.model.bean;

public class PlayerServiceStartItem
{
    public PlayerServiceStartItem(int sura, int aya)
    {
        this.sura = sura;
        this.aya = aya;
    }

    public int getAya()
    {
        return aya;
    }

    public int getSura()
    {
        return sura;
    }

    public void setAya(int aya)
    {
        this.aya = aya;
    }

    public void setSura(int sura)
    {
        this.sura = sura;
    }

    public int sura,aya;
}
