/*
 * Defines seven fixed entries, each pairing a display name, a detail text and a drawable resource
 * id used as its default background. Declaration order sets ordinal() and the order values()
 * returns, starting with MY.
 */
package com.zenmeza.ycfocus.Dao;

import com.zenmeza.ycfocus.R;

/**
 * 自定义Dao的类
 */
public enum  DaoEnum {
    MY("倒数日","自定义倒数日+", R.drawable.home_empty),
    ToDo("待办清单","自定义待办清单+", R.drawable.bg_todo),
    NewDayList("公历节日","选择您要显示的公历节日+", R.drawable.bg_new),
    OldDayList("农历节日","选择您要显示的农历节日+",R.drawable.bg_old),
    Day24("24节气","选择您要显示的气节+",R.drawable.bg_24),
    BirthDay("生日倒数","添加生日倒计时+",R.drawable.bg_birth),
    Learn("考试倒数","添加考试倒计时+",R.drawable.bg_learn);
    private String name;    // 日历名称
    private String detail;  // 描述内容
    private int imgBg;  // 默认的背景图

    DaoEnum(String name, String detail, int imgBg) {
        this.name = name;
        this.detail = detail;
        this.imgBg = imgBg;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters change fields of the single shared enum constant, so a new value is seen by
     * every user of that constant until the process ends.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImgBg() {
        return imgBg;
    }

    public void setImgBg(int imgBg) {
        this.imgBg = imgBg;
    }
}
