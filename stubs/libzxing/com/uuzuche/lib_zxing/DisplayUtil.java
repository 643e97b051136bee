// Stand-in for lib_zxing's com.uuzuche.lib_zxing.DisplayUtil (not served): dp to px.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    /** 80dp at density 3 gives 240px. */
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
