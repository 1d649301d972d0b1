/*
 * Extends BaseRsp and adds one TemplateContent object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 保存模版内容
public class SaveContentRsp extends BaseRsp {
    public TemplateContent data; // 模版内容
}
