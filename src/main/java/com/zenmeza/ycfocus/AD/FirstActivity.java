/*
 * Launcher screen with no layout: it picks the guide or the main screen from the stored guide
 * flag, opens it, then finishes itself.
 */
package com.zenmeza.ycfocus.AD;

import android.os.Bundle;

import com.zenmeza.ycfocus.Activity.BaseActivity;
import com.zenmeza.ycfocus.Activity.FirstGuideActivity;
import com.zenmeza.ycfocus.Activity.MainActivity;
import com.zenmeza.ycfocus.Util.ActivityUtil;
import com.zenmeza.ycfocus.Util.DataUtil;

/**
 * 启动页：首次启动进入引导页，之后直接进入首页
 */
public class FirstActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DataUtil.getHasShowGuide(this)) {
            ActivityUtil.skipActivity(this, MainActivity.class);
        } else {
            ActivityUtil.skipActivity(this, FirstGuideActivity.class);
        }
        // Finishing removes this screen, so Back from the next screen does not return here.
        finish();
    }
}
