/*
 * Holds a success flag and a message, both as strings, plus a list of Cooper items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Cooper;

import java.util.List;

// 合作机构
public class CooperListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Cooper> rows; // 合作机构集合
}
