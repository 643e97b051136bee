/*
 * Lets an avatar screen pick a photo and receive it as a local file. The subclass shows the popup
 * from getHeadDialog, and choosing camera or album there starts an activity for a result.
 * onActivityResult then writes the returned bitmap or picture stream to head.jpg in the cache
 * directory and passes that file to getHeadNet. The popup is built once and reused, and the target
 * file is created on demand if headPic was not called.
 */
package com.zenletro.ddf.hhsh.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.ddf.hhsh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base for the screen that changes the avatar. The photo comes from the camera or the album and
 * is handed to getHeadNet as a file.
 */
public abstract class BasePhotoActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which source a result came from.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_ALBUM = 102;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    private File headFile;
    private PopupWindow headDialog;

    /**
     * Sets the file the picked photo is written to.
     */
    public void headPic() {
        // Each new photo overwrites the previous one at this same path.
        headFile = new File(getCacheDir(), "head.jpg");
    }

    /**
     * Returns true only when the camera may be used; otherwise asks for it and returns false.
     */
    public boolean checkPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // On the first missing permission, the whole list is requested with code 100 and
                // the caller gets false at once. The user's answer arrives later through
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
                return false;
            }
        }
        return true;
    }

    /**
     * The subclass shows getHeadDialog() where it likes.
     */
    public abstract void showDialog();

    /**
     * Called with the picked photo.
     */
    public abstract void getHeadNet(File file);

    /**
     * The popup with 拍照, 从相册选择 and 取消. Each choice dismisses it.
     */
    public PopupWindow getHeadDialog() {
        // Built on the first call only; later calls return the same popup with the same listeners.
        if (headDialog == null) {
            View view = View.inflate(this, R.layout.popup_head, null);
            headDialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and having a background lets a touch outside the popup or the back
            // key dismiss it.
            headDialog.setFocusable(true);
            headDialog.setAnimationStyle(R.style.popupAnimation);
            headDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.findViewById(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headDialog.dismiss();
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }
            });
            view.findViewById(R.id.tvAlbum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_ALBUM);
                }
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headDialog.dismiss();
                }
            });
        }
        return headDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent is ignored, and any earlier file is left
        // untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // headFile is still null if headPic was never called, so it is set here before anything is
        // written.
        if (headFile == null) {
            headPic();
        }
        try {
            if (requestCode == REQUEST_CAMERA) {
                // Without an output file the camera returns a small bitmap in "data".
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(headFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                getHeadNet(headFile);
            } else if (requestCode == REQUEST_ALBUM) {
                Uri uri = data.getData();
                InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(headFile);
                byte[] buf = new byte[8192];
                int n;
                // Copies at most 8192 bytes per read until read returns -1 at the end of the
                // stream. For example, a 20000-byte picture can arrive as 8192, 8192 and 3616
                // bytes.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                getHeadNet(headFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastMsg("图片读取失败");
        }
    }
}
