/*
 * Lets the user enter an invite code, look it up on the server and register with it. When code
 * input completes, a lookup request tagged with sort 1 is sent. A 200 reply sets isYQM and shows
 * the inviter's avatar and nick name. Deleting below six characters clears isYQM and hides that
 * panel again. The submit button sends the registration request (sort 2) only while isYQM is true,
 * combining the code with the phone, captcha and WeChat values read from the Intent in initView. A
 * successful registration replaces the stored user info, finishes all tracked activities and opens
 * MainActivity.
 */
package com.zenletro.ddf.hhsh.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenletro.ddf.hhsh.MainActivity
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.adapter.AdapterUtil
import com.zenletro.ddf.hhsh.base.BaseActivity2
import com.zenletro.ddf.hhsh.base.MyApp
import com.zenletro.ddf.hhsh.bean.BaseBean
import com.zenletro.ddf.hhsh.bean.UserInfoBean
import com.zenletro.ddf.hhsh.https.HttpRxListener
import com.zenletro.ddf.hhsh.https.RtRxOkHttp
import com.zenletro.ddf.hhsh.utils.Logger
import com.zenletro.ddf.hhsh.utils.StringUtils
import com.zenletro.ddf.hhsh.view.CustomerCodeView

class YQIDActivity : BaseActivity2() ,CustomerCodeView.InputCompleteListener, HttpRxListener<Any>{


    /**
     * Set only by a 200 invite lookup and cleared when the code drops under six characters; the
     * submit button checks it before registering.
     */
    var isYQM: Boolean = false
    var editContent: String = ""//邀请码
    var phone: String = ""// 手机号
    var unionid: String = ""
    var captcha: String = ""//验证码
    var weixin_name:String="" //微信名称
    var weixin_avatar:String = ""//微信头像

    var wx_unionid = ""

    //监听输入完成的回调
    override fun inputComplete() {
        // The code is read from the view and kept in the field, so getRegNet later sends the same
        // id that was looked up.
        editContent = findViewById<CustomerCodeView>(R.id.editCode).editContent

        getNet(editContent)

    }

    //获取邀请码信息
    private fun getNet(editContent: String) {
        val map = HashMap<String, String>()
        map["id"] = editContent
        val observable = RtRxOkHttp.getApiService().getQYMInfoNet(map)
        // The sort value 1 routes the reply to the lookup branch of httpResponse, with this
        // activity acting as the listener.
        RtRxOkHttp.getInstance().createRtRx(this@YQIDActivity, observable, this@YQIDActivity, 1)
    }

    //监听删除的回调
    override fun deleteContent(isDelete: Boolean) {
        if (isDelete) {
            val content = findViewById<CustomerCodeView>(R.id.editCode).editContent
            // Any deletion that leaves fewer than six characters invalidates a previously verified
            // code, so submit is refused until a new lookup succeeds.
            if (content.length < 6) {
                isYQM = false
                val llUserInfo = findViewById<LinearLayout>(R.id.llUserInfo)
                llUserInfo.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_yqid)
        // These extras come from the launching Intent and are passed unchanged to the registration
        // request.
        phone = intent.getStringExtra("phone")
        weixin_avatar = intent.getStringExtra("weixin_avatar")
        captcha = intent.getStringExtra("captcha")
        weixin_name = intent.getStringExtra("weixin_name")

        wx_unionid = intent.getStringExtra("wx_unionid")
    }



    override fun initData() {
        initListner()
    }

    private fun initListner() {

        findViewById<CustomerCodeView>(R.id.editCode).setInputCompleteListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener { }
        //注册
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            //有效的逻辑调用注册接口

            if (isYQM) {
                getRegNet()
            } else {
                toastMsg("请先完善邀请码")
            }

        }
        findViewById<TextView>(R.id.tvCopy2).setOnClickListener {

            // Clipboard text is trimmed first; anything longer than six characters is cut to its
            // first seven, so a ten-character paste keeps characters 0 through 6.
            var copy = StringUtils.getCopy(this@YQIDActivity).trim()
            if (copy.length > 6) {
                copy = copy.substring(0, 7)
            }
            Logger.e("jrq", "-----copy---" + copy)
            // An empty clipboard ends here without touching the code view.
            if (TextUtils.isEmpty(copy)) {
                toastMsg("请先去复制")
                return@setOnClickListener
            }

            findViewById<CustomerCodeView>(R.id.editCode).setContent(copy)
        }
    }


    private fun getRegNet() {
        val map = HashMap<String, String>()


        map["phone"] = phone

        // Unlike the other fields, this value comes from the app-wide MyApp.wxUserInfo rather than
        // from the Intent.
        map["weixininfo"] =MyApp.wxUserInfo
        map["captcha"] = captcha
        map["weixin_name"] =weixin_name
        map["weixin_avatar"] = weixin_avatar
        map["wx_unionid"] = wx_unionid

        map["id"] = editContent

        val observable = RtRxOkHttp.getApiService().getRegYQMNet(map)
        // The sort value 2 routes the reply to the registration branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this@YQIDActivity, observable, this@YQIDActivity, 2)
    }

    override fun addActivity() {
        MyApp.instance.addActivity(this@YQIDActivity)
    }

    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        when (sort) {
            1 -> {
                // Lookup replies are cast to BaseBean and checked through code2; a non-200 reply
                // leaves isYQM and the hidden panel unchanged.
                val baseBean = info as BaseBean
                if (baseBean.code2==200) {
                    isYQM = true
                    val llUserInfo = findViewById<LinearLayout>(R.id.llUserInfo)
                    llUserInfo.visibility = View.VISIBLE
                    val sdvHead = findViewById<SimpleDraweeView>(R.id.sdvHead)
                    AdapterUtil.setImg(sdvHead, baseBean.result.avatar)
                    findViewById<TextView>(R.id.tvName).text = baseBean.result.nick_name
                }
            }
            2 -> {
                val userInfoBean = info as UserInfoBean
                if (userInfoBean.code == 200) {
                    // The old session is cleared and all tracked activities are finished before
                    // the new user info is saved. Numeric fields such as id, level and ali_account
                    // are turned into strings by appending "".
                    MyApp.clearUserInfo()
                    MyApp.getInstance().finishAllActivity()
                    MyApp.saveUserInfo(userInfoBean.result.id.toString() + "", userInfoBean.result.token,
                            userInfoBean.result.level.toString() + "", userInfoBean.result.phone,
                            userInfoBean.result.ali_account.toString() + "", userInfoBean.result.name,
                            userInfoBean.result.nick_name,userInfoBean.result.avatar)
                    startActivity(Intent(this@YQIDActivity, MainActivity::class.java))
                    finish()
                } else {
                    // A failed registration only shows the server's message, so the user can
                    // retry.
                    toastMsg(userInfoBean.msg)
                }
            }
        }
    }
}
