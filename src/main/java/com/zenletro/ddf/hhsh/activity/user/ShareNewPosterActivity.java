/*
 * Invitation poster screen. It fetches the invite URL and a list of poster backgrounds, builds one
 * QR bitmap from the URL, and wraps each background with that bitmap in a ResultBean, with the
 * first one selected. The adapter draws the posters in a horizontal list and, while binding,
 * records the selected row's views in selectedView and selectedImage. The share callbacks hide the
 * selection marker, capture selectedView as a bitmap and share it. The two WXShare paths send the
 * bitmap directly, while the two QQ paths first write it to external storage behind a permission
 * check. onResume shows the marker again.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.SharePosterListAdapter;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.ShareNewPosterBean;
import com.zenletro.ddf.hhsh.bean.SharePoster1Bean;
import com.zenletro.ddf.hhsh.dialog.LoadDialog;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.BitmapUtil;
import com.zenletro.ddf.hhsh.utils.CodeUtils;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.QQShareSelf;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.uuzuche.lib_zxing.DisplayUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ShareNewPosterActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {

    /**
     * The storage permission that setPermission checks before the QQ paths write a file.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String type = "1";
    /**
     * Both fields receive the same me_url in httpResponse. url is what the copy button puts on the
     * clipboard and stays "" until the reply arrives.
     */
    private String inviteCode, url = "";
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.ll_share_pict)
    LinearLayout ll_share_pict;
    @BindView(R.id.pen)
    ImageView pen;
    private File mFile;
    private ShareUrlPopupwindow mPopupwindow;
    /**
     * Every Uri in this list is deleted through the content resolver in onResume.
     */
    ArrayList<Uri> list = new ArrayList<>();
    @BindView(R.id.llAll_share)
    LinearLayout llAll_share;
    private SharePosterListAdapter shareListAdapter;
    private String filePath;
    private ShareNewPosterBean.ResultBean currBean;

    /**
     * Binds each poster row. The invite-code text uses the activity field id, not the item. When
     * the bound item is selected, its rlBG and marker views are stored in selectedView and
     * selectedImage, so these fields point at a row only after that row has been bound.
     */
    private BaseQuickAdapter adapter = new BaseQuickAdapter<ShareNewPosterBean.ResultBean, BaseViewHolder>(R.layout.item_new_share_poster) {
        @Override
        protected void convert(final BaseViewHolder helper, final ShareNewPosterBean.ResultBean item, final int position) {
            ImageView img_qrcode = helper.getView(R.id.img_qrcode);
            ImageView ivBG = helper.getView(R.id.ivBG);
            ImageView ivSelect = helper.getView(R.id.ivSelect);
            helper.setText(R.id.text_code, "邀请码:" + id);
            img_qrcode.setImageBitmap(item.getCodeBitmap());
            // Glide loads the background asynchronously, so the image can appear after the row is
            // already on screen.
            Glide.with(context).load(item.getPic()).into(ivBG);
            if (item.getSelect()) {
                ivSelect.setImageResource(R.mipmap.poster_choose_on);
                selectedView = helper.getView(R.id.rlBG);
                selectedImage = helper.getView(R.id.ivSelect);
            } else {
                ivSelect.setImageResource(R.mipmap.poster_choose_off);
            }

            // Moves the selection by clearing currBean, marking this item and rebinding every row.
            // For example, tapping the third row clears the first, selects the third, and the
            // rebind points selectedView at the third row's rlBG. This needs currBean to be set,
            // which httpResponse does for the first item.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currBean.setSelect(false);
                    item.setSelect(true);
                    currBean = item;
                    notifyDataSetChanged();
                }
            });
        }
    };
    private ImageView selectedImage;
    private View selectedView;
    private LoadDialog dialog;
    private Bitmap bitmap;
    private String id = "";
    private List<ShareNewPosterBean.ResultBean> listData = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_poster);
        // Read once here and shown as the invite code in every bound row.
        id = SPUtils.getID();

        Logger.e("poster", "--------SPUtils---" + id);

    }

    @Override
    public void initData() {
        tvTitle.setText("邀请好友成为代理");
        ivBack.setVisibility(View.VISIBLE);
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);

        // The list stays empty until the reply to this request fills it in httpResponse.
        getNet();
    }

    private void getNet() {
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<SharePoster1Bean> call = RtRxOkHttp.getApiService().getShareFriendNet(parameter);
        // The reply comes back to httpResponse with request code 1.
        parameter.put("token", SPUtils.getToken());
        //请求网络
        RtRxOkHttp.getInstance().createRtRx(this, call, this, 1);
    }

    private BroadcastReceiver bordcastReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        // The share methods hide the marker so it is left out of the captured image; coming back
        // to this screen shows it again.
        if (selectedImage != null) {
            selectedImage.setVisibility(View.VISIBLE);
        }
        // Any failure while deleting these entries is ignored, so a bad Uri does not block the
        // screen from resuming.
        try {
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
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_share:
                // There is nothing to share until a poster is shown and selected.
                if (selectedView != null)
                    mPopupwindow.showAtLocation(llAll_share, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_sharecopy:
                StringUtils.setCopy(url, this);
                break;
        }
    }

    private void saveImg(View view) {
        Bitmap bitmap = CodeUtils.viewSaveToImage(view);
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                String fileName = System.currentTimeMillis() + ".png";
                String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, fileName, null);
                if (imageUrl == null) {
                    Toast.makeText(this, "保存失败，请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageUrl))));
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                }
            } else
                throw new Exception("创建文件失败!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void httpResponse(Object o, boolean isSuccess, int requestCode) {
        // The loader is closed for every reply, but only a successful reply with code 200 changes
        // the list.
        dismissLoading();
        if (isSuccess) {
            switch (requestCode) {
                case 1:
                    SharePoster1Bean infoDes = (SharePoster1Bean) o;
                    if (infoDes.getCode() == 200) {
                        inviteCode = infoDes.getResult().getMe_url();
                        // One QR bitmap, 80dp square, is built from the invite URL and shared by
                        // all items; for example, three backgrounds give three items holding the
                        // same bitmap.
                        bitmap = CodeUtils.create2Code(inviteCode, DisplayUtil.dip2px(getApplicationContext(), 80));
                        url = infoDes.getResult().getMe_url();
                        // Clearing before refilling keeps a repeated reply from adding duplicate
                        // posters.
                        listData.clear();
                        for (int i = 0; i < infoDes.getResult().getFen().size(); i++) {
                            ShareNewPosterBean.ResultBean item = new ShareNewPosterBean.ResultBean();
                            item.setPic(infoDes.getResult().getFen().get(i).getPic());
                            item.setCodeBitmap(bitmap);
                            // Only index 0 starts selected and becomes currBean. If the server
                            // sends no backgrounds, nothing is selected, selectedView stays null
                            // and the share button does nothing.
                            if (i == 0) {
                                item.setSelect(true);
                                currBean = item;
                            }
                            listData.add(item);
                        }
                        adapter.setNewData(listData);
                    }
                    break;
            }
        }
    }

    @Override
    public void weixin() {

        // Hides the marker before capturing, so the shared image shows only the poster.
        selectedImage.setVisibility(View.GONE);
        Bitmap bitmap = CodeUtils.viewSaveToImage(selectedView);
        WXShare.getInstance(this).shareWX(1, bitmap, 750, 1000);
    }

    @Override
    public void qq() {
        // On a first run without the permission, setPermission asks for it and returns false, so
        // the user has to tap share again after granting it.
        if (setPermission()) {
            selectedImage.setVisibility(View.GONE);
            saveBitmap(selectedView);
            // filePath is set by saveBitmap just before it writes the file, and stays empty only
            // if no save has ever reached that point.
            if (!TextUtils.isEmpty(filePath))
                QQShareSelf.getInstance(this).onClickShare(filePath, 0);
        } else
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void zone() {
        if (setPermission()) {
            selectedImage.setVisibility(View.GONE);
            saveBitmap(selectedView);
            if (!TextUtils.isEmpty(filePath))
                QQShareSelf.getInstance(this).onClickShare(filePath, 1);
        } else
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void pengyou() {
        selectedImage.setVisibility(View.GONE);
        // Overwrites the bitmap field that held the QR code; the items keep their own reference,
        // so the QR codes already shown do not change.
        bitmap = CodeUtils.viewSaveToImage(selectedView);
        WXShare.getInstance(this).shareWX(0, bitmap, 750, 1000);
    }

    @Override
    public void wb() {

    }

    class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Pivots at the centre and shrinks by 0.3 times the distance fraction; for example, a
            // fraction of 0.5 gives a scale of 0.85, and ±1 gives 0.7.
            item.setPivotX(item.getWidth() / 2.0f);
            item.setPivotY(item.getHeight() / 2.0f);

            //Fraction 是通过计算得到值
            float scale = 1.0f - 0.3f * Math.abs(fraction);

            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    private boolean setPermission() {
        // Stops at the first permission not granted, asks for the whole array with request code
        // 321 and returns false; true comes back only when all are granted.
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            int result = ContextCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 321);
                return false;
            }
        }
        return true;
    }

    /**
     * Renders the view to a bitmap, writes it to the external storage root under a name built from
     * the current time, and stores the path in mFile and filePath for the QQ share calls. Failures
     * are printed, not thrown.
     */
    public void saveBitmap(View view) {
        Bitmap bitmap = BitmapUtil.viewSaveToImage(view);
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                //获取根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                String fileName = System.currentTimeMillis() + "示例客服";
                mFile = new File(sdRoot, fileName + ".jpg");
                filePath = mFile.getAbsolutePath();
                FileOutputStream fos = new FileOutputStream(mFile);
                // The stream is closed in finally, so it is released even when compress returns
                // false and the exception is thrown.
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                        throw new Exception("创建文件失败!");
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(mFile);
                scannerIntent.setData(contentUri);
                context.sendBroadcast(scannerIntent);
            } else
                throw new Exception("创建文件失败!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bitmap is recycled after the write attempt, whether or not it succeeded, since
        // nothing uses it afterwards.
        bitmap.recycle();
    }

}
