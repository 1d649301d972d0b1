/*
 * Extends BaseRsp and adds one Voucher object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Voucher;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 代金券
public class VoucherRsp extends BaseRsp {
    public Voucher data; // 代金券信息
}
