package com.zenletro.ddf.hhsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

/**
 * First-run page opened by SplashActivity. "立即体验" stores that the first run is over, so later
 * launches go straight to MainActivity, then opens MainActivity and closes this page.
 */
public class ShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        MyApp.getInstance().addActivity(this);
        findViewById(R.id.tvGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.saveBoolean("isfirst", false);
                startActivity(new Intent(ShowActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
