/*
 * Static helpers that fetch the database singleton for a Context and forward each call to its
 * runtime DAO, covering werd and favorite records. The werd methods and the favorite reads run on
 * the calling thread and return when the DAO call returns. The insert, update and delete for a
 * single favorite each start a new thread and return at once, with no result or completion signal.
 * Because each async call gets its own thread, two such calls made back to back may reach the
 * database in either order.
 */
package app.dao;

import android.content.Context;

import islamic.apps923.quaran_ayat.model.local.Database.RunTimeDb;

import java.util.List;

import app.entity.FavoriteRecord;
import app.entity.WerdRecord;

public abstract class DbAccess {

    public static void insertWerd(Context context, WerdRecord werdRecord) {
        // Clears any id the caller set before inserting, so the insert does not carry a chosen id;
        // the caller's object is changed in place.
        werdRecord.setId(null);
        RunTimeDb db = RunTimeDb.getInstance(context);
        db.getRunTimeDao().insertWerd(werdRecord);
    }
    public static void deleteAllFavorites(Context context) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        db.getRunTimeDao().deleteAllFavorites();
    }
    public static void deleteAllWerds(Context context) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        db.getRunTimeDao().deleteAllWerds();
    }

    public static void deleteFavoriteAsync(Context context, FavoriteRecord favoriteRecord) {
        // A fresh thread per call; an exception thrown inside it ends only that thread and is not
        // passed back to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RunTimeDb db = RunTimeDb.getInstance(context);
                db.getRunTimeDao().deleteFavorite(favoriteRecord);
            }
        }).start();
    }
    public static void deleteWerd(Context context, WerdRecord werdRecord) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        db.getRunTimeDao().deleteWerd(werdRecord);
    }

    public static FavoriteRecord getFavoriteByAya(Context context, int ayaUniqueId) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        return db.getRunTimeDao().getFavoriteByAya(ayaUniqueId);
    }

    public static long findFavoriteId(Context context, Long favoriteRecordId) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        return db.getRunTimeDao().findFavoriteId(favoriteRecordId);
    }

    public static List<FavoriteRecord> getAllFavorites(Context context) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        return db.getRunTimeDao().getAllFavorites();
    }

    public static long findWerdId(Context context, Long werdRecordId) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        return db.getRunTimeDao().findWerdId(werdRecordId);
    }

    public static List<WerdRecord> getWerdsByDate(Context context, long date) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        return db.getRunTimeDao().getWerdsByDate(date);    }

    public static void insertFavoriteAsync(Context context, FavoriteRecord favoriteRecord) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The id is cleared on the background thread, so the caller's object changes some
                // time after this method has already returned.
                favoriteRecord.setId(null);
                RunTimeDb db = RunTimeDb.getInstance(context);
                db.getRunTimeDao().insertFavorite(favoriteRecord);
            }
        }).start();
    }
    public static void updateWerd(Context context, WerdRecord werdRecord) {
        RunTimeDb db = RunTimeDb.getInstance(context);
        db.getRunTimeDao().updateWerd(werdRecord);
    }
    public static void updateFavoriteAsync(Context context, FavoriteRecord favorite) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RunTimeDb db = RunTimeDb.getInstance(context);
                db.getRunTimeDao().updateFavorite(favorite);
            }
        }).start();
    }
}
