package com.zenletro.ddf.hhsh.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.dialog.CustomDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.listener.TaoGoodsLitener;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

/**
 * Base for screens: a subclass sets its content view in initView and fills it in initData.
 * onCreate calls initView, binds ButterKnife, calls initData and then addActivity. One loading
 * dialog is shared by all screens and belongs to the screen shown last.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static CustomDialog dialog;
    private static BaseActivity dialogOwner;
    public Context context;

    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before initView so field initializers and initView can use it.
        context = this;
        makeDialog();
        initView();
        // Binding comes after initView has set the content view, and before initData.
        ButterKnife.bind(this);
        initData();
        addActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on an earlier screen, the shared dialog is rebuilt for it.
        if (dialogOwner != this) {
            makeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (dialogOwner == this) {
            dismissLoading();
            dialog = null;
            dialogOwner = null;
        }
        super.onDestroy();
    }

    private void makeDialog() {
        if (dialog != null) {
            dialog.dismissView();
        }
        dialog = null;
        dialogOwner = this;
        // If building the dialog throws, dialog stays null and showLoading does nothing.
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_loading, null);
            dialog = new CustomDialog.DialogBuilder(this).setView(view).create().clickDisappear(false);
            ImageView ivLoading = findView(R.id.ivLoading, view);
            Glide.with(this).load("file:///android_asset/loading.gif").into(ivLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    public static void showLoading() {
        if (dialog != null) {
            dialog.showView();
        }
    }

    /**
     * Safe to call when nothing is showing.
     */
    public static void dismissLoading() {
        if (dialog != null) {
            dialog.dismissView();
        }
    }

    public <T extends View> T findView(int id, View view) {
        return view.findViewById(id);
    }

    public void toastMsg(String msg) {
        // Null and empty messages show no toast.
        if (msg != null && msg.length() > 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> tClass) {
        startActivity(new Intent(this, tClass));
    }

    public void setImg(SimpleDraweeView view, String url) {
        AdapterUtil.setImg(view, url);
    }

    /**
     * Returns true only when storage permission is granted; otherwise asks for it (code 321) and
     * returns false. The view is not used.
     */
    public boolean setPermission(View view) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 321);
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the server to look up the user's Taobao orders (查询淘宝订单). The reply is not read.
     */
    public void saveOrder() {
        if (!MyApp.getIsLogin()) {
            return;
        }
        BaseParameter map = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTBBingDingNet(map);
        map.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object o, boolean isSuccess, int type) {
            }
        }, 1);
    }

    /**
     * Logs out of Taobao, logs in again and then opens the coupon URL. If either step fails,
     * nothing is opened.
     */
    public void tbLogin(final String couponUrl) {
        AliManage.logOut(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
                AliManage.loginTaobao(BaseActivity.this, new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code) {
                        MyApp.isTBLogin = true;
                        MyApp.session = AlibcLogin.getInstance().getSession();
                        AliManage.getInstance(BaseActivity.this).showUrl(couponUrl, new TaoGoodsLitener());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastMsg("淘宝登录失败");
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
