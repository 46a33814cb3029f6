package sources;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.network.LocaleContexts;
import app.quran.prefs.AppSettings;

/**
 * One reciter (AudioDb table Reader): Arabic and English names and the folder of the
 * recordings, relative to the audio server (setServerUrl, from R.string.audio_server_url).
 * A recording is at getBaseUrl() + SSS + AAA + R.string.image_ext. Shown in the reciter spinner
 * by its name in the app language.
 */
@Entity(tableName = "Reader")
public class TranslationSource {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    @ColumnInfo(name = "name_eng")
    private String nameEng;
    private String url;
    private int sort;
    @Ignore
    private String serverUrl = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArabicName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getBaseUrl() {
        return serverUrl + url;
    }

    @Override
    public String toString() {
        return AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage) ? nameEng : name;
    }
}
