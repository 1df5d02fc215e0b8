/*
 * Subclasses supply setRootView, which must set the content view, because the @BindView fields are
 * looked up by id right after it and before initWidget runs.
 */
package com.ralnevio.zhangshangshouzhou.base;

import android.app.Activity;
import android.os.Bundle;

import com.ralnevio.zhangshangshouzhou.core.ui.BindView;

import java.lang.reflect.Field;

/** Sets the content view, binds the @BindView fields, then lets the screen set up its widgets. */
public abstract class BaseActivity extends Activity {
    protected BaseApplication mAppcation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppcation = (BaseApplication) getApplication();
        setRootView();
        // Only fields declared on the concrete subclass are scanned, not inherited ones. An id
        // that is not in the layout sets the field to null, and a field of the wrong view type
        // makes Field.set throw.
        for (Field field : getClass().getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                field.setAccessible(true);
                try {
                    field.set(this, findViewById(bindView.id()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        initWidget();
    }

    public abstract void setRootView();

    public void initWidget() {
    }
}
