// Stand-in for the maker's view library (not served by any registry): a clickable name/detail row built from Android views.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {
    private final TextView detail;

    public MyNameDetailView(Context context) { this(context, null); }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView name = new TextView(context);
        name.setText(a.getText(0));
        a.recycle();
        detail = new TextView(context);
        detail.setTextColor(Color.GRAY);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(detail);
    }

    public void setDetail(String s) { detail.setText(s); }

    public void setOnItemClickListener(final onItemClickListener l) {
        setOnClickListener(new OnClickListener() { @Override public void onClick(View v) { l.onItemClick(MyNameDetailView.this); } });
    }

    public interface onItemClickListener {
        void onItemClick(View view);
        void onChecked(boolean isChecked);
    }
}
