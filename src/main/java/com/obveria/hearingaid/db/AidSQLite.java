/*
 * Defines the SQLite schema for the hearing aid store and opens it through SQLiteOpenHelper. Two
 * tables are created on first open: device_info, holding device settings keyed by mac, and
 * matching_record_info, holding dated matching data per mac and ear. The DAO classes each build
 * their own helper on this file name, take a writable database from it and refer to the tables
 * through the public name constants. Version changes are only logged, so the schema stays as first
 * created.
 */
package com.obveria.hearingaid.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obveria.hearingaid.utils.LogUtil;

public class AidSQLite extends SQLiteOpenHelper {

    private static final String TAG = "Aid_AidSQLite";
    /**
     * Passed to SQLiteOpenHelper; onUpgrade or onDowngrade runs only when this differs from the
     * version stored in the database file.
     */
    private static final int db_version = 1;
    private static final String db_name = "HearingAid.db";

    /**
     * The column names here must match the keys DeviceDao writes in setContentValues and reads
     * back in queryAll.
     */
    private static final String device_info = "create table device_info(_id integer primary key autoincrement,"
            + "name TEXT,"
            + "mac TEXT,"
            + "ear integer,"
            + "channel integer,"
            + "volumeLevel integer,"
            + "deviceSceneMode TEXT,"
            + "electricQuantity integer,"
            + "squealSuppressionFun integer,"
            + "squealSuppressionState TEXT,"
            + "windNoiseSuppressionFun integer,"
            + "windNoiseSuppressionState TEXT,"
            + "noiseDetectionFun integer,"
            + "noiseDetectionState integer,"
            + "matchingFun integer,"
            + "matchingState integer,"
            + "inEarDetectionFun integer,"
            + "inEarDetectionState integer,"
            + "btDetectionFun integer,"
            + "btDetectionState integer,"
            + "modeVersion integer"
            + ")";

    /**
     * matchingData is kept as text and dataType as an integer; MatchingDao.queryAll filters on
     * dataType 0 or 1 together with mac.
     */
    private static final String matching_record_info = "create table matching_record_info(_id integer primary key autoincrement,"
            + "date TEXT,"
            + "mac TEXT,"
            + "matchingData TEXT,"
            + "ear integer,"
            + "dataType integer"
            + ")";

    public static final String table_device_info = "device_info";
    public static final String table_matching_record_info = "matching_record_info";

    public AidSQLite(Context context) {
        super(context, db_name, null, db_version);
    }

    /**
     * Runs only when the database file does not exist yet, before the helper hands out its first
     * database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.d(TAG, "onCreate version: " + db_version);
        createTables(db);
    }

    /**
     * Only logs; no table is altered or dropped, so raising db_version leaves existing tables and
     * rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d(TAG, "onUpgrade oldVersion : " + oldVersion + ", newVersion: " + newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d(TAG, "onDowngrade oldVersion : " + oldVersion + ", newVersion: " + newVersion);
    }

    private void createTable(SQLiteDatabase db, String crate_sql) {
        db.execSQL(crate_sql);
    }
    private void deleteTable(SQLiteDatabase db, String drop_sql) {
        db.execSQL("drop table " + drop_sql);
    }

    private void createTables(SQLiteDatabase db) {
        String[] creat_sql = {
                device_info,
                matching_record_info
        };
        for (int i = 0; i < creat_sql.length; i++) {
            db.execSQL(creat_sql[i]);
        }
    }

    private void deleteTables(SQLiteDatabase db) {
        String[] delete_sql = {
                table_device_info,
                table_matching_record_info
        };
        for (int i = 0; i < delete_sql.length; i++) {
            db.execSQL("drop table " + delete_sql[i]);
        }
    }


    /**
     * Counts rows in sqlite_master of type table with the given name, and any count above zero
     * gives true. An SQLException is printed and gives false.
     */
    public boolean isExists(SQLiteDatabase db, String table_name) {
        boolean result = false;
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            Cursor cursor = db.rawQuery(sql, new String[]{table_name});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
