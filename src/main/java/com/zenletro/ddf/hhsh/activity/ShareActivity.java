/*
 * Builds a share poster for the goods item passed in the intent and sends it, with chosen extra
 * pictures, to a share target picked from a popup. initView and initData fill an on-screen preview
 * and an off-screen copy of the poster (selectFrist) with the same texts and QR code, and list
 * every picture after the first in a two-column grid. The share button gathers the ticked URLs
 * into selectList and opens the popup. Each popup choice sets mOption and calls goShares, which
 * downloads the pictures and counts answers in pending. When the count reaches 0, createImg writes
 * the bitmaps out and hands the URIs to the share helper chosen by mOption.
 */
package com.zenletro.ddf.hhsh.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.GoodDetailBean;
import com.zenletro.ddf.hhsh.bean.ShareBean;
import com.zenletro.ddf.hhsh.dialog.LoadDialog;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.zenletro.ddf.hhsh.zxing.encode.EncodingHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvPicName)
    TextView tvPicName;
    @BindView(R.id.sdvMaxPic)
    SimpleDraweeView sdvMaxPic;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.rcycSelect)
    RecyclerView rcycSelect;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rlName)
    LinearLayout rlName;
    @BindView(R.id.cdCopyTKL)
    CardView cdCopyTKL;
    @BindView(R.id.cdSharePic)
    CardView cdSharePic;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvView)
    TextView tvView;


    /**
     * Share text built in setViewData, used by the copy button and passed with the images for
     * options 2 to 4.
     */
    private String copy = "";
    private ShareUrlPopupwindow mPopupwindow;
    /**
     * URLs of the pictures after the first, in the same order as picList, so a grid position is
     * also the index PicBrowseActivity gets.
     */
    private ArrayList<String> listAll = new ArrayList<>();
    private ArrayList<ShareBean.SelectPicBean> picList = new ArrayList<>();
    private File mFile;
    /**
     * URIs of the last share's images; goShares replaces the list, createImg fills it, and
     * onResume deletes each entry.
     */
    ArrayList<Uri> shareListUri = new ArrayList<>();
    /**
     * Bitmaps gathered for the current share; goShares clears it and createImg hands it to its
     * thread and starts a new list.
     */
    List<ViewBit> bitList = new ArrayList<>();
    /**
     * Measured size of the last view drawn by loadBitmapFromView.
     */
    private int mW;
    private int mH;
    /**
     * Share target for createImg: 1 from weixin, 2 from pengyou, 3 from qq, 4 from zone.
     */
    private int mOption = 1;
    /**
     * File names written by getImageUri3; entries are only added here.
     */
    private List<String> pathList = new ArrayList<>();
    private LoadDialog dialog;
    private String userID = "";
    private String urlPic;
    /**
     * What the current share still waits for: the download of each chosen picture and the load
     * dialog showing. createImg runs when it reaches 0.
     */
    private int pending;
    /** Picasso holds its targets weakly; this keeps the current share's ones until they answer. */
    private List<Target> loads = new ArrayList<>();
    /**
     * Grid of the pictures after the first; ticking a cell flips the icon and the bean's flag,
     * which setSelectData reads later.
     */
    private BaseQuickAdapter adapter = new BaseQuickAdapter<ShareBean.SelectPicBean, BaseViewHolder>(R.layout.item_share) {
        @Override
        protected void convert(BaseViewHolder viewHolder, ShareBean.SelectPicBean item, int position) {
            SimpleDraweeView sdvHead = viewHolder.getView(R.id.sdvPic);
            ImageView ivSelect = viewHolder.getView(R.id.ivSelect);
            setImg(sdvHead, item.getPicUrl());
            if (item.getSelect()) {
                ivSelect.setImageResource(R.mipmap.poster_choose_on);
            } else ivSelect.setImageResource(R.mipmap.poster_choose_off);
            // The listener flips the icon from the current flag before changing the flag, so icon
            // and flag stay in step.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSelect()) {
                        ivSelect.setImageResource(R.mipmap.poster_choose_off);
                    } else
                        ivSelect.setImageResource(R.mipmap.poster_choose_on);
                    boolean select = item.getSelect();
                    item.setSelect(!select);
                }
            });

            // Tapping a picture opens the browser at this cell's position over all non-first
            // pictures; nothing happens while listAll is empty.
            sdvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listAll != null && listAll.size() > 0) {
                        Intent intent = new Intent(ShareActivity.this, PicBrowseActivity.class);
                        intent.putExtra("num", position);
                        intent.putStringArrayListExtra("list", listAll);
                        startActivity(intent);

                    }
                }
            });
            // Asks Picasso for the picture with callbacks that do nothing; the grid cell itself is
            // drawn by setImg above.
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                Picasso.with(ShareActivity.this).load(item.getPicUrl()).into(new Target() {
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
    };
    private String num_iid;
    /**
     * URLs to share, built by setSelectData: firstUrl at index 0 when isSelect is true, then every
     * ticked grid picture in grid order.
     */
    private LinkedList<String> selectList = new LinkedList<>();
    /**
     * Whether the poster with the first picture is shared; toggled by ivSelect and starts on.
     */
    private boolean isSelect = true;
    private String firstUrl = "";
    /**
     * Off-screen poster inflated without a parent; mTarget puts the first picture in it and draws
     * it to a bitmap.
     */
    private View selectFrist;
    private ImageView ivFirstPic;
    private ImageView ivState2;
    private ImageView ivCode2;
    private LinearLayout llAllPic;
    private TextView tvPicName2;
    private TextView tvPrice2;
    private TextView tvOldPrice2;
    private TextView tvQuan2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
        // info must be present in the intent; its id is read at once for the log.
        info = (GoodDetailBean.ResultBean) getIntent().getSerializableExtra("info");
        Logger.e("jrq", info + "--------info-------" + info.getNum_iid());
        goods_type = getIntent().getStringExtra("goods_type");
        mPopupwindow = new ShareUrlPopupwindow(this, this, true);
        dialog = new LoadDialog(this);
        // Inflated here so initFirstPic, run later from initData, can find the poster's views
        // inside it.
        selectFrist = View.inflate(this, R.layout.select_share, null);

    }

    /**
     * Binds the off-screen poster's views, widens the on-screen title to 80% of the screen width,
     * and makes the poster picture a centre-cropped square of that size.
     */
    private void initFirstPic() {
        ivFirstPic = findView(R.id.ivFirstPic, selectFrist);
        ivState2 = findView(R.id.ivState2, selectFrist);
        ivCode2 = findView(R.id.ivCode2, selectFrist);
        llAllPic = findView(R.id.llAllPic, selectFrist);
        tvPicName2 = findView(R.id.tvPicName2, selectFrist);
        tvPrice2 = findView(R.id.tvPrice2, selectFrist);
        tvOldPrice2 = findView(R.id.tvOldPrice2, selectFrist);
        tvQuan2 = findView(R.id.tvQuan2, selectFrist);
        setParamWidth(tvPicName, false);
        setParamWidth(ivFirstPic, true);
        ivFirstPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

    /**
     * Sizes the view to 80% of MyApp.width, and makes it square when square is true. For a width of
     * 1080 that gives 864.
     */
    private void setParamWidth(View view, boolean square) {

        int screenWidth = MyApp.width;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (screenWidth * 0.8);
        if (square)
            params.height = (int) (screenWidth * 0.8);
        view.setLayoutParams(params);
    }

    @Override
    public void initData() {
        tvTitle.setText("创建分享");
        // Must run before initPicData, since setViewData and create2Code write into the poster
        // views bound here.
        initFirstPic();
        ivBack.setVisibility(View.VISIBLE);
        initRcy();
        userID = SPUtils.getID();
        // info is the intent's item; its picture list must hold at least one URL, because index 0
        // is read without a check.
        initPicData(info);
    }

    private void initRcy() {
        rcycSelect.setLayoutManager(new GridLayoutManager(this, 2));
        rcycSelect.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Back closes the screen, copy puts the share text on the clipboard, share checks the
     * selection, and ivSelect toggles whether the poster is included.
     */
    @OnClick({R.id.ivBack, R.id.cdCopyTKL, R.id.cdSharePic, R.id.ivSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.cdCopyTKL:
                StringUtils.setCopy(copy, this);
                break;
            case R.id.cdSharePic:
                setSelectData();
                break;
            case R.id.ivSelect:
                isSelect = !isSelect;
                if (isSelect) {
                    ivSelect.setImageResource(R.mipmap.poster_choose_on);
                } else
                    ivSelect.setImageResource(R.mipmap.poster_choose_off);
                break;
        }
    }

    private void setSelectData() {
        selectList.clear();
        // addFirst keeps the poster picture at index 0, which goShares relies on when it skips
        // index 0.
        if (isSelect)
            selectList.addFirst(firstUrl);
        for (int i = 0; i < picList.size(); i++) {
            ShareBean.SelectPicBean selectPicBean = picList.get(i);
            boolean select = selectPicBean.getSelect();
            if (select) {
                selectList.add(selectPicBean.getPicUrl());
            }
        }
        // With the poster off and nothing ticked the list is empty, so only a toast is shown and
        // the popup stays closed.
        if (selectList.size() <= 0) {
            toastMsg("请选择图片");
        } else
            mPopupwindow.showAtLocation(llBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private GoodDetailBean.ResultBean info;
    private String goods_type;

    private void initPicData(GoodDetailBean.ResultBean bean) {


        setViewData(bean);
        picList.clear();
        listAll.clear();
        firstUrl = "";

        // The QR code encodes a share link carrying the item id, the stored user id and
        // goods_type; userID must be read first.
        String shareUrl = "http://app.example/App/team/share?num_iid=" + bean.getNum_iid() + "&id=" + userID + "&goods_type=" + goods_type;
        create2Code(shareUrl);


        if (bean.getPict_url() != null && bean.getPict_url().size() > 0) {
            AdapterUtil.setImg(sdvMaxPic, bean.getPict_url().get(0));
        }
        Logger.e("fffffffffffff", " result.getImg_detail() ==" + bean.getPict_url());
        // The first picture goes only to the poster, and to mTarget later; the loop below starts
        // at 1 for the grid. With three pictures, the grid gets two.
        firstUrl = bean.getPict_url().get(0);
        Picasso.with(this).load(firstUrl).into(new Target() {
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
        for (int i = 1; i < bean.getPict_url().size(); i++) {
            String url = bean.getPict_url().get(i);
            ShareBean.SelectPicBean selectPicBean = new ShareBean.SelectPicBean();
            selectPicBean.setPicUrl(url);
            picList.add(selectPicBean);
            listAll.add(url);
        }
        // The adapter is given picList itself, so ticks made in the grid change the beans
        // setSelectData walks.
        adapter.setNewData(picList);


    }

    private void setViewData(GoodDetailBean.ResultBean bean) {
        tvYJ.setText("奖励佣金预估:￥" + bean.getFanli_money() + "元");
        tvContent1.setText(bean.getTitle());
        // The leading spaces leave room at the start of the title.
        tvPicName.setText("       " + bean.getTitle());
        tvPicName2.setText("       " + bean.getTitle());
        tvPrice.setText("" + bean.getCoupon_price());
        tvPrice2.setText("" + bean.getCoupon_price());
        tvQuan2.setText("" + bean.getCoupon_money());
        tvOldPrice.setText("" + bean.getReserve_price());
        tvOldPrice2.setText("" + bean.getReserve_price());
        tvQuan.setText("" + bean.getCoupon_money());
        tvContent2.setText("【在售价】 " + bean.getReserve_price() + "元\n" + "【券后价】 " + bean.getCoupon_price() + "元\n");
        // Title, both prices and a prompt to scan the QR code, one per line.
        copy = bean.getTitle() + '\n' + "【在售价】 " + bean.getReserve_price() + "元\n" + "【券后价】 " + bean.getCoupon_price() + "元\n" + "长按识别图中二维码," + "然后识别即可领券下单!" + "\n";
        // user_type is turned into a string, so a value outside 0 to 3 leaves both badge images as
        // they are.
        switch (bean.getUser_type() + "") {
            case "0":
                ivState.setImageResource(R.mipmap.tb21);
                ivState2.setImageResource(R.mipmap.tb21);
                break;
            case "1":
                ivState.setImageResource(R.mipmap.icon_tm2);
                ivState2.setImageResource(R.mipmap.icon_tm2);
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                ivState2.setImageResource(R.mipmap.icon_pdd2);
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                ivState2.setImageResource(R.mipmap.icon_jd2);
                break;
        }

    }

    /**
     * Side length in pixels passed to the QR encoder.
     */
    int width = 400;

    private Bitmap create2Code(String urlValues) {

        Logger.d("ffff", "dddd key==" + urlValues);
        Bitmap qrCodeBitmap = null;
        try {
            // The same bitmap goes into the preview and the off-screen poster; if encoding throws,
            // both keep their old image and null is returned.
            qrCodeBitmap = EncodingHandler.create2Code(urlValues, width);
            ivCode.setImageBitmap(qrCodeBitmap);
            ivCode2.setImageBitmap(qrCodeBitmap);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return qrCodeBitmap;
    }

    @Override
    public void weixin() {
        mOption = 1;
        goShares();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void qq() {
        requestWritePermission();
        // mOption is read only in createImg, which runs after the downloads answer, so setting it
        // after the request call still reaches that share.
        mOption = 3;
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

    /**
     * No action is bound to this choice; no share starts.
     */
    @Override
    public void wb() {

    }

    /**
     * Draws the view to a bitmap and appends it to bitList under the given name, so the poster
     * sits before pictures that answer after it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void viewSaveToImage3(String name, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cachebmp = loadBitmapFromView(view);

        view.destroyDrawingCache();

        bitList.add(new ViewBit(name, cachebmp));


    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //如果没有写SD卡的权限就去申请
            if (ShareActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 15 is the one onRequestPermissionsResult checks before calling
                // goShares; if the user refuses, no share starts.
                ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
            } else {
                goShares();
            }
        } else {
            goShares();
        }

    }


    /**
     * Carries on the QQ share the user picked once the storage permission asked for above is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 15 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            goShares();
        }
    }

    /*
     * 将View转化为Bitmap
     * */
    private Bitmap loadBitmapFromView(View v) {
        // UNSPECIFIED lets the view measure to its natural size, since the poster has no parent to
        // size it; the bitmap gets exactly that size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);

        mH = v.getMeasuredHeight();
        mW = v.getMeasuredWidth();

        Bitmap bmp = Bitmap.createBitmap(mW, mH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // White fill keeps parts the layout leaves clear from showing as transparent in the PNG.
        c.drawColor(Color.WHITE);

        v.layout(0, 0, mW, mH);
        v.draw(c);

        return bmp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on each resume, including the first; a failing delete is ignored, so the screen
            // never fails here.
            if (shareListUri != null) {

                for (int i = 0; i < shareListUri.size(); i++) {
                    getContentResolver().delete(shareListUri.get(i), null, null);
                }
            }
        } catch (Exception e) {

        }
    }

    private void goShares() {
        shareListUri = new ArrayList<Uri>();
        // One count per URL in selectList plus one for the dialog. With the poster on and two
        // ticked pictures that is 3 + 1 = 4: mTarget, two loads and the dialog each take one away.
        pending = selectList.size() + 1;
        // Drops the previous share's downloads so their late answers don't land in this share's
        // bitList or count.
        for (Target load : loads) Picasso.with(this).cancelRequest(load);
        loads.clear();
        bitList.clear();
        if (isSelect) {
            // The poster takes index 0 through mTarget, a field the activity keeps, so it is not
            // put in loads.
            Picasso.with(ShareActivity.this).load(firstUrl).into(mTarget);
            for (int i = 1; i < selectList.size(); i++) {
                Picasso.with(ShareActivity.this).load(selectList.get(i)).into(keep(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The name is the current time in milliseconds, which getImageUri3 puts in
                        // the file name.
                        bitList.add(new ViewBit("" + System.currentTimeMillis(), bitmap));
                        pendingDone();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed download still counts down, so one broken URL doesn't stop the
                        // share; that picture is just left out.
                        pendingDone();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                }));
            }

        } else {
            // Without the poster, index 0 is already a grid picture, so the loop starts at 0.
            for (int i = 0; i < selectList.size(); i++) {
                Picasso.with(ShareActivity.this).load(selectList.get(i)).into(keep(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        bitList.add(new ViewBit("" + System.currentTimeMillis(), bitmap));
                        pendingDone();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        pendingDone();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                }));
            }
        }

        // createImg starts once the load dialog is on screen and every chosen picture has
        // answered, so each downloaded one is written and shared.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The countdown is done back on the UI thread, where Picasso answers too, so
                // pending only changes on that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pendingDone();
                            }
                        });
                    }
                }).start();

            }
        });
        dialog.show();
    }

    /**
     * Adds the target to loads, which holds it until goShares starts the next share.
     */
    private Target keep(Target target) {
        loads.add(target);
        return target;
    }

    private void pendingDone() {
        // Whichever of the downloads or the dialog answers last starts createImg, once per share.
        if (--pending == 0) createImg();
    }

    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Puts the downloaded picture into the off-screen poster before drawing it, so the
            // shared poster carries it.
            ivFirstPic.setImageBitmap(bitmap);
            viewSaveToImage3("sahre", selectFrist);
            pendingDone();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            pendingDone();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Writing the files runs off the UI thread, from this share's bitmaps; bitList starts anew
     * here so the next share starts empty.
     */
    void createImg() {
        Logger.e("vvvvvvv", "dddddd  bitList.size()===== " + bitList.size());
        // Taking the list and starting a new one means late callbacks can't change what the thread
        // is writing.
        final List<ViewBit> bits = bitList;
        bitList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A URI may be null when writing or inserting failed; it is still added to the
                // list.
                for (int i = 0; i < bits.size(); i++) {
                    shareListUri.add(getImageUri3(bits.get(i)));

                }
                dialog.dismiss();
                bits.clear();


                // An mOption outside 1 to 4 dismisses the dialog and shares nothing.
                switch (mOption) {
                    case 1:
                        WXShare.shareImages(ShareActivity.this, shareListUri);
                        break;
                    case 2:
                        WXShare.shareImagesH(ShareActivity.this, shareListUri, copy);
                        break;
                    case 3:
                        QQShare.getInstance(ShareActivity.this);
                        QQShare.shareImagesQQ(ShareActivity.this, shareListUri, copy);
                        break;
                    case 4:
                        QQShare.getInstance(ShareActivity.this);
                        QQShare.shareImagesSys(ShareActivity.this, shareListUri, copy);
                        break;


                }
            }
        }).start();
    }

    /**
     * A captured or downloaded bitmap with the name getImageUri3 puts in its file name.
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
     * 根据bitmap生成uri
     *
     * @param viewBit
     * @return
     */
    public Uri getImageUri3(ViewBit viewBit) {

        File sdRoot;
        File written = null;
        // Current time in milliseconds, then the bit's name, then .png; for the poster that ends
        // in sahre.png.
        String name = System.currentTimeMillis() + viewBit.name + ".png";
        Logger.e("vvvvvvv", " viewSaveToImage3 " + viewBit.name);
        try {
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                sdRoot = Environment.getExternalStorageDirectory();
            } else {
                // Without mounted external storage nothing is written and written stays null.
                throw new Exception("创建文件失败!");
            }
            mFile = new File(sdRoot, name);
            // Recorded before writing, so a name is kept even when the write below fails.
            pathList.add(name);
            FileOutputStream fos = new FileOutputStream(mFile);
            // PNG is lossless, so the 90 quality value has no effect on the output.
            viewBit.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            written = mFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri = null;
        // Only above API 24 is the image added to MediaStore and a content URI returned; that
        // needs no file. At 24 and below, a file URI is returned if the file was written.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            String saved = MediaStore.Images.Media.insertImage(getContentResolver(), viewBit.bitmap, name, null);
            uri = saved == null ? null : Uri.parse(saved);
            Logger.e("dddcccc", "getImageUri3 uri ==" + uri);
        } else {
            uri = written == null ? null : Uri.fromFile(written);
        }
        return uri;
    }
}
