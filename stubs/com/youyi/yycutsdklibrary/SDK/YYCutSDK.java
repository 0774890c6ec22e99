// Stand-in for the maker's crop library (not served by any registry): crops the centred square of an image through Android's Bitmap.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class YYCutSDK {
    private static final YYCutSDK INSTANCE = new YYCutSDK();

    public static YYCutSDK getInstance(Context context) { return INSTANCE; }

    public void cut(String path, boolean b, CutShape shape, OnYYCutListener l) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            l.result(false, "图片读取失败", null);
            return;
        }
        int side = Math.min(src.getWidth(), src.getHeight());
        l.result(true, path, Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side));
    }

    public enum CutShape { Squar }

    public interface OnYYCutListener {
        void result(boolean isOk, String msg, Bitmap bitmap);
    }
}
