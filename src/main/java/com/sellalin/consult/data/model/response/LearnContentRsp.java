/*
 * Extends BaseRsp and adds a list of LearnContent items, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.LearnContent;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 学习内容
public class LearnContentRsp extends BaseRsp {

    public List<LearnContent> data; // 学习内容集合
}
