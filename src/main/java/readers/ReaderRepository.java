package readers;

import android.content.Context;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.local.Database.Static.AudioDb;

import java.util.ArrayList;

import sources.TranslationSource;

/**
 * The reciters of AudioDb, each pointed at the audio server of R.string.audio_server_url.
 */
public abstract class ReaderRepository {

    /**
     * All reciters in list order.
     */
    public static ArrayList<TranslationSource> getReaders(Context context) {
        ArrayList<TranslationSource> readers = new ArrayList<>();
        for (TranslationSource reader : AudioDb.getInstance(context).getAudioDao().getReaders()) {
            reader.setServerUrl(context.getString(R.string.audio_server_url));
            readers.add(reader);
        }
        return readers;
    }

    /**
     * The reciter with this id, or null.
     */
    public static TranslationSource getReader(Context context, int readerId) {
        TranslationSource reader = AudioDb.getInstance(context).getAudioDao().getReader(readerId);
        if (reader != null) {
            reader.setServerUrl(context.getString(R.string.audio_server_url));
        }
        return reader;
    }
}
