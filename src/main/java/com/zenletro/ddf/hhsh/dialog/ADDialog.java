/*
 * Shows a picture taken from bean.getRed_money_pic() with a close control. Tapping the picture
 * hands control to the caller's listener, and tapping close dismisses the dialog. The picture is
 * loaded in onCreate, so the bean must already hold its URL when the dialog is first shown.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.utils.Logger;

public class ADDialog extends Dialog {

    private final Activity context;
    private final BaseBean.ResultBean bean;
    private TextView txt, tv2;
    private EditText et;
    private onYesOnclickListener listener;

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * The listener is called without a null check when the picture is tapped, so it must be
     * non-null.
     */
    public ADDialog(Activity context, BaseBean.ResultBean bean, onYesOnclickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.bean = bean;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        SimpleDraweeView img = findViewById(R.id.img);
        Logger.e("jrq", "--------MyApp.width * 0.8---" + MyApp.width * 0.8);
        // The target width is 80% of MyApp.width, cut to an int; for a width of 1080 the call gets
        // 864.
        AdapterUtil.setControllerListener(img, bean.getRed_money_pic(), (int) (MyApp.width * 0.8));

        findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it after the tap is left to the listener.
                listener.onYesClick();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
