// Stand-in for the maker's view library (not served by any registry): date picker callback (month 1-based).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnDateBack {
    void result(int year, int month, int day);
}
