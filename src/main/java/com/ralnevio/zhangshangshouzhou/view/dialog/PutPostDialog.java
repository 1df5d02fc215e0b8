/*
 * Inflates dialog_put_post once in the constructor and keeps its two text fields. The send button
 * does nothing until setClickListener hands it a listener. The getters read the fields when called
 * and give an empty string for a blank field, which the request then sends as an empty value.
 */
package com.ralnevio.zhangshangshouzhou.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralnevio.zhangshangshouzhou.R;

/** 发帖: a title, a content and the send button. */
public class PutPostDialog extends Dialog {
    private final EditText titleEt;
    private final EditText contentEt;

    public PutPostDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_put_post);
        titleEt = findViewById(R.id.put_post_title);
        contentEt = findViewById(R.id.put_post_content);
    }

    public void setClickListener(View.OnClickListener listener) {
        findViewById(R.id.put_post_send).setOnClickListener(listener);
    }

    public String getPostTitle() {
        return titleEt.getText().toString();
    }

    public String getPostContent() {
        return contentEt.getText().toString();
    }
}
