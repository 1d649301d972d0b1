/*
 * Extends BaseRsp and adds one ReportDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 获取测评详情
public class RecordDetailRsp extends BaseRsp {
    public ReportDetail data;
}
