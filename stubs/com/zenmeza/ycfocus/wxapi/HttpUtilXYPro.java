// Stand-in for the account server (not available here): answers from the session that YYPaySDK's stand-in keeps.
package com.zenmeza.ycfocus.wxapi;

import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.AD.OnBasicListener;

public class HttpUtilXYPro {

    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    /**
     * 会话过期时回调 onOffLine(true)，否则回调 listener
     */
    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        if (YYPaySDK.getSp(MyApp.getContext()).getLong("sessionOffTime", 0) < System.currentTimeMillis()) {
            onOffLine.result(true);
        } else {
            listener.result(true, "");
        }
    }

    public interface OnOffLine {
        void result(boolean isOffLine);
    }
}
