// Stand-in for the maker's permission library (not served by any registry): asks for image-read permission through Android itself.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class YYPerUtils {
    public static void sdMIThree(Context context, String why, OnPerListener l) {
        String per = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_GRANTED) {
            l.result(true, why);
        } else if (context instanceof Activity) {
            PerFragment f = new PerFragment();
            f.per = per;
            f.why = why;
            f.listener = l;
            ((Activity) context).getFragmentManager().beginTransaction().add(f, "yy_per").commitNow();
        } else {
            l.result(false, why);
        }
    }

    public static class PerFragment extends Fragment {
        String per, why;
        OnPerListener listener;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            requestPermissions(new String[]{per}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            listener.result(results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED, why);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
