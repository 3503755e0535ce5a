/*
 * Holds prepay fields and turns them into a WeChat OpenSDK PayReq.
 */
package com.galbenix.read.pojo;

import com.tencent.mm.opensdk.modelpay.PayReq;

import lombok.Data;

@Data
public class PrepayPaytResp {
    private String sign;
    private String appid;
    private String timestamp;
    private String partnerId;
    private String prepayId;
    private String packageVal;
    private String nonceStr;

    /**
     * Each call builds a new PayReq copying every field; only appid, packageVal and timestamp
     * change names, to appId, packageValue and timeStamp.
     */
    public PayReq getPayReq() {
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageVal;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;
        return payReq;
    }
}
