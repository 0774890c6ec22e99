/*
 * Main screen of the app: a tabbed ViewPager of DaoFragment_Fest pages, plus a side drawer with
 * the account card and settings entries. onCreate looks up the views and wires every click handler
 * once. onResume then does the recurring work each time the screen returns: it syncs the date
 * lists from DateSDKDelay into the SaveBean store, refreshes the account card, and rebuilds the
 * pager from the per-DaoEnum visibility flags in DataUtil. mNowPager carries the selected tab
 * across these rebuilds. The account card is drawn only by freshView, which reads the stored
 * session, login type and VIP state from YYPaySDK; findUserBean calls it both before and after the
 * server lookup.
 */
package com.zenmeza.ycfocus.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.AD.OnBasicListener;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.Dao.DaoFragment_Fest;
import com.zenmeza.ycfocus.Dao.DateCore.DateSDKDelay;
import com.zenmeza.ycfocus.Dao.DateCore.GetDateBean;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.ActivityUtil;
import com.zenmeza.ycfocus.Util.DataUtil;
import com.zenmeza.ycfocus.Util.DebugUtil;
import com.zenmeza.ycfocus.Util.LayoutDialogUtil;
import com.zenmeza.ycfocus.wxapi.AboutUsActivity;
import com.zenmeza.ycfocus.wxapi.DelUserActivity;
import com.zenmeza.ycfocus.wxapi.HttpUtilXYPro;
import com.zenmeza.ycfocus.wxapi.LoginActivity;
import com.zenmeza.ycfocus.wxapi.PayVIPActivity;
import com.zenmeza.ycfocus.wxapi.PhoneUtil;
import com.zenmeza.ycfocus.wxapi.YYPaySDK;
import com.youyi.tablayout.YYTabLayout;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the two share entries bound in initView can route
 * through the onClick switch.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    private TitleBarView mIdTitleBar;
    private YYTabLayout mIdYyTablayout;
    private ViewPager mIdViewPager;
    /**
     * Reused by the web-page handlers; each one builds a fresh Intent into it before starting
     * WebViewActivity, so no extras carry over between clicks.
     */
    private Intent mIntent;
    /**
     * Index of the selected tab. It is kept across onResume so that setViewPager can reselect it
     * after rebuilding, and it is written by both the page-change listener and the tab layout
     * callback.
     */
    private int mNowPager;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdGdtLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private ImageView mIdUserIdCopy;
    private TextView mIdUserId;
    private LinearLayout mIdUserIdLayout;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initSetting, because initSetting attaches listeners to the view
        // fields that initView fills; in the other order those fields would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initSetting();

        // Release builds only: if YYSDK reports that the signature does not match
        // SignEnum.alijia2021, the whole app is shut down through MyApp.exit. Debug builds skip
        // the check.
        if(!DebugUtil.isDebugVersion(MyApp.getContext())){
            if(!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)){
                MyApp.getInstance().exit();
            }
        }


        // The title bar's back icon opens the left drawer instead of leaving the screen. The menu
        // icon opens ChoseShowSettingActivity, and any tab changes made there show up when
        // onResume rebuilds the pager on return.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, ChoseShowSettingActivity.class);
            }
        });
        initFirstData();
        // Debug builds only: a long press on the user name opens ycfocusproBaseSetActivity001;
        // release builds attach no long-press handler.
        if(DebugUtil.isDebugVersion(MyApp.getContext())){
            mIdUserName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this,ycfocusproBaseSetActivity001.class);
                    return true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In GDT mode the account area (login card, log out, delete account) is hidden and no user
        // lookup runs. Otherwise those entries are shown and getUserData fills the card.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
        // The date store is refreshed first and the pager is rebuilt after it. Both steps run on
        // every resume, not only when the activity is created.
        updateDateLists();

        setViewPager();
    }


    /**
     * Fetches the new-day, old-day and Day24 lists from the DateSDKDelay singleton and stores each
     * under its matching DaoEnum. MyApp.updateNoticList is called last, so it runs only after all
     * three lists have been written.
     */
    private void updateDateLists() {
        List<GetDateBean> newDayList = DateSDKDelay.getInstance(MyApp.getContext(), 365).getNewDayList();
        List<GetDateBean> oldDayList = DateSDKDelay.getInstance(MyApp.getContext(), 365).getOldDayList();
        List<GetDateBean> day24List = DateSDKDelay.getInstance(MyApp.getContext(), 365).getDay24List();
        updateDate(DaoEnum.NewDayList, newDayList);
        updateDate(DaoEnum.OldDayList, oldDayList);
        updateDate(DaoEnum.Day24, day24List);

        MyApp.getInstance().updateNoticList();
    }

    /**
     * Writes each date into SaveBeanSqlUtil, keyed by its name. An unknown name gets a new
     * SaveBean tagged with daoEnum.toString(), and the current row count from searchAll().size()
     * is passed as its int argument; for example, with 10 rows already stored the new bean gets
     * 10. A known name keeps all its other fields and only has its date and time overwritten
     * before being passed back to add.
     */
    private void updateDate(DaoEnum daoEnum, List<GetDateBean> dateList) {
        for (GetDateBean getDateBean : dateList) {
            SaveBean saveBean = SaveBeanSqlUtil.getInstance().searchByID(getDateBean.getName());
            if (saveBean == null) {
                SaveBeanSqlUtil.getInstance().add(new SaveBean(null, getDateBean.getName(), getDateBean.getName(), daoEnum.toString(), getDateBean.getDetail(), getDateBean.getDate(), getDateBean.getTime(), false, false, "", SaveBeanSqlUtil.getInstance().searchAll().size(), false, true, null, false));
            } else {
                saveBean.setDate(getDateBean.getDate());
                saveBean.setTime(getDateBean.getTime());
                SaveBeanSqlUtil.getInstance().add(saveBean);
            }
        }
    }


    /**
     * Rebuilds tabs and pages from scratch on every call. It creates one DaoFragment_Fest per
     * DaoEnum whose DataUtil flag is on, in enum declaration order, and takes tab names from
     * getName, so titles and pages line up by index.
     */
    private void setViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();
        for (DaoEnum daoEnum : DaoEnum.values()) {
            if (DataUtil.getShowDaoEnum(MyApp.getContext(), daoEnum)) {
                tabNames.add(daoEnum.getName());
                fragmentList.add(new DaoFragment_Fest(this, daoEnum));
            }
        }
        // If every tab has been switched off, DaoEnum.MY is shown alone so the pager never has
        // zero pages.
        if (tabNames.size() == 0) {
            fragmentList.add(new DaoFragment_Fest(this, DaoEnum.MY));
            tabNames.add(DaoEnum.MY.getName());
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, tabNames);
        mIdViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so once a page is created it is not torn down
        // while the user swipes between tabs.
        mIdViewPager.setOffscreenPageLimit(fragmentList.size());
        // The listeners of the previous call are removed first so they do not pile up; this one only
        // stores the selected index into mNowPager, and setData below adds the tab layout's again.
        mIdViewPager.clearOnPageChangeListeners();
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.d(TAG, "mNowPager00:" + mNowPager);
                mNowPager = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // setData binds the tab strip to the pager. Its select callback also writes mNowPager, so
        // both a tab tap and a swipe update the saved index.
        mIdYyTablayout.setData(tabNames, mIdViewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int position) {
                Log.d(TAG, "mNowPager00:" + mNowPager);
                mNowPager = position;
            }

            @Override
            public void selectAgain(int position) {
            }
        });
        // Restores the remembered tab if it still exists. For example, mNowPager 3 with only 2
        // tabs left after a settings change falls back to page 0.
        if (mNowPager < fragmentList.size()) {
            Log.d(TAG, "mNowPager:" + mNowPager);
            mIdViewPager.setCurrentItem(mNowPager);
        } else {
            mIdViewPager.setCurrentItem(0);
        }

    }

    /**
     * Looks up every view from activity_main. Only the two share entries get this activity as
     * their click listener here; the other entries are wired in initSetting.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdYyTablayout = findViewById(R.id.id_yy_tablayout);
        mIdViewPager = findViewById(R.id.id_view_pager);

        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);


        mIdGdtLayout = findViewById(R.id.id_gdt_layout);

        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. The share-list and share-SDK cases hand off to YYSDK
     * screens. The confirm dialogs in this switch act only when isSure is true, so cancelling
     * changes nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_bt_quetion:
                // Feedback dialog: sendMail runs only when the user picks the send button, never
                // on cancel.
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "问题反馈",
                        "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\n" +
                                "feedback@mail.example\n" +
                                "反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    sendMail();
                                }
                            }
                        });
                break;
            case R.id.id_bt_update:
                ToastUtil.info("已经是最新版本");
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                // Exit confirmation: MyApp.exit runs only after the user confirms.
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示",
                        "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    MyApp.getInstance().exit();
                                }
                            }
                        });
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
        }
    }


    /**
     * Clears the first-launch flag on the first run; no other first-run work happens in this
     * branch.
     */
    private void initFirstData() {
        if (DataUtil.getFirstData(MyApp.getContext())) {//初次进入
            DataUtil.setFirstData(MyApp.getContext(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Attaches all drawer handlers once, from onCreate. Each handler reads session and VIP state
     * when it is clicked, not when it is bound, so it follows later logins and logouts.
     */
    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkLogin returns true, the click stops here; only a false result continues
                // on to PayVIPActivity.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of checkLogin is discarded here; the call is made only for what it
                // does itself.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });

        // The version text beside the update entry is set once at creation, from
        // PhoneUtil.getVersion.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        //退出软件
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exits immediately, with no confirm dialog.
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the PhoneUtil IMEI value, which is the same value freshView shows in
                // mIdUserId.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {

            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示",
                        "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // freshView runs right after loginOut, so the card reflects
                                    // whatever session YYPaySDK reports afterwards.
                                    YYPaySDK.getInstance().loginOut();
                                    freshView();
                                }
                            }
                        });
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });


        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens this app's own store page, with getPackageName as the id.
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    private void getUserData() {
        // A server lookup needs both an available network and a non-empty stored session id. If
        // either is missing, freshView draws the card from locally stored values only.
        if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            findUserBean();
        } else {
            freshView();
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * isAvailable of the active network info.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Draws the cached state at once, then redraws when the server answers. The isOk flag and
        // message are ignored, so freshView runs on both success and failure.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isOk, String sms) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // An offline result redraws the card, then asks the user either to log in again or
                // to quit the app.
                if (isOffLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // NEW_TASK is required here because the activity is started from
                                // the application context rather than from this activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Draws the account card purely from stored YYPaySDK state; a non-empty session id counts as
     * logged in. Any exception is caught and printed, which can leave the card partly updated.
     */
    private void freshView() {
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                // Wx login shows the stored nickname and avatar. Any other login shows the device
                // brand and model, joined by a carriage return, with the app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this).load(R.drawable.icon).into(mImgUserLogo);
                }
                // VIP branch: the expiry line is hidden in GDT mode. An expiry string that starts
                // with "21" shows the permanent-member label instead of a date; any other string
                // is printed as it is.
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：" + "永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    // Non-VIP: shows the plain-user label, hides the VIP badge and shows the entry
                    // for buying VIP.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged out: hides the ID row, the VIP entries, and log out and delete account,
                // and shows the login prompt.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用商店app详情界面
     *
     * @param context   上下文
     * @param packgename 要打开的app包名
     */
    public void openByMarket(Context context, String packgename) {
        try {
            // Throws ActivityNotFoundException when no app handles market URIs. The exception is
            // caught and printed, so the click then does nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packgename));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //发送邮件
    private void sendMail() {
        try {
            // The body lists brand, model, Android version and the PhoneUtil IMEI value, followed
            // by the question_detail prompt. The subject ends with the app version.
            String model = getString(R.string.phone_brand) + PhoneUtil.getBrand() + "\n"
                    + getString(R.string.phone_model) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n"
                    + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.question_detail);
            Intent intent = new Intent(Intent.ACTION_SENDTO); // 启动邮件发送客户端
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject) + PhoneUtil.getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, model);
            // With no mail app installed, startActivity throws, and the catch shows a warning
            // toast instead of crashing.
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }


    //分享应用
    private void ShareApk() {
        // Shares a plain-text store link built from the package name, shown through the system
        // chooser so the user picks the target app.
        Intent intent = new Intent();
        //这里是分享内容为文本
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        intent.setType("text/plain");
        // 将按钮的分享内容，发送给intent
        Intent shareIntent = Intent.createChooser(intent, "分享到");
        startActivity(shareIntent);
    }


    //复制文本到剪贴板
    public void setCopyText(Context mContext, String content) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; content is the text that actually gets
            // copied.
            ClipData clip = ClipData.newPlainText("Label", content);
            // 把数据集设置（复制）到剪贴板
            clipboardManager.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the two parallel lists from setViewPager by reference. getCount comes from the
     * fragment list, so the title list must be at least as long, or getPageTitle goes out of
     * range.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> mFragmentList;
        List<String> mTitleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentList, List<String> mTitleList) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.mTitleList = mTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
