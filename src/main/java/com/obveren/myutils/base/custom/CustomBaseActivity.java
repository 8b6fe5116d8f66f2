/*
 * Gives activities their login state and token from the Remember store, falling back to false or
 * an empty string when nothing was saved, and keeps no user info.
 */
package com.obveren.myutils.base.custom;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.BaseActivity;
import com.obveren.myutils.manager.DialogManager;

public abstract class CustomBaseActivity extends BaseActivity{

	@Override
    public boolean isLogined() {
        return Remember.getBoolean("login_status", false);
    }

    @Override
    public String getToken() {
        return Remember.getString("token_value", "");
    }

    @Override
    public Object getUserInfo() {
    	return null;
    }
    
    @Override
    public void setUserInfo(Object userInfo) {
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stopping the activity also asks DialogManager to dismiss its dialog.
		DialogManager.dimissDialog();
	}
	
}
