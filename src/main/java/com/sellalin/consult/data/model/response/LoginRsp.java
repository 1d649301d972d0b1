/*
 * Extends BaseRsp and adds one LoginData object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 登录
public class LoginRsp extends BaseRsp {
    public LoginData data; // 登录信息
}
