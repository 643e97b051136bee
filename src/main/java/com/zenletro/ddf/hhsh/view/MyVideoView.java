/*
 * Shows a video as a cover image with a play button over a TextureView, and plays it through the
 * app-wide MediaPlayerManager instance. A setFile call stores the source path, id and cover. The
 * play button or start() then hands the player the Surface built from the texture. The manager
 * reports playback events to every registered listener, so each callback is checked against
 * videoId before this view swaps cover, button and video area or resizes the video.
 */
package com.zenletro.ddf.hhsh.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.utils.MediaPlayerManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVideoView extends FrameLayout implements TextureView.SurfaceTextureListener, MediaPlayerManager.OnPlaybackListener {
    String TAG = "dddddddddd";
    /**
     * Source handed to the player; isCurrentVideo also returns false while it is null.
     */
    public  String path;
    /**
     * Key matched against the id in each playback callback, so only this view's own video changes
     * its widgets.
     */
    private String videoId;
    /**
     * Built from the TextureView's texture in onSurfaceTextureAvailable and passed to every
     * startPlayer call.
     */
    private Surface surface;
    private MediaPlayerManager playerManager;
    ImageView myIv;
    TextureView myVideo;
    ImageButton videoBtn;
    private ViewGroup.LayoutParams layoutParams;
    private String img;
    private List<String> img1;

    public void setFile(String path, String img, String videoId) {
        this.path = path;
        this.videoId = videoId;
        this.img = img;
        if (img!=null){
            // The cover is loaded only for a non-null img; a null keeps whatever image was shown
            // before.
            Picasso.with(getContext()).load(img).into(myIv);
        }

    }

    public void setFile1(String path, List<String> img1, String videoId) {
        this.path = path;
        this.videoId = videoId;
        this.img1 = img1;
        if (img1!=null && !img1.isEmpty()){
            // Only the first list entry becomes the cover; an empty or null list leaves the cover
            // as it was.
            Picasso.with(getContext()).load(img1.get(0)).into(myIv);
        }

    }

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Attached to this view (attachToRoot true), so the children are found through the
        // returned root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.myvideo, this, true);
        myVideo = view.findViewById(R.id.my_video);
        videoBtn = view.findViewById(R.id.video_btn);
        myIv = view.findViewById(R.id.my_iv);

        layoutParams = myVideo.getLayoutParams();
        playerManager = MediaPlayerManager.getsInstance(getContext());
        // Registered here and again on each attach; onDetachedFromWindow removes it.
        playerManager.addPlaybackListener(this);
        myVideo.setSurfaceTextureListener(this);
        videoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video area is made visible before playback starts; onStartPlay hides the
                // cover and button once the player reports this id.
                myVideo.setVisibility(View.VISIBLE);
                playerManager.startPlayer(surface, path, videoId);
            }
        });

        myVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the video stops the shared player; onStopPlay then restores the cover
                // when the stop names this view's id.
                playerManager.stopPlayer();
            }
        });
    }

    public void start() {
        myVideo.setVisibility(View.VISIBLE);
        playerManager.startPlayer(surface, path, videoId);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // MediaPlayer output needs a Surface, so the texture is wrapped once it exists.
        this.surface = new Surface(surface);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to the caller, per the TextureView
        // contract.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onStartBuffering(String videoId) {

    }

    @Override
    public void onStopBuffering(String videoId) {

    }

    @Override
    public void onStartPlay(String videoId) {
        if (isCurrentVideo(videoId)) {
            myIv.setVisibility(View.INVISIBLE);
            videoBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStopPlay(String videoId) {
        if (isCurrentVideo(videoId)) {
            myIv.setVisibility(View.VISIBLE);
            myVideo.setVisibility(View.GONE);
            videoBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSizeMeasured(String videoId, int videoWidth, int videoHeight) {
        // Fit this view's video to the app width, keeping its aspect ratio
        if (isCurrentVideo(videoId)) {
            layoutParams.width = MyApp.width;
            // Multiplying before dividing keeps integer precision: an app width of 1080 and a
            // 1920x1080 video give 1080*1080/1920 = 607.
            layoutParams.height = MyApp.width * videoHeight / videoWidth;
            myVideo.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playerManager.addPlaybackListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        playerManager.removePlaybackListener(this);
        super.onDetachedFromWindow();
    }

    private boolean isCurrentVideo(String videoId) {
        // A null callback id or path gives false; otherwise equals compares with the stored id, so
        // a null stored id also gives false.
        return videoId != null && path != null ? videoId.equals(this.videoId) : false;
    }
}
