/*
 * Shows every DaoEnum category in a list with a check mark, and lets the user switch whether each
 * category is shown. That per-category flag is read and written through DataUtil preferences, not
 * the database. Tapping a row flips the stored flag and updates its icons at once.
 */
package com.zenmeza.ycfocus.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ChoseShowSettingActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdGridview;
    private List<DaoEnum> mDaoEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_show_setting);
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt from DaoEnum.values() on every resume, so rows follow the declaration order of
        // the enum constants.
        mDaoEnumList = new ArrayList<>();
        for (DaoEnum anEnum : DaoEnum.values()) {
            mDaoEnumList.add(anEnum);
        }
        mIdGridview.setAdapter(new MyAdapter(mDaoEnumList));
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {
        private List<DaoEnum> mList;

        public MyAdapter(List<DaoEnum> list) {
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
            View item = View.inflate(ChoseShowSettingActivity.this, R.layout.item_counter, null);
            TextView name = item.findViewById(R.id.id_name);
            TextView detail = item.findViewById(R.id.id_detail);
            RoundedImageView img = item.findViewById(R.id.id_img);
            ImageView check = item.findViewById(R.id.id_check);
            ImageView uncheck = item.findViewById(R.id.id_uncheck);

            final DaoEnum counterEnum = mList.get(position);
            name.setText(counterEnum.getName());
            detail.setText(counterEnum.getDetail());
            // Glide loads the category's background image resource into the rounded image.
            Glide.with(ChoseShowSettingActivity.this).load(counterEnum.getImgBg()).into(img);

            // The check state is read from DataUtil on every bind, so a rebuilt row reflects the
            // stored flag and not an old view.
            if (DataUtil.getShowDaoEnum(MyApp.getContext(), counterEnum)) {
                check.setVisibility(View.VISIBLE);
                uncheck.setVisibility(View.GONE);
            } else {
                check.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decides from the stored flag rather than from the icon's visibility, writes
                    // the opposite value, then matches the icons to it.
                    if (DataUtil.getShowDaoEnum(MyApp.getContext(), counterEnum)) {
                        DataUtil.setShowDaoEnum(MyApp.getContext(), counterEnum, false);
                        check.setVisibility(View.GONE);
                        uncheck.setVisibility(View.VISIBLE);
                    } else {
                        DataUtil.setShowDaoEnum(MyApp.getContext(), counterEnum, true);
                        check.setVisibility(View.VISIBLE);
                        uncheck.setVisibility(View.GONE);
                    }
                }
            });
            return item;
        }
    }
}
