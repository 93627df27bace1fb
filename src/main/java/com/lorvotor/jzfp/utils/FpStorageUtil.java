/*
 * Adds two jobs to the library StorageUtil, both under the external storage root. One checks
 * whether a downloaded file exists. The other keeps the set of read announcement IDs as JSON in a
 * file whose name is DES-encrypted. getReadAnnoun and setReadAnnoun build that name from the same
 * input and key, so the data read back is the data written.
 */
package com.lorvotor.jzfp.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Set;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.EnDecryptUtil;
import org.minetec.util.JsonUtil;
import org.minetec.util.StorageUtil;

public class FpStorageUtil extends StorageUtil {

    // 获取根目录SD卡的路径
    public static final File EXTERNAL_STORAGE = Environment.getExternalStorageDirectory();

    /**
     * 下载的文件是否存在
     *
     * @param fileName 下載文件名
     * @return true存在
     */
    public static boolean downFileExist(String fileName) {
        // Only existence is checked under jzfp/Download/File, so a directory with that name also
        // counts as present.
        File file = new File(EXTERNAL_STORAGE, "jzfp/Download/File/" + fileName);
        return file.exists();
    }


    /**
     * 获取已阅读的公告
     *
     * @return 已阅读公告集合，读取失败时为null
     */
    public static Set<String> getReadAnnoun() {
        try {
            // The stored file name is the encrypted form of a fixed name, so it must match the
            // name built in setReadAnnoun.
            File file = new File(EXTERNAL_STORAGE, "jzfp/Data/" + EnDecryptUtil.DESEncrypt("AnnounRead.txt", "YOUR_DES_KEY"));
            if (file.exists()) {
                String content = readFile(file, null);
                if (!CharSeqUtil.isEmpty(content)) {
                    Log.i("contentcontent",content+"content");
                    return JsonUtil.jsonToSet(content, String.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null, not an empty set, when the file is missing, when it is empty, or when any
        // step throws, so callers must check for null.
        return null;
    }

    /**
     * 设置已阅读的公告
     */
    public static void setReadAnnoun(Set<String> ids) {
        try {
            File file = new File(EXTERNAL_STORAGE, "jzfp/Data/");
            if (!file.exists()) {
                // Creates jzfp/Data and any missing parents, since the file is placed inside that
                // folder.
                file.mkdirs(); // 生成目录
            }
            File file1 = new File(file, EnDecryptUtil.DESEncrypt("AnnounRead.txt", "YOUR_DES_KEY"));
            // The whole set is converted to JSON and then to bytes in the platform default
            // charset.
            writeFile(JsonUtil.toJson(ids).getBytes(), file1, false);// 写入到SD卡
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
