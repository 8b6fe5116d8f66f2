/*
 * A bottom share popup with five platform buttons that sends a link, title, description and
 * thumbnail through the UMeng share SDK. The constructor inflates the layout, routes every button
 * to onClick, and dims the host activity window, which the dismiss listener undoes. onClick builds
 * the thumbnail and the web media for the tapped platform, switches to invitation text when
 * fromType is "recommend", starts the share and dismisses the popup. umShareListener turns the
 * share outcome into a toast and, on success, posts a UserInfoDataEvent on the EventBus.
 */
package com.obveren.zworld.views.widght;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tumblr.remember.Remember;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveren.myutils.tool.bitmap.BitmapUriUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;

import de.greenrobot.event.EventBus;

public class MyThirdSharePopWindow extends PopupWindow implements View.OnClickListener{
	private View mView;
	private Activity activity;
	
	//微信
	private LinearLayout weixin;
	//朋友圈
	private LinearLayout pengyouquan;
	//QQ
	private LinearLayout qq;
	//QQ空间
	private LinearLayout qqzone;
	//新浪微博
	private LinearLayout sina;
	private String url;
	private String content;
	private String contentTitle;
	private String imgUrl;
	private Context context;
	private String fromType;
	private String userName;

	public MyThirdSharePopWindow(final Context context, final Activity activity, String url, String contentTitle, String content, String imgUrl) {
		super(context);
		this.context = context;
		this.activity = activity;
		this.url = url;
		this.contentTitle = contentTitle;
		this.content = content;
		this.imgUrl = imgUrl;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.popwindow_third_share, null);
		weixin = (LinearLayout) mView.findViewById(R.id.ll_weixin);
		pengyouquan = (LinearLayout) mView.findViewById(R.id.ll_pengyouquan);
		qq = (LinearLayout) mView.findViewById(R.id.ll_qq);
		qqzone = (LinearLayout) mView.findViewById(R.id.ll_qqzone);
		sina = (LinearLayout) mView.findViewById(R.id.ll_sina);
		weixin.setOnClickListener(this);
		pengyouquan.setOnClickListener(this);
		qq.setOnClickListener(this);
		qqzone.setOnClickListener(this);
		sina.setOnClickListener(this);
		this.setContentView(mView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable together with the non-null background below lets the back key and taps outside
		// close the popup, which also runs the dismiss listener.
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// The dim to alpha 0.3 happens when the popup is constructed, not when it is shown; only
		// the dismiss listener sets the alpha back to 1.
		final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 0.3f;
		activity.getWindow().setAttributes(params);
		this.setAnimationStyle(R.style.livePopStyle);//添加动画
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams params = activity.getWindow().getAttributes();
				params.alpha = 1f;
				activity.getWindow().setAttributes(params);
			}
		});
	}
	public String getFromType() {
		return fromType;
	}

	/**
	 * Must be set before a button is tapped; the value "recommend" switches WeChat, Moments, QQ
	 * and Qzone to invitation text, while Sina ignores it.
	 */
	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	@Override
	public void onClick(View v) {
		if(imgUrl != null && !imgUrl.equals("")){
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						bitmap = BitmapUriUtils.returnBitmap(imgUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}else{
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logonew2x);
		}

		UMImage image;
		// A non-empty imgUrl is passed to the SDK as a network image; null or "" falls back to the
		// bundled logo resource.
		if(imgUrl != null && !imgUrl.equals("")){
			image = new UMImage(activity,imgUrl);//网络图片
		}else{
			image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.mipmap.logonew2x));//资源文件
		}
		String shareContent;

		// Example: title "A" and content "B" give "A\nB"; with a null title the result is content
		// alone. Only the non-recommend Moments share uses this text, as its title.
		if(contentTitle != null){
			shareContent = contentTitle + "\n" + content;
		}else{
			shareContent = content;
		}

		// Read again on every tap, with "" as the default, so the invitation text always carries
		// the currently stored user name.
		userName = Remember.getString("user_name", "");
		// The default web media, used by WeChat, QQ and Qzone when fromType is not "recommend",
		// and by Sina in every case.
		UMWeb web = new UMWeb(url);
		web.setTitle(contentTitle);//标题
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述

		switch (v.getId()) {
			case R.id.ll_weixin:
				if(fromType != null && fromType.equals("recommend")){
					UMWeb web2 = new UMWeb(url);
					web2.setTitle("安居通");//标题
					web2.setThumb(image);  //缩略图
					web2.setDescription("买房 卖房 就选安居通\n您的好友"+userName+"邀请您注册安居通");//描述
					new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
							.withMedia(web2)
							.setCallback(umShareListener)
							.share();
				}else{
					new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
							.withMedia(web)
							.setCallback(umShareListener)
							.share();
				}
				// Dismissing right after the share starts also restores the activity window alpha
				// through the dismiss listener.
				dismiss();
				break;
			// Moments media gets only a title and thumbnail, no description, so each branch puts
			// all of its text into the title.
			case R.id.ll_pengyouquan:
				if(fromType != null && fromType.equals("recommend")){
					UMWeb web2 = new UMWeb(url);
					web2.setTitle("您的好友"+userName+"邀请您注册安居通");
					web2.setThumb(image);
					new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.withMedia(web2)
							.setCallback(umShareListener)
							.share();
				}else{
					UMWeb web2 = new UMWeb(url);
					web2.setTitle(shareContent);
					web2.setThumb(image);
					new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.withMedia(web2)
							.setCallback(umShareListener)
							.share();
				}
				dismiss();
				break;
			case R.id.ll_qq:
				if(fromType != null && fromType.equals("recommend")){
					UMWeb web2 = new UMWeb(url);
					web2.setTitle("安居通");//标题
					web2.setThumb(image);  //缩略图
					web2.setDescription("买房 卖房 就选安居通\n您的好友"+userName+"邀请您注册安居通");//描述
					new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
							.withMedia(web2)
							.setCallback(umShareListener)
							.share();
				}else{
					new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
							.withMedia(web)
							.setCallback(umShareListener)
							.share();
				}
				dismiss();
				break;
			case R.id.ll_qqzone:
				if(fromType != null && fromType.equals("recommend")){
					UMWeb web2 = new UMWeb(url);
					web2.setTitle("安居通");//标题
					web2.setThumb(image);  //缩略图
					// The Qzone invitation description leaves out the first line used by the
					// WeChat and QQ invitations.
					web2.setDescription("您的好友"+userName+"邀请您注册安居通");//描述
					new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
							.withMedia(web2)
							.setCallback(umShareListener)
							.share();
				}else{
					new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
							.withMedia(web)
							.setCallback(umShareListener)
							.share();
				}
				dismiss();
				break;
			// Sina has no "recommend" branch and always shares the default media.
			case R.id.ll_sina:
				new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
						.withMedia(web)
						.setCallback(umShareListener)
						.share();
				dismiss();
				break;

		}
	}
	Bitmap bitmap=null;
	/**
	 * Shared by every ShareAction in onClick, so one listener reports the result for all five
	 * platforms; the platform name is prefixed to each toast.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat","platform"+platform);
			Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			// Posted only on success, so EventBus subscribers to UserInfoDataEvent react to
			// completed shares and not to failures or cancels.
			EventBus.getDefault().post(new UserInfoDataEvent());
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
			// The SDK may pass a null Throwable; the message is logged only when one is present.
			if(t!=null){
				Log.d("throw","throw:"+t.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};
}
