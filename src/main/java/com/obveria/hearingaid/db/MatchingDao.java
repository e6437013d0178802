/*
 * Stores and reads hearing matching records in the matching_record_info table, each tied to a mac,
 * an ear and a dataType. As in DeviceDao, callers take the shared instance from getInstance, fill
 * the pending values with setContentValues and then insert or update, since those writes read the
 * pending row. Several methods take an int type that decides whether where is a bare column name,
 * with =? appended, or a full clause. queryAll turns rows into MatchingInfo lists ordered by _id.
 */
package com.obveria.hearingaid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obveria.hearingaid.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.obveria.hearingaid.db.AidSQLite.table_matching_record_info;

public class MatchingDao {

    private static final String TAG = "Aid_MatchingRecordDao";
    /**
     * Sort words appended to _id in queryAll's order, giving "_id desc" or "_id asc".
     */
    public static final String DESC = "desc";
    public static final String ASC = "asc";
    private static MatchingDao matchingDao;
    private static AidSQLite aidSQLite;
    private static SQLiteDatabase db;
    /**
     * Pending record shared by setContentValues, insertMatchingRecord and updateMatchingRecord;
     * null until the first setContentValues call.
     */
    private ContentValues values;

    /**
     * Builds its own helper and connection on the same database file as DeviceDao; the connection
     * is reopened if closeDB closed it.
     */
    public static MatchingDao getInstance(Context context) {
        if (aidSQLite == null) {
            aidSQLite = new AidSQLite(context);
        }
        if (db == null || !db.isOpen()) {
            db = aidSQLite.getWritableDatabase();
        }
        if (matchingDao == null) {
            matchingDao = new MatchingDao();
        }
        return matchingDao;
    }

    public MatchingDao setContentValues(MatchingInfo matchingInfo) {
        if (values == null) {
            values = new ContentValues();
        }

        values.put("date", matchingInfo.date);
        values.put("mac", matchingInfo.mac);
        values.put("matchingData", matchingInfo.matchingData);
        values.put("ear", matchingInfo.ear);
        values.put("dataType", matchingInfo.dataType);

        return matchingDao;
    }

    /**
     * dataType is read back as its string form, for example 1 becomes "1", so it can be bound in
     * the lookup. A null lookup cursor returns false without inserting, and so does a record whose
     * mac, matchingData and dataType are already stored.
     */
    public boolean insertMatchingRecord() {
        boolean flag = false;
        String mac = values.getAsString("mac");
        String matchingData = values.getAsString("matchingData");
        String dataType = values.getAsString("dataType");
        Cursor cursor = queryMatchingRecord("mac=? AND matchingData=? AND dataType=?",
                new String[]{mac, matchingData, dataType}, 2, null);
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                LogUtil.d(TAG, "SQL insertDevice");
                // Duplicates are judged on mac, matchingData and dataType only, so the same data
                // with another date or ear is not inserted again.
                long result = db.insert(table_matching_record_info, null, values);
                if (result > 0) {
                    flag = true;
                }
            }
            cursor.close();
        }

        return flag;
    }

    /**
     * Same type rule as queryMatchingRecord: type 1 treats where as a column name and appends
     * "=?", type 2 takes a full clause with its own placeholders.
     */
    public boolean deleteMatchingRecord(String where, String[] whereValues, int type) {
        int result = db.delete(table_matching_record_info, type == 2 ? where : where + "=?", whereValues);
        return result > 0;
    }

    /**
     * Type 1 treats where as a column and appends =?, and type 3 takes a full clause; any other
     * type writes nothing and returns false.
     */
    public boolean updateMatchingRecord(String where, String[] whereValues, int type) {
        boolean result = false;
        if (type == 1) {
            int sqlResult = db.update(table_matching_record_info, values, where + "=?",
                    whereValues);
            result = sqlResult > 0;
        } else if (type == 3) {
            int sqlResult = db.update(table_matching_record_info, values, where, whereValues);
            result = sqlResult > 0;
        }
        return result;
    }

    /**
     * order goes straight to orderBy and may be null for table order. Type 1 appends =? to a
     * column name, type 2 takes a full clause, and other types give null; a caller must close a
     * non-null cursor.
     */
    public Cursor queryMatchingRecord(String where, String[] whereValues, int type, String order) {
        try {
            Cursor cursor;
            if (type == 1) {
                cursor = db.query(table_matching_record_info, null, where + "=?", whereValues, null, null, order);
            } else if (type == 2){
                cursor = db.query(table_matching_record_info, null, where, whereValues, null, null, order);
            } else {
                return null;
            }
            return cursor;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "SQL queryDevice IllegalArgumentException: " + e.getMessage());
        }
        return null;
    }

    /**
     * Types 0 and 1 return records of that dataType for the mac passed in where; any other type
     * returns every record and ignores where. For example, queryAll(1, m, DESC) binds {"1", m} and
     * sorts by "_id desc", so the newest insert comes first.
     */
    public List<MatchingInfo> queryAll(int type, String where, String order) {
        String params = "_id " + order;
        List<MatchingInfo> result = new ArrayList<>();
        Cursor cursor;
        if ((type == 0) || (type == 1)) {
            cursor = queryMatchingRecord("dataType=? AND mac=?", new String[] {String.valueOf(type), where}, 2, params);
        } else {
            cursor = db.query(table_matching_record_info, null, null, null, null, null, params);
        }
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MatchingInfo matchingInfo = new MatchingInfo();
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String mac = cursor.getString(cursor.getColumnIndex("mac"));
                    String data = cursor.getString(cursor.getColumnIndex("matchingData"));
                    int ear = cursor.getInt(cursor.getColumnIndex("ear"));
                    int dataType = cursor.getInt(cursor.getColumnIndex("dataType"));

                    matchingInfo.date = date;
                    matchingInfo.mac = mac;
                    matchingInfo.matchingData = data;
                    matchingInfo.ear = ear;
                    matchingInfo.dataType = dataType;

                    result.add(matchingInfo);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Closes the connection shared by all MatchingDao callers; DeviceDao's own connection stays
     * open.
     */
    public void closeDB() {
        db.close();
    }

    /**
     * Holder for one record; each field maps to the column of the same name.
     */
    public static class MatchingInfo implements Serializable {
        public String date;
        public String mac;
        public String matchingData;
        public int ear;
        public int dataType;
    }
}
