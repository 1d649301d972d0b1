/*
 * Extends BaseRsp and adds one Annotation object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Annotation;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 学习基金反馈
public class AnnotationRsp extends BaseRsp {
    public Annotation data; // 批注信息
}
