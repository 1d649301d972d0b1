/*
 * One node in a template's content tree. It holds display settings, a value, child nodes and grid
 * cells, plus an edit status that records whether the node is confirmed, newly added or altered.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;
import java.util.List;

public class TemplateContent implements Serializable {

    public static final long INVALIDATE_ID = -1;
    /**
     * These status constants are also used by TemplateContentGrid for its own node_status.
     */
    public static final int STATUS_CONFIRM = 0;
    public static final int STATUS_ADD = 1;
    public static final int STATUS_ALTER = 2;

    public String content_title;
    public String content_is_display;
    public String content_is_display_guardian;
    public String content_input_type;
    public String content_is_line;
    public String content_remark;
    public String content_relation;
    public String content_value;
    public String child_is_grid;
    public String child_is_annotation;
    public String chilid_is_custom;
    public String content_input_dict;
    public String child_column_ratio;


    public Integer child_grid_row;
    public Integer child_grid_column;
    public Long template_content_id;
    public int content_sort;
    public Long parent_content_id;
    public Long record_parent_content_id;
    public long template_id;
    public Long id;
    public Long record_id;
    public List<TemplateContent> children;
    public List<TemplateContentGrid> grids;
    public boolean commentEnable;
    public boolean isSpinner;
    public long recordParentContentId_;

    public int getNodeStatus() {
        return node_status;
    }


    /**
     * A newly constructed node starts as STATUS_CONFIRM.
     */
    private int node_status = STATUS_CONFIRM;

    /**
     * Any status can be set directly, except that ALTER never replaces ADD. For example, a node
     * set to ADD and then to ALTER still reports ADD, while setting CONFIRM afterwards clears the
     * mark.
     */
    public void setNodeStatus(int type) {
        // A newly added node stays marked as added even when it is altered later
        if (type == STATUS_ALTER && node_status == STATUS_ADD) {
            return;
        }
        this.node_status = type;
    }
}
