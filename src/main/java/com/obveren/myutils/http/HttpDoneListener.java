package com.obveren.myutils.http;

/**
 * RookieHttpManger 请求结果回调
 */
public interface HttpDoneListener {
    /**
     * @param result 接口返回的数据
     */
    void requestSuccess(String result);

    /**
     * @param errCode    错误码
     * @param errMessage 错误信息
     */
    void requestFailed(int errCode, String errMessage);
}
