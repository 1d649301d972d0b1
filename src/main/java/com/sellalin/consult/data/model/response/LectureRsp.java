/*
 * Holds success and message strings with a list of Lecture items in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Lecture;

import java.util.List;

// 获取讲座列表
public class LectureRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Lecture> rows; // 讲座集合
}
