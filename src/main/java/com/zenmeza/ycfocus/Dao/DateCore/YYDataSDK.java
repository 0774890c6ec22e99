/*
 * Creates one shared instance when the class loads and returns it from getInstance; the private
 * constructor stops any other instance.
 */
package com.zenmeza.ycfocus.Dao.DateCore;

public class YYDataSDK {

    private static final YYDataSDK ourInstance = new YYDataSDK();

    public static YYDataSDK getInstance() {
        return ourInstance;
    }

    private YYDataSDK() {
    }

    public  void checkData(String md){
    }
}
