/*
 * One cell of a content node's grid, with its position, input settings and value, and nested cells
 * in childs. It follows the same edit-status rules as TemplateContent and uses that class's
 * constants.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;
import java.util.List;

public class TemplateContentGrid implements Serializable {

    public Long template_cell_id;
    public Long parent_content_id;
    public Long record_parent_content_id;
    public Long template_id;
    public String cell_is_name;
    public String cell_is_bold;
    public String cell_input_type;
    public String cell_name;
    public String remark;
    public String cell_position;
    public String cell_value;

    public int cell_line;
    public int cell_column;
    public String cell_input_dict;
    public Long id;
    public Long record_id;
    public List<TemplateContentGrid> childs;

    public int getNodeStatus() {
        return node_status;
    }


    private int node_status = TemplateContent.STATUS_CONFIRM;

    /**
     * ALTER is ignored once the cell is ADD, so a cell that is added and then edited still reports
     * ADD. Any other value overwrites the status.
     */
    public void setNodeStatus(int type) {
        // A newly added cell stays marked as added even when it is altered later
        if (type == TemplateContent.STATUS_ALTER && node_status == TemplateContent.STATUS_ADD) {
            return;
        }
        this.node_status = type;
    }

}
