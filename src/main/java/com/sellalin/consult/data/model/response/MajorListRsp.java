/*
 * Holds success and message strings with a list of Major items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Major;

import java.util.List;

// 专业列表
public class MajorListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Major> rows; // 专业列表
}
