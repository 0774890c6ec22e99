/*
 * Lists all saved records of one DaoEnum category named in the intent, each with its name, date
 * and weekday, and lets each record's show flag be turned on and off. Every tap writes the changed
 * record back through SaveBeanSqlUtil at once. The list is read from storage again on each resume.
 */
package com.zenmeza.ycfocus.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.List;

public class ShowFestActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ListView mIdGridview;
    private DaoEnum mDaoEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_fest);
        initView();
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
        String type = getIntent().getStringExtra("daoEnum");
        if (!TextUtils.isEmpty(type)) {
            mDaoEnum = DaoEnum.valueOf(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried again on every resume, so changes made on other screens appear when this one
        // returns.
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAllByTypeAll(mDaoEnum);
        mIdGridview.setAdapter(new MyAdapter(list));
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {
        private List<SaveBean> mList;

        public MyAdapter(List<SaveBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for each position; the recycled view is not used.
            View item = View.inflate(ShowFestActivity.this, R.layout.item_show, null);
            TextView name = item.findViewById(R.id.id_name);
            TextView detail = item.findViewById(R.id.id_detail);
            RoundedImageView img = item.findViewById(R.id.id_img);
            final ImageView check = item.findViewById(R.id.id_check);
            final ImageView uncheck = item.findViewById(R.id.id_uncheck);

            final SaveBean saveBean = mList.get(position);
            name.setText(saveBean.getName());
            // The weekday comes from the stored long time, not from parsing the date text, with
            // three spaces between the two.
            detail.setText(saveBean.getDate() + "   " + TimeUtils.getWeekDay(saveBean.getTime()));
            if(saveBean.getIsShow()){
                check.setVisibility(View.VISIBLE);
                uncheck.setVisibility(View.GONE);
            } else{
                check.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
            }

            // Flips the record's show flag, updates the icons, and passes the same bean to add so
            // the change is stored right away.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (saveBean.getIsShow()) {
                        saveBean.setIsShow(false);
                        check.setVisibility(View.GONE);
                        uncheck.setVisibility(View.VISIBLE);
                    } else {
                        saveBean.setIsShow(true);
                        check.setVisibility(View.VISIBLE);
                        uncheck.setVisibility(View.GONE);
                    }
                    SaveBeanSqlUtil.getInstance().add(saveBean);
                }
            });
            return item;
        }
    }
}
