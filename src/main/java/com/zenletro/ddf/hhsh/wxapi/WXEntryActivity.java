/*
 * Receives the WeChat SDK's reply to a login or share request and, for a login, signs the user
 * into the app server. onCreate registers the app and passes the launch intent to handleIntent,
 * which calls onResp. A successful login runs three chained asynchronous requests: the code is
 * exchanged for an access token and openid, those fetch the WeChat user info, and the unionid plus
 * the raw user JSON are posted to the app's login endpoint. Each response body is read on the
 * network thread and parsed on the UI thread. The server's reply chooses the next screen, with
 * results kept in MyApp static fields and SPUtils.
 */
package com.zenletro.ddf.hhsh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.activity.YQIDActivity;
import com.zenletro.ddf.hhsh.activity.user.NewBindActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.WXLoginBean;
import com.zenletro.ddf.hhsh.bean.WxUserInfo;
import com.zenletro.ddf.hhsh.https.OkHttpUtil;
import com.zenletro.ddf.hhsh.utils.JsonUtil;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Compared with baseResp.getType() to tell a login reply from a share reply.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; // 分享

    private String TAG = "bbbbbbbbbb";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOthers();
    }

    private void setOthers() {
        // The same id appears in the token request URL built in onResp.
        String APP_ID = "WX_APP_ID";
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        // 将该app注册到微信
        api.registerApp(APP_ID);
        try {
            // handleIntent returns false when the intent carries no SDK reply, and this activity
            // has nothing else to show, so it closes.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 请求回调结果处理
     */
    @Override
    public void onResp(BaseResp baseResp) {

        Intent intent = new Intent();


        Logger.e("ffffffff", " onResp== " + baseResp.errCode);
        // Only ERR_OK leads to network work; denial, cancel and any other code just close the
        // activity.
        switch (baseResp.errCode) {
            // 发送消息请求成功并被微信接受
            case BaseResp.ErrCode.ERR_OK:

                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // 拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) baseResp).code;

                        Logger.d(TAG, "code received");
                        //就在这个地方，用网络库什么的或者自己封的网络api，发请求去咯，注意是get请求
                        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID&secret=WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                        // OkHttp runs these callbacks off the main thread, so parsing and UI work
                        // are posted back with runOnUiThread.
                        OkHttpUtil.getAsynHttp(path, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                // The body is read here, on the network thread, and only the
                                // resulting string crosses to the UI thread.
                                final String string = response.body().string();
                                WXEntryActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            WXLoginBean infoBean = JsonUtil.jsonToObj(string, WXLoginBean.class);
                                            // On success the chain continues with the token and
                                            // openid; a parse error is logged and the chain stops.
                                            getWxInfoNet(infoBean);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                        // finish() runs as soon as the request is queued; the callbacks keep a
                        // reference to this activity and carry the rest of the chain.
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Only a denied share shows a toast; a denied login closes without a message.
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                finish();
                break;
            // 发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Second step: the access token and openid from the token reply select the user whose profile
     * is fetched, and a network failure shows a toast.
     */
    private void getWxInfoNet(WXLoginBean infoBean) {

        String path = "https://api.weixin.qq.com/sns/userinfo?" + "access_token=" + infoBean.getAccess_token() + "&openid=" + infoBean.getOpenid();
        OkHttpUtil.getAsynHttp(path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WXEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WXEntryActivity.this, "获取失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String string = response.body().string();
                WXEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            WxUserInfo infoBean = JsonUtil.jsonToObj(string, WxUserInfo.class);
                            // Both the parsed object and the raw JSON go on, because the server
                            // login posts the raw text as weixin_info.
                            getNewNet(infoBean, string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void getNewNet(final WxUserInfo infoBean, String userInfoJson) {
        // These statics are written before the empty check, so they hold the latest reply even
        // when it has no unionid.
        MyApp.uniond = infoBean.getUnionid();
        MyApp.wxUserInfo = userInfoJson;
        // Without a unionid the server login is skipped and only a toast is shown.
        if (TextUtils.isEmpty(infoBean.getUnionid())) {
            Toast.makeText(this, "网络不稳定,请稍后重试", Toast.LENGTH_SHORT).show();
        } else {

            final FormBody.Builder builder = new FormBody.Builder();
            builder.add("unionid", infoBean.getUnionid());
            builder.add("weixin_info", userInfoJson);
            // type=1 is sent only when the login started from the phone flow flagged in
            // MyApp.isPhone.
            if (MyApp.isPhone) {
                builder.add("type", "1");
            }
            OkHttpUtil.postHttp("https://app-server.example/App/Login/weixin", builder, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String string = response.body().string();

                    WXEntryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                final BaseBean bean = JsonUtil.jsonToObj(string, BaseBean.class);

                                // Code 200 means logged in: the first-run flag is cleared, token
                                // and level are saved, and MainActivity opens with tag "4". Code
                                // 600 shows the server message and stays here. Any other code
                                // opens YQIDActivity in the phone flow, or NewBindActivity with
                                // tag "wx" otherwise.
                                if (bean.getCode2() == 200) {
                                    SPUtils.saveBoolean("isfirst", false);
                                    SPUtils.saveToken(bean.getResult().getToken());
                                    SPUtils.saveLevel(bean.getResult().getLevel());
                                    // 用户信息 昵称、头像（用户获取微信头像）
                                    Logger.e("jrq",infoBean.getNickname()+"----- infoBean.getUnionid()------"+infoBean.getHeadimgurl()+"\n"+bean.getResult().getNickname());
                                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class).putExtra("tag","4"));
                                    finish();

                                } else if (bean.getCode2() == 600) {
                                    Toast.makeText(WXEntryActivity.this, bean.getMsg2(), Toast.LENGTH_SHORT).show();
                                } else if (MyApp.isPhone) {
                                    // Cleared before leaving, so a later WeChat login does not
                                    // take the phone branch again.
                                    MyApp.isPhone = false;
                                    Intent intent = new Intent(WXEntryActivity.this, YQIDActivity.class);
                                    // Phone number and captcha come from MyApp; the avatar, name
                                    // and unionid come from the WeChat profile.
                                    intent.putExtra("phone", MyApp.phone);
                                    intent.putExtra("weixin_avatar", infoBean.getHeadimgurl());
                                    intent.putExtra("captcha", MyApp.captcha);
                                    intent.putExtra("weixin_name", infoBean.getNickname());
                                    intent.putExtra("wx_unionid", infoBean.getUnionid());
                                    startActivity(intent);
                                    finish();
                                } else {
                                    startActivity(new Intent(WXEntryActivity.this, NewBindActivity.class).putExtra("tag", "wx"));
                                    finish();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        }
    }
}
