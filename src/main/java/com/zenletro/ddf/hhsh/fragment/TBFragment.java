/*
 * Offers a keyword search box that opens SearchTBResultActivity with the keyword and the selected
 * goods_type. A search starts either from the keyboard's Enter key, through the key listener set
 * in initData, or from tapping tvSearch. Both paths go through openSearch, which refuses empty
 * input with a toast. Tapping ivSelect toggles goods_type between "1" and "2" and swaps its icon,
 * so the next search carries the new value.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.SearchTBResultActivity;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.utils.StringUtils;

/**
 * 淘宝的主要逻辑
 */

public class TBFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivSaerch1)
    ImageView ivSaerch1;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.ivTB1)
    ImageView ivTB1;
    private String goods_type = "1";//搜索类型 1淘宝2拼多多

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_tb, null);
        return view;
    }

    @Override
    public void initData() {
        etContent1.setOnKeyListener(onKey1);
    }


    View.OnKeyListener onKey1 = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            boolean flag = false;
            // Only Enter's key-down starts a search, so one press opens one result screen.
            // Returning true consumes that event, while every other key, including Enter's key-up,
            // passes on to the EditText.
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //点击软键盘搜索按钮
                openSearch();
                flag = true;
            }
            return flag;
        }
    };

    /**
     * 打开搜索界面，进行搜索
     */

    private void openSearch() {
        String content = StringUtils.getText(etContent1);
        if (!TextUtils.isEmpty(content)) {
            startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("keyword", content).putExtra("goods_type", goods_type));
        } else {
            toastMsg("请先输入搜索内容");
        }
    }

    @OnClick({R.id.tvSearch, R.id.ivSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                openSearch();
                break;
            case R.id.ivSelect:
                // Any value other than "1" switches back to "1", so the field only ever holds "1"
                // or "2".
                if ("1".equals(goods_type)) {
                    goods_type = "2";
                    ivSelect.setImageResource(R.mipmap.icon_pdd);
                } else {
                    goods_type = "1";
                    ivSelect.setImageResource(R.mipmap.icon_tb);
                }
                break;
        }
    }
}
