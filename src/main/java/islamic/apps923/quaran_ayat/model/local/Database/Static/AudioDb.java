/*
 * Holds one process-wide Room database of audio reader data. On first use the file is copied from
 * a packaged asset with the same base name, main-thread queries are allowed, and a version change
 * with no migration makes Room discard the stored data.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import android.content.Context;

import audio.AudioDao;

public abstract class AudioDb extends RoomDatabase {

    public abstract AudioDao getAudioDao();

    private static AudioDb instance;

    /**
     * Only the first call builds the database, so only that call's context matters, through its
     * application context; the class lock serialises concurrent first calls.
     */
    public static AudioDb getInstance(Context context){
        synchronized (AudioDb.class) {
            if(instance == null){
                instance = Room.databaseBuilder(context.getApplicationContext(),
                                AudioDb.class,
                                "Audio_New_db" + AppConstants.databaseExtension)
                        .createFromAsset(AppConstants.databaseFolder + "/Audio_New_db" + AppConstants.databaseExtension)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
