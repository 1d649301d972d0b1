/*
 * Extends BaseRsp but carries its list of MajorMessage items in rows rather than data.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.MajorMessage;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 专业消息列表
public class MajorMessageListRsp extends BaseRsp {

    public List<MajorMessage> rows;// 专业消息列表
}
