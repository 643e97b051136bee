/*
 * Builds a full-width popup from popup_share, routes taps on its five target rows to the matching
 * OnShareClickListener methods and leaves showing it to the caller. The cancel row uses the same
 * handler but matches no branch, so a tap on it only dismisses.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.ddf.hhsh.R;

/**
 * Bottom popup with the share targets: WeChat chat, WeChat Moments, QQ, Qzone and Weibo. A tap
 * dismisses the popup and then tells the listener.
 */
public class ShareUrlPopupwindow extends PopupWindow implements View.OnClickListener {

    public interface OnShareClickListener {
        void weixin();

        void qq();

        void zone();

        void pengyou();

        void wb();
    }

    private View mMenuView;
    private OnShareClickListener listener;

    /**
     * flag is true where several images are shared (ShareActivity, CircleFragment); the popup
     * looks the same either way.
     */
    public ShareUrlPopupwindow(Activity context, OnShareClickListener listener, boolean flag) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout's own root size, which is why width and
        // height are set below.
        mMenuView = inflater.inflate(R.layout.popup_share, null);
        mMenuView.findViewById(R.id.llWeixin).setOnClickListener(this);
        mMenuView.findViewById(R.id.llPengyou).setOnClickListener(this);
        mMenuView.findViewById(R.id.llQQ).setOnClickListener(this);
        mMenuView.findViewById(R.id.llZone).setOnClickListener(this);
        mMenuView.findViewById(R.id.llWb).setOnClickListener(this);
        mMenuView.findViewById(R.id.tvCancel).setOnClickListener(this);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the branch means the popup is already gone when the listener runs,
        // even if the callback throws.
        dismiss();
        int id = v.getId();
        // The listener must be non-null for any target tap; tvCancel is the only view that never
        // reaches it.
        if (id == R.id.llWeixin) {
            listener.weixin();
        } else if (id == R.id.llPengyou) {
            listener.pengyou();
        } else if (id == R.id.llQQ) {
            listener.qq();
        } else if (id == R.id.llZone) {
            listener.zone();
        } else if (id == R.id.llWb) {
            listener.wb();
        }
    }
}
