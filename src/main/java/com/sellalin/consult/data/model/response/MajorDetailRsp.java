/*
 * Extends BaseRsp and adds one MajorDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.MajorDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 专业详情
public class MajorDetailRsp extends BaseRsp {
    public MajorDetail data; // 专业详情
}
