/*
 * Serializable header of a record template: its id, name, type, and creator and editor ids.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class Template implements Serializable {

    public long id;
    public String template_name;
    public String template_type;
    public String creater_time;
    public String creater_id;
    public String editor_id;
}
