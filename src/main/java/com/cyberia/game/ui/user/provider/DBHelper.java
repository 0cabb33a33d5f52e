/*
 * Opens the SQLite database file that backs the user provider and, when that file is first
 * created, defines two tables: user, holding login details, and job, holding named rows.
 */
package com.cyberia.game.ui.user.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "hwbd_provider.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Without AUTOINCREMENT, _id takes the next rowid, so the first row inserted gets 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS user (_id INTEGER PRIMARY KEY, user_id TEXT, username TEXT, phone TEXT, token TEXT, isAuth INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS job (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
