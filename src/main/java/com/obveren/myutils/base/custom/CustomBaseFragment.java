/*
 * Fragment counterpart of CustomBaseActivity. It shows toasts through Toaster, reads the login
 * flag and token from Remember and keeps no user info. When the fragment stops, it asks
 * DialogManager to dismiss its dialog.
 */
package com.obveren.myutils.base.custom;

import android.support.v4.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.IToaster;
import com.obveren.myutils.base.IUserState;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;

public class CustomBaseFragment extends Fragment implements IToaster ,IUserState{

	@Override
    public void showToast(String toast) {
        // An answer may come after the user left the screen: a fragment no longer attached shows
        // no toast.
        if (getActivity() == null) {
            return;
        }
        Toaster toaster = new Toaster(getActivity().getApplicationContext(), toast);
        toaster.showLoading();
    }
    
    public void showToast(int resId){
        // Resolves the text from resources through the fragment and passes the activity itself as
        // the Toaster context.
        Toaster toaster  = new Toaster(getActivity(), getString(resId));
        toaster.showLoading();
    }

	@Override
    public boolean isLogined() {
        // Same key text as ConstantValues.LOGIN_STATUS; a missing value reads as logged out.
        return Remember.getBoolean("login_status", false);
    }

    @Override
    public String getToken() {
        // Same key text as ConstantValues.TOKEN_VALUE; returns an empty string when no token is
        // stored.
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
    public void onStop() {
    	super.onStop();
    	DialogManager.dimissDialog();
    }
}
