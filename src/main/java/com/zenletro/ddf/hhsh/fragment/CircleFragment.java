/*
 * Shows a paged, pull-to-refresh list of posts for one of two tabs and lets the user share a
 * post's pictures through a chosen app. initData prepares the share popup, the loading dialog, the
 * tab listener, an off-screen poster view and the list, then getNet requests a page. httpResponse
 * hands the reply to setDataAll and setDataList, where page decides between replacing and
 * appending rows. Tapping a row's share button copies its pictures into listShare and shows the
 * popup, and each popup choice stores an mOption code and calls goShares. goShares loads every
 * picture through Picasso into a DayTarget; once all pictures and the shown dialog have counted
 * pending down, createImg writes the captured bitmaps out and passes their URIs to WXShare or
 * QQShare.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.CircleChildItemAdapter;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.CircleListBean;
import com.zenletro.ddf.hhsh.dialog.LoadDialog;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.zenletro.ddf.hhsh.view.MyGridView;
import com.zenletro.ddf.hhsh.zxing.encode.EncodingHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Acts as the list's refresh listener, as the receiver of network replies through httpResponse,
 * and as the share popup's click listener.
 */
public class CircleFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpRxListener
        , ShareUrlPopupwindow.OnShareClickListener {


    LinearLayout llType;
    LinearLayout llDes;
    SimpleDraweeView sdvBanner;
    RadioButton btnPDD;
    RadioButton btnTB;
    RadioButton btnJD;
    private View headView;
    RadioGroup radioGroup2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    Unbinder unbinder;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * 1-based page to request next. Refresh and tab change set it to 1, load-more adds one, and a
     * failed reply takes one back; setDataAll and setDataList treat 1 as a fresh list.
     */
    private int page = 1;
    private List<String> list = new ArrayList<>();
    /**
     * Current tab, "1" or "2", set by the radio group. It is sent with each request and decides
     * both the row text format and whether sharing builds posters.
     */
    private String type = "1";
    /**
     * Sent as the plateform request value; the shown code never changes it from "1".
     */
    private String plateform = "1";
    /**
     * share_name and share_avatar come from the latest successful reply and are shown on every row
     * alike.
     */
    private String share_name = "";
    private String share_avatar = "";
    private String link = "";
    private LoadDialog dialog;
    private ShareUrlPopupwindow mPopupwindow;
    @BindView(R.id.rbBK)
    RadioButton rbBK;
    @BindView(R.id.rbXC)
    RadioButton rbXC;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;


    /**
     * Text passed with the images to the helpers for options 2, 3 and 4; the shown code leaves it
     * empty.
     */
    String copy = "";
    ArrayList<Uri> shareListUri = new ArrayList<>();
    /**
     * Pictures of the post whose share button was tapped last; goShares loads exactly these.
     */
    private List<CircleListBean.ResultBean.DataBean.PictBean> listShare = new ArrayList<>();
    /**
     * URIs collected by createImg's worker thread and handed to the share helper; goShares empties
     * it before each share.
     */
    ArrayList<Uri> shareListUriDay = new ArrayList<>();
    /**
     * Share target code set by the popup callbacks: 1 weixin, 2 pengyou, 3 qq, 4 zone. createImg
     * switches on it.
     */
    private int mOption = 1;

    /**
     * Bitmaps to write out for the current share, each with the name used in its file name.
     * DayTarget callbacks fill it, and createImg takes a copy and empties it.
     */
    ArrayList<ViewBit> bitList = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * One row per post. A row is bound again each time it scrolls into view, so every click
     * listener below captures that row's current dataBean.
     */
    private BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_cricle) {


                @Override
                protected void convert(BaseViewHolder viewHolder, CircleListBean.ResultBean.DataBean dataBean, int position) {

                    // On tab "1" a colored hint is appended as HTML after the intro, and
                    // Html.fromHtml turns the font tag into styling, so intros on that tab are
                    // parsed as HTML too. Other tabs show the intro as plain text.
                    if ("1".equals(type)) {
                        String text2 = dataBean.getIntro() + "<font color='#feb04c'> 点击下图查看详情</font>";
                        viewHolder.setText(R.id.tvContent, Html.fromHtml(text2));
                    } else {
                        viewHolder.setText(R.id.tvContent, dataBean.getIntro());
                    }
                    viewHolder.setText(R.id.tvName, share_name);

                    SimpleDraweeView sdvView = viewHolder.getView(R.id.sdvPic);
                    AdapterUtil.setImg(sdvView, share_avatar);

                    // Each bind builds a new grid adapter from this post's pictures and the
                    // current tab type.
                    final CircleChildItemAdapter adapters = new CircleChildItemAdapter(getActivity(), dataBean.getPicts(), type);
                    MyGridView myGridView = viewHolder.getView(R.id.mgv);
                    myGridView.setAdapter(adapters);
                    viewHolder.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringUtils.setCopy(dataBean.getIntro(), getActivity());
                        }
                    });
                    viewHolder.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // listShare must hold this post's pictures before the popup shows,
                            // because the popup's callbacks lead to goShares, which reads
                            // listShare.
                            listShare.clear();
                            listShare.addAll(dataBean.getPicts());
                            setInitPic();
                            mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    });


                }
            };


    /**
     * Called by the adapter near the end of the list. page is raised before the request so that
     * the reply is appended, and no loading dialog is shown.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };
    private String userID = "";

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_circle, null);
    }

    private int scrollY = 0;

    /**
     * scrollY sums every vertical scroll delta, so it tracks distance from the top, and past 900
     * pixels floBtn appears. Example: scrolls of 600 and 400 down give 1000 and show it; a scroll
     * of 200 back up gives 800 and hides it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY = scrollY + dy;
            if (scrollY > 900) {
                floBtn.setVisibility(View.VISIBLE);
            } else {
                floBtn.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void initData() {
        // The poster layout is inflated without a parent and never attached. initFirstPic finds
        // its views and loadBitmapFromView sizes and draws it by hand, so it must exist before
        // initFirstPic runs.
        selectFrist = View.inflate(getActivity(), R.layout.select_share, null);
        mPopupwindow = new ShareUrlPopupwindow(getActivity(), this, true);
        tvTitle.setText("发圈");
        dialog = new LoadDialog(getActivity());
        initHead();
        initFirstPic();
        initRecyc();
        // userID goes into each poster's QR code link in setDataShare.
        userID = SPUtils.getID();
        getNet(true);
    }

    private void initFirstPic() {
        ivFirstPic = findView(R.id.ivFirstPic, selectFrist);
        ivState2 = findView(R.id.ivState2, selectFrist);
        ivCode2 = findView(R.id.ivCode2, selectFrist);
        llAllPic = findView(R.id.llAllPic, selectFrist);
        tvPicName2 = findView(R.id.tvPicName2, selectFrist);
        tvPrice2 = findView(R.id.tvPrice2, selectFrist);
        tvOldPrice2 = findView(R.id.tvOldPrice2, selectFrist);
        tvQuan2 = findView(R.id.tvQuan2, selectFrist);
        // The title gets 80% of the screen width, and the picture is made a square of that size.
        // FIT_XY stretches any bitmap to fill that square.
        setParamWidth(tvPicName2, false);
        setParamWidth(ivFirstPic, true);
        ivFirstPic.setScaleType(ImageView.ScaleType.FIT_XY);
        ivFirstPic.setAdjustViewBounds(true);

    }

    /**
     * Sizes a view from MyApp.width: the width becomes 80% of it, and the height does too when
     * isHeight is set. Example: a width of 1080 gives the picture 864 by 864. The view must
     * already have layout params.
     */
    private void setParamWidth(View view, boolean isHeight) {
        int width = MyApp.width;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * 0.8);
        if (isHeight) {
            params.height = (int) (width * 0.8);
        }

        view.setLayoutParams(params);
    }

    private void initHead() {
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Other ids leave type unchanged, but any change still reloads page 1 with the
                // loading dialog.
                switch (i) {
                    case R.id.rbBK:
                        type = "1";
                        break;
                    case R.id.rbXC:
                        type = "2";
                        break;

                }
                page = 1;
                getNet(true);
            }
        });
    }

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(loadMoreListener);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        getNet(true);
    }

    /**
     * 获取数据
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoding();
        }
        // The request carries page, type and plateform from the current fields; tag 1 makes
        // httpResponse route the reply to setDataAll.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<CircleListBean> circleListNet = RtRxOkHttp.getApiService().getCircleListNet(hashMap);
        hashMap.put("page", "" + page);
        hashMap.put("type", type);
        hashMap.put("plateform", plateform);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), circleListNet, this, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh shows its own spinner, so the loading dialog is skipped.
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The dialog is dismissed on every reply, whether or not it was shown.
        dismissLoading();

        if (isSuccess) {
            switch (sort) {
                case 1:
                    CircleListBean circleListBean = (CircleListBean) info;
                    setDataAll(circleListBean);
                    break;
            }
        } else {
            // Any failed request, including a first-page load, is reported to the adapter as a
            // failed load-more. It also stops the refresh spinner, and page goes back so that a
            // retry asks for the same page again.
            if (adapter != null) adapter.loadMoreFail();
            if (pullRefreshLayout != null) pullRefreshLayout.setRefreshing(false);
            page--;
        }
    }

    private void setDataAll(CircleListBean circleListBean) {
        // Only a first-page reply comes from a refresh or a tab change, so only that reply stops
        // the spinner.
        if (page == 1)
            pullRefreshLayout.setRefreshing(false);

        // Only code 200 carries rows. Any other code on page 1 empties the list through setNull,
        // and on any page it stops further load-more.
        if (circleListBean.getCode() == 200) {

            share_name = circleListBean.getResult().getShare_name();
            share_avatar = circleListBean.getResult().getShare_avatar();

            setDataList(circleListBean.getResult().getData());

        } else {
            if (page == 1)
                adapter.setNull();
            adapter.loadMoreEnd();
        }


    }

    private void setDataList(List<CircleListBean.ResultBean.DataBean> result) {
        if (adapter != null) {
            // Page 1 replaces every row and later pages append. Fewer than 10 rows marks the last
            // page: page 3 returning 7 rows is appended and load-more ends, while 10 rows leaves
            // load-more open for page 4.
            if (page == 1) adapter.setNewData(result);
            else {
                adapter.addAll(result);
            }
            if (result.size() < 10) adapter.loadMoreEnd();
            else adapter.loadMoreComplete();
        }

    }


    @Override
    public void weixin() {
        // Each popup choice only records its code and starts the same share path; wb records
        // nothing.
        mOption = 1;
        goShares();
    }

    @Override
    public void qq() {
        mOption = 3;
        goShares();
    }

    @Override
    public void zone() {
        mOption = 4;
        goShares();
    }

    @Override
    public void pengyou() {
        mOption = 2;
        goShares();
    }

    @Override
    public void wb() {

    }

    /**
     * 保存view
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void viewSaveToImage3(String name, View view) {
        // The bitmap is drawn by loadBitmapFromView onto its own canvas, and the drawing cache is
        // freed right after.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        // 把一个View转换成图片
        Bitmap cachebmp = loadBitmapFromView(view);
        view.destroyDrawingCache();
        // The capture goes to viewBitMap and, under the given name, to bitList, which createImg
        // later writes out.
        viewBitMap.add(cachebmp);
        bitList.add(new ViewBit(name, cachebmp));
    }

    /**
     * Measured size of the last view captured by loadBitmapFromView.
     */
    private int mH;
    private int mW;

    /**
     * 根据view，获取bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        // Measuring with UNSPECIFIED lets the view take the size it wants. The detached poster has
        // no size until it is measured and laid out here, and the white fill makes transparent
        // areas come out white.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(width, height);
        mH = v.getMeasuredHeight();
        mW = v.getMeasuredWidth();
        Bitmap bmp = Bitmap.createBitmap(mW, mH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, mW, mH);
        v.draw(c);
        return bmp;
    }

    /**
     * Uses whatever bitList holds when it runs. The file writes happen on a worker thread, which
     * gets its own copy; bitList is cleared here so the next share starts empty.
     */
    void createImg() {
        Logger.e("vvvvvvv", "dddddd  bitList.size()===== " + bitList.size());
        final ArrayList<ViewBit> bits = new ArrayList<>(bitList);
        bitList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < bits.size(); i++) {

                    // Each bitmap becomes a URI, in bitmap order; a failed save adds null.
                    shareListUriDay.add(getImageUri3(bits.get(i)));
                }
                dialog.dismiss();
                // The helper is chosen by mOption at this moment and runs on this worker thread.
                // Options 2 to 4 also pass copy and option 1 does not; any other value shares
                // nothing.
                switch (mOption) {
                    case 1:
                        WXShare.shareImages(getActivity(), shareListUriDay);
                        break;
                    case 2:
                        WXShare.shareImagesH(getActivity(), shareListUriDay,copy);
                        break;
                    case 3:
                        QQShare.getInstance(getActivity());
                        QQShare.shareImagesQQ(getActivity(), shareListUriDay,copy);
                        break;
                    case 4:
                        //QQ 空间分享
                        QQShare.getInstance(getActivity());
                        QQShare.shareImagesSys(getActivity(), shareListUriDay,copy);
                        break;
                }


            }
        }).start();
    }

    private void goShares() {
        // URIs from an earlier share are dropped before new ones are collected.
        shareListUriDay.clear();
        // Loads still running for an earlier share are cancelled, so none of its pictures joins
        // this one; the posters and QR codes kept for it are let go.
        for (Target target : targets) Picasso.with(getActivity()).cancelRequest(target);
        targets.clear();
        bitList.clear();
        codeBitMap.clear();
        viewBitMap.clear();
        // Every picture and the shown dialog count down once; the last of them calls createImg.
        pending = listShare.size() + 1;
        // Tab "1" builds a poster for each picture (QR code, badge, prices). Other tabs share the
        // downloaded pictures as they are. Each picture is delivered to its own DayTarget.
        for (final CircleListBean.ResultBean.DataBean.PictBean info : listShare) {

            // The DayTarget constructor adds itself to targets, which keeps it reachable until the
            // next share clears the list.
            Picasso.with(getActivity()).load(info.getPict_url()).into(new DayTarget(info));

        }

        // createImg is posted back to the UI thread only after the loading dialog is actually
        // showing and every picture has been delivered.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ready();
                            }
                        });
                    }
                }).start();
            }
        });

        // Showing the dialog fires onShow, and the ready call it posts is the extra count in
        // pending.
        dialog.show();


    }

    /**
     * Picasso delivers target callbacks on the main thread and onShow posts there too, so pending
     * changes on one thread only. Example: 3 pictures set pending to 4; three deliveries and the
     * dialog's call reach 0 in any order, and only the fourth call runs createImg. With no
     * pictures, the dialog's call alone starts it.
     */
    private void ready() {
        if (--pending == 0) createImg();
    }

    /**
     * 添加view
     */
    private void setDataShare(CircleListBean.ResultBean.DataBean.PictBean info) {
        //内容
        String urlShare = "http://share.example/App/team/share?num_iid=" + info.getNum_iid()
                + "&id=" + userID + "&goods_type=" + info.getUser_type();

        // The QR code encodes a link built from the item's num_iid, the user's ID and user_type,
        // and is drawn into the poster's code view.
        create2Code(urlShare, ivCode2);
        // user_type picks the poster badge; values other than 0 to 3 keep whatever badge the
        // previous poster set.
        switch (info.getUser_type() + "") {
            case "0":
                ivState2.setImageResource(R.mipmap.tb21);
                break;
            case "1":
                ivState2.setImageResource(R.mipmap.icon_tm2);
                break;
            case "2":
                ivState2.setImageResource(R.mipmap.icon_pdd2);
                break;
            case "3":
                ivState2.setImageResource(R.mipmap.icon_jd2);
                break;
        }
        tvPicName2.setText("       " + info.getTitle());
        tvPrice2.setText(info.getCoupon_price() + "");
        tvOldPrice2.setText(info.getPrice() + "");
        tvQuan2.setText(info.getCoupon_money() + "");

    }

    /**
     * Size passed to EncodingHandler for every QR code.
     */
    int width = 400;

    /**
     * 从Bitmap中保存图片
     */
    public Uri getImageUri3(ViewBit viewBit) {
        Uri uri;
        // The file name is the current millisecond count followed by the ViewBit name, for example
        // 12345sahre1.png for a time of 12345.
        String path = System.currentTimeMillis() + viewBit.name + ".png";
        try {
            // Without mounted external storage, the thrown exception lands in the last catch and
            // leaves mFile null.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) { // 没有SD卡
                throw new Exception("创建文件失败!");
            }
            File sdRoot = Environment.getExternalStorageDirectory();
            mFile = new File(sdRoot, path);
            pathList.add(path);


            // PNG is lossless, so the quality value 90 has no effect on the output.
            FileOutputStream fos = new FileOutputStream(mFile);
            viewBit.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mFile = null;
        } catch (IOException e) {
            e.printStackTrace();
            mFile = null;
        } catch (Exception e) {
            e.printStackTrace();
            mFile = null;
        }
        // Above 24 the bitmap itself goes to MediaStore, so a file that could not be written does
        // not matter; at 24 and below there is then no file to share and null is returned.
        if (Build.VERSION.SDK_INT > 24) {
            String saved = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), viewBit.bitmap, path, null);
            uri = saved == null ? null : Uri.parse(saved);
            Logger.e("dddcccc", "getImageUri3 uri ==" + uri);
        } else {
            uri = mFile == null ? null : Uri.fromFile(mFile);
        }


        return uri;

    }


    /**
     * Encodes str into a QR bitmap, shows it in ivCode and keeps it in codeBitMap. If encoding
     * throws, ivCode keeps its previous image and null is returned.
     */
    private Bitmap create2Code(String str, ImageView ivCode) {
        Logger.d("ffff", "dddd key==" + str);
        Bitmap qrCode = null;
        try {
            qrCode = EncodingHandler.create2Code(str, width);
            ivCode.setImageBitmap(qrCode);
            codeBitMap.add(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return qrCode;
    }

    /**
     * QR codes and poster captures of the current share; goShares clears both before each share.
     */
    private ArrayList<Bitmap> codeBitMap = new ArrayList<>();
    private ArrayList<Bitmap> viewBitMap = new ArrayList<>();


    /**
     * Views inside the poster layout selectFrist, found by initFirstPic.
     */
    private ImageView ivFirstPic, ivCode2, ivState2;
    private TextView tvPicName2, tvPrice2, tvOldPrice2, tvQuan2;
    private LinearLayout llAllPic;
    private View selectFrist;
    private View llItemAll;
    private View selectedView;

    /**
     * A captured bitmap with the name that getImageUri3 puts into its file name.
     */
    class ViewBit {
        String name;
        Bitmap bitmap;

        public ViewBit(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
        }
    }

    /**
     * The file last written by getImageUri3, or null when that write failed; its URI is what gets
     * returned at API 24 and below.
     */
    private File mFile;

    /**
     * Pictures still to be delivered for the current share, plus one for its dialog.
     */
    private int pending;
    /**
     * The current share's targets: Picasso holds targets only weakly.
     */
    private ArrayList<Target> targets = new ArrayList<>();

    /**
     * Receives one picture of the current share and counts it down through ready, whether it loads
     * or fails.
     */
    private class DayTarget implements Target {
        private final CircleListBean.ResultBean.DataBean.PictBean info;

        DayTarget(CircleListBean.ResultBean.DataBean.PictBean info) {
            this.info = info;
            targets.add(this);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Tab "1" fills the poster for this picture, draws the bitmap into it and captures the
            // whole poster. Other tabs keep the bitmap itself.
            if (type.equals("1")) {
                // All pictures share the single poster view. It is filled, given the bitmap and
                // captured within one callback, before the next picture can change it.
                setDataShare(info);
                ivFirstPic.setImageBitmap(bitmap);
                viewSaveToImage3("sahre1", selectFrist);
            } else {
                bitList.add(new ViewBit("sahre1", bitmap));
            }
            ready();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A failed picture still counts down, so the share goes ahead with the others.
            ready();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }


    /**
     * Starts a Picasso load for each picture of the tapped post just before the popup shows; the
     * anonymous targets ignore every result.
     */
    private void setInitPic() {
        for (CircleListBean.ResultBean.DataBean.PictBean info : listShare) {

            Picasso.with(getActivity()).load(info.getPict_url()).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });

        }
    }
}
