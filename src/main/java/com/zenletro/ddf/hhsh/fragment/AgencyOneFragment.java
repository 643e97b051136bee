/*
 * Shows agreement text fetched from the server, and once the user ticks the agreement checkbox and
 * taps agree, asks for confirmation in a dialog before opening SharePosterActivity. Each onResume
 * shows a loading indicator and issues the request with tag 1. httpResponse then dismisses the
 * indicator and, for tag 1, renders the returned HTML into tvContent. The click handler and the
 * dialog share the lazily created selfDialog field.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.user.SharePosterActivity;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;

import rx.Observable;

public class AgencyOneFragment extends BaseFragment implements HttpRxListener {
    @BindView(com.zenletro.ddf.hhsh.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(com.zenletro.ddf.hhsh.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rbAgree)
    CheckBox rbAgree;
    @BindView(com.zenletro.ddf.hhsh.R.id.tvContent)
    TextView tvContent;
    /**
     * Created on the first confirmation and reused afterwards; dialogDes sets its listeners again
     * on every call.
     */
    private SelfDialog selfDialog;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_agency, null);
        return view;
    }

    @Override
    public void initData() {
        tvTitle.setText("成为代理");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so the content is fetched again each
        // time the fragment returns to the foreground.
        getNet();
    }

    private void getNet() {
        showLoding();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> dlShouNet = RtRxOkHttp.getApiService().getDLShouMingNet(hashMap);
        // The tag 1 passed here is the sort value that httpResponse switches on, and this fragment
        // receives the callback.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), dlShouNet, this, 1);
    }

    @OnClick({com.zenletro.ddf.hhsh.R.id.tvAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.zenletro.ddf.hhsh.R.id.tvAgree:
                // Tapping agree without the checkbox ticked only shows a toast asking the user to
                // read the agreement first.
                if (rbAgree.isChecked()) {
                    dialogDes();
                } else {
                    toastMsg("请先阅读协议");
                }
                break;
        }
    }

    private void dialogDes() {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(getActivity());
        }
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    // The activity starts before the dialog is dismissed; if openActivity throws,
                    // the exception is only printed and the dialog stays open.
                    openActivity(SharePosterActivity.class);
                    selfDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        selfDialog.setTitle(getResources().getString(R.string.agency1));
        selfDialog.show();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The indicator is dismissed for every response; a failed request shows nothing else.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    BaseBean infoBean = (BaseBean) info;
                    // Content is replaced only when code2 is 200 and the content is non-empty. A
                    // non-200 code shows msg2 as a toast and leaves the previous text in place.
                    if (infoBean.getCode2() == 200) {
                        if (!TextUtils.isEmpty(infoBean.getContent())) {
                            tvContent.setText(Html.fromHtml(infoBean.getContent()));
                        }
                    } else {
                        toastMsg(infoBean.getMsg2());
                    }
                    break;

            }
        }
    }
}
