/*
 * Extends BaseRsp and carries Learn items in data, while LearnRsp carries the same type in rows.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 学习详情
public class LearnDetailRsp extends BaseRsp {

    public List<Learn> data; // 学习详情集合
}
