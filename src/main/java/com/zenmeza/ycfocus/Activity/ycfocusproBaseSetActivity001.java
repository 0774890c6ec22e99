/*
 * Debug settings screen: the title bar's back button closes it, and a switch shows and sets the
 * static ADSDK.mIsGDT flag. The switch writes the flag directly on each toggle, and nothing here
 * stores it.
 */
package com.zenmeza.ycfocus.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 调试版的基础设置：查看并切换 ADSDK.mIsGDT
 */
public class ycfocusproBaseSetActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_set);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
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
        SwitchCompat gdtSwitch = findViewById(R.id.id_gdt_switch);
        // The checked state is set before the listener is attached, so showing the current value
        // does not write it back.
        gdtSwitch.setChecked(ADSDK.mIsGDT);
        gdtSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Code that reads ADSDK.mIsGDT after this sees the new value at once.
                ADSDK.mIsGDT = isChecked;
            }
        });
    }
}
