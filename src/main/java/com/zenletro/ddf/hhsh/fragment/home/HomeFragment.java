/*
 * Builds the home screen as one RecyclerView whose rows come from a stack of vlayout delegate
 * adapters, then fills those rows from five network requests. initData sets up the list and fires
 * the requests with ids 1 to 5, and every reply lands in httpResponse, which switches on that id.
 * Replies and row binds can come in either order. Data is therefore parked in fields (resultTJ,
 * info1), and views are captured into fields on first bind, so whichever side runs second finishes
 * the job. The page field is shared by refresh, load-more and the reply handler to page through
 * the goods list.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.baoyz.widget.PullRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.HelpActivity;
import com.zenletro.ddf.hhsh.activity.HomeTypeAllActivity;
import com.zenletro.ddf.hhsh.activity.SearchActivity;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.activity.VideoListActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.activity.user.KFActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter;
import com.zenletro.ddf.hhsh.adapter.ImageHolder;
import com.zenletro.ddf.hhsh.base.BaseDelegateAdapter;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HomeBanner;
import com.zenletro.ddf.hhsh.bean.HomeCateBean;
import com.zenletro.ddf.hhsh.bean.HomeTJBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.bean.NoticeBean;
import com.zenletro.ddf.hhsh.fragment.HomePageFragment;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.view.MyMarqueeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * Acts as its own refresh, load-more and HTTP reply listener, so all three paths meet in this
 * object's page field and adapters.
 */
public class HomeFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpRxListener, LoadMoreAdapter.OnLoadMoreListener {


    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.review)
    RecyclerView review;
    /**
     * Scroll-to-top button, shown only while the list's offset from the start is above 1000.
     */
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Tiles of the recommendation row, captured on its first bind and then reused by every later
     * bind and by setTJData.
     */
    private SimpleDraweeView oneIv;
    private SimpleDraweeView twoIv;
    private SimpleDraweeView threeIv;

    private SimpleDraweeView fuorIv;
    /**
     * Holds the four tiles in display order; it stays null until the recommendation row is first
     * bound, which setTJData checks before loading pictures.
     */
    ImageView[] imageViews;
    /**
     * Header bar whose background fades in as the list scrolls, driven by the scroll listener set
     * in initRcy.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;


    /**
     * Captured on the banner row's first bind and null before that, which the lifecycle methods
     * check before starting or stopping it.
     */
    private ConvenientBanner banner;
    /**
     * Set either by the notice row's bind or by the notice reply; onStart and onStop flip it only
     * once it is set.
     */
    private MyMarqueeView marqueeView;


    BaseDelegateAdapter noobAdapter, notAdpter, jxAdapter, tjAdapter, bannerAdapter;
    BaseDelegateAdapter2<HomeCateBean.ResultBean> cateAdapter;
    BaseQuickAdapter<HomeTypeListBean.ResultBean> goodAdapter;
    BaseDelegateAdapter2<HomeTypeBean.ResultBean> menuAdapter;
    BaseDelegateAdapter2<NoticeBean.ResultBean> noticeAdapter;

    /**
     * Each row adapter gets a distinct view type; GRID_VIEW_TYPE goes to the goods list built in
     * initRcy.
     */
    int BANNER_VIEW_TYPE = 1;
    int VIEW_TYPE = 2;
    int MENU_VIEW_TYPE = 3;
    int MENU_NOOB_TYPE = 4;
    int MENU_NOTICE_TYPE = 5;
    int TJ_VIEW_TYPE = 6;
    int JX_VIEW_TYPR = 7;
    int GRID_VIEW_TYPE = 8;
    /**
     * Page of the goods list last requested: 1 means a fresh list; onLoadMore raises it and a
     * failed goods reply lowers it again.
     */
    int page = 1;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private LoadMoreAdapter loadMoreWrapper;
    /**
     * One list reused for the category grid, refilled on each category reply and handed to
     * cateAdapter.
     */
    private List<HomeCateBean.ResultBean> listCate = new ArrayList<>();
    private List<NoticeBean.ResultBean> noticebean1 = new ArrayList<>();

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        return view;
    }

    @Override
    public void initData() {
        // initRcy runs before any request, because the reply handlers use cateAdapter, goodAdapter
        // and loadMoreWrapper directly.
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        initRcy();
        getBannerNet();
        getCateNet();
        getTJNet();
        getNoticeNet();
        getHomeListNet();
    }

    @Override
    public void onResume() {
        // The banner turns every 4000 ms while the screen is in front, and onPause stops it.
        super.onResume();
        if (banner != null) {
            banner.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    /**
     * 绑定精选数据
     */
    private void initJX() {
        // Single static row inflated from its layout; the bind adds nothing beyond the base class.
        jxAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.activity_jx, 1, JX_VIEW_TYPR) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

            }
        };
    }

    /**
     * 绑定推荐数据
     */

    private void initTJ() {
        tjAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_tj_type_1, 1, TJ_VIEW_TYPE) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Views are looked up only on the first bind; the fields then serve both later
                // binds and setTJData.
                if (oneIv == null) {
                    oneIv = holder.getView(R.id.oneIv);
                }
                if (twoIv == null) {
                    twoIv = holder.getView(R.id.twoIv);
                }
                if (threeIv == null) {
                    threeIv = holder.getView(R.id.threeIv);
                }
                if (fuorIv == null) {
                    fuorIv = holder.getView(R.id.fuorIv);
                }
                // Rebuilt on every bind; since resultTJ never holds more than 4 entries,
                // imageViews[i] in the loop below stays inside the array.
                imageViews = new
                        ImageView[]{oneIv, twoIv, threeIv, fuorIv};
                // Recommendations that arrived before this row was bound are shown now.
                for (int i = 0; i < resultTJ.size(); i++) {
                    Picasso.with(getContext()).load(resultTJ.get(i).getBanner()).into(imageViews[i]);
                }

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks map to resultTJ by position: relOne uses entry 0, relTJTwo entry
                        // 1, threeIv entry 2; a tile whose entry has not arrived does nothing.
                        // fuorIv always opens the video list, whatever the data.
                        switch (v.getId()) {
                            case R.id.relOne:
                                if (resultTJ.size() < 1) break;
                                HomeTJBean.ResultBean onBean = resultTJ.get(0);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("url", "https://shop.example" + onBean.getUrl()).putExtra("keyword", onBean.getSlide_name()));
                                break;
                            case R.id.relTJTwo:
                                if (resultTJ.size() < 2) break;
                                HomeTJBean.ResultBean onBean1 = resultTJ.get(1);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("url", "https://shop.example" + onBean1.getUrl()).putExtra("keyword", onBean1.getSlide_name()));
                                break;
                            case R.id.threeIv:
                                if (resultTJ.size() < 3) break;
                                HomeTJBean.ResultBean onBean2 = resultTJ.get(2);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("url", "https://shop.example" + onBean2.getUrl()).putExtra("keyword", onBean2.getSlide_name()));
                                break;
                            case R.id.fuorIv:
                                openActivity(VideoListActivity.class);
                                break;
                        }
                    }
                };
                // One listener serves all four tiles and tells them apart by view id.
                holder.getView(R.id.relOne).setOnClickListener(listener);
                holder.getView(R.id.relTJTwo).setOnClickListener(listener);
                holder.getView(R.id.threeIv).setOnClickListener(listener);
                holder.getView(R.id.fuorIv).setOnClickListener(listener);
            }
        };

    }

    /**
     * 推荐获取数据
     */
    private void getTJNet() {
        // The reply returns to httpResponse with id 4, which hands the result list to setTJData.
        BaseParameter bp = BaseParameter.getHashMap();
        Observable<HomeTJBean> tjNet = RtRxOkHttp.getApiService().getTJNet(bp);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), tjNet, this, 4);
    }

    /**
     * 绑定新手帮助数据
     */
    private void initNoob() {
        // A one-row help strip whose only action opens HelpActivity.
        noobAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_noob, 1, MENU_NOOB_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.noob_all:
                                startActivity(new Intent(getContext(), HelpActivity.class));
                                break;
                        }
                    }
                };
                holder.getView(R.id.noob_all).setOnClickListener(listener);

            }
        };
    }


    /**
     * Marquee lines built by the notice reply, kept in a field so a notice row bound later can
     * start with them.
     */
    List<String> info1 = new ArrayList<>();

    /**
     * 公告
     */
    private void initNotice() {
        notAdpter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_notice, 1, MENU_NOTICE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (marqueeView == null) {
                    // The notice response also assigns it, so whichever runs first sets the field.
                    // Notices that arrived before this row was bound are started here.
                    marqueeView = holder.getView(R.id.marqueeView);
                    marqueeView.startWithList(info1, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }

            }
        };
    }


    /**
     * Hiding or showing a fragment does not pass through onPause or onResume, so the banner is
     * stopped and restarted here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (banner != null) {
                banner.stopTurning();
            }

        } else {
            if (banner != null) {
                banner.startTurning(4000);
            }
        }
    }

    /**
     * Sets the layout manager and scroll listener, builds every row adapter, stacks them into one
     * DelegateAdapter and wraps that for load-more; it must run before any reply arrives.
     */
    private void initRcy() {
        adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        review.setLayoutManager(layoutManager);

        // Both checks read the total offset from the top of the list, not the dy of this single
        // scroll step.
        review.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.getOffsetToStart() > 1000) {
                    floBtn.setVisibility(View.VISIBLE);
                } else {
                    floBtn.setVisibility(View.GONE);
                }
                // Below 800 the header tint grows with the offset. At 400, alp is 0.5, a half
                // blend of transparent and bg_main; from 800 on it is fully bg_main.
                if (layoutManager.getOffsetToStart() < 800) {
                    float alp = (float) layoutManager.getOffsetToStart() / 800;
                    try {
                        // A failure while tinting is only logged, and the header keeps its
                        // previous color.
                        llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), alp));
                    } catch (Exception e) {
                        Logger.e("fffffffffff", "Exception == " + e);
                    }
                } else {
                    llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), 1));


                }
            }
        });

        // 绑定banner
        bannerAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_banner, 1, BANNER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Setup runs once. The first bind sizes the banner to the screen width and half as
                // tall, so 1080 wide gives 540 high; it then starts the 4000 ms turn and reports
                // page changes to listenerBanner.
                if (banner == null) {
                    banner = holder.getView(R.id.banner);
                    int width = MyApp.width;
                    banner.getLayoutParams().width = MyApp.width;
                    banner.getLayoutParams().height = (int) (width * 0.5);
                    banner.startTurning(4000);
                    banner.setOnPageChangeListener(listenerBanner);

                }
            }
        };
        /**
         * 绑定类别数据
         */
        cateAdapter = new BaseDelegateAdapter2<HomeCateBean.ResultBean>(getActivity(), new GridLayoutHelper(4), R.layout.home_menu_type, 0, MENU_VIEW_TYPE) {

            // Fills one cell of the four-column category grid with name, content and picture; the
            // cell's click is chosen by the item's type.
            @Override
            protected void convert(BaseViewHolder helper, final HomeCateBean.ResultBean item, int postion) {
                helper.setText(R.id.tvCateName, item.getName());
                helper.setText(R.id.tvFL, item.getContent());
                AdapterUtil.setImg(helper.getView(R.id.ivPic), item.getPic());
                Logger.e("jrq", "------------");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens the item's url in WebActivity, type 2 branches on ad_id,
                        // and type 3 opens an activity named by url; any other type, or type 2
                        // with a null ad_id, does nothing.
                        switch (item.getType()) {
                            case "1":
                                WebActivity.openMain(getContext(), item.getName(), item.getUrl());
                                break;
                            case "2":
                                // Ad ids 55, 57 and 56 open HomeTypeAllActivity with goods_type 1,
                                // 4 and 2, and 58 opens a fixed web page; any other id opens
                                // SearchResultActivity with the fixed host prefixed to the item's
                                // url.
                                if (item.getAd_id() != null) {
                                    if (item.getAd_id().equals("55")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("keyword", item.getName()).putExtra("goods_type", "1"));

                                    } else if (item.getAd_id().equals("57")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("keyword", item.getName()).putExtra("goods_type", "4"));
                                    } else if (item.getAd_id().equals("58")) {
                                        WebActivity.openMain(getActivity(), "京东详情", "https://www.jd.com/");
                                    } else if (item.getAd_id().equals("56")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("keyword", item.getName()).putExtra("goods_type", "2"));

                                    } else {
                                        startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("url", "https://shop.example" + item.getUrl()).putExtra("keyword", item.getName()));
                                    }
                                }

                                break;
                            case "3":
                                try {
                                    // The class name is the package name plus ".activity." plus
                                    // url, so a url of X loads <package>.activity.X; if no such
                                    // class exists, the error is only logged and nothing opens.
                                    startActivity(new Intent(getContext(), Class.forName(getActivity().getPackageName() + ".activity." + item.getUrl())));
                                } catch (ClassNotFoundException e) {
                                    Logger.e("dddddddd", "ClassNotFoundException == " + e);
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });

            }
        };


        // The remaining rows are built after the banner and category adapters and before
        // everything is stacked into the list.
        initTJ();
        initNotice();
        initNoob();
        initJX();
        // A pool set on the list that keeps up to 30 recycled views of view type 0.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        review.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 30);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        review.setAdapter(delegateAdapter);
        // The goods grid comes from a shared helper and sits last, so each loaded page extends the
        // bottom of the screen.
        goodAdapter = AdapterUtil.getHomeListData(getActivity(), GRID_VIEW_TYPE);
        // Insertion order is the on-screen order: banner, shopping buttons, categories, help,
        // notice, recommendations, featured, then goods.
        adapters.add(0, bannerAdapter);
        adapters.add(1, typeAdapter);
        adapters.add(2, cateAdapter);
        adapters.add(3, noobAdapter);
        adapters.add(4, notAdpter);
        adapters.add(5, tjAdapter);
        adapters.add(6, jxAdapter);
        adapters.add(goodAdapter);

        delegateAdapter.setAdapters(adapters);
        // Wraps the whole stack so that reaching the end calls onLoadMore; the no-more footer is
        // enabled from the start.
        loadMoreWrapper = LoadMoreWrapper.with(delegateAdapter).setShowNoMoreEnabled(true)
                .setListener(this)
                .into(review);
    }

    /**
     * 类别获取数据
     */
    private void getCateNet() {

        // The reply returns with id 2, and the handler keeps only the first eight categories.
        BaseParameter bp = BaseParameter.getHashMap();
        Observable<HomeCateBean> homeCateNet = RtRxOkHttp.getApiService().getHomeCateNet(bp);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeCateNet, this, 2);
    }

    private void getNoticeNet() {
        BaseParameter bp = BaseParameter.getHashMap();
        // The reply returns with id 5; it fills info1 and starts the marquee if the notice row is
        // already laid out.
        Observable<NoticeBean> noticeNet = RtRxOkHttp.getApiService().getNoticeNet(bp);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), noticeNet, this, 5);
    }

    /**
     * Built in a field initializer, so it already exists when initRcy adds it; VIEW_TYPE is
     * declared earlier and so already holds 2 here.
     */
    BaseDelegateAdapter typeAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_type, 1, VIEW_TYPE) {
        // 绑定购物的条目
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);


            RadioGroup rgroup = holder.getView(R.id.radioGroup);
            // A new listener is set on every bind, replacing the one set by any earlier bind of
            // this row.
            rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Each button is unchecked at once so it works as a plain launcher. btnTB,
                    // btnJD and btnPDD open HomeTypeAllActivity with goods_type 1, 3 and 2, and
                    // btnKF opens KFActivity.
                    switch (i) {
                        case R.id.btnTB:
                            RadioButton rb = holder.getView(R.id.btnTB);
                            rb.setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("goods_type", "1"));
                            break;
                        case R.id.btnJD:
                            RadioButton rb2 = holder.getView(R.id.btnJD);
                            rb2.setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("goods_type", "3"));
                            break;
                        case R.id.btnPDD:
                            RadioButton rb3 = holder.getView(R.id.btnPDD);
                            rb3.setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class).putExtra("goods_type", "2"));
                            break;
                        case R.id.btnKF:
                            RadioButton rb4 = holder.getView(R.id.btnKF);
                            rb4.setChecked(false);
                            openActivity(KFActivity.class);
                            break;
                    }
                }
            });
        }
    };


    /**
     * banner获取数据
     */
    private void getBannerNet() {
        // The reply returns with id 1; only a code of 200 passes the data on to setBannerData.
        BaseParameter bp = BaseParameter.getHashMap();
        Observable<HomeBanner> homeBannerNet = RtRxOkHttp.getApiService().getHomeBannerNet(bp);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeBannerNet, this, 1);

    }

    /**
     * 绑定列表数据
     */
    private void getHomeListNet() {
        // The reply returns with id 3. First load, pull-to-refresh and load-more all use this
        // method and differ only in the page field.
        BaseParameter bp = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> homeListNet = RtRxOkHttp.getApiService().getGoodsAllListNet(bp);
        bp.put("page", "" + page);
        bp.put("goods_type", "0");
        bp.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeListNet, this, 3);

    }

    /**
     * Pull-to-refresh reloads only the goods list from page 1; banner, categories, recommendations
     * and notices stay as they are.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getHomeListNet();
    }

    @Override
    public void onMove(boolean isMove) {

    }

    /**
     * Dispatches on the request id passed to createRtRx: 1 banner, 2 categories, 3 goods list, 4
     * recommendations, 5 notices. A response with isSuccess false is ignored for every id but 3.
     */
    @Override
    public void httpResponse(Object object, boolean isSuccess, int what) {
        if (isSuccess) {
            switch (what) {
                case 1:
                    HomeBanner bannerInfo = (HomeBanner) object;
                    if (bannerInfo.getCode() == 200) {
                        setBannerData(bannerInfo);
                    }
                    break;
                case 2:
                    HomeCateBean homeCateBean = (HomeCateBean) object;
                    // Only a result of eight or more fills the grid, and then with just the first
                    // eight, two rows of four. A shorter result leaves the cleared list empty, so
                    // the grid shows nothing.
                    if (homeCateBean.getCode() == 200) {
                        listCate.clear();
                        if (homeCateBean.getResult().size() >= 8) {
                            for (int i = 0; i < 8; i++) {
                                HomeCateBean.ResultBean bean = homeCateBean.getResult().get(i);
                                listCate.add(bean);
                            }
                        }
                        cateAdapter.setNewData(listCate);
                    }
                    break;
                case 3:
                    // The spinner is stopped for every page-1 reply, whether it came from a
                    // refresh or the first load.
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) object;
                    if (homeTypeListBean.getCode() == 200) {
                        setDataList(homeTypeListBean.getResult());
                    } else {
                        // A non-200 reply ends paging and turns load-more off; on page 1 it also
                        // empties the goods list.
                        if (page == 1) {
                            goodAdapter.setNull();
                        }
                        goodAdapter.loadMoreEnd();
                        loadMoreWrapper.setLoadMoreEnabled(false);
                        loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
                    }
                    break;
                case 4://推荐数据返回
                    HomeTJBean tjInfo = (HomeTJBean) object;
                    if (tjInfo.getCode() == 200) {
                        setTJData(tjInfo.getResult());
                    }
                    break;
                case 5://公告数据返回
                    // Looks the marquee up in the fragment's own view, so it is found only while
                    // the notice row is laid out.
                    marqueeView = getView().findViewById(R.id.marqueeView);
                    NoticeBean noticeBean = (NoticeBean) object;
                    info1.clear();
                    for (NoticeBean.ResultBean beans : noticeBean.getResult()) {
                        // Each notice becomes one line: nick name, level name and returns, each
                        // wrapped in red font tags and joined by fixed words.
                        String text2 = "<font color='#ff002b'>" + beans.getNick_name() + "</font>" + " 成为 " + "<font color='#ff002b'>" + beans.getLevel_name() + "</font>" + " 获得 " + "<font color='#ff002b'>" + beans.getReturns() + "</font>" + " 元";
                        info1.add(text2);
                    }
                    // The notice row may not be laid out yet; its bind then starts the marquee.
                    if (marqueeView != null) {
                        marqueeView.startWithList(info1);
                        marqueeView.startWithList(info1, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    }
                    break;
            }
        } else if (what == 3) {
            // A failed goods request stops the refresh spinner, and page goes back so that the
            // next load asks for the same page again.
            if (pullRefreshLayout != null) {
                pullRefreshLayout.setRefreshing(false);
            }
            page--;
        }

    }

    /**
     * Holds at most four recommendations in display order; the tile clicks and the row's bind both
     * read it.
     */
    private List<HomeTJBean.ResultBean> resultTJ = new ArrayList<>();

    private void setTJData(List<HomeTJBean.ResultBean> result) {

        resultTJ.clear();
        // Stops at the shorter of the result and the 4 image slots. Extra entries are dropped and
        // resultTJ holds at most 4 beans, in display order.
        // Until the row is bound there are no image views; its bind loads the pictures then.
        for (int i = 0; i < result.size() && i < 4; i++) {
            HomeTJBean.ResultBean bean = result.get(i);
            if (imageViews != null)
                Picasso.with(getContext()).load(result.get(i).getBanner()).into(imageViews[i]);
            resultTJ.add(bean);
        }


    }

    /**
     * A page of fewer than 10 items counts as the last one. For example, 7 items turn load-more
     * off and show the footer, while a full 10 keep it on for the next page.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (goodAdapter != null) {
            if (page == 1) {
                // Page 1 replaces the list; any later page is appended to it.
                goodAdapter.setNewData(result);
            } else {
                goodAdapter.addData(result);
            }
            if (result.size() < 10) {
                noMoreData();
            } else {
                loadMoreWrapper.setLoadMoreEnabled(true);
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }

    }

    /**
     * Gives every banner entry an ImageHolder, plus a centered two-state dot indicator.
     */
    private void setBannerData(HomeBanner bannerInfo) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolder();
            }
        }, bannerInfo.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    private ViewPager.OnPageChangeListener listenerBanner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Passes the selected page index to the parent fragment's setBg.
            HomePageFragment homePageFragment = (HomePageFragment) getParentFragment();
            homePageFragment.setBg(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        // The flag reports whether loading is still on. If it is, the next page is requested; if
        // not, the list is only redrawn so the footer updates.
        if (enabled.getLoadMoreEnabled()) {
            page++;
            getHomeListNet();
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }

        }

    }

    /**
     * 没有更多数据
     */
    public void noMoreData() {
        // Does nothing until initRcy has created the wrapper.
        if (loadMoreWrapper == null)
            return;
        // Turns loading off, makes sure the no-more footer is enabled, then redraws so the footer
        // appears.
        loadMoreWrapper.setLoadMoreEnabled(false);
        if (!loadMoreWrapper.getShowNoMoreEnabled())
            loadMoreWrapper.setShowNoMoreEnabled(true);
        loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();

    }

    @OnClick({R.id.floBtn, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floBtn:
                // Hides the button at once and jumps back to the first row.
                floBtn.setVisibility(View.GONE);
                review.scrollToPosition(0);

                break;
            case R.id.tvSearch:
                openActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * The marquee flips only between onStart and onStop, and only once a view has been captured.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }

    }

}
