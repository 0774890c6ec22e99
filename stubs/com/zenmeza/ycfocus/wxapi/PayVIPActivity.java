// Stand-in for the billing service's VIP page (not available here): payment is always refused, the user stays unpaid.
package com.zenmeza.ycfocus.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class PayVIPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYPaySDK.showPage(this, "开通VIP会员，不限记录条数", "立即支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("支付服务不可用，未开通VIP");
            }
        });
    }
}
