/*
 * Audio player item carrying sura and aya numbers, a title, a link and a local path on top of
 * IAudioPlayerModel. The link field is inherited, not declared here.
 */
package islamic.apps923.quaran_ayat.model.bean;

import com.audio_player.models.IAudioPlayerModel;

public class SoundPlayerModel extends IAudioPlayerModel
{
    private String title="";
    private String local_path="";
    /**
     * The defaults of 1 remain when the no-argument constructor is used.
     */
    public int sura=1,ayaInSura=1;


    /**
     * All five values go through the setters, so overriding one in a subclass changes construction
     * too.
     */
    public SoundPlayerModel(int sura,int ayaInSura,String title, String link, String localPath)
    {
        setSura(sura);
        setAyaInSura(ayaInSura);
        setTitle(title);
        setLink(link);
        setLocal_path(localPath);
    }

    public int getAyaInSura()
    {
        return ayaInSura;
    }

    @Override
    public String getLink()
    {
        return link;
    }

    public String getLocal_path()
    {
        return local_path;
    }

    public int getSura()
    {
        return sura;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    public void setAyaInSura(int ayaInSura)
    {
        this.ayaInSura = ayaInSura;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setLocal_path(String local_path)
    {
        this.local_path = local_path;
    }

    public void setSura(int sura)
    {
        this.sura = sura;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public SoundPlayerModel()
    {
    }
}
