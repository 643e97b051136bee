/*
 * Search screen: shows the user's saved search history and a set of suggested keywords, and starts
 * SearchResultActivity with the chosen keyword and platform type. Suggestions are requested once
 * from initData; the result comes back asynchronously through httpResponse, which builds the
 * suggestion tags. History is re-read from Token on every onResume and after clearing, so the
 * history panel follows what Token holds. Every search path (enter key, search button, tapping a
 * tag) sends the same three extras, with goods_type taken from the radio group's current choice.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.SearchLikeBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.zenletro.ddf.hhsh.utils.Token;
import com.zenletro.ddf.hhsh.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Implementing HttpRxListener lets RtRxOkHttp deliver network results to httpResponse, tagged with
 * the sort number given when the request was made.
 */
public class AppFragment extends BaseFragment implements HttpRxListener{
    @BindView(R.id.ll_histroy)
    LinearLayout llHistroy;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_histroy_hint)
    LinearLayout llHistroyHint;
    Unbinder unbinder1;
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;

    Unbinder unbinder;
    /**
     * Platform code sent as goods_type: "1" to "4", set from the checked radio button; it stays
     * "1" until the group reports a change.
     */
    private String type="1";

    /**
     * Working copy of the stored history, cleared and refilled from Token each time setSearchData
     * runs.
     */
    private List<String> histroyList = new ArrayList<>();
    private List<SearchLikeBean.ResultBean> listLike = new ArrayList<>();

    @Override
    public View initView() {
        // Inflated without a parent, so the layout is attached by whoever receives this view.
        View view = View.inflate(getActivity(), R.layout.fragment_app, null);
        return view;
    }

    @Override
    public void initData() {
        // Needs rgroup to be bound before initData runs, otherwise this call fails on a null
        // field.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbTB:
                        type="1";
                        break;
                    case R.id.rbQuan:
                        type="2";
                        break;
                    case R.id.rbPDD:
                        type="3";
                        break;
                    case R.id.rbJD:
                        type="4";
                        break;
                }
            }
        });

        getLikeNet();
    }

    private void getLikeNet() {
        BaseParameter params = BaseParameter.getHashMap();
        Observable<SearchLikeBean> observable = RtRxOkHttp.getApiService().getSearchLikeNet(params);
        // The 1 passed here is the sort value that httpResponse switches on to recognise this
        // reply.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    /**
     * Runs on each resume and after clearing history, so the tag panel is rebuilt from Token's
     * current list rather than kept from an earlier visit.
     */
    private void setSearchData() {
        histroyList.clear();
        histroyList.addAll(Token.getHistory());
        if (histroyList.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
            setHistroy(histroyList);
        } else {
            llHistroy.setVisibility(View.GONE);
        }
        // Setting the same listener again on each call replaces the previous one, so repeated
        // resumes do not stack handlers.
        etSearch.setOnKeyListener(onKey1);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSearchData();
        // The keyboard toggle is delayed 500 ms after resume; because it toggles, a keyboard
        // already shown at that moment would be hidden instead.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A toggle still pending when the screen is left is dropped; onResume sends a new one.
        handler.removeMessages(0);
    }

    /**
     * Created with no Looper argument, so messages run on the thread that built the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 切换软键盘的显示状态
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Returning false lets Handler's own handleMessage also run after this callback.
            return false;
        }
    });

    View.OnKeyListener onKey1 = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one enter press starts one search and not a second
            // one on key-up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //回车键
                String content= StringUtils.getText(etSearch);
                if(!TextUtils.isEmpty(content)){
                    Token.addHistory(content);
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", StringUtils.getText(etSearch)).putExtra("goods_type",type).putExtra("search","1"));
                }else{
                    toastMsg("请先输入搜索内容");
                }
                // Consuming the event keeps the enter key from also reaching the EditText, for
                // example to insert a line break.
                return true;
            }
            // Other keys and enter's key-up are passed on for normal handling.
            return false;

        }
    };


    /**
     * Replaces any earlier suggestion tags, so a repeated response does not stack a second set
     * under the first.
     */
    private void setLike(List<SearchLikeBean.ResultBean> data) {
        llSearch.removeAllViews();
        TagLayout tabAll = new TagLayout(getActivity());
        for (int i = 0; i < data.size(); i++) {
            final String content = data.get(i).getName();
            TextView tv = new TextView(getActivity());
            tv.setText(content);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(getResources().getColor(R.color.gray46));
            tv.setMaxWidth(StringUtils.dp2px(getActivity(), 260));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 10 is not scaled by screen density, unlike the 260
            // dp max width.
            lp.setMargins(10, 10, 10, 10);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.txt_search);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is read when the tag is tapped, so a platform chosen after the tags
                    // were built still applies.
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", content).putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tabAll.addView(tv);
        }
        llSearch.addView(tabAll);

    }

    /**
     * Builds the history tags in the same way as setLike; tapping a tag searches it again without
     * adding it to history a second time.
     */
    private void setHistroy(List<String> data) {
        llHistroy.removeAllViews();
        TagLayout tabAll = new TagLayout(getActivity());
        for (int i = 0; i < data.size(); i++) {
            final String content = data.get(i);
            TextView tv = new TextView(getActivity());
            tv.setText(content);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(getResources().getColor(R.color.gray46));
            tv.setMaxWidth(StringUtils.dp2px(getActivity(), 260));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 10, 10, 10);
            tv.setTextSize(12);
            Logger.e("jrq", "=======dp==========" + StringUtils.dp2px(getActivity(), 260));
            tv.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.txt_search);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", content).putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tabAll.addView(tv);
        }
        llHistroy.addView(tabAll);

    }

    @OnClick({R.id.iv_back, R.id.tvSearch, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Same check and extras as the enter-key path in onKey1: an empty field only shows a
            // toast.
            case R.id.tvSearch:
                if (!TextUtils.isEmpty(StringUtils.getText(etSearch))) {
                    Token.addHistory(StringUtils.getText(etSearch));
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", StringUtils.getText(etSearch)).putExtra("goods_type",type).putExtra("search","1"));
                }else{
                    toastMsg("请先输入搜索内容");
                }
                break;
            case R.id.iv_del:// 清除历史
                Token.closeHistory();
                // Re-reading straight away refreshes the panel; with no entries left it is hidden.
                setSearchData();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        SearchLikeBean infoBean;
        if (isSuccess) {
            switch (sort) {
                case 1:
                    infoBean = (SearchLikeBean) info;
                    // Only a body code of 200 builds tags; failed calls and other codes leave the
                    // suggestion area as it was.
                    if (infoBean.getCode() == 200) {
                        setLike(infoBean.getResult());
                    }
                    break;
            }
        }
    }

}
