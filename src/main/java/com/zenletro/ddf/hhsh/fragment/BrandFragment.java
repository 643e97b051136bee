/*
 * Builds a brand page from three RecyclerViews: a two-column grid of brand banners, a horizontally
 * scrolling row of daily picks and a vertical list of brand-sale goods. initData first gives each
 * list a VirtualLayoutManager and a DelegateAdapter that holds one BaseDelegateAdapter2, then
 * sends three requests through RtRxOkHttp with this fragment as the listener. Each request carries
 * a tag of 2, 3 or 4. httpResponse uses that tag to pick the bean type, trim the result and pass
 * it to the matching adapter. Brand entries kept from the tag-2 response also back two header
 * clicks in onViewClicked, which open SearchResultActivity with a built URL and keyword.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.GoodDetailsActivity;
import com.zenletro.ddf.hhsh.activity.SearchActivity;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.BrandTypeBean;
import com.zenletro.ddf.hhsh.bean.GoodLikeListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * Implements HttpRxListener so RtRxOkHttp can hand each response back with the tag that was given
 * when the request was made.
 */
public class BrandFragment extends BaseFragment implements HttpRxListener, LoadMoreAdapter.OnLoadMoreListener {
    @BindView(R.id.review_brand)
    RecyclerView review_brand;
    @BindView(R.id.recy_ss)
    RecyclerView recy_ss;


    @BindView(R.id.recy_jr)
    RecyclerView recy_jr;
    @BindView(R.id.text_jrbq)
    TextView text_jrbq;
    @BindView(R.id.text_jrbq1)
    TextView text_jrbq1;


    private LoadMoreAdapter loadMoreWrapper;
    /**
     * menuAdapter shows BrandTypeBean entries in the brand grid. The other two adapters show
     * GoodLikeListBean goods in the day row and the brand-sale list.
     */
    BaseDelegateAdapter2<BrandTypeBean.ResultBean> menuAdapter;
    BaseDelegateAdapter2<GoodLikeListBean.ResultBean> menuAdapter1;

    BaseDelegateAdapter2<GoodLikeListBean.ResultBean> menuAdapter2;

    /**
     * View-type values passed to the three adapters, one value per list.
     */
    int MENU_VIEW_TYPE = 0;
    int MENU_DAY = 1;  //每日精选
    int MENU_SHOP = 2; //品牌特卖


    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private DelegateAdapter delegateAdapter1;
    private DelegateAdapter delegateAdapter2;

    /**
     * listType holds the up to four entries drawn in the grid. listType1 holds up to six entries,
     * which the header clicks read by index.
     */
    private List<BrandTypeBean.ResultBean> listType = new ArrayList<>();
    private List<BrandTypeBean.ResultBean> listType1 = new ArrayList<>();


    /**
     * listBrandType feeds the day row and listBrandShop feeds the brand-sale list. Each is cleared
     * before it is refilled, so a repeated successful response replaces the list instead of
     * extending it.
     */
    private List<GoodLikeListBean.ResultBean> listBrandType = new ArrayList<>();
    private List<GoodLikeListBean.ResultBean> listBrandShop = new ArrayList<>();

    Unbinder unbinder;

    @Override
    public View initView() {
        // Inflated with no parent, so the root view's layout_ attributes are not applied until a
        // container attaches it.
        View view = View.inflate(getActivity(), R.layout.fragment_brand, null);
        return view;
    }

    @Override
    public void initData() {
        // The three list setups run before the requests because each response calls setNewData on
        // an adapter these setups create. In the reverse order that adapter field could still be
        // null when a response arrives.
        initRcy();
        initRcy1();
        initRcy2();
        getTypeNet();
        getDayNet();
        getBrandShopNet();
    }

    private void initRcy() {
        // A fresh list is made here instead of clearing the shared field, so the list already
        // given to an earlier DelegateAdapter is not emptied by the next setup.
        adapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        review_brand.setLayoutManager(layoutManager);
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float alpha = 0;
                if (layoutManager.getOffsetToStart() > 1000) {
                }
                if (layoutManager.getOffsetToStart() < 800) {
                    alpha = layoutManager.getOffsetToStart() / 800f;
                }

            }
        };

        // GridLayoutHelper(2) places brand entries two per row, so the four entries kept from a
        // tag-2 response make two rows.
        menuAdapter = new BaseDelegateAdapter2<BrandTypeBean.ResultBean>(getActivity(), new GridLayoutHelper(2), R.layout.brand_menu_type, 0, MENU_VIEW_TYPE) {
            @Override
            protected void convert(BaseViewHolder helper, final BrandTypeBean.ResultBean item, int position) {
                SimpleDraweeView draweeView = helper.getView(R.id.ivPic);
                AdapterUtil.setImg(draweeView, "http://images.example" + item.getBanner());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url and keyword pair built here uses the same prefix and fields as
                        // the header clicks in onViewClicked.
                        startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                .putExtra("url", "https://shop.example" + item.getUrl())
                                .putExtra("keyword", item.getSlide_name())
                        );
                    }
                });
            }

        };
        review_brand.setOnScrollListener(scrollListener);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        review_brand.setRecycledViewPool(viewPool);
        // This pool belongs to this list only and keeps at most 30 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 30);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        review_brand.setAdapter(delegateAdapter);
        adapters.add(0, menuAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    private void initRcy1() {
        adapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(getContext());
        // A horizontal layout manager with a one-span grid gives a single row that scrolls
        // sideways.
        layoutManager1.setOrientation(VirtualLayoutManager.HORIZONTAL);
        recy_jr.setLayoutManager(layoutManager1);
        menuAdapter1 = new BaseDelegateAdapter2<GoodLikeListBean.ResultBean>(getActivity(), new GridLayoutHelper(1), R.layout.item_brand_vertical, 0, MENU_DAY) {
            @Override
            protected void convert(final BaseViewHolder helper, final GoodLikeListBean.ResultBean item, int position) {
                helper.setText(R.id.title, item.getTitle());
                // The labels mark the original price, the coupon amount after a tab, the monthly
                // sales and the price after the coupon.
                helper.setText(R.id.page, "原价:" + item.getReserve_price());
                helper.setText(R.id.tvQuan, "券\t" + item.getCoupon_money());
                helper.setText(R.id.tvXL, "月销量:" + item.getMonth_sales());
                helper.setText(R.id.newPrice, "券后价:" + item.getCoupon_price());
                SimpleDraweeView draweeView = helper.getView(R.id.sd_brand);
                AdapterUtil.setImg(draweeView, item.getPict_url());
                helper.getView(R.id.ll_vertical_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods detail with its title, id and goods type. The brand-sale
                        // list makes the same call.
                        GoodDetailsActivity.openMain(getActivity(), item.getTitle(), item.getNum_iid(), item.getGoods_type());

                    }
                });
            }

        };

        final RecyclerView.RecycledViewPool viewPool1 = new RecyclerView.RecycledViewPool();
        recy_jr.setRecycledViewPool(viewPool1);
        viewPool1.setMaxRecycledViews(0, 30);
        delegateAdapter1 = new DelegateAdapter(layoutManager1, true);
        recy_jr.setAdapter(delegateAdapter1);
        adapters.add(0, menuAdapter1);
        delegateAdapter1.setAdapters(adapters);
    }

    private void initRcy2() {
        adapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager2 = new VirtualLayoutManager(getContext());
        recy_ss.setLayoutManager(layoutManager2);
        menuAdapter2 = new BaseDelegateAdapter2<GoodLikeListBean.ResultBean>(getActivity(), new GridLayoutHelper(1), R.layout.item_brand_result, 0, MENU_SHOP) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodLikeListBean.ResultBean item, int position) {
                helper.setText(R.id.title, item.getTitle());
                // Both prices are set here as raw values, without the text prefixes that the day
                // row adds.
                helper.setText(R.id.page, item.getReserve_price());
                helper.setText(R.id.tvQuan, "券\t" + item.getCoupon_money());
                helper.setText(R.id.tvPerNum, "月销量:" + item.getMonth_sales());
                helper.setText(R.id.newPrice, item.getCoupon_price());
                SimpleDraweeView draweeView = helper.getView(R.id.sdvPic);
                AdapterUtil.setImg(draweeView, item.getPict_url());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.openMain(getActivity(), item.getTitle(), item.getNum_iid(), item.getGoods_type());

                    }
                });


            }
        };
        // A separate pool for this list, again capped at 30 spare views of type 0.
        final RecyclerView.RecycledViewPool viewPool1 = new RecyclerView.RecycledViewPool();
        recy_ss.setRecycledViewPool(viewPool1);
        viewPool1.setMaxRecycledViews(0, 30);
        delegateAdapter2 = new DelegateAdapter(layoutManager2, true);
        recy_ss.setAdapter(delegateAdapter2);
        adapters.add(0, menuAdapter2);
        delegateAdapter2.setAdapters(adapters);
    }

    public void initDay() {

    }

    /**
     * ll_brand_search opens SearchActivity whatever data has loaded. The other two ids read saved
     * brand entries.
     */
    @OnClick({R.id.tv_gd, R.id.ll_brand_search, R.id.js1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This reads listType1 entries 4 and 5, which exist only after a successful type
            // response (sort 2) with at least six results. A click before that does nothing.
            case R.id.tv_gd:
                if (listType1.size() < 5) break;
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "https://shop.example" + listType1.get(4).getUrl())
                        .putExtra("keyword", listType1.get(4).getSlide_name())
                );
                Logger.e("tv_gd", "-------tvgd-------" + listType1.get(4).getUrl());

                break;
            case R.id.ll_brand_search:
                openActivity(SearchActivity.class);
                break;

            case R.id.js1:
                // Index 5 needs six entries, so this guard ignores the click until a tag-2
                // response has supplied that many.
                if (listType1.size() < 6) break;
                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                        .putExtra("url", "https://shop.example" + listType1.get(5).getUrl())
                        .putExtra("keyword", listType1.get(5).getSlide_name())
                );
                break;
        }
    }


    private void getTypeNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<BrandTypeBean> typeBeanObservable = RtRxOkHttp.getApiService().getBrandTypeNet(baseParameter);
        // Tag 2 comes back as sort in httpResponse, which casts info to BrandTypeBean. The tag and
        // the cast must stay paired, or the cast throws ClassCastException.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), typeBeanObservable, this, 2);
    }

    private void getDayNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> typeBeanObservable = RtRxOkHttp.getApiService().getBrandDayNet(baseParameter);
        // Tags 3 and 4 both produce a GoodLikeListBean, so only the tag tells httpResponse which
        // list to fill.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), typeBeanObservable, this, 3);
    }

    private void getBrandShopNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> typeBeanObservable = RtRxOkHttp.getApiService().getBrandShopNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), typeBeanObservable, this, 4);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // A failed response, or a body whose code is not 200, changes nothing, and every list and
        // adapter keeps what it showed before.
        if (isSuccess) {
            switch (sort) {
                case 2:
                    BrandTypeBean brandTypeBean = (BrandTypeBean) info;
                    if (brandTypeBean.getCode() == 200) {
                        listType.clear();
                        Logger.e("sadas", "---23123--" + brandTypeBean.getResult());
                        // The first four entries fill the two-column grid, and the first six go
                        // into listType1. A shorter response fills fewer.
                        for (int i = 0; i < 4 && i < brandTypeBean.getResult().size(); i++) {
                            BrandTypeBean.ResultBean resultBean = brandTypeBean.getResult().get(i);
                            listType.add(resultBean);
                        }

                        for (int i = 0; i < 6 && i < brandTypeBean.getResult().size(); i++) {
                            BrandTypeBean.ResultBean resultBean = brandTypeBean.getResult().get(i);
                            listType1.add(resultBean);
                        }
                        // The field list itself is passed to the adapter, so a later
                        // clear-and-refill of listType works on the list the adapter is holding.
                        menuAdapter.setNewData(listType);
                    }
                    break;
                case 3:
                    GoodLikeListBean goodListBrandBean = (GoodLikeListBean) info;
                    if (goodListBrandBean.getCode() == 200) {
                        listBrandType.clear();
                        // The day list shows at most ten results and the brand-sale list at most
                        // three. A shorter result shows what it has.
                        for (int i = 0; i < 10 && i < goodListBrandBean.getResult().size(); i++) {
                            GoodLikeListBean.ResultBean resultBean = goodListBrandBean.getResult().get(i);
                            listBrandType.add(resultBean);
                        }
                        menuAdapter1.setNewData(listBrandType);
                    }
                    break;
                case 4:
                    GoodLikeListBean goodListBrandBean1 = (GoodLikeListBean) info;
                    if (goodListBrandBean1.getCode() == 200) {
                        // Case 4 fills its own list, so the day list keeps the one case 3 gave it.
                        listBrandShop.clear();

                        for (int i = 0; i < 3 && i < goodListBrandBean1.getResult().size(); i++) {
                            GoodLikeListBean.ResultBean resultBean = goodListBrandBean1.getResult().get(i);
                            listBrandShop.add(resultBean);
                        }
                        // Passing three or fewer items keeps the brand-sale list short even when
                        // the response returns more.
                        menuAdapter2.setNewData(listBrandShop);
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {

    }
}
