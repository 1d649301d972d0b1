/*
 * Extends BaseRsp and adds one TemplateDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 模版详情
public class TemplateDetailRsp extends BaseRsp {
    public TemplateDetail data; // 模版详情
}
