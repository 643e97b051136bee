/*
 * Shows the member upgrade screen in one of two modes picked by the "isPay" intent extra: a paid
 * upgrade settled through the Alipay SDK, or a free upgrade request. initView reads the extra and
 * wires the clicks. initData then sets the mode labels and fires the price request (tag 1), whose
 * reply fills up and gold through setViewData. The pay button sends either the Alipay order
 * request (tag 2), which relies on up and gold being filled first, or the free upgrade request
 * (tag 3). Every reply comes back through httpResponse keyed by tag, and the Alipay result returns
 * from a worker thread to mHandler for a toast.
 */
package com.zenletro.ddf.hhsh.activity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.PayTask
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.adapter.AdapterUtil
import com.zenletro.ddf.hhsh.base.BaseActivity
import com.zenletro.ddf.hhsh.base.MyApp
import com.zenletro.ddf.hhsh.bean.AlipayBean
import com.zenletro.ddf.hhsh.bean.BaseBean
import com.zenletro.ddf.hhsh.bean.PayInfoBean
import com.zenletro.ddf.hhsh.https.HttpRxListener
import com.zenletro.ddf.hhsh.https.RtRxOkHttp
import com.zenletro.ddf.hhsh.utils.SPUtils

import kotlinx.android.synthetic.main.activity_pay.*

import rx.Observable

/**
 * 支付界面
 *
 */
class PayActivity : BaseActivity(), HttpRxListener<Any> {

    /**
     * Level id taken from the price reply; it stays empty until tag 1 succeeds, so paying before
     * then sends an empty level_id.
     */
    var up = ""
    /**
     * Amount sent as "gold": the discounted price when one exists, otherwise the full price.
     */
    var gold = ""
    /**
     * Mode flag; only the exact string "yes" selects the paid flow, and any other value gives the
     * free flow.
     */
    var isPay = "no"

    override fun initView() {
        setContentView(R.layout.activity_pay)
        isPay = intent.getStringExtra("isPay")
        initOnClick()
    }

    override fun initData() {
        if ("yes" == isPay) {
            tvTitle.text = "升级付费"
            tvContent.text = "永久合伙人权益服务费"
            tvLeve.text = "代理会员"
            llDes.visibility = View.VISIBLE
        } else {
            tvTitle.text = "升级免费"
            tvContent.text = "免费升级代理终身权益"
            tvLeve.text = "普通会员"
            llDes.visibility = View.GONE
        }
        // The price request runs after the labels are set, so setViewData can then override
        // tvPrice, tvPay and llDes.
        getNet()
    }

    override fun addActivity() {
        MyApp.instance.addActivity(this)
    }

    /**
     * 支付信息，每次进入支付页面先请求服务器  token
     */
    private fun getNet() {
        var payNet: Observable<PayInfoBean> = RtRxOkHttp.getApiService().getPayInfoNet(HashMap<String, String>().apply {
            this["token"] = SPUtils.getToken()
        })
        // Tag 1 routes the reply to the PayInfoBean branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this@PayActivity, payNet, this@PayActivity, 1)
    }

    private fun initOnClick() {
        ivBack.setOnClickListener { this@PayActivity.finish() }
        tvPay.setOnClickListener {
            if ("yes" == isPay) {
                getPayInfoNet()
            } else {
                getVIPNet()
            }
        }
    }

    /**
     * 免费升级为 代理会员  token level_id：6
     */
    private fun getVIPNet() {
        val params = HashMap<String, String>()
        var payNet: Observable<BaseBean> = RtRxOkHttp.getApiService().getVIPNet(params)
        params["token"] = SPUtils.getToken()
        // Fixed level id for the free upgrade path; the reply is handled as tag 3.
        params["level_id"] = "6"
        RtRxOkHttp.getInstance().createRtRx(this@PayActivity, payNet, this@PayActivity, 3)
    }

    /**
     * 升级支付
     */
    private fun getPayInfoNet() {
        // The loading shown here is dismissed at the top of httpResponse, for every tag.
        BaseActivity.showLoading()
        var payNet: Observable<AlipayBean> = RtRxOkHttp.getApiService().getAlipayNet(HashMap<String, String>().apply {
            this["level_id"] = up
            this["token"] = SPUtils.getToken()
            this["gold"] = gold + ""
        })
        RtRxOkHttp.getInstance().createRtRx(this@PayActivity, payNet, this@PayActivity, 2)
    }

    /**
     * Dispatches on the tag given to createRtRx and casts info without a check, so each tag must
     * match its bean type; isSuccess is not read, and non-200 codes for tags 1 and 2 are dropped
     * with no message.
     */
    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        dismissLoading()
        when (sort) {
            1 -> {
                info as PayInfoBean
                if (info.code == 200) {
                    setViewData(info.result)
                }
            }
            2 -> {
                info as AlipayBean
                if (info.code == 200) {
                    val result = info.result
                    val sign = result.sign
                    // The signed order string from the server is passed to setAliPay, which hands
                    // it to the Alipay SDK.
                    setAliPay(sign);
                }
            }
            3 -> {
                info as BaseBean
                toastMsg(info.msg2)
                // The screen closes only on code 200; the server message is toasted either way.
                if (info.code2 == 200) {
                    finish()
                }
            }
        }
    }

    private fun setViewData(result: PayInfoBean.ResultBean?) {
        // result is asserted non-null, so a null result throws here.
        up = result!!.up.toString() + ""
        tvName.text = result.name
        if ("yes" == isPay) {
            // Example: money 99 with empty discountmoney shows 99 on the price and button and sets
            // gold to "99"; with discountmoney 69, both old and new prices show and gold becomes
            // "69".
            if (TextUtils.isEmpty(result.discountmoney)) {
                llDes.visibility = View.GONE
                tvPrice.text = "¥" + result.money
                tvPay.text = "确认支付" + result.money
                gold = result.money.toString() + ""
            } else {
                llDes.visibility = View.VISIBLE
                tvPrice.text = "¥" + result.discountmoney
                tvNewPrice.text = "¥" + result.discountmoney
                tvTime.text = "¥" + result.uptime
                tvOldPrice.text = "¥" + result.money
                tvPay.text = "确认支付" + result.discountmoney
                gold = result.discountmoney.toString() + ""
            }
        } else {
            llDes.visibility = View.GONE
            tvPrice.text = ""
            tvPay.text = "确认升级"
        }
        // Falls back to banner when avatar is empty.
        if (TextUtils.isEmpty(result.avatar)) {
            AdapterUtil.setImg(sdvHead, result.banner)
        } else
            AdapterUtil.setImg(sdvHead, result.avatar)
    }

    private fun setAliPay(orderInfo: String) {
        // payV2 runs on a new thread, and its result map is posted to mHandler to reach the thread
        // that owns the handler.
        var payRunnable = Runnable {
            var alipay:PayTask = PayTask(this@PayActivity)
            var result:Map<String,String> = alipay.payV2(orderInfo,true)
            var msg = Message()
            msg.what=0
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        var payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity; status
     * "9000" and "6001" give their own toasts, and any other or missing status gives the failure
     * toast.
     */
    var mHandler: Handler = (object : Handler() {
        override fun handleMessage(msg: Message) {
            var result = msg.obj as Map<*, *>
            when (result.get("resultStatus") as String?) {
                "9000"->{
                    toastMsg("支付成功")
                }
                "6001"->{
                    toastMsg("取消了支付")
                }
                else->{
                    toastMsg("支付失败")
                }
            }
        }
    })
}
