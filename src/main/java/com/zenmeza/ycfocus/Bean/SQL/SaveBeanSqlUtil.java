package com.zenmeza.ycfocus.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Dao.DaoEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SaveBean 的数据库操作，saveID 唯一，列表按 sortNum 排序
 */
public class SaveBeanSqlUtil {

    private static final String TABLE = "SaveBean";
    private static SaveBeanSqlUtil mInstance;
    /**
     * Used only to check, against MyApp.getContext(), whether the shared instance is still
     * current.
     */
    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    public static synchronized SaveBeanSqlUtil getInstance() {
        // 跟随当前的 Application，重建应用后不会沿用旧的数据库连接
        if (mInstance == null || mInstance.mContext != MyApp.getContext()) {
            // Closes the old helper's open database before a new helper takes over.
            if (mInstance != null) {
                mInstance.mHelper.close();
            }
            mInstance = new SaveBeanSqlUtil(MyApp.getContext());
        }
        return mInstance;
    }

    private SaveBeanSqlUtil(Context context) {
        mContext = context;
        mHelper = new SQLiteOpenHelper(context, "save_bean.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Booleans go into INTEGER columns as 1 and 0, which is what search compares with
                // and what searchAllByType passes as "1" or "0".
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, saveID TEXT UNIQUE,"
                        + " name TEXT, type TEXT, detail TEXT, date TEXT, time INTEGER, isHoliday INTEGER,"
                        + " isLunar INTEGER, img TEXT, sortNum INTEGER, isNotic INTEGER, isShow INTEGER,"
                        + " todoList TEXT, hasDone INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 新增一条记录，saveID 相同的旧记录被替换
     */
    public void add(SaveBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.id);
        values.put("saveID", bean.saveID);
        values.put("name", bean.name);
        values.put("type", bean.type);
        values.put("detail", bean.detail);
        values.put("date", bean.date);
        values.put("time", bean.time);
        values.put("isHoliday", bean.isHoliday);
        values.put("isLunar", bean.isLunar);
        values.put("img", bean.img);
        values.put("sortNum", bean.sortNum);
        values.put("isNotic", bean.isNotic);
        values.put("isShow", bean.isShow);
        values.put("todoList", todoToJson(bean.todoList));
        values.put("hasDone", bean.hasDone);
        // With CONFLICT_REPLACE, SQLite deletes any row whose saveID or id clashes before it
        // inserts. A null id gives the replacement a new id, so it moves behind rows of equal
        // sortNum: rows a (id 1) and b (id 2) read b, a after a is re-added with a null id, since
        // a then gets id 3.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public SaveBean searchByID(String saveID) {
        List<SaveBean> list = search("saveID=?", saveID);
        // Null when nothing matches; the UNIQUE saveID allows at most one row.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<SaveBean> searchAll() {
        // A null selection matches every row, and the empty argument array binds nothing.
        return search(null);
    }

    public List<SaveBean> searchAllByType(DaoEnum daoEnum, boolean isShow) {
        // type holds DaoEnum.toString(), so only rows stored under that same string match.
        return search("type=? AND isShow=?", daoEnum.toString(), isShow ? "1" : "0");
    }

    public List<SaveBean> searchAllByTypeAll(DaoEnum daoEnum) {
        return search("type=?", daoEnum.toString());
    }

    public void delByID(String saveID) {
        // Deleting an unknown saveID changes nothing.
        mHelper.getWritableDatabase().delete(TABLE, "saveID=?", new String[]{saveID});
    }

    /**
     * args fill the ? placeholders in order, and the fixed ORDER BY sortNum, id gives every public
     * query the same order.
     */
    private List<SaveBean> search(String selection, String... args) {
        List<SaveBean> list = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "sortNum, id");
        try {
            while (cursor.moveToNext()) {
                list.add(new SaveBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("saveID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("detail")),
                        cursor.getString(cursor.getColumnIndexOrThrow("date")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("isHoliday")) == 1,
                        cursor.getInt(cursor.getColumnIndexOrThrow("isLunar")) == 1,
                        cursor.getString(cursor.getColumnIndexOrThrow("img")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("sortNum")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("isNotic")) == 1,
                        cursor.getInt(cursor.getColumnIndexOrThrow("isShow")) == 1,
                        jsonToTodo(cursor.getString(cursor.getColumnIndexOrThrow("todoList"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("hasDone")) == 1));
            }
        } finally {
            // Closed in finally, so the cursor is not left open when a row fails to parse, for
            // example when jsonToTodo throws.
            cursor.close();
        }
        return list;
    }

    private static String todoToJson(List<ToDoDetailBean> todoList) {
        // Null stays null so the column stays NULL; an empty list gives "[]".
        if (todoList == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        try {
            for (ToDoDetailBean todo : todoList) {
                array.put(new JSONObject().put("name", todo.getName()).put("time", todo.getTime())
                        .put("remark", todo.getRemark()).put("hasDone", todo.isHasDone()));
            }
        } catch (JSONException e) {
            // JSON failures are rethrown unchecked, so add fails instead of storing part of a
            // list.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    private static List<ToDoDetailBean> jsonToTodo(String json) {
        // A NULL column yields a null list, not an empty one.
        if (json == null) {
            return null;
        }
        List<ToDoDetailBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                list.add(new ToDoDetailBean(object.getString("name"), object.getString("time"),
                        object.getString("remark"), object.getBoolean("hasDone")));
            }
        } catch (JSONException e) {
            // Malformed JSON, or an item that lacks one of the four keys, aborts the whole read
            // with IllegalStateException.
            throw new IllegalStateException(e);
        }
        return list;
    }
}
