/*
 * Content provider over a local SQLite database holding "user" and "job" tables. A UriMatcher
 * turns the URI path into a table name, and query, insert and update pass their arguments straight
 * to the database under that name. The database is opened once in onCreate and shared by every
 * operation, while delete always works on the user table.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.cyberia.common.commonutils.LogUtils;

public class MyProvider extends ContentProvider {
    public static final int User_Code = 1;
    public static final int Job_Code = 2;
    public static String AUTHORITY = "com.zhangjian.hwbd.provider";
    /**
     * Unmatched URIs yield NO_MATCH, which getTableName turns into a null table name.
     */
    private static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private Context mContext;
    //为匹配器添加规则
    static {
        // Maps the provider authority plus "user" to code 1 and plus "job" to code 2.
        mMatcher.addURI(AUTHORITY,"user",User_Code);
        mMatcher.addURI(AUTHORITY,"job",Job_Code);
    }

    DBHelper dbHelper =null;
    SQLiteDatabase database =null;

    /**
     * 由Uri获取表的名字
     */
    private String getTableName(Uri uri) {
        String table_name = null;
        // Any code other than the two registered ones falls through and returns null.
        switch (mMatcher.match(uri))
        {
            case User_Code:
                table_name = "user";
                break;
            case Job_Code:
                table_name = "job";
                break;
        }
        return table_name;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        mContext = getContext();
        dbHelper = new DBHelper(getContext());
        // The writable handle is kept for the provider's whole lifetime rather than reopened per
        // call.
        database = dbHelper.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table_name = getTableName(uri);
        return database.query(table_name, projection, selection, selectionArgs, null, null, sortOrder,null);
    }

    //删除我们在login当前登录的用户
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        LogUtils.loge("query11111 deleteProvider:   00000000");
        // The URI is not consulted, so this deletes from the user table whatever path is given.
        return database.delete("user", selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table_name = getTableName(uri);
        database.insert(table_name, null, values);
        // Observers registered on this URI are told of the change; the returned URI is the
        // incoming one, not a per-row URI.
        mContext.getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed, as reported by SQLiteDatabase.update.
        return database.update(getTableName(uri), values, selection, selectionArgs);
    }
}
