/*
 * Runs the app's main screen: a bottom bar of radio buttons over the flAll container. A checked
 * change in the group goes through onCheckedChanged to selectPage. selectPage repaints every
 * button and asks selectedFragment to show one fragment, creating each fragment on first use and
 * hiding the rest in the same transaction. initData picks the opening tab from the intent's "tag"
 * extra, and onResume sends a request carrying the stored rid and token. The back key must be
 * pressed twice within 2000 ms to finish.
 */
package com.zenletro.ddf.hhsh;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.dialog.ADDialog;
import com.zenletro.ddf.hhsh.fragment.BrandFragment;
import com.zenletro.ddf.hhsh.fragment.CircleFragment;
import com.zenletro.ddf.hhsh.fragment.HomePageFragment;
import com.zenletro.ddf.hhsh.fragment.MeFragment;
import com.zenletro.ddf.hhsh.fragment.MemberFragment;
import com.zenletro.ddf.hhsh.fragment.WeAreFragment;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,HttpRxListener{

    // 首页
    private HomePageFragment homePageFragment;
    //会员
    private MemberFragment memberFragment;
    //品牌
    private BrandFragment brandFragment;
    // 圈子
    private CircleFragment ciecleFragment;
    // 我的
    private MeFragment meFragment;
    private WeAreFragment weAreFragment;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.btnHome)
    RadioButton btnHome;
    @BindView(R.id.btnmember)
    RadioButton btnmember;
    @BindView(R.id.btnfriend)
    RadioButton btnfriend;
    @BindView(R.id.btnmy)
    RadioButton btnmy;
    @BindView(R.id.flAll)
    FrameLayout flAll;

    //未选中icon
    private int[] unselectedIconIds = new int[]{
            R.mipmap.db_home,
            R.mipmap.db_member,
            R.mipmap.db_friend,
            R.mipmap.db_my
    };
    //被选中icon
    private int[] selectedIconIds = new int[]{
            R.mipmap.db_home_xz,
            R.mipmap.db_member_xz,
            R.mipmap.db_friend_xz,
            R.mipmap.db_my_xz
    };
    /**
     * Last index handed to selectedFragment, set even when the index matches no fragment.
     */
    private int option=0;
    /**
     * Last tab chosen by a tap in onCheckedChanged; the selectPage calls made from initData don't
     * change it.
     */
    private int selectNum = 0;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always toasts.
     */
    private long time = 0;

    private String tag;

    ADDialog dialog;
    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        // Screen size in pixels is stored in MyApp's static fields; initData records it again.
        WindowManager windowManager = this.getWindowManager();
        MyApp.width = windowManager.getDefaultDisplay().getWidth();
        MyApp.height = windowManager.getDefaultDisplay().getHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Runs on every return to the foreground, not only at creation, so the request is sent
            // again each time.
            getIdNet();
    }

    @Override
    public void initData() {
        // A "1" or "3" tag opens that tab; "4" (after a login) opens tab 0, as a missing or empty
        // tag does. "2" or any other non-empty tag selects nothing.
        tag = getIntent().getStringExtra("tag");
        btnHome.setTypeface(MyApp.fontFace);
        btnmember.setTypeface(MyApp.fontFace);
        btnfriend.setTypeface(MyApp.fontFace);
        btnmy.setTypeface(MyApp.fontFace);
        btnHome.setTypeface(MyApp.fontFace);
        btnHome.setTypeface(MyApp.fontFace);
        WindowManager windowManager = this.getWindowManager();
        MyApp.width = windowManager.getDefaultDisplay().getWidth();
        MyApp.height = windowManager.getDefaultDisplay().getHeight();
        radioGroup.setOnCheckedChangeListener(this);
        if(!TextUtils.isEmpty(tag)){
            switch (tag){
                case "1":
                    selectPage(1);
                    break;
                case "2":
                    break;
                case "3":
                    selectPage(3);
                    break;
                case "4":
                    selectPage(0);
                    break;
            }
        }else
        selectPage(0);
        setPermission(radioGroup);
    }

    /**
     * Builds the request from the stored rid and token and passes this activity as the listener,
     * so the reply arrives in httpResponse with sort 1.
     */
    public void getIdNet() {
        BaseParameter parameter = new BaseParameter();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getIdNet(parameter);
        parameter.put("rid", SPUtils.getRid());
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    /**
     * 第0步：定义位置和颜色变化设置底部图标和文字点击效果.
     */
    public void selectPage(int currentIndex) {
        // Each child is reset to the unselected icon and color, and then the selected icon and
        // color are applied again to currentIndex. Because the selected look is applied after
        // every reset, only currentIndex ends highlighted; with currentIndex 2, children 0, 1 and
        // 3 end with the unselected look. currentIndex must be 0 to 3 or the array lookup throws,
        // and this method does not change which radio button is checked.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            Drawable unselectedIcon = getResources().getDrawable(unselectedIconIds[i]);
            // A drawable set through setCompoundDrawables needs bounds before it is drawn; here
            // they are its own minimum size.
            unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
            RadioButton itemView = (RadioButton) radioGroup.getChildAt(i);
            itemView.setCompoundDrawables(null, unselectedIcon, null, null);
            itemView.setTextColor(getResources().getColor(R.color.font_title_button));
            //设置选中
            selectedFragment(currentIndex);
            Drawable selectedIcon = getResources().getDrawable(selectedIconIds[currentIndex]);
            selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
            RadioButton selectedView = (RadioButton) radioGroup.getChildAt(currentIndex);
            selectedView.setCompoundDrawables(null, selectedIcon, null, null);
            selectedView.setTextColor(getResources().getColor(R.color.font_select));
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * 第1步：显示需要 fragment.
     */

    public  void selectedFragment(int i) {
        // Fragments are kept after they are first created. The first visit to an index adds that
        // fragment to flAll, and later visits only show it, so it keeps its views and state while
        // hidden. Index 3 shows WeAreFragment, and any index outside 0 to 3 commits a transaction
        // that only hides.
        option = i;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.flAll, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case 1:
                if (memberFragment == null) {
                    memberFragment = new MemberFragment();
                    transaction.add(R.id.flAll, memberFragment);
                } else {
                    transaction.show(memberFragment);
                }
                break;
            case 2:
                if (ciecleFragment == null) {
                    ciecleFragment = new CircleFragment();
                    transaction.add(R.id.flAll, ciecleFragment);
                } else {
                    transaction.show(ciecleFragment);
                }
                break;
            case 3:
                if (weAreFragment == null) {
                    weAreFragment = new WeAreFragment();
                    transaction.add(R.id.flAll, weAreFragment);
                } else {
                    transaction.show(weAreFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the change rather than applying it at once, so the new fragment appears
        // after this method returns.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Each fragment may still be null, because it is only created on its first visit.
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (memberFragment != null) {
            transaction.hide(memberFragment);
        }
        if (ciecleFragment != null) {
            transaction.hide(ciecleFragment);
        }
        if (weAreFragment != null) {
            transaction.hide(weAreFragment);
        }
    }

    /**
     * 第4步：设置切换点击事件.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Ids map to tab indices 0 to 3 in button order; any id not listed is ignored.
        switch (checkId) {
            case R.id.btnHome:
                selectNum = 0;
                selectPage(selectNum);
                break;

            case R.id.btnmember:
                // Without a stored token, the member tab opens the login screen instead and
                // unchecks its button. selectNum and the fragment on screen stay as they were.
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    openActivity(LoginNewActivity.class);
                    btnmember.setChecked(false);
                }else{
                    selectNum = 1;
                    selectPage(selectNum);
                }
                break;
            case R.id.btnfriend:
                selectNum = 2;
                selectPage(selectNum);
                break;

            case R.id.btnmy:
                selectNum = 3;
                selectPage(selectNum);
                break;
            default:
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Only a successful reply with sort 1, the one getIdNet sends, is handled; failed replies
        // are dropped here.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    BaseBean baseBean = (BaseBean) info;
                    break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken here; every other key goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at t shows the toast and records t. A press at t+1500 finishes the
        // activity, while a press at t+2500 shows the toast again and records the new time.
        if (System.currentTimeMillis() - time > 2000) {
            time = System.currentTimeMillis();
            toastMsg("再点击一次退出应用程序");
        } else {
            finish();
        }
    }

}
