/*
 * Settings screen that shows the user ID, cache size and app version, and keeps an on/off switch
 * in preferences under "set_off". Clicks on the bound views all go through onViewClicked. Clearing
 * the cache and logging out share one confirm dialog, and the isExit flag, set just before the
 * dialog opens, decides which action its yes button runs. The share row asks the server for a
 * share URL. httpResponse stores that URL and only then opens the share popup, whose callbacks
 * (weixin, qq, zone, pengyou) send shareUrl on.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.fanli.ccy.alibaic.AliManage;
import com.kepler.jd.login.KeplerApiManager;
import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.CacheManager;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;

import java.util.ArrayList;

import rx.Observable;

public class SetActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener, HttpRxListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llCopy)
    LinearLayout llCopy;
    @BindView(R.id.llCaChe)
    LinearLayout llCaChe;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvShare)
    TextView tvShare;
    private SelfDialog selfDialog;
    @BindView(R.id.llAlipay)
    TextView llAlipay;
    @BindView(R.id.ivOnOff)
    ImageView ivOnOff;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    private ShareUrlPopupwindow mPopupwindow;
    /**
     * txt1 and txt2 are the title and summary passed to both QQ share calls.
     */
    String txt1 = "全网优惠券大全";
    String txt2 = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";
    /**
     * Holds the single logo image URL that zone passes to shareToQzone; it is built in initData.
     */
    ArrayList<String> list;

    private String shareUrl;
    /**
     * Mirrors the stored "set_off" value. "0" shows icon_8 and anything else shows icon_set9;
     * initData replaces the empty start value.
     */
    private String isOff = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_set);
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }

    @Override
    public void initData() {
        // With no stored value the default "0" applies, so a first run shows the switch as icon_8.
        isOff = SPUtils.getString("set_off", "0");
        setOff();

        tvTitle.setText("设置");
        tvNum.setText(SPUtils.getID());
        ivBack.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        list.add("http://app.example/public/logo.png");
        // The cache size is read only here; after a clear, the label is set to a fixed "0K"
        // instead of being read again.
        tvCache.setText(CacheManager.getTotalCacheSize(MyApp.context));
        tvVersion.setText(StringUtils.getVersion(MyApp.context));
    }

    private void setOff() {
        if ("0".equals(isOff)) {
            ivOnOff.setImageResource(R.mipmap.icon_8);
        } else {
            ivOnOff.setImageResource(R.mipmap.icon_set9);
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.llCaChe, R.id.llCopy, R.id.tvAbout,
            R.id.tvExit, R.id.tvShare, R.id.ivOnOff, R.id.llAlipay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivOnOff:

                // Flips between "0" and "1" and then reads the value back, so the field always
                // matches storage: for example "0" saves "1", isOff becomes "1", and setOff shows
                // icon_set9.
                if (isOff.equals("0")) {
                    SPUtils.saveString("set_off", "1");
                } else {
                    SPUtils.saveString("set_off", "0");
                }
                isOff = SPUtils.getString("set_off", "0");
                setOff();

                break;
            case R.id.llAlipay://payBind
                openActivity(BindPayActivity.class);
                break;
            case R.id.llCaChe:
                // The flag must be set before the dialog opens, because the yes listener reads
                // isExit at click time, not when it is created.
                isExit = false;
                dialogCache2("您确定要清除缓存吗");

                break;
            case R.id.llCopy:
                // Copies the same ID that initData shows in tvNum.
                StringUtils.setCopy(SPUtils.getID(), this);
                break;
            case R.id.tvAbout:

                String url = "http://app.example/App/Main/about";
                WebActivity.openMain(this, "关于我们", url);
                break;
            case R.id.tvShare:
                getShareNet();
                break;

            case R.id.tvExit:
                isExit = true;
                dialogCache2("请确定要退出吗");
                break;

        }
    }

    /**
     * Cancels the Kepler web-view auth and starts an asynchronous AliManage logout, which toasts
     * only on success and ignores failure. It then calls AppExit, opens MainActivity and finishes
     * this screen, without waiting for the logout callback.
     */
    private void setExit() {
        KeplerApiManager.getWebViewService().cancelAuth(this);
        AliManage.logOut(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                Toast.makeText(SetActivity.this, "退出成功 ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        MyApp.getInstance().AppExit(getApplicationContext(), true);

        openActivity(MainActivity.class);
        finish();
    }

    /**
     * 分享给好友
     */
    private void getShareNet() {
        // The loader opened here is closed by dismissLoading at the top of httpResponse.
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> call = RtRxOkHttp.getApiService().getSetShareAppNet(parameter);
        parameter.put("token", SPUtils.getToken());
        //请求网络
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 1);
    }

    @Override
    public void weixin() {
        // weixin and pengyou make the same call and differ only in the first argument, 1 here and
        // 0 there.
        WXShare.getInstance(this).shareWX(1, shareUrl);

    }

    @Override
    public void qq() {
        // qq passes the logo URL directly, while zone passes the list that holds the same URL.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://app.example/public/logo.png", txt1, txt2);

    }

    @Override
    public void zone() {
        QQShare.getInstance(this).shareToQzone(shareUrl, list, txt1, txt2);

    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }

    /**
     * The wb option does nothing on this screen.
     */
    @Override
    public void wb() {

    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int requestCode) {
        // The loader is dismissed either way; only successful replies are handled. A code2 of 200
        // stores the URL and opens the popup; any other code only shows a toast.
        dismissLoading();
        if (isSuccess) {
            switch (requestCode) {
                case 1:
                    BaseBean infoDes = (BaseBean) o;
                    if (infoDes.getCode2() == 200) {
                        shareUrl = infoDes.getResult().getUrl();
                        mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        toastMsg("网络不稳定,请稍后重试");
                    }
                    break;

            }
        }
    }

    // true: the confirm dialog exits the account; false: it clears the cache
    private boolean isExit = false;

    /**
     * Creates the dialog once and reuses it, but sets both listeners and the title on every call.
     * The yes handler runs the logout or the cache clear according to isExit at the moment of the
     * click. Any exception is printed and swallowed: if clearAllCache throws, the dialog stays
     * open and the cache label keeps its old value.
     */
    private void dialogCache2(String content) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this);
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
                try {
                    if (isExit) {
                        // The dialog is dismissed before setExit, which finishes this activity.
                        selfDialog.dismiss();
                        setExit();
                    } else {
                        CacheManager.clearAllCache(MyApp.context);
                        selfDialog.dismiss();
                        tvCache.setText("0K");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        selfDialog.setTitle(content);
        selfDialog.show();
    }
}
