/*
 * Extends BaseRsp and adds a list of TrainDetail items, carried in the data field.
 */
package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.TrainDetail;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 学习基金
public class TrainDetailRsp extends BaseRsp {
    public List<TrainDetail> data;
}
