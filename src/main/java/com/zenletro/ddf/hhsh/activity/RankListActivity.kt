/*
 * Shows a ranking list screen: initView sets the layout, then initData titles the page, attaches
 * the adapter from AdapterUtil to rcycView with a NoLinearManager and fills it with 20 empty
 * strings, so rows carry no loaded data.
 */
package com.zenletro.ddf.hhsh.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenletro.ddf.hhsh.R
import com.zenletro.ddf.hhsh.adapter.AdapterUtil
import com.zenletro.ddf.hhsh.base.BaseActivity
import com.zenletro.ddf.hhsh.base.MyApp
import com.zenletro.ddf.hhsh.utils.NoLinearManager

import kotlinx.android.synthetic.main.activity_rank_list.*

import java.util.ArrayList

class RankListActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_rank_list)
    }

    /**
     * Backing data for the adapter; it holds only placeholder entries.
     */
    private val list = ArrayList<String>()
    private var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null


    override fun initData() {

        tvTitle.text = "排行榜"

        adapter = AdapterUtil.getRankListAdapter(this)
        rcycView.layoutManager = NoLinearManager(this)
        rcycView.adapter = adapter

        // 0..19 is inclusive, giving 20 rows.
        for (i in 0..19) {
            list.add("")
        }

        adapter!!.setNewData(list)

        ivBack.setOnClickListener { this@RankListActivity.finish() }

    }

    override fun addActivity() {
        MyApp.instance.addActivity(this)
    }
}
