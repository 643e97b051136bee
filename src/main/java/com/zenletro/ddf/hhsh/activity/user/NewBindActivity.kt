/*
 * Screen for signing in or binding a phone number with an SMS code, optionally linked to a WeChat
 * account. Tapping the code button checks the phone format, starts a 60-second countdown and
 * requests a code (response sort 1). Submit checks that both fields are filled and posts the bind
 * request (sort 2). httpResponse routes both replies by sort. On a 401 reply, the "phone" tag path
 * keeps phone and code in MyApp and offers WeChat authorization, while other tags open
 * YQIDActivity with the stored WeChat profile.
 */
package com.zenletro.ddf.hhsh.activity.user

import android.content.Intent
import android.text.TextUtils
import com.zenletro.ddf.hhsh.MainActivity
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.activity.YQIDActivity
import com.zenletro.ddf.hhsh.base.BaseActivity
import com.zenletro.ddf.hhsh.base.BaseActivity2
import com.zenletro.ddf.hhsh.base.MyApp
import com.zenletro.ddf.hhsh.bean.BaseBean
import com.zenletro.ddf.hhsh.bean.UserInfoBean
import com.zenletro.ddf.hhsh.bean.WxUserInfo
import com.zenletro.ddf.hhsh.dialog.BindWXDialog
import com.zenletro.ddf.hhsh.https.HttpRxListener
import com.zenletro.ddf.hhsh.https.RtRxOkHttp
import com.zenletro.ddf.hhsh.utils.CountDown
import com.zenletro.ddf.hhsh.utils.JsonUtil
import com.zenletro.ddf.hhsh.utils.StringUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_new_bind.*

class NewBindActivity : BaseActivity2(), HttpRxListener<Any> {
    private var api: IWXAPI? = null
    // SMS request type sent by codeNet; it starts as "1" and is switched to "2" once if a send
    // fails, staying "2" for later sends.
    var type = "1"

    override fun initView() {
        setContentView(R.layout.activity_new_bind)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    var dialogWX: BindWXDialog? = null
    var tag = ""
    override fun initData() {
        // The "tag" extra is required because the !! throws if it is absent; "phone" and "wx"
        // select different request fields and 401 handling.
        tag = intent.getStringExtra("tag")!!
        initListner()
        if ("phone" == tag) {
            tvNameLogin.text = "快速登录"
        } else {
            tvNameLogin.text = "绑定手机号"
        }
        dialogWX = BindWXDialog(
            this,
            object : BindWXDialog.YesClick {
                override fun yes() {
                    MyApp.isPhone = true
                    dialogWX!!.dismiss()
                    // The dialog is already dismissed, so without WeChat installed the user only
                    // sees the toast and no auth request is sent.
                    if (api!!.isWXAppInstalled) {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        api!!.sendReq(req)
                    } else {
                        toastMsg("请先安装微信")
                    }
                }
            })
    }

    private fun initListner() {
        ivBack.setOnClickListener { finish() }
        tvCode.setOnClickListener { sendCode() }
        tvSubmit.setOnClickListener {
            if (isWXConfirm) {
                wxNet
            }
        } //绑定微信请求
    }

    // Each read of this getter sends a bind request, so reading it is the trigger.
    private val wxNet: Unit
        private get() {
            showLoading()
            val map: MutableMap<String, String> = HashMap()
            val hhNet = RtRxOkHttp.getApiService().getWXBindNet(map)
            // The map is filled after getWXBindNet has already received it.
            map["phone"] = StringUtils.getText(etPhone)
            map["code"] = StringUtils.getText(etCode)
            // Only the "wx" tag adds the union id and the stored WeChat profile; other tags send
            // just phone and code.
            if ("wx" == tag) {
                map["unionid"] = MyApp.uniond
                map["weixininfo"] = MyApp.wxUserInfo
            }
            // Sort 2 tells httpResponse to parse the reply as UserInfoBean.
            RtRxOkHttp.getInstance().createRtRx(this, hhNet, this, 2)
        }
    // Only emptiness is checked here; the phone format is validated only in sendCode.
    private val isWXConfirm: Boolean
        private get() {
            if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(
                    StringUtils.getText(
                        etCode
                    )
                )
            ) {
                toastMsg("请完善信息")
                return false
            }
            return true
        }

    private fun sendCode() {
        val phone = StringUtils.getText(etPhone)
        if (!StringUtils.isMobile(phone)) {
            toastMsg("手机号格式输入错误")
        } else {
            // The countdown runs 60 steps of 1, keeping the button disabled until onFinish. It
            // starts before the SMS reply arrives, so it runs even if sending fails.
            val countDownUtil =
                CountDown(60, 1, object : CountDown.CountDownCallback {
                    override fun ongoingCallback(time: Long) {
                        tvCode.text = "重新获取:$time"
                        tvCode.isEnabled = false
                    }

                    override fun onFinish() {
                        tvCode.text = "重新获取"
                        tvCode.isEnabled = true
                    }
                })
            countDownUtil.start()
            codeNet //获取验证码
        }
    }


    override fun addActivity() {
        MyApp.instance!!.addActivity(this)
    }

    /*获取验证码*/
    private val codeNet: Unit
        // Like wxNet, each read sends a request; sort 1 routes the reply to the BaseBean branch.
        private get() {
            BaseActivity.showLoading()
            val map: MutableMap<String, String> = HashMap()
            val regNet = RtRxOkHttp.getApiService().getSendSMSNet(map)
            map["phone"] = StringUtils.getText(etPhone)
            map["type"] = type
            RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 1)
        }

    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        // The loading indicator is hidden for every reply before branching; isSuccess is not
        // consulted.
        dismissLoading()
        when (sort) {
            1 -> {
                val sendOrd = info as BaseBean
                if (sendOrd.code2 == 200) {
                    toastMsg("发送成功")
                } else {
                    // Example: the first send with type "1" returns code2 400, so type becomes "2"
                    // and codeNet runs again. If that also fails, type is already "2", so no retry
                    // and no message follow.
                    if ("2" != type) {
                        type = "2"
                        codeNet
                    }
                }
            }
            2 -> {
                val userInfoBean = info as UserInfoBean
                if (userInfoBean.code == 200) {
                    // Old user data is cleared and open activities are finished before the new
                    // user is saved and MainActivity starts.
                    MyApp.clearUserInfo()
                    MyApp.getInstance()!!.finishAllActivity()
                    userInfoBean.result.apply {
                        MyApp.saveUserInfo(
                            "" + this.id, this.token, this.level.toString() + "",
                            this.phone, "" + this.ali_account, this.name, this.nick_name, this.avatar
                        )
                    }
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else if (userInfoBean.code == 401) {
                    // For the "phone" tag, phone and code are kept in MyApp so the WeChat
                    // authorization started from the dialog can use them.
                    if ("phone" == tag) {
                        MyApp.phone = StringUtils.getText(etPhone)
                        MyApp.captcha = StringUtils.getText(etCode)
                        dialogWX!!.show()
                    } else {
                        // The stored WeChat profile JSON supplies the avatar, nickname and union
                        // id passed to YQIDActivity.
                        val infoBean = JsonUtil.jsonToObj(
                            MyApp.wxUserInfo,
                            WxUserInfo::class.java
                        )
                        val intent = Intent(context, YQIDActivity::class.java)
                        intent.putExtra("phone", StringUtils.getText(etPhone))
                        intent.putExtra("weixin_avatar", infoBean.headimgurl)
                        intent.putExtra("captcha", StringUtils.getText(etCode))
                        intent.putExtra("weixin_name", infoBean.nickname)
                        intent.putExtra("wx_unionid", infoBean.unionid)
                        startActivity(intent)
                    }
                } else {
                    // Any code other than 200 or 401 shows the server message.
                    toastMsg(userInfoBean.msg)
                }
            }
        }
    }

}
