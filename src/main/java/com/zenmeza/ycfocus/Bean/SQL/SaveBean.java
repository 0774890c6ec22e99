/*
 * One stored record that mirrors a row of the SaveBean table column by column. Its fields are
 * package-private so that SaveBeanSqlUtil can read them directly when it writes a row.
 */
package com.zenmeza.ycfocus.Bean.SQL;

import java.util.List;

/**
 * 保存的一条记录：倒数日、待办清单或节日
 */
public class SaveBean {
    /**
     * Null before the first insert, in which case SQLite assigns the row id.
     */
    Long id;
    /**
     * Unique across the table: adding another record with the same saveID replaces the stored one.
     */
    String saveID;
    String name;
    String type;
    String detail;
    String date;
    /**
     * Milliseconds, kept apart from date: setDate does not change it, so the two must be set
     * together.
     */
    long time;
    boolean isHoliday;
    boolean isLunar;
    String img;
    int sortNum;
    /**
     * Stored as 0 or 1; when true, MyApp.updateNoticList posts an ongoing notification for this
     * record.
     */
    boolean isNotic;
    boolean isShow;
    /**
     * Null is stored as a NULL column and read back as null, unlike an empty list.
     */
    List<ToDoDetailBean> todoList;
    boolean hasDone;

    public SaveBean(Long id, String saveID, String name, String type, String detail, String date, long time,
                    boolean isHoliday, boolean isLunar, String img, int sortNum, boolean isNotic, boolean isShow,
                    List<ToDoDetailBean> todoList, boolean hasDone) {
        this.id = id;
        this.saveID = saveID;
        this.name = name;
        this.type = type;
        this.detail = detail;
        this.date = date;
        this.time = time;
        this.isHoliday = isHoliday;
        this.isLunar = isLunar;
        this.img = img;
        this.sortNum = sortNum;
        this.isNotic = isNotic;
        this.isShow = isShow;
        this.todoList = todoList;
        this.hasDone = hasDone;
    }

    public String getSaveID() {
        return saveID;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsNotic() {
        return isNotic;
    }

    public void setIsNotic(boolean isNotic) {
        this.isNotic = isNotic;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public List<ToDoDetailBean> getTodoList() {
        return todoList;
    }

    public boolean getHasDone() {
        return hasDone;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }
}
