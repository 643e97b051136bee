/*
 * Login screen offering WeChat authorization or phone login. initView creates and registers the
 * IWXAPI instance that the WeChat button uses later. That button clears MyApp.isPhone and, when
 * the WeChat app is installed, sends a SendAuth request with the snsapi_userinfo scope; otherwise
 * it shows a toast. The phone button opens NewBindActivity with tag "phone".
 */
package com.zenletro.ddf.hhsh.activity.user

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.base.BaseActivity2
import com.zenletro.ddf.hhsh.base.MyApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginNewActivity : BaseActivity2(){
    private var api: IWXAPI? = null


    override fun initView() {
        setContentView(R.layout.activity_login_new)
        // api is assigned here and dereferenced with !! in the click handlers, so those handlers
        // depend on this having run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api!!.registerApp("YOUR_WECHAT_APP_ID")

    }

    override fun initData() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvWXLogin).setOnClickListener {
            MyApp.isPhone = false

            if (api!!.isWXAppInstalled) {

                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                api!!.sendReq(req)
            } else {
                toastMsg("请先安装微信");
            }

        }

        findViewById<TextView>(R.id.tvPhoneLogin).setOnClickListener {
        startActivity(Intent(this@LoginNewActivity, NewBindActivity::class.java)
                .putExtra("tag", "phone"))

        }

    }

    override fun addActivity() {
        MyApp.instance.addActivity(this@LoginNewActivity)
    }

}
