/*
 * Hosts two search fragments, AppFragment and TBFragment, in the flAll container and switches
 * between them from a radio group. selectedFragment hides whichever fragments exist, then adds the
 * chosen one on first use or shows it afterwards. As a result, each is created at most once per
 * activity instance and keeps its state while hidden. The fragment tags "app" and "tb" let
 * initData pick up instances the fragment manager restored. Every onResume also schedules a
 * soft-keyboard toggle half a second later.
 */
package com.zenletro.ddf.hhsh.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.fragment.AppFragment;
import com.zenletro.ddf.hhsh.fragment.TBFragment;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rbApp)
    RadioButton rbApp;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.flAll)
    FrameLayout flAll;
    private AppFragment app;
    private TBFragment tb;
    /**
     * Runs on the main thread; each message toggles the soft keyboard, and the message content is
     * ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        }
    });


    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        rbApp.setTypeface(MyApp.fontFace);
        rbTB.setTypeface(MyApp.fontFace);


        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbApp:
                         selectedFragment(0);
                        break;
                    case R.id.rbTB:
                        selectedFragment(1);
                        break;
                }
            }
        });
        // After a rotation or restore the fragment manager has already put back the fragments.
        app = (AppFragment) getSupportFragmentManager().findFragmentByTag("app");
        tb = (TBFragment) getSupportFragmentManager().findFragmentByTag("tb");
        // Called directly rather than through the radio listener, so the first tab appears whether
        // or not a checked change on rbApp fires.
        selectedFragment(0);

    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sent once per onResume with a 500 ms delay, so returning to this screen toggles the
        // keyboard again.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 页面切换跳转
     */
    public void selectedFragment(int position) {
        // Hiding both first means exactly one fragment is visible after the commit. For example,
        // the first call adds app; choosing rbTB hides app and adds tb; choosing rbApp again hides
        // both and shows app.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();// 开启fragment
        // 先隐藏已经显示的再显示点击的fragment
        hideFragment(beginTransaction);
        switch (position) {// 判断点击的fragment
            case 0:
                //如果当前选中的fragment等于空
                if (app == null) {
                    // 创建新的fragment
                    app = new AppFragment();
                    // The tag must match the one looked up in initData, or a restored fragment
                    // would be missed and a second copy added.
                    beginTransaction.add(R.id.flAll, app, "app");// 添加布局
                } else {
                    //如果当前选中的fragment不等于空  直接显示
                    beginTransaction.show(app);// 显示

                }
                break;
            case 1:
                if (tb == null) {
                    tb = new TBFragment();
                    beginTransaction.add(R.id.flAll, tb, "tb");
                } else {
                    beginTransaction.show(tb);
                }
                break;
        }
        beginTransaction.commit();// 提交
    }


    private void hideFragment(FragmentTransaction beginTransaction) {
        if (app != null) {
            beginTransaction.hide(app);
        }
        if (tb != null) {
            beginTransaction.hide(tb);
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
