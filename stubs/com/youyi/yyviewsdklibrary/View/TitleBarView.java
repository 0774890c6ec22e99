// Stand-in for the maker's view library (not served by any registry): a title bar (back, title, menu) built from Android views.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView back, title, menu;

    public TitleBarView(Context context) { this(context, null); }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence text = a.getText(0), hint = a.getText(1);
        a.recycle();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        back = label(context, "〈", pad);
        title = label(context, text, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        menu = label(context, hint, pad);
        menu.setVisibility(hint == null ? GONE : VISIBLE);
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(menu);
    }

    private static TextView label(Context context, CharSequence s, int pad) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setPadding(pad, 0, pad, 0);
        return t;
    }

    public void setTitle(String s) { title.setText(s); }

    public void setOnItemClickListener(final onItemClickListener l) {
        back.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) { l.onBackClick(v); } });
        title.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) { l.onTitleClick(v); } });
        menu.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) { l.onMenuClick(v); } });
    }

    public interface onItemClickListener {
        void onBackClick(View view);
        void onTitleClick(View view);
        void onMenuClick(View view);
    }
}
