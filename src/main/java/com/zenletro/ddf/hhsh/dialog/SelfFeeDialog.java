/*
 * Code-entry dialog from the yaoqingma layout that the user cannot cancel, so the caller must
 * dismiss it. The tijiao view calls onYesClick and the tvLogo view calls onLogoClick on the single
 * yes listener. After that, the caller reads the entry with getTxt.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;

public class SelfFeeDialog extends Dialog {
    public interface onNoOnclickListener {
        public void onNoClick();
    }
    public interface onYesOnclickListener {
        public void onYesClick();
        public void onLogoClick();
    }

    public SelfFeeDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    private TextView yes,tvLogo;
    private EditText pwEv;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.yaoqingma);
        setCanceledOnTouchOutside(false);
        // This also blocks the back key, which setCanceledOnTouchOutside alone would not.
        setCancelable(false);
        initView();
        initEvent();
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }


    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share the yes listener and do nothing while it is null.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        tvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onLogoClick();
                }
            }
        });
    }

    private void initView() {
        yes = findViewById(R.id.tijiao);
        tvLogo = findViewById(R.id.tvLogo);
        pwEv = findViewById(R.id.yqm_1);

    }

    /**
     * Returns the field's text with surrounding whitespace trimmed, so spaces alone give an empty
     * string. pwEv is set in onCreate, so calling this before the first show throws
     * NullPointerException.
     */
    public String getTxt() {
        return pwEv.getText().toString().trim();
    }
}
