/*
 * Shows a horizontal gallery of invitation posters that carry a QR code, and lets the user share
 * the centred poster or copy its link. initData sets up the gallery and the share popup and calls
 * getNet, whose reply arrives in httpResponse. That reply builds the QR bitmap from me_url, stores
 * the same value in url for copying and installs the adapter. Each gallery selection records the
 * item's layout_bg view in selectedView, which the popup's share callbacks render to a bitmap. The
 * QQ-side callbacks first need write permission and save the image to external storage before
 * passing on its path.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.SharePosterListAdapter;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.SharePoster1Bean;
import com.zenletro.ddf.hhsh.dialog.LoadDialog;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.BitmapUtil;
import com.zenletro.ddf.hhsh.utils.CodeUtils;
import com.zenletro.ddf.hhsh.utils.QQShareSelf;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.uuzuche.lib_zxing.DisplayUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import rx.Observable;

public class SharePosterActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.pen)
    ImageView pen;
    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.llAll_share)
    LinearLayout llAll_share;

    @BindView(R.id.ll_share_pict)
    LinearLayout ll_share_pict;
    private SharePosterListAdapter shareListAdapter;
    /**
     * Three drawable ids, handed to SharePosterListAdapter together with the QR bitmap in
     * httpResponse.
     */
    private int[] imgs = {
            R.mipmap.download_1, R.mipmap.download_2, R.mipmap.download_3,

    };
    private LoadDialog dialog;
    /**
     * Holds the QR code built in httpResponse until pengyou overwrites it with a poster capture.
     */
    private Bitmap bitmap;
    /**
     * The layout_bg view of the currently centred gallery item. It is null until the first
     * selection, and the share button checks it before opening the popup.
     */
    private View selectedView;
    private String type = "1";
    /**
     * Keeps its initial value until a successful response sets it, and tv_sharecopy copies
     * whatever it holds at click time.
     */
    private String url = "";
    private ShareUrlPopupwindow mPopupwindow;
    private BroadcastReceiver bordcastReceiver;
    private String inviteCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_poster);

    }

    @Override
    public void initData() {
        tvTitle.setText("邀请好友成为代理");
        ivBack.setVisibility(View.VISIBLE);
        mPopupwindow = new ShareUrlPopupwindow(SharePosterActivity.this, SharePosterActivity.this, false);
        // attach(recycle, 0) starts the gallery on the first item, and the transformer then
        // rescales items as they move.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(recycle, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Storing the inner layout_bg rather than the whole item means each capture covers
                // only that child's area.
                selectedView = item.findViewById(R.id.layout_bg);

            }
        });

        getNet();


    }

    private void getNet() {
        // The loading dialog is closed in httpResponse, which runs on both success and failure.
        showLoading();
        BaseParameter map = BaseParameter.getHashMap();
        Observable<SharePoster1Bean> observable = RtRxOkHttp.getApiService().getShareFriendNet(map);
        map.put("token", SPUtils.getToken());

        // The trailing 1 is the sort value httpResponse switches on to recognise this reply.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    ArrayList<Uri> list = new ArrayList<Uri>();

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Deletes each content Uri held in list every time the activity resumes. Any exception
            // is swallowed, so this step never throws out of onResume.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    getContentResolver().delete(list.get(i), null, null);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick({R.id.ivBack, R.id.tv_share, R.id.tv_sharecopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_share:
                // There is nothing to share until the gallery has selected a poster.
                if (selectedView != null)
                    mPopupwindow.showAtLocation(llAll_share, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_sharecopy:

                StringUtils.setCopy(url, this);
                break;

        }
    }

    private void saveImg(View view) {
        // Renders the view to a bitmap, then inserts it into the media store under the current
        // millisecond count plus .png.
        Bitmap bitmapOne = CodeUtils.viewSaveToImage(view);
        try {
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            if (!sdCardExist) {
                throw new Exception("创建文件失败!");
            }
            String fileName = System.currentTimeMillis() + ".png";
            String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapOne, fileName, null);
            // insertImage returns null when the insert fails, and that case is reported to the
            // user as a permission problem.
            if (imageUrl == null) {
                Toast.makeText(SharePosterActivity.this,
                        "保存失败，请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
            } else {
                // Asks the media scanner to index the returned location.
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                        imageUrl))));
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Closed before success is checked, so a failed request does not leave the dialog showing.
        dismissLoading();
        if (isSuccess)
        {
            switch (sort) {
                case 1:
                    SharePoster1Bean infoDes = (SharePoster1Bean) info;
                    // Only code 200 builds the QR code and adapter. Any other code leaves the
                    // gallery without an adapter and url unchanged.
                    if (infoDes.getCode() == 200)
                    {
                        inviteCode = infoDes.getResult().getMe_url();
                        // me_url is encoded as a QR image sized at 90 dp converted to pixels for
                        // this screen, for example 270 px at density 3.0.
                        bitmap = CodeUtils.create2Code(inviteCode, (DisplayUtil.dip2px(getApplicationContext(), 90)));
                        url = infoDes.getResult().getMe_url();
                        // The anonymous subclass only forwards onCreateViewHolder to the parent,
                        // so it behaves like the plain adapter.
                        shareListAdapter = new SharePosterListAdapter(imgs, "", bitmap) {
                            @Override
                            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return super.onCreateViewHolder(parent, viewType);
                            }
                        };
                        recycle.setAdapter(shareListAdapter);
                    }
                    break;
            }
        }

    }


    class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Pivoting on the centre makes items shrink toward their middle instead of their
            // top-left corner.
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);
            // Scale falls linearly with the absolute fraction: 0 gives 1.0, 0.5 gives 1 - 0.15 =
            // 0.85, and 1 gives 0.7.
            float scale = 1 - 0.3f * Math.abs(fraction);
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }


    @Override
    public void weixin() {
        // Captures the selected poster into a local bitmap, leaving the QR bitmap field untouched,
        // and passes it to WXShare with first argument 1 and size 750 by 1000.
        Bitmap bitmap = CodeUtils.viewSaveToImage(selectedView);
        WXShare.getInstance(this).shareWX(1, bitmap, 750, 1000);
    }

    @Override
    public void qq() {

        // Without permission, the request dialog is shown and nothing is shared on this call.
        if (setPermission())
        {
            // saveBitmap sets filePath, and the path is passed on only when it is non-empty.
            saveBitmap(selectedView);

            if (!TextUtils.isEmpty(filePath)) QQShareSelf.getInstance(this).onClickShare(filePath, 0);
        } else
        {
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void zone() {
        // Same flow as qq, except that onClickShare gets 1 as its second argument instead of 0.
        if (setPermission())
        {
            saveBitmap(selectedView);

            if (!TextUtils.isEmpty(filePath)) QQShareSelf.getInstance(this).onClickShare(filePath, 1);
        } else
        {
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pengyou() {
        // Unlike weixin, this stores the capture in the bitmap field, replacing the QR code
        // reference set in httpResponse, and passes 0 as the first argument.
        bitmap = CodeUtils.viewSaveToImage(selectedView);
        WXShare.getInstance(this).shareWX(0, bitmap, 750, 1000);
    }

    @Override
    public void wb() {
    }

    /**
     * Only one permission is listed, so the loop below checks just that one.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean setPermission() {
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            int permission = ContextCompat.checkSelfPermission(this,
                    PERMISSIONS_STORAGE[i]);

            // The first missing permission triggers a request for the whole array with code 321
            // and returns false at once, so the caller stops on this call.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 321);
                return false;
            }
        }
        return true;
    }

    /**
     * mFile and filePath describe the last file saveBitmap wrote. qq and zone read filePath.
     */
    private File mFile;
    private String filePath;


    public void saveBitmap(View view) {
        Bitmap bitmapOne = BitmapUtil.viewSaveToImage(view);
        try {
            // Writing needs mounted external storage. Otherwise the thrown exception jumps to the
            // catch and no file is written.
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            if (!sdCardExist) {
                throw new Exception("创建文件失败!");
            }
            File sdRoot = Environment.getExternalStorageDirectory();

            // The file goes in the external storage root, named by the millisecond count plus a
            // fixed suffix and .jpg.
            String fileName = System.currentTimeMillis() + "示例客服";
            mFile = new File(sdRoot, fileName + ".jpg");
            filePath = mFile.getAbsolutePath();
            // The inner try/finally closes the stream even when compress fails or flush throws.
            FileOutputStream fos = new FileOutputStream(mFile);
            try {
                if (!bitmapOne.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    throw new Exception("创建文件失败!");
                }
                fos.flush();
            } finally {
                fos.close();
            }

            // Broadcasts a scan request for the new file so that media listings can pick it up.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(mFile);
            intent.setData(uri);
            context.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The capture is needed only for writing the file, so it is recycled after both success
        // and failure.
        bitmapOne.recycle();
    }

}
