package com.zenmeza.ycfocus.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Bean.SQL.ToDoDetailBean;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.LayoutDialogUtil;
import com.zenmeza.ycfocus.Util.RandomUtil;
import com.zenmeza.ycfocus.Util.TimeUtils;
import com.zenmeza.ycfocus.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnDateBack;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class AddTodoActivity extends BaseActivity implements View.OnClickListener {


    TitleBarView mIdTitleBar;
    SwitchCompat mIdEditNotic;
    MyEditView mIdEditName;
    TextView mIdEditDate;
    LinearLayout mIdAddLayout;
    ListView mIdListView;
    TextView mBtSave;

    /**
     * The adapter is given this exact list object, so adds, edits and removals made through either
     * reference are seen by both.
     */
    private List<ToDoDetailBean> mTodoList = new ArrayList<>();
    private String mDate;
    /**
     * Empty for a new record. It comes from the intent when editing, or is generated on the first
     * save so that later saves reuse it.
     */
    private String mSaveID;
    /**
     * Category read from the intent. Its detail text becomes the title, and its name string is
     * stored in the saved record.
     */
    private DaoEnum mDaoEnum;
    private String mSaveName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_todo);
        initView();
        setTitle();
        mSaveID = getIntent().getStringExtra("saveID");
        String type = getIntent().getStringExtra("daoEnum");
        if (!TextUtils.isEmpty(type)) {
            // valueOf needs the exact constant name; any other non-empty string throws
            // IllegalArgumentException.
            mDaoEnum = DaoEnum.valueOf(type);
        }
        mIdTitleBar.setTitle(mDaoEnum.getDetail());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so with an ID set the list, name, date
        // and switch are read from storage again each time the screen comes back.
        if (!TextUtils.isEmpty(mSaveID)) {
            SaveBean bean = SaveBeanSqlUtil.getInstance().searchByID(mSaveID);
            mTodoList = bean.getTodoList();
            mSaveName = bean.getName();
            mDate = bean.getDate();
            mIdEditNotic.setChecked(bean.getIsNotic());
        }
        if (mTodoList == null) {
            mTodoList = new ArrayList<>();
        }
        mIdListView.setAdapter(new TodoAdapter(mTodoList));
        if (!TextUtils.isEmpty(mSaveName)) {
            mIdEditName.setText(mSaveName);
        }
        // With no date from the record or the picker, the TimeUtils.getCurrentYear value is used,
        // so the save check on the date passes.
        if (TextUtils.isEmpty(mDate)) {
            mDate = TimeUtils.getCurrentYear();
        }
        mIdEditDate.setText(mDate);
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEditNotic = findViewById(R.id.id_edit_notic);
        mIdEditName = findViewById(R.id.id_edit_name);
        mIdEditDate = findViewById(R.id.id_edit_date);
        mIdAddLayout = findViewById(R.id.id_add_layout);
        mIdListView = findViewById(R.id.id_list_view);
        mBtSave = findViewById(R.id.bt_save);
        mIdEditDate.setOnClickListener(this);
        mIdAddLayout.setOnClickListener(this);
        mBtSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_edit_date:
                // Opens the date picker; the chosen values replace mDate and the label.
                YYSDK.getInstance().choseDate(this, true, true, 0, 0, 0, new OnDateBack() {
                    @Override
                    public void result(int year, int month, int day) {
                        // Year, two-digit month and two-digit day with unit characters between
                        // them; month 3 and day 5 are written as "03" and "05".
                        mDate = String.format("%d年%02d月%02d日", year, month, day);
                        mIdEditDate.setText(mDate);
                    }
                });
                break;
            case R.id.id_add_layout:
                // The editor starts with empty text. Each entered name becomes a new item that is
                // not done, stamped with the current time.
                LayoutDialogUtil.getInstance().editTodo(AddTodoActivity.this, "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String todoName) {
                        ToDoDetailBean toDoDetailBean = new ToDoDetailBean(todoName, TimeUtils.getCurrentTime(), "", false);
                        mTodoList.add(toDoDetailBean);
                        // Instead of notifying the old adapter, a new one is set; both wrap the
                        // same list.
                        mIdListView.setAdapter(new TodoAdapter(mTodoList));
                    }
                });
                break;
            case R.id.bt_save:
                // Saving stops with a warning toast if the name or the date is empty. The ID is
                // only created after both checks pass.
                mSaveName = mIdEditName.getText();
                if (TextUtils.isEmpty(mSaveName)) {
                    ToastUtil.warning("请输入名称！");
                    return;
                }
                if (TextUtils.isEmpty(mDate)) {
                    ToastUtil.warning("请选择日期！");
                    return;
                }
                if (TextUtils.isEmpty(mSaveID)) {
                    mSaveID = TimeUtils.createID();
                }
                // The stored long time is parsed from mDate by TimeUtils.getLongTime, whether
                // mDate came from the record, the picker or the default.
                long time = TimeUtils.getLongTime(mDate);
                SaveBean saveBean = new SaveBean(null, mSaveID, mSaveName, mDaoEnum.toString(),
                        "", mDate, time, false, false, "",
                        SaveBeanSqlUtil.getInstance().searchAll().size(), mIdEditNotic.isChecked(), true, mTodoList, false);
                SaveBeanSqlUtil.getInstance().add(saveBean);
                ToastUtil.success("保存成功！");
                // Either ADSDK.mIsGDT or VIP status closes the screen at once. Otherwise an ad is
                // shown only when the random number equals 2, and the screen closes from the ad
                // callback.
                if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                    finish();
                } else {
                    if (RandomUtil.getRandomNum(1, 3) == 2) {
                        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isClosed) {
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }
                break;
        }
    }


    private class TodoAdapter extends BaseAdapter {

        private List<ToDoDetailBean> mList;

        public TodoAdapter(List<ToDoDetailBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * A new row is inflated on each call and the recycled view is ignored, so every click
         * handler binds to this row's item and position.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View item = View.inflate(AddTodoActivity.this, R.layout.item_todo_second, null);
            LinearLayout mainLayout = item.findViewById(R.id.id_main_layout);
            ImageView uncheck = item.findViewById(R.id.img_uncheck);
            ImageView checked = item.findViewById(R.id.img_checked);
            TextView titleView = item.findViewById(R.id.id_text);
            TextView timeView = item.findViewById(R.id.id_time);
            ImageView more = item.findViewById(R.id.id_more);

            final ToDoDetailBean detailBean = mList.get(position);
            // A done item shows the checked icon and its whole name struck through; an item that
            // is not done shows the unchecked icon and plain text.
            if (detailBean.isHasDone()) {
                checked.setVisibility(View.VISIBLE);
                uncheck.setVisibility(View.GONE);
                String itemName = detailBean.getName();
                SpannableString strikethroughSpannable = new SpannableString(itemName);
                strikethroughSpannable.setSpan(new StrikethroughSpan(), 0, itemName.length(), 0);
                titleView.setText(strikethroughSpannable);
            } else {
                checked.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
                titleView.setText(detailBean.getName());
            }
            timeView.setText(detailBean.getTime());
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row flips the item's done flag and redraws icons and
                    // strike-through in place, without rebuilding the list.
                    if (detailBean.isHasDone()) {
                        detailBean.setHasDone(false);
                        checked.setVisibility(View.GONE);
                        uncheck.setVisibility(View.VISIBLE);
                        titleView.setText(detailBean.getName());
                    } else {
                        detailBean.setHasDone(true);
                        checked.setVisibility(View.VISIBLE);
                        uncheck.setVisibility(View.GONE);
                        String itemName = detailBean.getName();
                        SpannableString strikethroughSpannable = new SpannableString(itemName);
                        strikethroughSpannable.setSpan(new StrikethroughSpan(), 0, itemName.length(), 0);
                        titleView.setText(strikethroughSpannable);
                    }
                    // Puts the same object back at the same index; the list already held the
                    // changed item.
                    mList.set(position, detailBean);
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] titles = new String[]{"重新编辑", "删除待办"};
                    // The popup anchors to the more icon. Index 0 opens the editor prefilled with
                    // the item's name; index 1 deletes the item.
                    YYSDK.getInstance().showPopup(AddTodoActivity.this, titles, null, more, new OnSelectListener() {
                        @Override
                        public void onSelect(int which, String str) {
                            switch (which) {
                                case 0:
                                    LayoutDialogUtil.getInstance().editTodo(AddTodoActivity.this, detailBean.getName(), new LayoutDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String todoName) {
                                            detailBean.setName(todoName);
                                            // A renamed item is reset to not done, and its title
                                            // is set without strike-through to match.
                                            detailBean.setHasDone(false);
                                            mTodoList.set(position, detailBean);
                                            titleView.setText(todoName);
                                            checked.setVisibility(View.GONE);
                                            uncheck.setVisibility(View.VISIBLE);
                                        }
                                    });

                                    break;
                                case 1:
                                    // Removes by the position captured when the row was bound.
                                    // notifyDataSetChanged then rebuilds every row, so the
                                    // remaining rows capture their new positions.
                                    mTodoList.remove(position);
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
                }
            });
            return item;
        }
    }

}
