/*
 * Loading dialog that spins the img view with the loading animation set up in onCreate and
 * notifies an optional listener each time it starts; touching outside closes it.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenletro.ddf.hhsh.R;

public class LoadDialog extends Dialog {
    private final Context context;

    public interface onStartLintener{
        public void onStart();
    }
    public  onStartLintener lintener ;
     public LoadDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }


     @Override
     protected void onStart() {
         super.onStart();
         // onStart runs each time the dialog is shown, so the listener fires on every show, and
         // not at all while it is null.
         if(lintener!=null){
            lintener.onStart();
         }
     }

     public void setLintener(onStartLintener lintener){
        this.lintener = lintener;
     }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        ImageView img = findViewById(R.id.img);

        // The animation starts once, when the view is first created.
        img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading));
    }
}
