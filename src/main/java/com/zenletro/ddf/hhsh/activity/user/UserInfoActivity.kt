/*
 * Shows the signed-in user's avatar and nickname, lets the user rename through a NickNameDialog,
 * replace the avatar through the photo flow inherited from BasePhotoActivity, and log out. Each
 * request goes through RtRxOkHttp with this activity as listener and a sort tag: 1 loads the
 * profile, 2 renames, 3 uploads the avatar. httpResponse dispatches on that tag. The isExit flag
 * is shared between the exit button and dialogCache2 and decides what the shared confirm dialog
 * does.
 */
package com.zenletro.ddf.hhsh.activity.user

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.facebook.drawee.view.SimpleDraweeView
import com.fanli.ccy.alibaic.AliManage
import com.kepler.jd.login.KeplerApiManager
import com.zenletro.ddf.hhsh.MainActivity
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.adapter.AdapterUtil
import com.zenletro.ddf.hhsh.base.BasePhotoActivity
import com.zenletro.ddf.hhsh.base.MyApp
import com.zenletro.ddf.hhsh.bean.BaseBean
import com.zenletro.ddf.hhsh.bean.UserMessageBean
import com.zenletro.ddf.hhsh.dialog.NickNameDialog
import com.zenletro.ddf.hhsh.dialog.SelfDialog
import com.zenletro.ddf.hhsh.https.CreateRequestBodyUtil
import com.zenletro.ddf.hhsh.https.HttpRxListener
import com.zenletro.ddf.hhsh.https.RtRxOkHttp
import com.zenletro.ddf.hhsh.utils.CacheManager
import com.zenletro.ddf.hhsh.utils.SPUtils

import java.io.File
import java.util.HashMap

class UserInfoActivity : BasePhotoActivity(), HttpRxListener<Any> {
    private var nickDialog: NickNameDialog? = null
    private var selfDialog: SelfDialog? = null

    /**
     * Set true only by the exit button and reset nowhere here, so once it is set, the confirm
     * button in dialogCache2 logs out instead of clearing the cache.
     */
    private var isExit=false
    public override fun initView() {
        setContentView(R.layout.activity_user_info)
    }

    override fun initData() {
        var tvTitle: TextView = findViewById(R.id.tvTitle)
        tvTitle.text = "个人资料"
        var ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setVisibility(View.VISIBLE)
        initClick()

        // initClick has already registered the llNickName listener, but that listener dereferences
        // nickDialog only on a click, which comes after this assignment.
        nickDialog = NickNameDialog(this)
        nickDialog!!.setYesOnclickListener(object : NickNameDialog.onYesOnclickListener {
            override fun onYesClick() {
                // The typed text goes to saveNet, which rejects empty input. The dialog closes
                // whether or not a request is sent.
                saveNet(nickDialog!!.txt)
                nickDialog!!.dismiss()
            }

        })
        nickDialog!!.setNoOnclickListener(object : NickNameDialog.onNoOnclickListener {

            override fun onNoClick() {
                nickDialog!!.dismiss()
            }

        })
        headPic()
        getUserInfo()
    }

    private fun getUserInfo() {
        // Only the profile load shows the loading indicator, but httpResponse dismisses it for
        // every sort.
        showLoading()
        val map = HashMap<String, String>()
        // The stored token is the only parameter. Tag 1 routes the reply to the UserMessageBean
        // branch.
        RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getUserInfoNet(map.apply { this.put("token", SPUtils.getToken()) }), this, 1)
    }

    private fun saveNet(txt: String) {
        // TextUtils.isEmpty is true only for null or "", so a nickname of " " is still sent.
        if (!TextUtils.isEmpty(txt)) {
            val map = HashMap<String, String>()
            RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getUpdateNickNameNet(map.apply { this.put("token", SPUtils.getToken());this.put("nickname", txt) }), this, 2)
        } else {
            toastMsg("请输入昵称")
        }
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    private fun initClick() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llHead).setOnClickListener {
            if (checkPermission()) {
                showDialog()
            }
        }
        findViewById<LinearLayout>(R.id.llNickName).setOnClickListener {
            nickDialog!!.show()
        }
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            isExit=true
            dialogCache2("请确定要退出吗")
        }
    }

    /**
     * Each cast assumes the reply type matches its tag. Sort 1 checks code, while sorts 2 and 3
     * check code2. A transport failure shows a generic toast for any sort.
     */
    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        dismissLoading()
        if (isSuccess) {
            when (sort) {
                1 -> {
                    var infoUser = info as UserMessageBean
                    if (infoUser.code == 200) {
                        setDataAll(infoUser.result)
                    } else {
                        toastMsg(infoUser.msg)
                    }
                }
                2 -> {
                    var infoNick = info as BaseBean
                    toastMsg(infoNick.msg)
                    // On success, the nickname the server returned, not the typed text, is saved
                    // and displayed.
                    if (infoNick.code2 == 200) {
                        SPUtils.saveNickName(infoNick.result.nickname)
                        findViewById<TextView>(R.id.tvNickName).text = infoNick.result.nickname
                    }
                }
                3 -> {
                    var infoHeead = info as BaseBean
                    if (infoHeead.code2 == 200) {
                        // The avatar URL from the server is saved to preferences and then loaded
                        // into the head view.
                        SPUtils.saveHeadUrl(infoHeead.result.avatar)
                        AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvHead), infoHeead.result.avatar)
                    }
                    toastMsg(infoHeead.msg)
                }
            }
        } else {
            toastMsg("网络不稳定,请稍后重试")
        }
    }
    private fun setExit(){
        // Revokes the Kepler web auth, then starts the Alibaba logout; a toast appears only on
        // success, and failure is ignored. Afterwards the app is exited, isPhone is cleared,
        // MainActivity is opened and this screen finishes.
        KeplerApiManager.getWebViewService().cancelAuth(this)
        AliManage.logOut(this,object:AlibcLoginCallback{
            override fun onSuccess(code: Int) {
                toastMsg("退出成功")
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
        MyApp.getInstance().AppExit(getApplicationContext(), true)
        MyApp.isPhone=false
        openActivity(MainActivity::class.java)
        finish()
    }
    // Confirm dialog: logs out when isExit is set, otherwise clears the cache
    private fun dialogCache2(content: String) {
        // The dialog is created once and reused, but its listeners are reattached on every call.
        // isExit is read when confirm is tapped.
        if (selfDialog == null) {
            selfDialog = SelfDialog(this)
        }
        (selfDialog!!).setNoOnclickListener {
            selfDialog!!.dismiss()
        }
        (selfDialog!!).setYesOnclickListener {
            // Exceptions from logout or cache clearing are printed and swallowed.
            try {
                if(isExit){
                    selfDialog!!.dismiss()
                    setExit()
                }else {
                    CacheManager.clearAllCache(MyApp.context)
                    selfDialog!!.dismiss()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        (selfDialog!!).setTitle(content)
        (selfDialog!!).show()
    }
    /**
     * Fills the avatar and nickname views from a successful profile load (sort 1).
     */
    private fun setDataAll(result: UserMessageBean.ResultBean) {
        AdapterUtil.setImg(findViewById<SimpleDraweeView>(R.id.sdvHead), result.avatar)
        findViewById<TextView>(R.id.tvNickName).text = result.nick_name
    }

    override fun showDialog() {
        val pop = getHeadDialog()
        // getHeadDialog returns a nullable popup, and this line asserts it is non-null. The popup
        // is shown anchored to the bottom centre of llAll.
        pop!!.showAtLocation(findViewById<LinearLayout>(R.id.llAll), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun getHeadNet(file: File) {
        // The image is sent as the multipart part named "avatar" with the token in the map. Tag 3
        // handles the reply.
        val fileBody = CreateRequestBodyUtil.createRequestBody("avatar", file)
        val map = HashMap<String, String>()
        RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getUpdateHeadNet(map.apply { this.put("token", SPUtils.getToken()) }, fileBody), this, 3)
    }
}
