/*
 * Extends BaseRsp and adds a list of Label items, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Label;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 标签
public class LabelRsp extends BaseRsp {
    public List<Label> data; // 标签集合
}
