/*
 * Plain user model whose public fields are filled from JSON through the @JsonField key on each
 * field, and each key matches its field name. The sample block lists 0 or 1 for int fields such as
 * isNewCustomer, bindMobile and bindWechat, and this class leaves them as raw ints with no
 * conversion to boolean.
 */
package com.jallenia.webbrowse.bean;

import unnamed.JsonField;

/**
 * 功能描述: 用户信息模型
 */
public class UserBean {


    /**
     * expireTime : 0
     * headimgurl :
     * isNewCustomer : 1
     * bindMobile : 0
     * point : 0
     * money : 0.0
     * bindInviteCode : 0
     * withdrawLimitMinutes : 0
     * hasWithdraw : 0
     * hasShowDoubleDialog : 1
     * startDoublePoint : 0
     * bindWechat : 0
     * valid : 0
     * stepNumber : null
     * stepSalt : null
     */

    @JsonField("expireTime")
    public int expireTime;
    @JsonField("headimgurl")
    public String headimgurl;
    @JsonField("isNewCustomer")
    public int isNewCustomer;
    @JsonField("bindMobile")
    public int bindMobile;
    @JsonField("id")
    public int id;
    @JsonField("point")
    public int point;
    /**
     * money is a float, so a JSON amount such as 0.1 becomes the nearest binary fraction rather
     * than an exact decimal.
     */
    @JsonField("money")
    public float money;
    @JsonField("bindInviteCode")
    public int bindInviteCode;
    @JsonField("inviteCode")
    public String inviteCode;
    @JsonField("withdrawLimitMinutes")
    public int withdrawLimitMinutes;
    @JsonField("hasWithdraw")
    public int hasWithdraw;
    @JsonField("nickname")
    public String nickname;
    @JsonField("hasShowDoubleDialog")
    public int hasShowDoubleDialog;
    @JsonField("startDoublePoint")
    public int startDoublePoint;
    @JsonField("bindWechat")
    public int bindWechat;
    @JsonField("valid")
    public int valid;
    @JsonField("stepNumber")
    public int stepNumber;
    /**
     * token and refreshToken are plain strings held in public fields; nothing in this class reads
     * or checks them.
     */
    @JsonField("token")
    public String token;
    @JsonField("refreshToken")
    public String refreshToken;
    @JsonField("stepSalt")
    public String stepSalt;
}
