// Stand-in for the maker's view library (not served by any registry): makeramen's RoundedImageView with 8dp corners.
package com.youyi.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context) { this(context, null); }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(8 * getResources().getDisplayMetrics().density);
    }
}
