/*
 * Confirmation dialog with two panels: one has yes and no buttons that only forward to the
 * caller's listeners, the other has a single button that dismisses. onCreate picks the layout,
 * then initView finds the views and shows one panel, initData copies stored text and initEvent
 * wires the buttons. The steps run in that order because each uses the views found before it. Text
 * setters other than setTitle only store values, so they take effect only if called before the
 * first show.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;

/**
 * option picks the layout (1 for dialog_tel, any other for dialog), and type picks the panel
 * inside ("0" or "1"). Both come only from the constructors, so neither can change after creation.
 */
public class SelfDialog extends Dialog {
    /**
     * These public, non-final values match the option cases: TEL (1) selects dialog_tel and LOGOUT
     * (0) the plain dialog.
     */
    public static int TEL = 1;
    public static int LOGOUT = 0;
    public static int LOGIN = 2;

    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * Leaves type at "0", so this constructor always shows the yes/no panel.
     */
    public SelfDialog(Context context, int op) {
        super(context, R.style.MyDialog);
        this.option = op;
    }

    /**
     * Leaves option at 0, which gives the plain dialog layout; a null type makes the switch in
     * initView throw NullPointerException.
     */
    public SelfDialog(Context context, String type) {
        super(context, R.style.MyDialog);
        this.type = type;
    }

    private TextView yes;
    private TextView no, tvTitle2;
    private TextView titleTv, dialog_msg2;
    private onNoOnclickListener noOnclickListener;

    private onYesOnclickListener yesOnclickListener;
    private TextView tel;
    int option = 0;
    private LinearLayout set_dialog;
    private LinearLayout set_dialog2;
    private TextView yes2;
    private String telMsg;
    private String titleStr, content2, title;
    String type = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Options other than 0 and 1, such as LOGIN (2), take the plain dialog layout.
        switch (option) {
            case 0:
                setContentView(R.layout.dialog);
                break;
            case 1:
                setContentView(R.layout.dialog_tel);
                break;
            default:
                setContentView(R.layout.dialog);
                break;
        }
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    private void initEvent() {
        // Neither yes nor no dismisses the dialog; the listeners must do it if needed.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        yes2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void initData() {
        // titleStr is checked only for null, so an empty title clears the text, while an empty
        // content2 or title keeps the layout's text.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (!TextUtils.isEmpty(content2)) {
            dialog_msg2.setText(content2);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle2.setText(title);
        }
    }

    private void initView() {

        yes = findViewById(R.id.dialog_OK);
        no = findViewById(R.id.dialog_NO);
        titleTv = findViewById(R.id.dialog_msg);
        yes2 = findViewById(R.id.dialog_OK2);
        set_dialog = findViewById(R.id.set_dialog);
        set_dialog2 = findViewById(R.id.set_dialog2);
        dialog_msg2 = findViewById(R.id.dialog_msg2);
        tvTitle2 = findViewById(R.id.tvTitle2);


        // A type other than "0" or "1" matches no case, leaving both panels as the layout sets
        // them.
        switch (type) {
            case "0":
                set_dialog2.setVisibility(View.GONE);
                set_dialog.setVisibility(View.VISIBLE);

                break;
            case "1":
                set_dialog2.setVisibility(View.VISIBLE);
                set_dialog.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 联系客服
     */
    public void setTel(String msg) {
        this.telMsg = msg;

    }

    /**
     * 设置提示信息
     */
    public void setTitle(String title) {
        // The value is stored for onCreate and, once the views exist, also applied right away, so
        // this works before or after showing.
        this.titleStr = title;
        if (titleTv != null) {
            titleTv.setText(titleStr);
        }
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    /**
     * Sets the text used for tvTitle2, the second panel's title, at creation; unlike setTitle, it
     * does not update a dialog that is already shown.
     */
    public void setTitle2(String title) {
        this.title = title;
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

}
