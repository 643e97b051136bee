/*
 * Builds a home screen whose tabs and pages come from a category list fetched from the server.
 * initData sends request code 2 with goods_type "3". When the reply arrives, httpResponse keeps at
 * most 11 categories in listType and passes them to initVp. initVp makes one page per category, a
 * HomeFragment first and a TwoHomeFragment for each later category, and links them to the tab
 * strip and the ViewPager. The search bar and the wx button each open their own activity.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.SearchActivity;
import com.zenletro.ddf.hhsh.activity.SystemNotificationActivity;
import com.zenletro.ddf.hhsh.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.hhsh.adapter.FragmentAdapter;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.HomeTypeBean;
import com.zenletro.ddf.hhsh.fragment.home.HomeFragment;
import com.zenletro.ddf.hhsh.fragment.home.TwoHomeFragment;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomePageFragment  extends BaseFragment implements HttpRxListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cateTab)
    TabLayout cateTab;
    @BindView(R.id.lineLayTitle)
    LinearLayout lineLayTitle;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.view_1)
    View view_1;

    BaseDelegateAdapter2<HomeTypeBean.ResultBean> menuAdapter;
    /**
     * The categories on screen, in server order, capped at 11; entry i gives tab i and page i.
     */
    private List<HomeTypeBean.ResultBean> listType = new ArrayList<>();

    private HomeFragment homeFragment;
    private List<String> cate=new ArrayList<>();

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homepage, null);
    }

    @Override
    public void initData() {
        cate.add("全部");
        // Only sends the request; no tabs or pages exist until httpResponse handles the reply.
        getTypeNet();

    }

    /**
     * Chooses one of three backgrounds for the outer layout by index 0, 1 or 2; any other value
     * leaves the current background as it is.
     */
    public void setBg(int i) {
        switch (i) {
            case 0:
                Drawable drawable = getResources().getDrawable(R.mipmap.bg_temp1);
                all.setBackgroundDrawable(drawable);
                break;

            case 1:
                Drawable drawable1 = getResources().getDrawable(R.mipmap.bg_temp2);
                all.setBackgroundDrawable(drawable1);
                break;
            case 2:
                Drawable drawable2 = getResources().getDrawable(R.mipmap.bg_temp3);
                all.setBackgroundDrawable(drawable2);
                break;
        }
    }

    /**
     * Page 0 is always a HomeFragment, even when result is empty, in which case one page and no
     * tabs are made.
     */
    private void initVp(List<HomeTypeBean.ResultBean> result) {
        List<Fragment> mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        mFragments.add(0, homeFragment);
        // Starts at 1 because slot 0 already holds the HomeFragment, so the first category's id is
        // never bound; with 3 categories, the pages are HomeFragment, then TwoHomeFragments for
        // result[1] and result[2].
        for (int i = 1; i < result.size(); i++) {
            TwoHomeFragment twoHomeFragment = new TwoHomeFragment();
               twoHomeFragment.bind(result.get(i).getId(), 0, 0);
            mFragments.add(twoHomeFragment);
        }

        for (int i = 0; i < result.size(); i++) {
            HomeTypeBean.ResultBean resultBean = result.get(i);
            cateTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            cateTab.addTab(cateTab.newTab().setText(resultBean.getCategory_name()));
        }
        // Pages and categories reach the adapter in the same order, so page i and category i stay
        // matched.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments, result);
        vp.setAdapter(fragmentAdapter);
        // Links the tabs to the pager so that a tap selects a page and a swipe moves the selected
        // tab.
        cateTab.setupWithViewPager(vp);
    }

    private void getTypeNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("goods_type", "3");
        Observable<HomeTypeBean> homeTypeNet = RtRxOkHttp.getApiService().getHomeTypeNet(hashMap);
        // Request code 2 is the one httpResponse checks to treat the reply as a HomeTypeBean.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeTypeNet, this, 2);

    }

    @Override
    public void httpResponse(Object baseBean, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 2:
                    HomeTypeBean homeTypeBean = (HomeTypeBean) baseBean;
                    // Only a code of 200 builds the screen; other codes and failed requests leave
                    // it empty.
                    if (homeTypeBean.getCode() == 200) {
                        listType.clear();
                        // at most 11 categories are shown
                        if (homeTypeBean.getResult().size()> 11) {
                            // A list of 15 categories keeps entries 0 to 10, so 11 tabs are made.
                            for (int i = 0; i < 11; i++) {
                                HomeTypeBean.ResultBean resultBean =   homeTypeBean.getResult().get(i);
                                listType.add(resultBean);
                            }
                        } else {
                            listType.addAll(homeTypeBean.getResult());
                        }
                        initVp(listType);
                    }
                    break;

            }
        }
    }


    @OnClick({R.id.lineLaySearch, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lineLaySearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.wx:
                startActivity(new Intent(getActivity(), SystemNotificationActivity.class));
                break;
        }
    }
}
