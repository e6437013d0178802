/*
 * Reads and writes the app's small local files: byte arrays to and from disk, hex strings to and
 * from bytes, a scaled bitmap from a file path, and a text record store named user.jpeg. The
 * record store holds comma-separated key|value entries. saveFileForJson3 keeps it in the shared
 * Pictures/IMFIT folder through MediaStore, and saveFileForJson2 keeps it as a plain file under
 * the external storage root. Both find the existing entry, read its text, return true early if the
 * exact record is already there, and otherwise merge it through updateUserInfo and rewrite the
 * whole content. Many methods catch their own exceptions, print the stack trace and return null,
 * false or an empty string.
 */
package com.obveria.hearingaid.utils;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obveria.hearingaid.application.AidApplication;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileUtil {
    private static final String TAG = "Aid_FileUtil";
    /**
     * Shared storage root plus IMFIT; used only by saveFileForJson2 and searchAllDirectory2.
     */
    private static final String FOLDER_IMFIT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IMFIT/";
    /**
     * Evaluated when the class is first loaded, so AidApplication.getInstance() and its external
     * files directory must already be non-null at that moment or class initialisation fails;
     * getFileFromBytes writes here.
     */
    private static final String FOLDER_AVATAR = AidApplication.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/AVATAR/";

    /**
     * Display name shared by both record-store paths; searchAllDirectory3 matches MediaStore rows
     * against this exact name.
     */
    private static final String FILE_IMFIT_NAME = "user.jpeg";
    private static final String FILE_AVATAR_NAME = "crop_photo.jpg";

    /**
     * Request code passed to startIntentSenderForResult when a MediaStore write needs the user's
     * consent, so the calling Activity can recognise the result.
     */
    public static final int RecoverableSecurityException_IntentSender_RequestCode = 101;

    /**
     * Decodes the file as ARGB_8888 and scales it to exactly width by height with filtering,
     * without keeping the aspect ratio; if decoding yields no bitmap, createScaledBitmap throws on
     * it and the method returns null.
     */
    public static Bitmap fileAsBitmap3(String fileName, int width, int height) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        Bitmap finalbitmap = null;

        try {
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(fileName, bitmapOptions);
            WeakReference<Bitmap> weakReference = new WeakReference<>(BitmapFactory.decodeFile(fileName, bitmapOptions));
            finalbitmap = Bitmap.createScaledBitmap(weakReference.get(), width, height, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return finalbitmap;
    }

    /**
     * Overwrites AVATAR/crop_photo.jpg in the app's external files directory with the given bytes,
     * creating the folder first. The File is assigned before the stream opens, so it is returned
     * even when opening or writing then fails.
     */
    public static File getFileFromBytes(byte[] bytes) {
        BufferedOutputStream bos = null;
        File file = null;
        FileOutputStream fos = null;
        try {
            File fileRoot = new File(FOLDER_AVATAR);

            if (!fileRoot.exists()) {
                fileRoot.mkdirs();
            }

            file = new File(fileRoot, FILE_AVATAR_NAME);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes it and also closes the underlying
                    // FileOutputStream.
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }

        return file;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks; a missing file or a failed read gives
     * null, and an empty file gives an empty array.
     */
    public static byte[] getByteFromFile(File file) {
        ByteArrayOutputStream out;
        byte[] data = null;
        try (InputStream in = new FileInputStream(file)) {
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }

            data = out.toByteArray();
            out.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return data;
    }


    /**
     * Same loop as getByteFromFile but opened by path; bytesToHexString relies on the null result
     * to detect an unreadable file.
     */
    public static byte[] getByteFromPath(String filePath) {
        ByteArrayOutputStream out;
        byte[] data = null;
        try (InputStream in = new FileInputStream(filePath)) {
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }

            data = out.toByteArray();
            out.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return data;
    }

    /**
     * Renders the file's bytes as lowercase hex with two characters per byte, e.g. bytes 0x0A 0xFF
     * give "0aff". An unreadable file gives the single letter n, and an empty file gives an empty
     * string.
     */
    public static String bytesToHexString(String filePath) {
        String bytesStr = "";

        try {
            byte[] src = getByteFromPath(filePath);
            if (src == null) {
                return "n";
            }
            for (int i = 0; i < src.length; ++i) {
                // Masking with 255 turns a negative signed byte into 0..255, so byte -1 becomes ff
                // rather than ffffffff.
                int value = src[i] & 255;
                String hv = Integer.toHexString(value);
                // Integer.toHexString omits the leading zero, so values below 16 are padded here:
                // 10 becomes "0a".
                if (hv.length() < 2) {
                    bytesStr = bytesStr + 0;
                }

                bytesStr = bytesStr + hv;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytesStr;
    }

    /**
     * 将16进制字符串转换成byte数组
     */
    public static byte[] hexStringToBytes(String hexString) {
        // An empty string gives null rather than an empty array.
        if (hexString.isEmpty()) {
            return null;
        }
        // Upper-casing lets charToByte accept lowercase digits as well.
        hexString = hexString.toUpperCase();
        // Integer division drops an odd trailing character, e.g. "ABC" yields a single byte.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // High nibble from the first character, low nibble from the second: "1f" becomes 0x1
            // << 4 | 0xF = 31.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * The position in the digit table is the digit's value; a character outside 0-9 and A-F gives
     * -1, a byte with all bits set.
     */
    public static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 保存用户信息
     */
    public static boolean saveFileForJson3(Context context, String key, String info) {

        // The internal images collection is the fallback when external storage is not mounted;
        // searchAllDirectory3 makes the same choice, so both look at the same collection.
        Uri collection = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //外部存储
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // 实例化ContentValues对象
        ContentValues values = new ContentValues();
        // These values are used only when a new entry is inserted; an existing entry keeps its own
        // metadata.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/IMFIT");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, FILE_IMFIT_NAME);

        //先查找是否存在文件，如果存在就读取文件内容然后更新
        Uri uri = searchAllDirectory3(context);
        // Each record is key|info; the exact string is compared with the stored records to skip a
        // redundant write.
        String userInfos = key + "|" + info;

        // Below Android 10 searchAllDirectory3 always returns null, so every call there inserts a
        // new entry.
        if (uri == null) {
            //创建新的uri
            uri = context.getContentResolver().insert(collection, values);
        } else {
            //读取源文件内容
            String resource = readJsonFromUri(context, uri);
            // Exact match on a whole record, e.g. stored "name|Tom,age|30" with key age and info
            // 30 returns true without writing.
            if (setUserInfoStr(resource).contains(userInfos)) {
                return true;
            }
            // Empty existing content is replaced by the single new record instead of being merged.
            if (!TextUtils.isEmpty(resource)) {
                userInfos = updateUserInfo(key, info, resource);
            }
        }

        LogUtil.i(TAG, "userInfos: " + userInfos);

        OutputStream outputStream = null;
        try {
            // "wt" truncates, so a shorter record list leaves none of the old bytes behind.
            outputStream = context.getContentResolver().openOutputStream(uri, "wt");

            if (null != outputStream) {
                outputStream.write(userInfos.getBytes());
                outputStream.flush();
            }

            return true;
        } catch (RecoverableSecurityException recoverableSecurityException) {
            // On Android 10 and later, writing an entry the app does not own throws this; the
            // system consent dialog is launched and the method returns false, so the save has to
            // be repeated after the result arrives.
            IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
            // The context must be an Activity at this point for the consent dialog to be launched.
            try {
                ((Activity) context).startIntentSenderForResult(intentSender,
                        RecoverableSecurityException_IntentSender_RequestCode,
                        null,
                        0,
                        0,
                        0,
                        null);
            } catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "Exception3: " + e.getMessage());
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

        }

        return false;
    }

    //    3、查找文件
    //    需要判断Android 10
    public static Uri searchAllDirectory3(Context context) {

        Uri alreadyUri = null;
        // On earlier versions the query is skipped and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri collection = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //外部存储
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.RELATIVE_PATH,
                    MediaStore.Images.Media.DATA
            };

            String sortOrder = MediaStore.Images.Media.DISPLAY_NAME;
            Cursor cursor = context.getContentResolver().query(collection, projection,
                    null, null, sortOrder);

            // Scans every image in the collection, not only the IMFIT folder; when several rows
            // share the name, the last one in display-name order wins because alreadyUri is
            // overwritten on each match.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String displayName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH));
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Matches on display name only, so a user.jpeg in any folder counts.
                if (displayName.equals(FILE_IMFIT_NAME)) {
                    LogUtil.d(TAG, "contentUri: " + collection.getPath() + ", displayName: " + displayName);

                    // The row id appended to the collection URI gives the content URI used for
                    // reading and writing.
                    Uri contentUri = ContentUris.withAppendedId(collection, id);
                    alreadyUri = contentUri;
                }
            }
            cursor.close();
        }
        return alreadyUri;
    }

//    4、读取文件
    public static String readJsonFromUri(Context context, Uri uri) {
        // Lines are appended without their separators, so multi-line content comes back as one
        // line.
        StringBuilder jsonString = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Objects.requireNonNull(inputStream)))) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    jsonString.append(line);
                }
            }
        } catch (IOException e) {
            // Whatever was appended before the failure is returned, possibly an empty string.
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

        }

        return jsonString.toString();
    }



    /**
     * Plain-file counterpart of saveFileForJson3; returns true when the record is already stored
     * or has been written, and false on any exception.
     */
    public static boolean saveFileForJson2(String key, String info) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            File file = searchAllDirectory2();
            String userInfos = key + "|" + info;
            if (file == null) {
                File fileRoot = new File(FOLDER_IMFIT);
                if (!fileRoot.exists()) {
                    fileRoot.mkdirs();
                }
                file = new File(fileRoot, FILE_IMFIT_NAME);
                if (!file.exists()) {
                    file.createNewFile();
                }
            } else {
                String resource = readJsonFromFile(file);
                // Same exact-record check as the MediaStore path.
                if (setUserInfoStr(resource).contains(userInfos)) {
                    return true;
                }
                if (!TextUtils.isEmpty(resource)) {
                    userInfos = updateUserInfo(key, info, resource);
                }
            }

            LogUtil.i(TAG, "userInfos: " + userInfos);

            // FileOutputStream without append truncates, so afterwards the file holds only the
            // merged text.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(userInfos.getBytes());
            // The return inside try still runs finally, and the close there flushes the buffered
            // bytes to the file.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return false;
    }


    //    1、查找文件
    public static File searchAllDirectory2() {

//获取系统SD卡文件存储根目录
        File file = new File(FOLDER_IMFIT + FILE_IMFIT_NAME);
        // Returning null when absent makes saveFileForJson2 create the folder and the file.
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Decodes UTF-8 text one character at a time; a file that cannot be opened or read gives an
     * empty string, which callers treat like an empty file.
     */
    public static String readJsonFromFile(File file) {
        try (InputStreamReader inStream = new InputStreamReader(new FileInputStream(file), "utf-8")) {
            StringBuffer stringBuffer = new StringBuffer();
            int ch;

            while ((ch = inStream.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 更新新的用户信息
     */
    private static String updateUserInfo(String key, String info, String resource) {

        // Rebuilds the comma-joined record list, replacing the value of each record whose key
        // matches and appending key|info when none does. Example: resource "name|Tom,age|30", key
        // age, info 31 gives "name|Tom,age|31"; key sex, info M gives "name|Tom,age|30,sex|M".
        List<String> userInfo = setUserInfoStr(resource);
        StringBuilder newUserInfo = new StringBuilder();
        boolean found = false;

        for (int i = 0; i < userInfo.size(); i++) {
            String userData = userInfo.get(i);
            // Turning "|" into "," lets a single split give the key at index 0 and the value at
            // index 1, e.g. "age|30" -> ["age", "30"]. The limit -1 keeps an empty value: "age|"
            // -> ["age", ""].
            String userKey = userData.replace("|", ",").split(",", -1)[0];
            String userVal = userData.replace("|", ",").split(",", -1)[1];

            String updateData = userData;

            // Every record with this key is updated, so duplicate keys all receive the new value.
            if (userKey.equals(key)) {
                found = true;
                if (!userVal.equals(info)) {
                    updateData = key + "|" + info;
                }
            }

            // Commas go only between records, never before the first one.
            if (i > 0) {
                updateData = "," + updateData;
            }

            newUserInfo.append(updateData);
        }
        // A key not stored yet is added as a new record at the end.
        if (!found) {
            newUserInfo.append(",").append(key).append("|").append(info);
        }

        LogUtil.d(TAG, "updateUserInfo newUserInfo.toString: " + newUserInfo.toString());
        return newUserInfo.toString();
    }

    /**
     * 多条用户信息处理
     */
    public static List<String> setUserInfoStr(String resource) {
        // Splits stored content into key|value records at commas; String.split drops trailing
        // empty pieces, so "a|1,b|2," gives two records, and an empty string gives an empty list.
        List<String> stringList = new ArrayList<>();

        if (resource.equals("")) {
            return stringList;
        }

        String[] strs;
        if (resource.contains(",")) {
            strs = resource.split(",");
            for (String newStr : strs) {
                stringList.add(newStr);
            }
        } else {
            stringList.add(resource);
        }

        return stringList;
    }

}
