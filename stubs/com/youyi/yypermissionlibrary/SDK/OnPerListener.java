// Stand-in for the maker's permission library (not served by any registry): permission outcome callback.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isOk, String msg);
}
