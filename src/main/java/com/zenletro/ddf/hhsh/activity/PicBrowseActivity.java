/*
 * Full-screen image browser that reads a list of image URLs and a start index from the launching
 * intent. It builds one zoomable PhotoView per URL, with Picasso loading each image into its view.
 * It then hands the views to PicBrowesAdapter on a MyViewPager opened at that index.
 */
package com.zenletro.ddf.hhsh.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.PicBrowesAdapter;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.view.MyViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PicBrowseActivity extends BaseActivity {

    private int num;
    private ArrayList<String> listUrl;
    private List<PhotoView> list = new ArrayList<>();
    private PicBrowesAdapter adapter;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;


    @Override
    public void initView() {
        setContentView(R.layout.activity_pic_browse);
    }

    @Override
    public void initData() {
        // Start page index; 0 when the caller passes none.
        num = getIntent().getIntExtra("num", 0);
        Logger.e("fffffff", "num == " + num);
        // setData iterates this list, so the caller must supply the "list" extra; without it the
        // loop meets null.
        listUrl = getIntent().getStringArrayListExtra("list");
        setData();
    }

    private void setData() {
        for (String url : listUrl) {
            PhotoView imageView = new PhotoView(this);
            // Picasso loads asynchronously, so a page can be shown before its image arrives.
            Picasso.with(this).load(url).into(imageView);
            list.add(imageView);
        }
        adapter = new PicBrowesAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(num);


    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
