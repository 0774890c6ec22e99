/*
 * Shows a form for creating or editing one saved record of the category named by the intent's
 * "daoEnum" extra. onCreate binds the views and reads the "saveID" and "daoEnum" extras. onResume
 * fills the name, date and image, from the database in edit mode or with a default date otherwise.
 * The date field opens a date picker; the image asks for storage permission, then lets the user
 * pick and square-crop a photo that is saved as a PNG file. The save button checks the input,
 * writes a SaveBean under mSaveID, and closes the screen, sometimes after an ad; mPath, mSaveName
 * and mDate carry the form state between these callbacks.
 */
package com.zenmeza.ycfocus.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.ImgUtil;
import com.zenmeza.ycfocus.Util.RandomUtil;
import com.zenmeza.ycfocus.Util.TimeUtils;
import com.zenmeza.ycfocus.wxapi.YYPaySDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnDateBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;

public class AddDaoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts empty, so onResume loads no image and a record saved without a picked photo stores an
     * empty image path.
     */
    private String mPath = "";

    /**
     * An empty mSaveID means a new record, whose ID is created only when it is saved. A null
     * mSaveName also marks that the stored record has not been loaded yet.
     */
    private String mSaveName, mDate, mSaveID;
    private DaoEnum mDaoEnum;
    TitleBarView mIdTitleBar;
    SwitchCompat mIdEditNotic;
    MyEditView mIdEditName;
    TextView mIdEditDate, mBtSave;
    RoundedImageView mIdEditImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dao);
        initView();
        setTitle();
        mSaveID = getIntent().getStringExtra("saveID");
        String daoEnum = getIntent().getStringExtra("daoEnum");
        // With the extra present, valueOf must get an exact constant name or it throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(daoEnum)){
            mDaoEnum = DaoEnum.valueOf(daoEnum);
        }
        mIdTitleBar.setTitle(mDaoEnum.getDetail());
    }

    @Override
    public void onResume() {
        super.onResume();
        // In edit mode the stored record is loaded on the first resume only, so an image, name or
        // date picked before the screen was left is kept on return.
        if (!TextUtils.isEmpty(mSaveID) && mSaveName == null){
            SaveBean daoBean = SaveBeanSqlUtil.getInstance().searchByID(mSaveID);
            mPath = daoBean.getImg();
            mSaveName = daoBean.getName();
            mDate = daoBean.getDate();
            mIdEditNotic.setChecked(daoBean.getIsNotic());
        }

        if (!TextUtils.isEmpty(mPath)){
            Glide.with(this).load(mPath).into(mIdEditImg);
        }
        // The stored name is copied in only while the field is empty, so text typed before the
        // screen was left is not overwritten.
        if (!TextUtils.isEmpty(mSaveName) && TextUtils.isEmpty(mIdEditName.getText())){
            mIdEditName.setText(mSaveName);
        }
        // A new record gets TimeUtils.getCurrentYear() as its date until the user picks one, so
        // the date check on save passes without a pick.
        if (TextUtils.isEmpty(mDate)){
            mDate = TimeUtils.getCurrentYear();
        }
        mIdEditDate.setText(mDate);
    }

    private void setTitle() {
        // Only the back button reacts; it closes the screen without saving.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // Must run before setTitle and onResume, which both use these view fields.
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEditNotic = findViewById(R.id.id_edit_notic);
        mIdEditName = findViewById(R.id.id_edit_name);
        mIdEditDate = findViewById(R.id.id_edit_date);
        mIdEditImg = findViewById(R.id.id_edit_img);
        mBtSave = findViewById(R.id.bt_save);

        mIdEditDate.setOnClickListener(this);
        mIdEditImg.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_save:
                // The field's current text is taken here, so edits made since onResume are what
                // get saved.
                mSaveName = mIdEditName.getText();
                if (TextUtils.isEmpty(mSaveName)){
                    ToastUtil.warning("请输入名称！");
                    return;
                }
                if (TextUtils.isEmpty(mDate)){
                    ToastUtil.warning("请选择日期！");
                    return;
                }
                // In edit mode the loaded ID is kept, so the record is written under its existing
                // ID.
                if (TextUtils.isEmpty(mSaveID)){
                    mSaveID = TimeUtils.createID();
                }
                // The numeric time is derived from the displayed date string, so both always
                // describe the same picked date.
                long time = TimeUtils.getLongTime(mDate);
                // The argument after mPath is the current count of stored records; with four
                // records stored it is 4.
                SaveBean saveBean = new SaveBean(null,
                        mSaveID, mSaveName, mDaoEnum.toString(),
                        "", mDate, time,
                        false, false, mPath,
                        SaveBeanSqlUtil.getInstance().searchAll().size(), mIdEditNotic.isChecked(), true, null, false);
                SaveBeanSqlUtil.getInstance().add(saveBean);
                ToastUtil.success("保存成功！");
                // Ads are considered only when ADSDK.mIsGDT is false and the user is not a VIP.
                // Then one shows only when RandomUtil.getRandomNum(1, 3) returns 2. Every branch
                // ends in finish(); in the ad branch it waits for the listener, whether or not the
                // ad was shown.
                if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())){
                    int random = RandomUtil.getRandomNum(1, 3);
                    if (random == 2){
                        ADSDK.getInstance().showAD(AddDaoActivity.this, false,
                                new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isShown) {
                                        finish();
                                    }
                                });
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }


                break;
            case R.id.id_edit_date:
                YYSDK.getInstance().choseDate(this, true, true,
                        0, 0, 0, new OnDateBack() {
                            @Override
                            public void result(int y, int m, int d) {
                                // Month and day are zero-padded to two digits, so month 3 and day
                                // 7 become 03 and 07 in the stored text.
                                mDate = String.format("%d年%02d月%02d日", y, m, d);
                                mIdEditDate.setText(mDate);
                            }
                        });
                break;
            case R.id.id_edit_img:
                YYPerUtils.sdMIThree(this, "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean b, String s) {
                        // The picker opens only if permission is granted; a refusal leaves the
                        // form unchanged.
                        if (b){
                            YYChoseSDK.getInstance(AddDaoActivity.this).chosePic(false,
                                    1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> arrayList, boolean b) {
                                            // The first chosen photo is cropped to a square before
                                            // it is used.
                                            YYCutSDK.getInstance(AddDaoActivity.this)
                                                    .cut(arrayList.get(0).path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                                        @Override
                                                        public void result(boolean b, String s, Bitmap bitmap) {
                                                            if (b){
                                                                // The crop is written to a new file named from a
                                                                // fresh ID plus ".png". mPath points to this file,
                                                                // which is the path saved with the record.
                                                                mPath = ImgUtil.saveBitmapToFile(bitmap, TimeUtils.createID() + ".png");
                                                                Glide.with(AddDaoActivity.this).load(mPath).into(mIdEditImg);
                                                            }
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                });
                break;
        }
    }
}
