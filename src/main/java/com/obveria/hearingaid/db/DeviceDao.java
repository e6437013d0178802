/*
 * Stores and reads hearing aid device settings in the device_info table, looked up by mac. Callers
 * take the shared instance from getInstance, fill the pending ContentValues with setContentValues,
 * then call insertDevice or updateDevice, which write whatever those values hold. insertDevice
 * looks a device up by mac and either inserts it or updates the existing rows while keeping some
 * stored fields. The helper, the database and the instance are static, so every caller shares one
 * connection until closeDB closes it.
 */
package com.obveria.hearingaid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.mikephil.charting.data.Entry;
import com.obveria.hearingaid.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.obveria.hearingaid.db.AidSQLite.table_device_info;

public class DeviceDao {

    private static final String TAG = "Aid_DeviceDao";
    /**
     * Created once and reused; setContentValues returns this static, which is the same object for
     * callers that came through getInstance.
     */
    private static DeviceDao deviceDao;
    private static AidSQLite aidSQLite;
    private static SQLiteDatabase db;
    /**
     * Pending row shared by setContentValues, insertDevice and updateDevice; it exists only after
     * the first setContentValues call, and keys from earlier calls stay until overwritten.
     */
    private ContentValues values;

    /**
     * Each part is built lazily, and the database is reopened when closeDB has closed it. The
     * context is used only on the first call.
     */
    public static DeviceDao getInstance(Context context) {
        if (aidSQLite == null) {
            aidSQLite = new AidSQLite(context);
        }
        if (db == null || !db.isOpen()) {
            db = aidSQLite.getWritableDatabase();
        }
        if (deviceDao == null) {
            deviceDao = new DeviceDao();
        }

        return deviceDao;
    }

    /**
     * Overwrites all twenty stored columns of the pending row; version, sn, command and
     * gainEntryList are not written.
     */
    public DeviceDao setContentValues(DeviceInfo deviceInfo) {
        if (values == null) {
            values = new ContentValues();
        }
        values.put("name", deviceInfo.name);
        values.put("mac", deviceInfo.mac);
        values.put("ear", deviceInfo.ear);
        values.put("channel", deviceInfo.channel);
        values.put("volumeLevel", deviceInfo.volumeLevel);
        values.put("deviceSceneMode", deviceInfo.deviceSceneMode);
        values.put("electricQuantity", deviceInfo.electricQuantity);
        values.put("squealSuppressionFun", deviceInfo.squealSuppressionFun);
        values.put("squealSuppressionState", deviceInfo.squealSuppressionState);
        values.put("windNoiseSuppressionFun", deviceInfo.windNoiseSuppressionFun);
        values.put("windNoiseSuppressionState", deviceInfo.windNoiseSuppressionState);
        values.put("noiseDetectionFun", deviceInfo.noiseDetectionFun);
        values.put("noiseDetectionState", deviceInfo.noiseDetectionState);
        values.put("matchingFun", deviceInfo.matchingFun);
        values.put("matchingState", deviceInfo.matchingState);
        values.put("inEarDetectionFun", deviceInfo.inEarDetectionFun);
        values.put("inEarDetectionState", deviceInfo.inEarDetectionState);
        values.put("btDetectionFun", deviceInfo.btDetectionFun);
        values.put("btDetectionState", deviceInfo.btDetectionState);
        values.put("modeVersion", deviceInfo.modeVersion);

        return deviceDao;
    }

    public boolean insertDevice() {
        boolean flag = false;

        String mac = values.getAsString("mac");
        // Type 1 makes the selection mac=?; a null cursor, which queryDevice returns on an
        // IllegalArgumentException, skips both insert and update and returns false.
        Cursor cursor = queryDevice("mac", new String[]{mac}, 1);
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                LogUtil.d(TAG, "SQL insertDevice");
                // insert returns the new row id, or -1 on failure, so only a positive id counts as
                // success.
                long result = db.insert(table_device_info, null, values);
                if (result > 0) {
                    flag = true;
                }
            } else {
                if (cursor.getCount() > 0) {
                    // A stored non-null name, a nonzero stored ear and a nonzero stored
                    // modeVersion replace the incoming ones. For example, a stored ear of 2 with
                    // an incoming ear of 1 writes 2, while a stored ear of 0 lets 1 through. With
                    // several rows for one mac, the last row read wins.
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        int ear = cursor.getInt(cursor.getColumnIndex("ear"));
                        int modeVersion = cursor.getInt(cursor.getColumnIndex("modeVersion"));

                        if (name != null) {
                            values.put("name", name);
                        }
                        if (ear != 0) {
                            values.put("ear", ear);
                        }
                        if(modeVersion != 0) {
                            values.put("modeVersion", modeVersion);
                        }
                    }

                }



                LogUtil.d(TAG, "SQL updateDevice");
                // Updates every row with this mac using the merged values, which also stay in the
                // pending row for later writes.
                flag = updateDevice("mac", new String[]{mac});
            }
            cursor.close();
        }

        return flag;
    }

    /**
     * where is a single column name with =? appended, so whereValues must hold one value. Returns
     * true when at least one row was deleted.
     */
    public boolean deleteDevice(String where, String[] whereValues) {
        int result = db.delete(table_device_info, where + "=?", whereValues);
        return result > 0;
    }

    /**
     * Writes the pending values to all rows whose where column equals the one argument; true when
     * any row changed.
     */
    public boolean updateDevice(String where, String[] whereValues) {  //可以根据需要传递参数进来  动态修改   因为条件和要设置的值是动态的
        int result = db.update(table_device_info, values, where + "=?", whereValues);
        return result > 0;
    }

    /**
     * Sets one column without touching the pending values: where[0] and whereValues[0] select the
     * rows, where[1] names the column and whereValues[1] gives its new value. For example, where
     * {"mac", "name"} with values {m, "L"} sets name to L on rows whose mac is m. The changed-row
     * count is discarded.
     */
    public void updateDevice2(String[] where, String[] whereValues) {
        ContentValues cv = new ContentValues();
        cv.put(where[1], whereValues[1]);
        db.update(table_device_info, cv, where[0] + " = ?", new String[]{whereValues[0]});
    }

    /**
     * Type 2 takes selection as a full clause with its own placeholders; any other type treats it
     * as a column name and appends =?. The caller must close the returned cursor, and an
     * IllegalArgumentException is logged and gives null.
     */
    public Cursor queryDevice(String selection, String[] selectionArgs, int type) {
        try {
            Cursor cursor;
            if (type == 2) {
                cursor = db.query(table_device_info, null, selection, selectionArgs, null, null, null);
            } else {
                cursor = db.query(table_device_info, null, selection + "=?", selectionArgs, null, null, null);
            }
            return cursor;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "SQL queryDevice IllegalArgumentException: " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads every row in table order into a new DeviceInfo; an empty table gives an empty list.
     */
    public List<DeviceInfo> queryAll() {
        List<DeviceInfo> result = new ArrayList<>();

        //第一个参数是表名称  第二个参数columns  第三个参数：selection    第四个参数： selectionArgs  (那个 ？)
        //第五个：表示groupBy   第六个：having    第七个：orderBy
        Cursor cursor = db.query(table_device_info, null, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DeviceInfo deviceInfo = new DeviceInfo();
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String mac = cursor.getString(cursor.getColumnIndex("mac"));
                    int ear = cursor.getInt(cursor.getColumnIndex("ear"));
                    int channel = cursor.getInt(cursor.getColumnIndex("channel"));
                    int volumeLevel = cursor.getInt(cursor.getColumnIndex("volumeLevel"));
                    String deviceSceneMode = cursor.getString(cursor.getColumnIndex("deviceSceneMode"));
                    int electricQuantity = cursor.getInt(cursor.getColumnIndex("electricQuantity"));
                    int squealSuppressionFun = cursor.getInt(cursor.getColumnIndex("squealSuppressionFun"));
                    String squealSuppressionState = cursor.getString(cursor.getColumnIndex("squealSuppressionState"));
                    int windNoiseSuppressionFun = cursor.getInt(cursor.getColumnIndex("windNoiseSuppressionFun"));
                    String windNoiseSuppressionState = cursor.getString(cursor.getColumnIndex("windNoiseSuppressionState"));
                    int noiseDetectionFun = cursor.getInt(cursor.getColumnIndex("noiseDetectionFun"));
                    int noiseDetectionState = cursor.getInt(cursor.getColumnIndex("noiseDetectionState"));
                    int matchingFun = cursor.getInt(cursor.getColumnIndex("matchingFun"));
                    int matchingState = cursor.getInt(cursor.getColumnIndex("matchingState"));
                    int inEarDetectionFun = cursor.getInt(cursor.getColumnIndex("inEarDetectionFun"));
                    int inEarDetectionState = cursor.getInt(cursor.getColumnIndex("inEarDetectionState"));
                    int btDetectionFun = cursor.getInt(cursor.getColumnIndex("btDetectionFun"));
                    int btDetectionState = cursor.getInt(cursor.getColumnIndex("btDetectionState"));
                    int modeVersion = cursor.getInt(cursor.getColumnIndex("modeVersion"));

                    deviceInfo.name = name;
                    deviceInfo.mac = mac;
                    deviceInfo.ear = ear;
                    deviceInfo.channel = channel;
                    deviceInfo.volumeLevel = volumeLevel;
                    deviceInfo.deviceSceneMode = deviceSceneMode;
                    deviceInfo.electricQuantity = electricQuantity;
                    deviceInfo.squealSuppressionFun = squealSuppressionFun;
                    deviceInfo.squealSuppressionState = squealSuppressionState;
                    deviceInfo.windNoiseSuppressionFun = windNoiseSuppressionFun;
                    deviceInfo.windNoiseSuppressionState = windNoiseSuppressionState;
                    deviceInfo.noiseDetectionFun = noiseDetectionFun;
                    deviceInfo.noiseDetectionState = noiseDetectionState;
                    deviceInfo.matchingFun = matchingFun;
                    deviceInfo.matchingState = matchingState;
                    deviceInfo.inEarDetectionFun = inEarDetectionFun;
                    deviceInfo.inEarDetectionState = inEarDetectionState;
                    deviceInfo.btDetectionFun = btDetectionFun;
                    deviceInfo.btDetectionState = btDetectionState;
                    deviceInfo.modeVersion = modeVersion;

                    result.add(deviceInfo);
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Closes the connection shared by all DeviceDao callers; the next getInstance reopens it.
     */
    public void closeDB() {
        db.close();
    }

    /**
     * Holder for one device; every field except version, sn, command and gainEntryList maps to a
     * device_info column of the same name.
     */
    public static class DeviceInfo implements Serializable {
        public String name;
        public String mac;
        public int ear;
        public int channel;
        public int volumeLevel;
        public String deviceSceneMode;
        public int electricQuantity;
        public int squealSuppressionFun;
        public String squealSuppressionState;
        public int windNoiseSuppressionFun;
        public String windNoiseSuppressionState;
        public int noiseDetectionFun;
        public int noiseDetectionState;
        public int matchingFun;
        public int matchingState;
        public int inEarDetectionFun;
        public int inEarDetectionState;
        public int btDetectionFun;
        public int btDetectionState;
        public String version;
        public String sn;
        public byte command;
        //模式版本
        public int modeVersion;
        public ArrayList<Entry> gainEntryList;
    }
}
