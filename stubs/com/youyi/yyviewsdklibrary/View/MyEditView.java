// Stand-in for the maker's view library (not served by any registry): a single-line text field wrapping Android's EditText.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyEditView extends LinearLayout {
    private final EditText edit;

    public MyEditView(Context context) { this(context, null); }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        edit = new EditText(context);
        edit.setHint(a.getText(0));
        a.recycle();
        edit.setSingleLine(true);
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() { return edit.getText().toString().trim(); }

    public void setText(String s) { edit.setText(s); }
}
