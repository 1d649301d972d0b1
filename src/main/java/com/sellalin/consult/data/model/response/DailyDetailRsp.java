package com.sellalin.consult.data.model.response;

import com.sellalin.consult.data.model.response.base.BaseRsp;

import java.util.List;

// 日报详情
public class DailyDetailRsp extends BaseRsp {

    /**
     * Entries come in data, not rows as in the standalone list responses.
     */
    public List<DailyDetail> data; // 详情集合



    public static class DailyDetail {
        public long id;      // 主键
        public String title;   // 标题
        /**
         * Held as text, so parse it before doing arithmetic.
         */
        public String counts;     // 统计数
        public String remark;     // 描述
        public int sort;       // 排序
        /**
         * An int that defaults to 0, which the comment marks as hidden, when never assigned.
         */
        public int isshow;     // 是否显示(0否，1是)
        public String content;   // 内容
        public String filePath;   // 文件路径
        public String createBy;   // 创建人
        public String createDate; // 创建时间
        public String updateBy;   // 更新人
        public String updateDate; // 更新时间
    }
}
