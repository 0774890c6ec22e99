package com.zenmeza.ycfocus.Bean.SQL;

/**
 * 待办清单中的一项
 */
public class ToDoDetailBean {
    private String name;
    private String time;
    private String remark;
    private boolean hasDone;

    public ToDoDetailBean(String name, String time, String remark, boolean hasDone) {
        this.name = name;
        this.time = time;
        this.remark = remark;
        this.hasDone = hasDone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    /**
     * Package-private, so only code in Bean.SQL, such as the JSON writer, reads the remark.
     */
    String getRemark() {
        return remark;
    }

    public boolean isHasDone() {
        return hasDone;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }
}
