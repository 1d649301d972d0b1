/*
 * Holds success and message strings with a list of Voucher items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Voucher;

import java.util.List;

// 获取代金券列表
public class VoucherListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Voucher> rows; // 代金券集合
}
