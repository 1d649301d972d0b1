/*
 * Holds success and message strings with a list of Evaluator items in rows, without extending
 * BaseRsp.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Evaluator;

import java.util.List;

// 评估员
public class EvaluatorListRsp {
    public String success; // 是否成功操作
    public String message; // 操作信息提示
    public List<Evaluator> rows; // 评估员集合
}
