/*
 * Shows toasts through a single Toast kept in static fields, so quick calls reuse it instead of
 * stacking new ones. New text replaces the current text at once. A repeat of the same text is
 * shown again only after the display time has passed since the previous call. The showShortToast
 * methods skip all of this and make a new toast on every call.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	 /**
	  * oldMsg is the last text shown. oneTime is the time of the previous call, and twoTime is the
	  * time of the current one.
	  */
	 private static String oldMsg;  
     private static Toast toast   = null;  
     private static long oneTime=0;  
     private static long twoTime=0;  
     
	
	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	 private static void showToast(Context context, String s, int duration){  
	        if(toast==null){  
	            // The application context is used, so the cached toast outlives any calling
	            // activity without referring to it.
	            toast = Toast.makeText(context.getApplicationContext(), s, duration);  
	            toast.show();  
	            oneTime=System.currentTimeMillis();  
	            oldMsg=s;  
	        }else{  
	            twoTime=System.currentTimeMillis();  
	            // The same text is shown again only when the gap since the previous call exceeds
	            // the toast's display time. Different text replaces the current text at once.
	            if(s.equals(oldMsg)){  
	                // A short toast repeated 1500 ms later is skipped, while one repeated after
	                // 2500 ms is shown again. A long toast uses 3500 ms instead of 2000.
	                if(twoTime-oneTime>(duration==Toast.LENGTH_LONG?3500:2000)){  
	                    toast.show();  
	                }  
	            }else{  
	                oldMsg=s;  
	                toast.setText(s);  
	                toast.show();  
	            }  
	            // This updates on every call, even a skipped one. So the same text sent every 1000
	            // ms never reaches a 2000 ms gap and is not shown again.
	            oneTime=twoTime;  
	        }  
	    }
	   
	 
	 
	/**
	 * A new Toast is made on each call, with no sharing and no repeat check.
	 */
	public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
   
}
