/*
 * Parses the raw payment result string once, in the constructor, by splitting it into key={value}
 * pieces and routing each piece by its key prefix to gatValue.
 */
package com.obveren.zworld.pay.alipay;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果字符串，形如：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves every field null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // If a key appears twice, the later piece overwrites the earlier value.
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = gatValue(resultParam, "result");
            } else if (resultParam.startsWith("memo=")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    /**
     * 取 key={value} 中的 value
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix)) {
            return null;
        }
        // Example: for "resultStatus={9000}" the prefix is 14 characters and the last brace is at
        // index 18, giving "9000"; "memo={}" gives an empty string, and a missing closing brace
        // gives null.
        int end = content.lastIndexOf("}");
        if (end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 结果码："9000" 成功，"8000" 处理中，其他失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
