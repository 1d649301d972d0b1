/*
 * Extends BaseRsp and adds a list of Collection items, carried in rows rather than data.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.Collection;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 作业列表
public class CollectionListRsp extends BaseRsp {

    public List<Collection> rows; // 作业列表
}
