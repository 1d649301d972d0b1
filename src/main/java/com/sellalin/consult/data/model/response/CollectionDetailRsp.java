/*
 * Extends BaseRsp and adds one CollectionDetail object, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.CollectionDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

// 作业详情
public class CollectionDetailRsp extends BaseRsp {

    public CollectionDetail data; // 作业详情
}
