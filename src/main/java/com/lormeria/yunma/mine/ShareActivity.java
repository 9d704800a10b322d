package com.lormeria.yunma.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.lormeria.yunma.BaseActivity;
import com.lormeria.yunma.R;

/**
 * Share screen opened from the profile: the app's header with its title and back.
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setThemeBarBlack(this);
        ((TextView) findViewById(R.id.header_title_tv)).setText("分享");
    }
}
