/*
 * Extends BaseRsp and adds one VoucherDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.VoucherDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 代金券详情
public class VoucherDetailRsp extends BaseRsp {
    public VoucherDetail data;
}
