/*
 * A Dialog that inflates dialog_nick_name, wires its yes and no texts to two optional listener
 * callbacks and lets the caller read the trimmed name. The views exist only after onCreate, so
 * getTxt guards against being read before then.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;

/**
 * Nickname entry dialog. The buttons only tell their listeners; the caller dismisses it.
 */
public class NickNameDialog extends Dialog {
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * All three views stay null until onCreate runs.
     */
    private TextView yes, no;
    private EditText etName;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public NickNameDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nick_name);
        // Only outside touches are blocked; setCancelable is left as is, so the back key can still
        // cancel the dialog.
        setCanceledOnTouchOutside(false);
        yes = findViewById(R.id.tvYes);
        no = findViewById(R.id.tvNo);
        etName = findViewById(R.id.etName);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown; with none set, the tap does nothing.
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
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * The trimmed input; "" before the dialog has been shown.
     */
    public String getTxt() {
        if (etName == null) {
            return "";
        }
        // For example, an input of "  abc " yields "abc", and whitespace alone yields an empty
        // string.
        return etName.getText().toString().trim();
    }
}
