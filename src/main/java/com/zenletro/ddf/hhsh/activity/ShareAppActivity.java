/*
 * App download page: it sets its title, shows the back arrow, then requests the home banner list
 * and fills a ConvenientBanner with it. getBannerNet sends the request with this activity as
 * listener and tag 1, and httpResponse routes tag 1 responses with server code 200 to
 * setBannerData. A failed request or any other code leaves the banner without pages.
 */
package com.zenletro.ddf.hhsh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.ImageHolder;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HomeBanner;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;

import rx.Observable;

public class ShareAppActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvDownApp)
    TextView tvDownApp;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvCopy2)
    TextView tvCopy2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_app);
    }

    @Override
    public void initData() {
        tvTitle.setText("海惠生活APP下载页");

        ivBack.setVisibility(View.VISIBLE);
        // The banner fills in asynchronously. initData returns before any pages exist, and
        // setBannerData runs later from httpResponse.
        getBannerNet();
    }

    private void getBannerNet() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeBanner> bannerNet = RtRxOkHttp.getApiService()
                .getHomeBannerNet(map);
        // The final argument 1 is the sort tag that httpResponse switches on to recognise this
        // banner response.
        RtRxOkHttp.getInstance().createRtRx(this, bannerNet, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * Bound to four ids, but only ivBack has a case. Clicks on tvCopy, tvCopy2 and tvDownApp reach
     * this method and match nothing.
     */
    @OnClick({R.id.ivBack, R.id.tvCopy, R.id.tvCopy2, R.id.tvDownApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Called for every request made with this listener. sort tells the requests apart, and
     * isSuccess false is ignored here without any message to the user.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if(isSuccess){
            switch (sort){
                case 1:
                    HomeBanner bannerInfo = (HomeBanner) info;
                    // A transport success can still carry a non-200 code in the body. Only 200
                    // populates the banner.
                    if(bannerInfo.getCode() == 200){
                        setBannerData(bannerInfo);
                    }
                    break;
            }
        }
    }

    /**
     * Each page is rendered by a fresh ImageHolder made by the creator. The two mipmaps are the
     * unselected and selected dot images of the indicator, centred horizontally.
     */
    private void setBannerData(HomeBanner bannerInfo) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolder();
            }
        }, bannerInfo.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }
}
