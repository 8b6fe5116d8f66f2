/*
 * Retrofit interface for account calls, all under AppUserController: login, registration, the
 * verification code request and check, and password update or reset. Each method POSTs its params
 * object as the body and returns a Call typed to its own result class.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.login.CheckPhoneCodeParams;
import com.obveren.zworld.domain.params.login.LoginParams;
import com.obveren.zworld.domain.params.login.RegisterParams;
import com.obveren.zworld.domain.params.login.SetPasswordParams;
import com.obveren.zworld.domain.params.login.UpdatePasswordParams;
import com.obveren.zworld.domain.params.login.VerificationCodeParams;
import com.obveren.zworld.domain.result.login.CheckPhoneCodeResult;
import com.obveren.zworld.domain.result.login.LoginResult;
import com.obveren.zworld.domain.result.login.RegisterResult;
import com.obveren.zworld.domain.result.login.SetPasswordResult;
import com.obveren.zworld.domain.result.login.UpdatePasswordResult;
import com.obveren.zworld.domain.result.login.VerificationCodeResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * login
 */

public interface LoginReposition {
    @POST("AppUserController/login")
    Call<LoginResult> login(@Body LoginParams params);
    @POST("AppUserController/register")
    Call<RegisterResult> register(@Body RegisterParams params);
    @POST("AppUserController/getVerification")
    Call<VerificationCodeResult> getVerificationCode(@Body VerificationCodeParams params);
    @POST("AppUserController/VerificationInfo")
    Call<CheckPhoneCodeResult> checkPhoneCode(@Body CheckPhoneCodeParams params);
    @POST("AppUserController/updatePassword")
    Call<UpdatePasswordResult> updatePassword(@Body UpdatePasswordParams params);
    /**
     * setPassword posts to forgetPassword, which makes it the reset call; it is separate from
     * updatePassword above and uses a different params type.
     */
    @POST("AppUserController/forgetPassword")
    Call<SetPasswordResult> setPassword(@Body SetPasswordParams params);
}
