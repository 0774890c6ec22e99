/*
 * Callback that gives a success flag and a text about the outcome.
 */
package com.zenmeza.ycfocus.AD;

public interface OnBasicListener {
    void result(boolean isOk, String sms);
}
