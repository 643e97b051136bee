/*
 * Wraps a second, inner Dialog, which is the one that actually appears. DialogBuilder stores the
 * content view, create() builds the inner dialog with the CommonDialog style, and showView and
 * dismissView act on that inner dialog rather than on this object. Calls must follow the order
 * setView, create, then clickDisappear or showView.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenletro.ddf.hhsh.R;

public class CustomDialog extends Dialog {
    private Context mContext;
    /**
     * Stays null until build() runs, so calling clickDisappear before create() throws a
     * NullPointerException.
     */
    private Dialog mCustomDialog;
    private View mContentView;

    public CustomDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 创建自定义Dialog
     */
    private Dialog build() {
        mCustomDialog = new Dialog(mContext, R.style.CommonDialog);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.addContentView(mContentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomDialog.setContentView(mContentView);
        return mCustomDialog;
    }

    /**
     * 点击弹出框外消失
     */
    public CustomDialog clickDisappear(boolean is) {
        mCustomDialog.setCanceledOnTouchOutside(is);
        return this;
    }

    /**
     * 显示自定义Dialog
     */
    public CustomDialog showView() {
        // Show failures are swallowed silently, and a call made while the dialog is already
        // showing does nothing.
        try {
            if (mCustomDialog != null && (!mCustomDialog.isShowing())) {
                mCustomDialog.show();
            }
        } catch (Exception ex) {
        }
        return this;
    }

    /**
     * 消失自定义Dialog
     */
    public void dismissView() {
        try {
            if (mCustomDialog != null && (mCustomDialog.isShowing())) {
                mCustomDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static class DialogBuilder {

        public CustomDialog mDialog;

        public DialogBuilder(Context context) {
            mDialog = new CustomDialog(context);
        }

        public DialogBuilder setView(View view) {
            mDialog.mContentView = view;
            return this;
        }

        /**
         * Returns the same CustomDialog on every call, but each call builds a fresh inner dialog
         * and replaces the earlier one.
         */
        public CustomDialog create() {
            mDialog.build();
            return mDialog;
        }

    }
}
