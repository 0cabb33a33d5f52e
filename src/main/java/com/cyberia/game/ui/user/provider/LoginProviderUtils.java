/*
 * Stores and reads a single signed-in user record (id, name, phone, token, auth flag) through the
 * content provider's "user" table. queryGameAll reads the table into one LoginProviderInfo.
 * insertSdk runs that read first and then either updates the stored row or inserts a new one.
 * deleteProvider empties the table. Both insert and updateBoomoji write the row with _id 1.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.ui.user.provider.info.LoginProviderInfo;

public class LoginProviderUtils {

    /**
     * 查询全部信息
     */
    public static LoginProviderInfo queryGameAll(Context context) {
        // A fresh bean is always returned, so callers never get null; if the table is empty or the
        // query fails, its fields keep their defaults (null strings, zero ints).
        LoginProviderInfo bean = new LoginProviderInfo();
        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.zhangjian.hwbd.provider/user");
        try {
            LogUtils.loge("BuildConfig.APPLICATION_ID==com.zhangjian.hwbd");
            //查询user表内容
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            // Each row overwrites the same bean, so with several rows the values of the last one
            // returned are kept.
            while (cursor.moveToNext()) {

                LogUtils.loge("query11111 username:" + cursor.getString(cursor.getColumnIndex("username")));
                LogUtils.loge("query11111 user_id:" + cursor.getString(cursor.getColumnIndex("user_id")));
                LogUtils.loge("query11111 phone:" + cursor.getString(cursor.getColumnIndex("phone")));
                // Only whether a token exists is logged ("***" or empty), never the token itself.
                LogUtils.loge("query11111 token:" + (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("token"))) ? "" : "***"));
                bean._id = cursor.getInt(cursor.getColumnIndex("_id"));
                bean.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                bean.userName = cursor.getString(cursor.getColumnIndex("username"));
                bean.phone = cursor.getString(cursor.getColumnIndex("phone"));
                bean.token = cursor.getString(cursor.getColumnIndex("token"));
                bean.isAuth = cursor.getInt(cursor.getColumnIndex("isAuth"));
            }
            cursor.close();

        } catch (Exception e) {
            // On any exception the method still returns the bean, holding whatever fields were
            // filled before the failure.
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Token is null when no row was read, which is what makes insertSdk choose insert over
        // update.
        return bean;
    }


    /**
     * 插入数据
     *
     * @param context
     * @param data
     */
    private static void insert(Context context, LoginProviderInfo data) {
        Uri uri = Uri.parse("content://com.zhangjian.hwbd.provider/user");
        //ContentValues内部实际上就是通过map来存储的
        LogUtils.loge("LoginProviderUtils== " + (TextUtils.isEmpty(data.getToken()) ? "" : "***"));
        ContentValues values = new ContentValues();
        // A fixed key of 1 means every insert targets the same primary key rather than adding new
        // user ids.
        values.put("_id", 1);
        values.put("user_id", data.getUser_id());
        values.put("username", data.getUserName());
        values.put("phone", data.getPhone());
        values.put("token", data.getToken());
        values.put("isAuth", data.getIsAuth());
        context.getContentResolver().insert(uri, values);
    }

    /**
     * 外部调用插入和更新数据
     *
     * @param context
     * @param data
     */
    public static void insertSdk(Context context, LoginProviderInfo data) {

        LoginProviderInfo queryAllSdk = LoginProviderUtils.queryGameAll(context);
        // queryGameAll never returns null, so the token alone decides the branch. Example: an
        // empty table gives a null token and leads to insert; a stored row with token "" is
        // non-null and leads to update.
        if (queryAllSdk != null && queryAllSdk.token != null) {
            //更新sdk数据库
            LoginProviderUtils.updateBoomoji(context, data);
        } else {
            //插入sdk数据库
            LoginProviderUtils.insert(context, data);
        }
    }

    /**
     * 删除user数据表里面的所有数据
     */
    public static void deleteProvider(Context context){
        LogUtils.loge("query11111 deleteProvider:");
        Uri uri = Uri.parse("content://com.zhangjian.hwbd.provider/user");
        // An empty where clause makes SQLiteDatabase.delete remove every row, and the returned
        // count is only logged.
        String selection = "";//要删除的行
        String[] selectionArgs = null;
        int delete = context.getContentResolver().delete(uri,selection,selectionArgs);
        Log.e("deleteProvider","delete uri=" + delete);
    }

    /**
     * 更新数据表
     */
    private static void updateBoomoji(Context context, LoginProviderInfo data) {
        LogUtils.loge("query11111 updateBoomoji:");
        Uri uri = Uri.parse("content://com.zhangjian.hwbd.provider/user");
        // An empty selection applies the update to every row in the table.
        String selection = "";//要更新的行
        String[] selectionArgs = {};
        ContentValues values = new ContentValues();
        // The cursor is only used as a check that the query returned something; it is closed
        // without being read.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            //ContentValues内部实际上就是通过map来存储的
            if (!TextUtils.isEmpty(data.getToken())) {
                values.put("_id", 1);
                values.put("user_id", data.getUser_id());
                values.put("username", data.getUserName());
                values.put("phone", data.getPhone());
                values.put("token", data.getToken());
                values.put("isAuth", data.getIsAuth());
                context.getContentResolver().update(uri, values, selection, selectionArgs);
            }
            cursor.close();
        }
    }
}
