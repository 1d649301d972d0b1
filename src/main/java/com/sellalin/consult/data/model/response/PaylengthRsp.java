/*
 * Extends BaseRsp and adds one PayLength object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.PayLength;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 缴费时长
public class PaylengthRsp extends BaseRsp {

    public PayLength data; // 缴费时长
}
