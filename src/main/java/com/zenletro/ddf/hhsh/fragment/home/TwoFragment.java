/*
 * Shows a grid of subcategories above a two-column grid of goods for the category id set through
 * bind. initData builds each list's adapter and sends that list's request through RtRxOkHttp, with
 * this fragment as the listener. httpResponse tells the replies apart by their type tag: 2 for
 * categories and 3 for goods. Goods requests read the shared page, leixing and cateId fields when
 * they are built, so bind has to run before initData for the id to reach the first requests.
 * onLoadMore moves page forward and shuaxin sets it back to 1, and the page value decides whether
 * a reply replaces the list or extends it.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter;
import com.zenletro.ddf.hhsh.adapter.CommonBaseAdapter;
import com.zenletro.ddf.hhsh.adapter.CommonViewHolder;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.bean.TwoCateBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TwoFragment extends BaseFragment implements HttpRxListener, LoadMoreAdapter.OnLoadMoreListener {

    @BindView(R.id.myTwoGv)
    MyGridView myTwoGv;
    @BindView(R.id.recy_good)
    RecyclerView recy_good;
    @BindView(R.id.zh)
    TextView zh;

    @BindView(R.id.newS)
    TextView newS;
    @BindView(R.id.xl)
    TextView xl;
    private LoadMoreAdapter loadMoreWrapper;
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;

    private BaseQuickAdapter<HomeTypeListBean.ResultBean> twoGoodadapter;

    private CommonBaseAdapter<TwoCateBean.ResultBean> twoCateAdapter;

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_twofragment, null);
    }

    @Override
    public void initData() {
        initTwoGv();
        initRecy();
    }


    private void initTwoGv(){
        // Without the grid view no category adapter is made and no category request is sent, so no
        // type 2 reply can arrive.
        if (myTwoGv!=null){
            Logger.e("gyk","-----test-----111");
            myTwoGv.setSelected(new ColorDrawable(Color.TRANSPARENT));
            twoCateAdapter=new CommonBaseAdapter<TwoCateBean.ResultBean>(getContext(), R.layout.sub_cate_gridview) {
                @Override
                protected void convert(CommonViewHolder viewHolder, TwoCateBean.ResultBean item, int position) {
                    // Each cell shows the category name and loads the category's picture URL into
                    // its SimpleDraweeView through AdapterUtil.
                    viewHolder.setTextView(R.id.tvCateName,item.getCategory_name());
                    AdapterUtil.setImg((SimpleDraweeView)viewHolder.getView(R.id.ivPic),item.getPict_url());
                }
            };
            myTwoGv.setAdapter(twoCateAdapter);

            // The request goes out only after the adapter is set, because its type 2 reply writes
            // into twoCateAdapter.
            getTwoCateNet();
        }

    }

    /**
     * The goods adapter must be in place before getHomeListNet runs, because the type 3 reply
     * writes into twoGoodadapter.
     */
    private void initRecy(){
        recy_good.setLayoutManager(new GridLayoutManager(getContext(),2));
        twoGoodadapter=AdapterUtil.getTwoHomeListData(getActivity());
        recy_good.setAdapter(twoGoodadapter);
        getHomeListNet();
    }
    String cateId="";
    int shop=0;
    int xu=0;
    /**
     * Stores the category id that both requests send. Call it before initData, since the requests
     * are sent from there.
     */
    public void bind(String id,int shop,int xu) {
        this.cateId=id;
        this.shop=shop;
        this.xu=xu;
    }

    //获取分类
    private void getTwoCateNet(){
        // The parameter map is handed to the service call first and filled afterwards, with the id
        // put in before createRtRx is called with tag 2.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<TwoCateBean> twoCateNet=RtRxOkHttp.getApiService().getTwoCateNet(parameter);
        parameter.put("id",""+cateId);
        RtRxOkHttp.getInstance().createRtRx(getActivity(),twoCateNet,this,2);
    }

    private void getHomeListNet(){
        // Sends page, leixing and cateId as strings, so page 2 goes out as "2". Tag 3 routes the
        // reply to the goods case.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> homeTypeLis= RtRxOkHttp.getApiService().getTwoGoodNet(parameter);
        parameter.put("page",""+page);
        parameter.put("token","YOUR_TOKEN");
        parameter.put("leixing",leixing);
        parameter.put("cate_id",""+cateId);
        RtRxOkHttp.getInstance().createRtRx(getActivity(),homeTypeLis,this,3);
    }
    private List<HomeTypeListBean.ResultBean> beanList =new ArrayList<>();
    /**
     * Only successful replies are handled. A failed one changes nothing, so page is not stepped
     * back after a failed load more.
     */
    @Override
    public void httpResponse(Object info, boolean success, int type) {
        if (success) {
            switch (type) {
                case 2:
                    TwoCateBean twoCateBean = (TwoCateBean) info;
                    Logger.e("gyk","----......----+"+twoCateBean.getResult().size());
                    // A code other than 200 leaves the category grid as it was.
                    if (twoCateBean.getCode() == 200) {
                        twoCateAdapter.setData(twoCateBean.getResult());
                    }
                    break;

                case 3:
                    HomeTypeListBean goodsAllListBean = (HomeTypeListBean) info;
                    if (goodsAllListBean.getCode() == 200) {
                        Logger.e("1111","----gyk----1111");
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1)
                            twoGoodadapter.setNewData(goodsAllListBean.getResult());
                        else
                            twoGoodadapter.addData(goodsAllListBean.getResult());
                    }
                    // Whatever the reply code, load more on the adapter is ended. If a wrapper
                    // exists, loading is then switched back on and the list is redrawn.
                    twoGoodadapter.loadMoreEnd();
                    if (loadMoreWrapper != null) {
                        loadMoreWrapper.setLoadMoreEnabled(true);
                        loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Page number of the last goods request, starting at 1. For example, two load-more calls send
     * pages 2 and 3, and shuaxin then sends 1 again, whose reply replaces the list.
     */
    int page=1;
    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        // This requests the next page. The disabled branch just redraws the footer.
        if (enabled.getLoadMoreEnabled()){
            //加载更多
            page++;
            getHomeListNet();
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }
    /**
     * Sent as the leixing parameter of each goods request.
     */
    String leixing="1";
    /**
     * Resetting page to 1 before the request makes the reply take the replace branch instead of
     * appending.
     */
    private void shuaxin(){
        page=1;
        getHomeListNet();
    }

}
