/*
 * Value holder for one festival or solar term found by a date query, filled once by its
 * constructor. With no setters, its fields do not change after creation, and only name, detail,
 * date and time can be read from outside.
 */
package com.zenmeza.ycfocus.Dao.DateCore;

/**
 * 查询到的一个节日或节气
 */
public class GetDateBean {
    private String name;
    private String detail;
    private String date;
    private long time;
    private boolean isHoliday;
    private boolean isLunar;
    private String img;

    public GetDateBean(String name, String detail, String date, long time, boolean isHoliday, boolean isLunar, String img) {
        this.name = name;
        this.detail = detail;
        this.date = date;
        this.time = time;
        this.isHoliday = isHoliday;
        this.isLunar = isLunar;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }
}
