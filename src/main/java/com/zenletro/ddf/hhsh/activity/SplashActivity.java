/*
 * Full-screen splash screen that waits on a CountDown and then routes the user on: ShowActivity
 * when the stored "isfirst" flag is true (the default), otherwise MainActivity. The splash
 * finishes in both cases. It also holds an invite-code flow: show() builds a SelfFeeDialog whose
 * confirm button sends the entered code through getYQMNet. When the server answers with code2 200,
 * that flow persists "isfirst" as false, stores the code under "yqm" and opens ShowActivity.
 */
package com.zenletro.ddf.hhsh.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.dialog.SelfFeeDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.CountDown;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class SplashActivity extends AppCompatActivity {
    /**
     * In-memory copy of the persisted "isfirst" flag. openActivity only flips this copy; the
     * stored value is written only after an accepted invite code in getYQMNet.
     */
    private boolean isFirst;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws when
        // the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // A missing key yields true, so a fresh install goes to ShowActivity on its first launch.
        isFirst = SPUtils.getBoolean("isfirst", true);
        MyApp.getInstance().addActivity(this);

        // The tick callback is left empty; only onFinish matters, and it triggers the navigation.
        CountDown countDown = new CountDown(2, 1, new CountDown.CountDownCallback() {
            @Override
            public void ongoingCallback(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                openActivity();

            }
        });
        countDown.start();
    }

    /**
     * Both branches call finish() right after starting the next screen, so Back from there does
     * not return to the splash.
     */
    private void openActivity() {
        if (isFirst) {
            isFirst = false;
            startActivity(new Intent(this, ShowActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Kept in a field so the confirm listener can read the entered text from the same dialog
     * instance.
     */
    private SelfFeeDialog mDialog;

    /**
     * Builds the invite-code dialog and wires its two buttons. Confirm sends the typed code to the
     * server, and the logo button opens LoginNewActivity with extra "tag" set to "yqm".
     */
    private void show() {
        mDialog = new SelfFeeDialog(this);
        mDialog.setYesOnclickListener(new SelfFeeDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String txt = mDialog.getTxt();
                getYQMNet(txt);
            }

            @Override
            public void onLogoClick() {
                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                intent.putExtra("tag","yqm");
                startActivity(intent);
            }
        });
    }

    private void getYQMNet(final String txt) {
        final BaseParameter map = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getYQMNet(map);
        map.put("device_number", Build.SERIAL);
        map.put("platform", "2");
        map.put("invite_code", txt);
        // The result has three outcomes. Transport failure shows a generic network error toast.
        // code2 200 persists the flags and moves on. Any other code2 shows the server's msg2 and
        // keeps the user here.
        RtRxOkHttp.getInstance().createRtRx(this, observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                if (isSuccess) {
                    BaseBean infoBean = (BaseBean) info;
                    int code2 = infoBean.getCode2();
                    if (code2 == 200) {
                        // After this write, later launches read "isfirst" as false, so
                        // openActivity sends them straight to MainActivity.
                        SPUtils.saveBoolean("isfirst",false);
                        SPUtils.saveString("yqm",txt);
                        startActivity(new Intent(SplashActivity.this, ShowActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), infoBean.getMsg2(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1);

    }

}
