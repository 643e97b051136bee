/*
 * Shows a set of text values and an optional picture that the caller supplies through setters
 * before the dialog is shown. onCreate binds the views with ButterKnife, then initData copies each
 * value that is not null into its view, so values set after the first show are not displayed. The
 * only bound click is tv_exit, which cancels the dialog; touches outside it do not.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenletro.ddf.hhsh.R;

public class CustomMarketDialog extends Dialog{

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yqm)
    TextView tv_yqm;
    @BindView(R.id.tv_month_money)
    TextView tv_month_money;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Each of these strings stays null unless its setter is called, and a null leaves the layout's
     * own text or picture in place.
     */
    private String nameStr;
    private SimpleDraweeView sdv_dialog;
    private String sdvStr;
    private String yqmStr;
    private String monthStr;
    private String allStr;
    private String timeStr;

    public interface onNoOnclickListener{
        public void onNoClick();
    }

    public interface onYesOnclickListener{
        public void onYesClick();
    }
    private String noStr;
    private String yesStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if(str!=null){
            this.noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if(str!=null){
            this.yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
    public CustomMarketDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_dialog);
        // Binding must follow setContentView so the annotated fields find their views in this
        // layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initData();
        initEvent();
    }


    private void initData() {
        if(sdvStr != null){
             // The picture view is looked up only when a URL was given, so sdv_dialog stays null
             // otherwise.
             sdv_dialog = findViewById(R.id.sdv_dialog);
            setImg(sdv_dialog,sdvStr);
        }

        if(nameStr!=null){
            tv_name.setText(nameStr);
        }
        if(yqmStr!=null){
            tv_yqm.setText(yqmStr);
        }
        if(monthStr!=null){
            tv_month_money.setText(monthStr);
        }
        if(allStr!=null){
            tv_all_money.setText(allStr);
        }
        if(timeStr!=null){
            tv_time.setText(timeStr);
        }
    }

    /**
     * These setters only store values; call them before show() for the values to appear.
     */
    public void setName(String s){
        nameStr = s;
    }
    public void setSdv(String s){
        sdvStr = s;
    }
    public void setYqm(String s){
        yqmStr = s;
    }
    public void setMonth(String s){
        monthStr = s;
    }
    public void setAll(String s){
        allStr = s;
    }
    public void setTime(String s){
        timeStr = s;
    }
    private void initEvent() {
    }

    @OnClick({R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no break, cancel() falls through to the default branch, which only breaks.
            case R.id.tv_exit:
                cancel();
            default:
                break;
        }
    }

    /**
     * Builds a Fresco request that decodes the image downsized toward 280 by 280 pixels and swaps
     * it into the view. The old controller is passed along so Fresco can reuse it, and a null URL
     * leaves the view as it is. Being static, it can be used without a dialog.
     */
    public static void setImg(SimpleDraweeView mImg,String url){
        if(url!=null) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(280, 280))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(request)
                    .build();
            mImg.setController(controller);
        }
    }
}
