/*
 * Builds a full-screen popup from the popup_goods layout that shows one item's picture, title and
 * fanli money. It offers two views that close it and one that opens SearchResultActivity and then
 * closes it. The constructor only fills and configures the window; showing it is up to the caller.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.bean.TokenBean;

public class PushPopupwindow extends PopupWindow {

    private View mMenuView;
    SimpleDraweeView icon;
    private TextView pic, info;

    public PushPopupwindow(final Activity context, TokenBean.ResultBeanX.ResultBean data) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_goods, null);

        icon = mMenuView.findViewById(R.id.icon);
        AdapterUtil.setImg(icon, data.getPict_url());

        info = mMenuView.findViewById(R.id.info);
        pic = mMenuView.findViewById(R.id.pic);
        info.setText(data.getTitle());
        // Concatenating with an empty string turns the money value into its text form, whatever
        // its type.
        pic.setText(data.getFanli_money() + "");

        mMenuView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.goShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before the popup is dismissed, using the Activity
                // captured by the constructor.
                context.startActivity(new Intent(context, SearchResultActivity.class));
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.close1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as back stay with the window underneath.
        this.setFocusable(false);
        this.setAnimationStyle(R.style.popupAnimation);
        // An ARGB colour with alpha 0xaa (170 of 255) dims everything behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0xaa000000));

    }
}
