/*
 * About screen: the title bar's back button closes it, and a text view shows the version name from
 * PhoneUtil.getVersion.
 */
package com.zenmeza.ycfocus.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.ycfocus.Activity.BaseActivity;
import com.zenmeza.ycfocus.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        // Only back is handled; taps on the title and menu do nothing.
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        TextView version = findViewById(R.id.id_version);
        // getVersion returns "" when the package lookup fails, which leaves only the label.
        version.setText("当前版本" + PhoneUtil.getVersion());
    }
}
