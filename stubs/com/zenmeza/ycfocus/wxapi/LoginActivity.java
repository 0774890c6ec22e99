// Stand-in for the sign-in service's login page (not available here): a local login that stores a 30-day session.
package com.zenmeza.ycfocus.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenmeza.ycfocus.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class LoginActivity extends Activity {

    private static final long SESSION_TIME = 30 * 24 * 3600 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "登录账号（本机登录）", "一键登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getSp(LoginActivity.this).edit()
                        .putString("sessionID", TimeUtils.createID())
                        .putLong("sessionOffTime", System.currentTimeMillis() + SESSION_TIME)
                        .apply();
                ToastUtil.success("登录成功！");
                finish();
            }
        });
    }
}
