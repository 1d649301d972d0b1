/*
 * Holds a success flag and a message, both as strings, plus a list of CustomerTel items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.CustomerTel;

import java.util.List;

// 获取个案联系方式列表
public class CustomerTelRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<CustomerTel> rows; // 个案联系方式集合
}
