// Stand-in for the maker's view library (not served by any registry): menu choice callback.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String name);
}
