// Stand-in for the sign-in service's account deletion page (not available here): ends the local session.
package com.zenmeza.ycfocus.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class DelUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "注销后账号信息将被清除，且无法恢复", "确认注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().loginOut();
                ToastUtil.success("账号已注销");
                finish();
            }
        });
    }
}
