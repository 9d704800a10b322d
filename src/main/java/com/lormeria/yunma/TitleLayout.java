/*
 * Inflates a header bar into itself whose back arrow and surrounding row close the hosting
 * activity, with the title text starting as "title" until a caller replaces it.
 */
package com.lormeria.yunma;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout back_linear;
    private ImageView header_title_back;
    private TextView header_title_tv;

    public TitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated header directly, so the findViewById calls
        // below search its new children.
        LayoutInflater.from(context).inflate(R.layout.header_title,this);
        back_linear = findViewById(R.id.back_linear);
        back_linear.setOnClickListener(this);

        header_title_back = findViewById(R.id.header_title_back);
        header_title_back.setOnClickListener(this);

        header_title_tv = findViewById(R.id.header_title_tv);
        header_title_tv.setOnClickListener(this);
        header_title_tv = findViewById(R.id.header_title_tv);
        header_title_tv.setText("title");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_linear:
            case R.id.header_title_back:
                ((Activity) getContext()).finish();
                break;
            default:
                break;
        }
    }
}
