/*
 * Holds a success flag and a message, both as strings, plus a list of Customer items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Customer;

import java.util.List;

// 获取个案列表
public class CustomerListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Customer> rows; // 个案集合
}
