/*
 * Base for the app's fragments: onCreateView stores the host activity in context, asks the
 * subclass for its root view through initView, binds ButterKnife to that view and then calls
 * initData. The fragment lifecycle calls onActivityCreated after onCreateView, so context is
 * already set when it builds the loading dialog with an animated GIF; showLoding and
 * dismissLoading use that dialog. Helpers show a toast or snackbar, open an activity, and show a
 * reusable confirm dialog. The ButterKnife binding is released in onDestroyView.
 */
package com.zenletro.ddf.hhsh.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.dialog.CustomDialog;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Stays null if building the dialog in onActivityCreated throws, so the loading methods check
     * for null first.
     */
    private CustomDialog dialog;
    private View view;
    /**
     * Host activity, assigned in onCreateView before initView runs, so subclasses can use it in
     * initView and initData.
     */
    public Context context;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any failure while building the dialog is printed rather than thrown, so the fragment
        // still starts; the loading calls then do nothing.
        try {
            CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(getActivity());
            View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading, null);
            dialog = dialogBuilder.setView(loadingView).create().clickDisappear(false);
            ImageView ivLoading = findView(R.id.ivLoading, loadingView);
            Glide.with(context).load("file:///android_asset/loading.gif").into(ivLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = initView();
        // Binding comes after initView so annotated fields resolve against the returned root, and
        // before initData so that code can use them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public abstract View initView();

    public abstract void initData();

    /**
     * The generic return lets callers assign without a cast; a mismatched type fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findView(int id, View view) {
        return view.findViewById(id);
    }

    public void toastMsg(String msg) {
        // Null or empty messages show nothing.
        if (msg != null && !"".equals(msg) && msg.length() > 0) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastMsg(View view, String msg) {
        if (msg != null && !"".equals(msg) && msg.length() > 0) {
            android.support.design.widget.Snackbar.make(view, msg, android.support.design.widget.Snackbar.LENGTH_SHORT).show();
        }
    }

    public void showLoding() {
        // Skips the call when the dialog is already showing, so it is not shown twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showView();
        }
    }

    public void openActivity(Class<?> tClass) {
        Intent intent = new Intent(getActivity(), tClass);
        startActivity(intent);
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismissView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Created on the first dialogDes call and reused; its listeners and title are replaced on
     * every call.
     */
    private SelfDialog selfDialog;

    //--------------弹框
    public void dialogDes(String des, DialogYesClick click) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(getActivity());
        }
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                click.dialogY();
                selfDialog.dismiss();
            }
        });
        selfDialog.setTitle(des);
        selfDialog.show();
    }

    public interface DialogYesClick {
        void dialogY();
    }

}
