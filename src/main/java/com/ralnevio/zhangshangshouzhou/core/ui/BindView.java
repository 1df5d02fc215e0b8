/*
 * Kept at run time so that BaseActivity can read it through reflection. It is allowed only on
 * fields, and its id names the view to look up.
 */
package com.ralnevio.zhangshangshouzhou.core.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity field that BaseActivity sets to findViewById(id) before initWidget(). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int id();
}
