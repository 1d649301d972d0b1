/*
 * Extends BaseRsp and adds one TrendDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.TrendDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 获取动态详情
public class TrendDetailRsp extends BaseRsp {
    public TrendDetail data; // 动态详情
}
