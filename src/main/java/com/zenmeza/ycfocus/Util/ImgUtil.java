/*
 * Writes a bitmap as a PNG into the app's private files directory, overwriting any file with the
 * same name.
 */
package com.zenmeza.ycfocus.Util;

import android.graphics.Bitmap;

import com.zenmeza.ycfocus.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtil {

    /**
     * 把图片存为应用目录下的 PNG 文件，返回文件路径
     */
    public static String saveBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(MyApp.getContext().getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // When the write fails, the caller gets "" instead of a path.
            return "";
        }
        return file.getAbsolutePath();
    }
}
