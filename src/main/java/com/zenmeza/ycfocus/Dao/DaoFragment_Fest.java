package com.zenmeza.ycfocus.Dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Activity.AddDaoActivity;
import com.zenmeza.ycfocus.Activity.AddTodoActivity;
import com.zenmeza.ycfocus.Activity.ShowFestActivity;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.TimeUtils;
import com.zenmeza.ycfocus.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

/**
 * The fragment is its own click listener, and only the empty-panel caption is registered with it.
 */
public class DaoFragment_Fest extends Fragment implements View.OnClickListener{

    /**
     * Android recreates fragments through a public no-argument constructor, and this one leaves
     * every field to be filled in onAttach.
     */
    public DaoFragment_Fest(){

    }
    /**
     * The context used to start activities, inflate rows and drive Glide loads. It is the
     * constructor's context, or the activity when none was given.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Reused by addMethod for each screen it opens; the adapters build their own local intents
     * instead.
     */
    private Intent mIntent;
    /**
     * Selects the database query, the adapter and the add screen; getDate and addMethod both
     * switch on it.
     */
    private DaoEnum mDaoEnum;

    /**
     * Stores only the context; unlike the two-argument form, it puts no kind and no arguments on
     * the fragment.
     */
    public DaoFragment_Fest(Context context){
        mContext=context;
    }

    public DaoFragment_Fest(Context context,DaoEnum daoEnum){
        mContext=context;
        mDaoEnum=daoEnum;
        // The kind is kept in the arguments too, so a fragment the system recreates through the
        // empty constructor gets it back in onAttach.
        Bundle bundle=new Bundle();
        // Stored as the string form and read back with DaoEnum.valueOf in onAttach, which accepts
        // only a constant's exact name.
        bundle.putString("daoEnum",daoEnum.toString());
        setArguments(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept for getMyActivity, since mContext may be a different context given
        // at construction; a recreated fragment takes it as mContext and its kind from the arguments.
        mActivity=activity;
        if (mContext==null){
            mContext=activity;
        }
        // A kind given at construction wins; the arguments are consulted only when the field is
        // still null.
        if (mDaoEnum==null&&getArguments()!=null){
            mDaoEnum=DaoEnum.valueOf(getArguments().getString("daoEnum"));
        }
    }

    /**
     * Returns the activity captured in onAttach, so it is null until the fragment is attached.
     */
    public Activity getMyActivity(){
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root takes no layout parameters from the
        // container.
        View view= inflater.inflate(R.layout.fragment_dao_fest,null);
        mIdEmptyImg= view.findViewById(R.id.id_empty_img);
        mIdEmptyName= view.findViewById(R.id.id_empty_name);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mIdListview = view.findViewById(R.id.id_listview);
        // Only the caption is clickable in the empty panel; a click leads to addMethod through
        // onClick.
        mIdEmptyName.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume makes records added, edited or deleted in the screens opened
        // from here appear on return.
        getDate();
    }

    /**
     * Each branch runs the same query and the same empty-panel handling; the branches differ only
     * in the adapter they attach. A new adapter is built on every call instead of updating the old
     * one.
     */
    private void getDate() {

        // mDaoEnum comes from the two-argument constructor, or from its arguments once the fragment
        // is recreated. Types not listed here leave the views unchanged.
        switch (mDaoEnum){
            case NewDayList:
            case OldDayList:
            case Day24:
                // searchAllByType is called with the current kind and true, and the size log that
                // follows is the only one in the fragment.
                List<SaveBean> festList= SaveBeanSqlUtil.getInstance().searchAllByType(mDaoEnum,true);
                Log.d("DaoFragment_Fest","festList.size():"+festList.size());
                // For example, zero fest records hide the list and show the kind's getDetail text
                // with the getImgBg image loaded by Glide.
                if (festList.size()>0){
                    mIdEmpty.setVisibility(View.GONE);
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdListview.setAdapter(new FestAdapter(festList));
                }else {
                    mIdEmpty.setVisibility(View.VISIBLE);
                    mIdEmptyName.setText(mDaoEnum.getDetail());
                    Glide.with(mContext).load(mDaoEnum.getImgBg()).into(mIdEmptyImg);
                    mIdListview.setVisibility(View.GONE);
                }
                break;
            // These three kinds share MyAdapter, which shows the record image and appends an add
            // row after the records.
            case Learn:
            case BirthDay:
            case MY:
                List<SaveBean> myList= SaveBeanSqlUtil.getInstance().searchAllByType(mDaoEnum,true);
                if (myList.size()>0){
                    mIdEmpty.setVisibility(View.GONE);
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdListview.setAdapter(new MyAdapter(myList));
                }else{
                    mIdEmpty.setVisibility(View.VISIBLE);
                    mIdEmptyName.setText(mDaoEnum.getDetail());
                    Glide.with(mContext).load(mDaoEnum.getImgBg()).into(mIdEmptyImg);
                    mIdListview.setVisibility(View.GONE);
                }
                break;
            case ToDo:
                List<SaveBean> todoList= SaveBeanSqlUtil.getInstance().searchAllByType(mDaoEnum,true);
                if (todoList.size()>0){
                    mIdEmpty.setVisibility(View.GONE);
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdListview.setAdapter(new TodoAdapter(todoList));
                }else {
                    mIdEmpty.setVisibility(View.VISIBLE);
                    mIdEmptyName.setText(mDaoEnum.getDetail());
                    Glide.with(mContext).load(mDaoEnum.getImgBg()).into(mIdEmptyImg);
                    mIdListview.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the empty caption is handled here; rows and add rows set their own listeners in the
        // adapters.
        if (view.getId()==R.id.id_empty_name){
            addMethod();
        }
    }

    /**
     * Opens the screen for adding to the current kind. The list is queried afresh, so the count
     * reflects what is stored now, not what the adapter holds.
     */
    private void addMethod() {
        switch (mDaoEnum){
            case NewDayList:
            case OldDayList:
            case Day24:
                // Fest kinds have no count limit; they open ShowFestActivity with the kind's name
                // as the daoEnum extra.
                mIntent=new Intent(mContext,ShowFestActivity.class);
                mIntent.putExtra("daoEnum",mDaoEnum.toString());
                mContext.startActivity(mIntent);
                break;
            case Learn:
            case BirthDay:
            case MY:
                List<SaveBean> myList = SaveBeanSqlUtil.getInstance().searchAllByType(mDaoEnum,true);
                // Adding is allowed when the query returns null, returns fewer than five records,
                // or the user is VIP. For example, four stored records open AddDaoActivity, while
                // five send a non-VIP user to the VIP check instead.
                if (myList==null||myList.size()<5||YYPaySDK.getVip(MyApp.getContext())){
                    mIntent=new Intent(mContext,AddDaoActivity.class);
                    mIntent.putExtra("daoEnum",mDaoEnum.toString());
                    mContext.startActivity(mIntent);
                }else
                {
                    // Instead of opening the add screen, this hands the context and a message
                    // about the five-record limit to YYPaySDK.checkVIP.
                    YYPaySDK.checkVIP(mContext,"普通会员最多只能添加5条记录哦！");
                }
                break;
            case ToDo:
                List<SaveBean> todoList= SaveBeanSqlUtil.getInstance().searchAllByType(mDaoEnum,true);
                if (todoList==null||todoList.size()<5||YYPaySDK.getVip(MyApp.getContext())){
                    mIntent=new Intent(mContext,AddTodoActivity.class);
                    mIntent.putExtra("daoEnum",mDaoEnum.toString());
                    mContext.startActivity(mIntent);
                }else
                {
                    YYPaySDK.checkVIP(mContext,"普通会员最多只能添加5条记录哦！");
                }
                break;
        }
    }

    /**
     * Only delegates to the superclass; the view fields keep their references after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound in onCreateView and used by getDate and by the adapters' delete handling, so they must
     * not be read before the view exists.
     */
    LinearLayout mIdEmpty;
    ImageView mIdEmptyImg;
    TextView mIdEmptyName;
    ListView mIdListview;

    /**
     * One row per fest record with no add row; getCount is exactly the list size.
     */
    private class FestAdapter extends BaseAdapter{
        private List<SaveBean> mList;
        public FestAdapter(List<SaveBean> festList) {
            mList=festList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * getView reads mList directly, so this accessor and getItemId below return fixed
         * placeholder values.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call rather than reusing the passed view, so each
            // row's listener captures its own record and views.
            View view1=View.inflate(mContext,R.layout.item_dao_fest,null);
            TextView mIdName = view1.findViewById(R.id.id_name);
            TextView mIdDetail = view1.findViewById(R.id.id_detail);
            TextView mIdDay = view1.findViewById(R.id.id_day);
            final SaveBean saveBean=mList.get(i);
            mIdName.setText(saveBean.getName());
            // The detail line is the stored date string, three spaces, then the weekday TimeUtils
            // derives from the record's time.
            mIdDetail.setText(saveBean.getDate()+"   "+ TimeUtils.getWeekDay(saveBean.getTime()));
            // The shown day count is TimeUtils.delayTime of the record time plus one, so a result
            // of 3 displays as "4天".
            mIdDay.setText((TimeUtils.delayTime(saveBean.getTime())+1)+"天");
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Menu position 0 is the notification option and position 1 opens the list
                    // management screen.
                    String[] category={"发送通知","列表管理"};
                    YYSDK.getInstance().showBottomListMenu(mContext, null, category, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String name) {
                            switch (position){
                                case 0:
                                    // The record is flagged for notice and written back through
                                    // add, and only then is MyApp asked to refresh its notice
                                    // list, so the refresh sees the saved flag.
                                    saveBean.setIsNotic(true);
                                    SaveBeanSqlUtil.getInstance().add(saveBean);
                                    ToastUtil.success("发送成功！");
                                    MyApp.getInstance().updateNoticList();
                                    break;
                                case 1:
                                    // Opens ShowFestActivity for the current kind, the same screen
                                    // addMethod opens for fest kinds.
                                    Intent intent=new Intent(mContext, ShowFestActivity.class);
                                    intent.putExtra("daoEnum",mDaoEnum.toString());
                                    mContext.startActivity(intent);
                                    break;
                            }
                        }
                    });

                }
            });
            return view1;
        }
    }

    /**
     * Lists Learn, BirthDay and MY records, plus one extra trailing row that acts as an add
     * button.
     */
    private class MyAdapter extends BaseAdapter{

        private List<SaveBean> mList;
        public MyAdapter(List<SaveBean> myList) {
            mList=myList;
        }

        @Override
        public int getCount() {
            // The extra one is the add row; with three records, positions 0 to 2 are records and
            // position 3 is the add row.
            return mList.size()+1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View view1=View.inflate(mContext,R.layout.item_dao_my,null);
            TextView mIdName = view1.findViewById(R.id.id_name);
            TextView mIdDetail = view1.findViewById(R.id.id_detail);
            TextView mIdDay = view1.findViewById(R.id.id_day);
            RoundedImageView mIdImg = view1.findViewById(R.id.id_img);
            LinearLayout mainLayout = view1.findViewById(R.id.id_main_layout);
            ImageView emptyImg = view1.findViewById(R.id.bt_add);
            // Position equal to the list size identifies the add row: its add image is shown, its
            // record layout hidden, and a tap goes through addMethod with its limit check.
            if (i==mList.size()){
                emptyImg.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addMethod();
                    }
                });
            }else {
                emptyImg.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                final SaveBean saveBean=mList.get(i);
                String img=saveBean.getImg();
                // A record's own image string is loaded when it is not empty. Otherwise a drawable
                // is chosen by kind, and MY and any other kind fall back to home_empty.
                if (!TextUtils.isEmpty(img)){
                    Glide.with(mContext).load(img).into(mIdImg);

                }else{
                    switch (mDaoEnum){
                        case MY:
                            Glide.with(mContext).load(R.drawable.home_empty).into(mIdImg);
                            break;
                        case Learn:
                            Glide.with(mContext).load(R.drawable.bg_learn).into(mIdImg);
                            break;
                        case BirthDay:
                            Glide.with(mContext).load(R.drawable.bg_birth).into(mIdImg);
                            break;
                        default:
                            Glide.with(mContext).load(R.drawable.home_empty).into(mIdImg);
                            break;
                    }
                }
                mIdName.setText(saveBean.getName());
                mIdDetail.setText(saveBean.getDate()+"   "+TimeUtils.getWeekDay(saveBean.getTime()));
                // Computed the same way as in FestAdapter: delayTime plus one, suffixed with "天".
                mIdDay.setText((TimeUtils.delayTime(saveBean.getTime())+1)+"天");
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Positions 0, 1 and 2 are re-edit, send notification and delete, in that
                        // order.
                        String[] category={"重新编辑","发送通知","删除该条"};
                        YYSDK.getInstance().showBottomListMenu(mContext, null, category, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String name) {
                                switch (position){
                                    case 0:
                                        Intent intent=new Intent(mContext,AddDaoActivity.class);
                                        // The saveID extra tells AddDaoActivity which record to
                                        // edit; addMethod sends no saveID when it opens the same
                                        // screen to add.
                                        intent.putExtra("saveID",saveBean.getSaveID());
                                        intent.putExtra("daoEnum",mDaoEnum.toString());
                                        mContext.startActivity(intent);
                                        break;
                                    case 1:
                                        saveBean.setIsNotic(true);
                                        SaveBeanSqlUtil.getInstance().add(saveBean);
                                        ToastUtil.success("发送成功！");
                                        MyApp.getInstance().updateNoticList();
                                        break;
                                    case 2:
                                        // The record is deleted from the database and from this
                                        // adapter's list by the position captured when the row was
                                        // built. notifyDataSetChanged then rebuilds the rows, so
                                        // every later position is captured afresh.
                                        SaveBeanSqlUtil.getInstance().delByID(saveBean.getSaveID());
                                        mList.remove(i);
                                        notifyDataSetChanged();
                                        // When the last record is gone, the list is reloaded so
                                        // the empty panel shows with its caption and image.
                                        if (mList.size()==0){
                                            mIdEmpty.setVisibility(View.VISIBLE);
                                            getDate();
                                        }
                                        break;
                                }
                            }
                        });

                    }
                });
            }
            return view1;
        }
    }
    
    private class TodoAdapter extends BaseAdapter{

        private List<SaveBean> mList;
        
        public TodoAdapter(List<SaveBean> todoList) {
            mList=todoList;
        }

        @Override
        public int getCount() {
            return mList.size()+1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1=View.inflate(mContext,R.layout.item_todo,null);
            final ImageView img_uncheck = view1.findViewById(R.id.img_uncheck);
            final ImageView img_checked = view1.findViewById(R.id.img_checked);
            final TextView mIdText = view1.findViewById(R.id.id_text);
            TextView mIdTime = view1.findViewById(R.id.id_time);
            ImageView mIdEdit = view1.findViewById(R.id.id_edit);
            LinearLayout mainLayout = view1.findViewById(R.id.id_main_layout);
            ImageView emptyImg = view1.findViewById(R.id.bt_add);
            // The last position is the add row, which goes through addMethod and its five-record
            // limit.
            if (i==mList.size()){
                emptyImg.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addMethod();
                    }
                });
            }else{
                final SaveBean todoBean=mList.get(i);
                if (todoBean.getHasDone()){
                    img_checked.setVisibility(View.VISIBLE);
                    img_uncheck.setVisibility(View.GONE);
                    String name = todoBean.getName();
                    SpannableString spannedStrings = new SpannableString(name);
                    spannedStrings.setSpan(new StrikethroughSpan(), 0, name.length(),0);
                    mIdText.setText(spannedStrings);
                }else {
                    img_checked.setVisibility(View.GONE);
                    img_uncheck.setVisibility(View.VISIBLE);
                    mIdText.setText(todoBean.getName());
                }
                mIdTime.setText(todoBean.getDate());
                // Tapping the row flips the done flag and updates the check images and
                // strikethrough in place without rebuilding the list. It then saves the changed
                // record through add.
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (todoBean.getHasDone()){
                            todoBean.setHasDone(false);
                            img_checked.setVisibility(View.GONE);
                            img_uncheck.setVisibility(View.VISIBLE);
                            mIdText.setText(todoBean.getName());
                        }else{
                            todoBean.setHasDone(true);
                            img_checked.setVisibility(View.VISIBLE);
                            img_uncheck.setVisibility(View.GONE);
                            String name = todoBean.getName();
                            SpannableString spannedStrings = new SpannableString(name);
                            spannedStrings.setSpan(new StrikethroughSpan(), 0, name.length(),0);
                            mIdText.setText(spannedStrings);
                        }
                        SaveBeanSqlUtil.getInstance().add(todoBean);
                    }
                });
                // Only the edit icon opens the menu, because a tap on the row itself toggles the
                // done state.
                mIdEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] category={"重新编辑","发送通知","删除该条"};
                        YYSDK.getInstance().showBottomListMenu(mContext, null, category, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String name) {
                                switch (position){
                                    case 0:
                                        Intent intent=new Intent(mContext,AddTodoActivity.class);
                                        intent.putExtra("saveID",todoBean.getSaveID());
                                        intent.putExtra("daoEnum",mDaoEnum.toString());
                                        mContext.startActivity(intent);
                                        break;
                                    case 1:
                                        todoBean.setIsNotic(true);
                                        SaveBeanSqlUtil.getInstance().add(todoBean);
                                        ToastUtil.success("发送成功！");
                                        MyApp.getInstance().updateNoticList();
                                        break;
                                    case 2:
                                        SaveBeanSqlUtil.getInstance().delByID(todoBean.getSaveID());
                                        // Removal is by object here, unlike MyAdapter's removal by
                                        // position, so it does not depend on the row's captured
                                        // index.
                                        mList.remove(todoBean);
                                        notifyDataSetChanged();
                                        if (mList.size()==0){
                                            mIdEmpty.setVisibility(View.VISIBLE);
                                            getDate();
                                        }
                                        break;
                                }
                            }
                        });
                    }
                });
            }
            return view1;
        }
    }
}
