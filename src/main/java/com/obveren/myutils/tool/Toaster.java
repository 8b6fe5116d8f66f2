/*
 * Wraps a short Toast as an ILoadingListener, so showLoading and hideLoading show and cancel the
 * single instance built in the constructor. The static showToast overloads create a new Toast on
 * each call, using the long duration when none is given.
 */
package com.obveren.myutils.tool;

import android.content.Context;
import android.widget.Toast;

import com.obveren.myutils.base.ILoadingListener;

public class Toaster implements ILoadingListener {
	private Toast mToast;

	public Toaster(Context ctx, String msg){
		mToast = create(ctx, msg, Toast.LENGTH_SHORT);
	}

	private static Toast create(Context ctx, String msg, int length){
		return Toast.makeText(ctx, msg, length);
	}

	public static void showToast(Context ctx, String msg){
        // Only this overload skips a null context; the resource-id overloads call getString on ctx
        // directly.
        if (ctx!=null) {
            showToast(ctx, msg, Toast.LENGTH_LONG);
        }
	}

	public static void showToast(Context ctx, String msg, int length){
		create(ctx, msg, length).show();
	}

	public static void showToast(Context ctx, int resId){
		showToast(ctx, resId, Toast.LENGTH_LONG);
	}

	public static void showToast(Context ctx, int resId, int length){
		showToast(ctx, ctx.getString(resId), length);
	}

	@Override
	public void showLoading() {
		mToast.show();
	}

	@Override
	public void hideLoading() {
		mToast.cancel();
	}

}
