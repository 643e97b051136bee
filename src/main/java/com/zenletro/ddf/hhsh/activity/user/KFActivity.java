/*
 * Shows a customer-service contact screen. It loads service details from the network, puts the
 * returned QR image and contact value on screen, and lets the user copy that value or save the
 * whole layout as a PNG. initData sets the title and starts the request through getNet, tagged
 * with sort 1. httpResponse, called back with that tag, hides the loading indicator and, on code
 * 200, fills ivCode, tvCopy and the copy field. The save click renders llAll through
 * loadBitmapFromView and createWatermarkBitmap before writing the file.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.KFBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.zxing.encode.EncodingHandler;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;

public class KFActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivCode)
    SimpleDraweeView ivCode;
    @BindView(R.id.llCopy)
    LinearLayout llCopy;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    /**
     * Both are set on each save to the file just written and keep the last one afterwards.
     */
    private File mFile;
    private String filePath;
    /**
     * Width and height of the view last rendered by loadBitmapFromView.
     */
    private int mW;
    private int mH;
    /**
     * Text the copy clicks put on the clipboard; filled from cs_phone on a code-200 response.
     */
    private String copy = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_kf);
    }

    @Override
    public void initData() {
        tvTitle.setText("联系客服");
        ivBack.setVisibility(View.VISIBLE);
        getNet();
    }

    private void getNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<KFBean> observable = RtRxOkHttp.getApiService().getKFNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.tvSave, R.id.tvCopy, R.id.llCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvSave:


                // The snapshot is written only when setPermission, given the root layout, returns
                // true; otherwise a toast asks the user to grant the permission by hand.
                if (setPermission(llAll)) {
                    viewSaveToImage(llAll);
                } else {
                    toastMsg("请手动开启权限");
                }


                break;

            case R.id.tvCopy:
            case R.id.llCopy:
                // Copies whatever copy holds at click time, which is the empty string until a
                // successful response has arrived.
                StringUtils.setCopy(copy, this);

                break;
        }
    }

    /*二维码生成*/
    int width = 400;

    /**
     * Encodes key into a QR bitmap 400 wide (the width field), shows it in ivCode and returns it;
     * any exception from the encoder is printed and null is returned, leaving ivCode unchanged.
     */
    private Bitmap create2Code(String key) {
        Logger.d("ffff", "dddd key==" + key);
        Bitmap bitmap = null;
        try {
            bitmap = EncodingHandler.create2Code(key, width);
            ivCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Renders the view to a bitmap on white and writes it as a PNG to the external storage root.
     * Throws inside the try, and so writes nothing, when storage is not mounted; a failed write
     * also throws there, so success is shown only for a written file.
     */
    public void viewSaveToImage(View view) {
        // These drawing-cache settings and destroyDrawingCache after the try bracket the capture;
        // the pixels themselves come from loadBitmapFromView, which draws onto its own canvas.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        // 把一个View转换成图片
        Bitmap cachebmp = loadBitmapFromView(view);
        // The snapshot is composited by createWatermarkBitmap with no text, and the bitmap that
        // results is the one compressed and then recycled below.
        Bitmap bmp = Bitmap.createBitmap(createWatermarkBitmap(cachebmp, ""));

        try {
            // 判断sdcard是否挂载
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!sdCardExist) {
                throw new Exception("创建文件失败!");
            }

            File sdRoot = Environment.getExternalStorageDirectory();
            // Prefixing the current time in milliseconds gives each save its own file name in the
            // storage root, so an earlier snapshot is not overwritten.
            mFile = new File(sdRoot, System.currentTimeMillis() + "海惠生活.png");
            filePath = mFile.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(mFile);
            // The inner finally closes the stream whether compress succeeds, returns false or
            // throws.
            try {
                // compress returns false when encoding fails; PNG is lossless, so the quality
                // argument 90 does not change the output.
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    throw new Exception("创建文件失败!");
                }
                fos.flush();
            } finally {
                fos.close();
            }
            // Scanned and reported only once the whole file is written.
            Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE ) ;
            Uri uri = Uri.fromFile( mFile ) ;
            intent.setData( uri ) ;
            context.sendBroadcast( intent ) ;
            toastMsg("保存成功");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These run whether or not the save succeeded, releasing the cache and the composited
        // bitmap; bmp must not be used after recycle.
        view.destroyDrawingCache();
        bmp.recycle();

    }

    /**
     * Draws v onto a new ARGB_8888 bitmap of its current size, filled white first so transparent
     * areas come out white. A view not yet laid out has width or height 0, and Bitmap.createBitmap
     * then throws IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        mW = v.getWidth();
        mH = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(mW, mH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        // Laying the view out at the origin with its own size makes draw paint it from the
        // bitmap's top-left corner across the whole bitmap.
        v.layout(0, 0, mW, mH);
        v.draw(c);

        return bmp;
    }

    // 打水印
    private Bitmap createWatermarkBitmap(Bitmap target, String str) {
        // Returns a new bitmap the size of target, with target drawn at 0,0 and str drawn over it
        // in red, anti-aliased 16px text.
        int w = target.getWidth();
        int h = target.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        Paint p = new Paint();
        // 加入文字
        p.setColor(Color.RED);

        int fontSize = 16;
        p.setTextSize(fontSize);
        p.setAntiAlias(true);
        // 画入原图片
        canvas.drawBitmap(target, 0, 0, p);
        // The text's left end and baseline sit at the centre point; for a 400x300 target that is x
        // 200, y 150, so the text extends to the right of centre.
        canvas.drawText(str, w / 2, h / 2, p);
        canvas.save();

        canvas.restore();
        return bmp;
    }

    /**
     * Only sort 1, the tag getNet uses, is handled. On failure the loading indicator is hidden and
     * nothing else changes; on a non-200 code the server's message is toasted.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    KFBean kfBean = (KFBean) info;
                    if (kfBean.getCode() == 200) {
                        AdapterUtil.setImg(ivCode, kfBean.getResult().getCs_scode());
                        copy = kfBean.getResult().getCs_phone();
                        tvCopy.setText("专属客服微信:" + kfBean.getResult().getCs_phone());
                    } else {
                        toastMsg(kfBean.getMsg());
                    }
                    break;
            }
        }
    }
}
