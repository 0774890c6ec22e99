// Stand-in for the maker's picker library (not served by any registry): picks images through Android's own content picker.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.youyi.yychosesdk.models.album.entity.Photo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class YYChoseSDK {
    private final Context context;

    private YYChoseSDK(Context context) { this.context = context; }

    public static YYChoseSDK getInstance(Context context) { return new YYChoseSDK(context); }

    public void chosePic(boolean b, int count, OnSelectListener l) {
        PickFragment f = new PickFragment();
        f.multiple = count > 1;
        f.listener = l;
        ((Activity) context).getFragmentManager().beginTransaction().add(f, "yy_pick").commitNow();
    }

    public static class PickFragment extends Fragment {
        boolean multiple;
        OnSelectListener listener;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (multiple) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(i, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    try {
                        File out = new File(getActivity().getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
                        InputStream in = getActivity().getContentResolver().openInputStream(uri);
                        OutputStream os = new FileOutputStream(out);
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                        in.close();
                        os.close();
                        photos.add(new Photo(out.getAbsolutePath()));
                    } catch (Exception ignored) {
                    }
                }
            }
            if (photos.isEmpty()) listener.onCancel();
            else listener.onResult(photos, false);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginal);
        void onCancel();
    }
}
