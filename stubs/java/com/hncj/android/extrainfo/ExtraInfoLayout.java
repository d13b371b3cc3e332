package com.hncj.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the maker's extra-info library view (not served): an empty vertical list that
 * ExtraInfoLoader fills.
 */
public class ExtraInfoLayout extends LinearLayout {
    public ExtraInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** One row of extra information. */
    public static class ExtraInfo {
        public final String title;
        public final String link;

        public ExtraInfo(String title, String link) {
            this.title = title;
            this.link = link;
        }
    }
}
