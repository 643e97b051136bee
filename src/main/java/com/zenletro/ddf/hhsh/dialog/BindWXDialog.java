/*
 * Shows a single-button dialog from the dialog_bindwx layout; tapping the tvBind view calls the
 * YesClick callback and leaves the dialog open, and touches outside it do not close it.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;

public class BindWXDialog extends Dialog {
    private TextView tvYes;
    private YesClick yesClick;

    public interface YesClick {
        void yes();
    }

    public BindWXDialog(@NonNull Context context, YesClick yesClick) {
        super(context, R.style.MyDialog);
        this.yesClick = yesClick;
    }
    /**
     * This constructor and the protected one ignore their extra arguments, always use the MyDialog
     * style and set no callback.
     */
    public BindWXDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
    }

    protected BindWXDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bindwx);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tvYes = findViewById(R.id.tvBind);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yesClick is set only by the first constructor, and it is called here without a
                // null check.
                yesClick.yes();
            }
        });
    }
}
