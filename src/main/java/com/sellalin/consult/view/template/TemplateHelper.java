/*
 * Turns a template detail into a report skeleton, assembles the report's flat content list into a
 * tree, and renders that tree as indented rows in a LinearLayout. buildReportDetail copies
 * template ids into the record-side parent fields. buildRootContent, buildChildren and buildGrids
 * link nodes by those record-side fields, so a tree built from a fresh template depends on that
 * copy happening first. addContentViews walks the finished tree depth-first, and addNewContentView
 * later grows it by one child and one row. The remaining helpers edit '#'-joined multi-values and
 * parse "row;column" or "row,column" cell positions.
 */
package com.sellalin.consult.view.template;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Annotation;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.ReportInfo;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 专门用来解析模板详情划分层次结构等.
 */
public class TemplateHelper {
    /**
     * Orders siblings ascending by content_sort using subtraction; for example, sorts 2 and 5 give
     * -3, so the sort-2 node comes first.
     */
    private static final Comparator<TemplateContent> contentSortComparator = new Comparator<TemplateContent>() {
        @Override
        public int compare(TemplateContent o1, TemplateContent o2) {
            return o1.content_sort - o2.content_sort;
        }
    };

    /**
     * Wraps the template in a new report whose record gets the template's identity and authorship
     * fields plus isSelf. The content and grid lists are assigned, not copied, so the id rewrites
     * below also change td's own objects.
     */
    public static ReportDetail buildReportDetail(TemplateDetail td, boolean isTeacher) {
        ReportDetail rd = new ReportDetail();

        Report r = new Report();
        r.template_id = td.template.id;
        r.template_name = td.template.template_name;
        r.template_type = td.template.template_type;
        r.editor_id = td.template.editor_id;
        r.creater_id = td.template.creater_id;
        r.creater_time = td.template.creater_time;
        r.isSelf = isTeacher;

        rd.record = r;
        rd.contentList = td.contentList;
        rd.contentListGrid = td.contentListGrid;
        rd.info = new ReportInfo();

        // Mirroring ids lets the parent matching in buildChildren and buildGrids follow the
        // template hierarchy. contentList must be non-null here, unlike the grid list, which is
        // checked first.
        for (TemplateContent tc : rd.contentList) {
            tc.template_content_id = tc.id;
            tc.record_parent_content_id = tc.parent_content_id;
        }
        if (rd.contentListGrid != null) {
            for (TemplateContentGrid grid : rd.contentListGrid) {
                grid.template_cell_id = grid.id;
                grid.record_parent_content_id = grid.parent_content_id;
            }
        }
        return rd;
    }

    /**
     * 在当前TC以及它的所有子孙中查找第一个空的结点.
     */
    public static TemplateContent findFirstEmptyContent(TemplateContent tc) {
        // Searches depth-first with children before the node itself, so the deepest first match in
        // list order wins. Only input types "1", "2" and "5" with an empty content_value count as
        // empty. Types "3" and "4", any other type, and nodes without a type never match, and null
        // is returned when nothing does.
        if (tc.children != null) {
            TemplateContent child;
            for (int i = 0; i < tc.children.size(); ++i) {
                child = findFirstEmptyContent(tc.children.get(i));
                if (child != null) return child;
            }
        }
        if (!TextUtils.isEmpty(tc.content_input_type)) {
            switch (tc.content_input_type) {
                case "1":
                case "2":
                case "5": {
                    if (TextUtils.isEmpty(tc.content_value)) {
                        return tc;
                    }
                    break;
                }
                case "3":
                case "4":
                    break;
            }
        } else if (tc.grids == null || tc.grids.size() == 0) {
            return null;
        }
        return null;
    }

    /**
     * The root is a synthetic node with a null id, so every entry whose record_parent_content_id
     * is null becomes its child. That top-level list keeps contentList order; only deeper levels
     * get sorted. The flag is forwarded as buildChildren's isTeacher.
     */
    public static TemplateContent buildRootContent(ReportDetail rd, boolean isParent) {
        TemplateContent rootTc = new TemplateContent();
        rootTc.children = buildChildren(rootTc, rd, isParent);
        return rootTc;
    }

    /**
     * An atom is rendered as a single row: it has no children and either is a grid parent
     * (child_is_grid "1") or has a numeric input type from 1 to 5. For example, "3" qualifies,
     * while null, "" or "abc" fail to parse, leave -1 and yield false.
     */
    public static boolean isAtomContent(TemplateContent lastChild) {
        if (lastChild.children != null && lastChild.children.size() != 0) return false;
        if ("1".equals(lastChild.child_is_grid)) return true;
        int it = -1;
        try {
            it = Integer.parseInt(lastChild.content_input_type);
        } catch (Exception e) { }
        return it >= 1 && it <= 5;
    }

    /**
     * Recursively collects, in contentList order, every entry whose record parent equals tc.id
     * (both null at the root). For each entry it builds and sorts its children and builds its grid
     * list, mutating the entries in place. Each call scans the whole source list.
     */
    private static List<TemplateContent> buildChildren(TemplateContent tc, ReportDetail rd, boolean isTeacher) {
        List<TemplateContent> sources = rd.contentList;
        List<TemplateContent> children = new ArrayList<>();
        for (TemplateContent sub : sources) {
            if (tc.id == null && sub.record_parent_content_id == null
             || tc.id != null && tc.id.equals(sub.record_parent_content_id)) {
                // For top-level entries with a non-zero sort, content_is_display_guardian is
                // normalized: "2" stays, and any other value, including null, becomes "1".
                if (sub.record_parent_content_id == null && sub.content_sort != 0) {
                    sub.content_is_display_guardian = "2".equals(sub.content_is_display_guardian)
                            ? "2" : "1";
                }
                // With the teacher flag, each attached node gets node status 1, just as the placed
                // grid cells do in buildGrids.
                if (isTeacher) sub.setNodeStatus(1);
                sub.children = buildChildren(sub, rd, isTeacher);
                Collections.sort(sub.children, contentSortComparator);
                sub.grids = buildGrids(sub, rd.contentListGrid, isTeacher);
                // An atom's children list is necessarily empty here, since isAtomContent rejects
                // nodes with children, and it is replaced by null. The annotation spread below
                // reaches only direct children of top-level nodes; grandchildren keep their own
                // values.
                if (isAtomContent(sub)) {
                    sub.children = null;
                } else if (sub.record_parent_content_id == null && "1".equals(sub.child_is_annotation)) {
                    /* *
                     * 当前结点是某项，设置它的所有的二级结点的child_is_annotation为1
                     * 这样在下面就可以每个原子项都显示批注了.
                     * */
                    for (int i = 0; i < sub.children.size(); ++i) {
                        sub.children.get(i).child_is_annotation = "1";
                    }
                }
                children.add(sub);
            }
        }
        return children;
    }

    /**
     * Returns null unless tc is a grid parent with non-zero row and column counts. Otherwise it
     * returns a row-by-column list in row-major order. Each matching cell from contentListGrid
     * fills its parsed slot, and every slot left empty gets a generated filler cell.
     */
    private static List<TemplateContentGrid> buildGrids(TemplateContent tc, List<TemplateContentGrid> contentListGrid, boolean isTeacher) {
        if (!"1".equals(tc.child_is_grid)
                || tc.child_grid_row == 0
                || tc.child_grid_column == 0) {
            return null;
        }
        int row = tc.child_grid_row;
        int column = tc.child_grid_column;
        int capacity = row * column;
        List<TemplateContentGrid> grids = new ArrayList<>();
        for (int i = 0; i < capacity; ++i)
            grids.add(null);
        int[] pos;
        int nei;
        String sepChar = ";";
        // A template without cells may come with no grid list; its grids are all filler cells.
        for (TemplateContentGrid grid : contentListGrid != null ? contentListGrid : Collections.<TemplateContentGrid>emptyList()) {
            if (tc.id != null && tc.id.equals(grid.record_parent_content_id)) {
                // Positions are tried as "r;c" first, then "r,c", and cells that parse neither way
                // are skipped. sepChar keeps the separator of the last parsed cell and is reused
                // when writing the filler positions.
                pos = parseCellPosition(grid.cell_position, ";");
                if (pos == null) {
                    pos = parseCellPosition(grid.cell_position, ",");
                    if (pos == null) continue;
                    sepChar = ",";
                } else {
                    sepChar = ";";
                }
                // Rows and columns are 1-based. With 3 columns, "2;3" gives (2-1)*3+3-1 = 5, the
                // sixth slot. Out-of-range slots are dropped, and a later cell with the same
                // position replaces an earlier one.
                nei = (pos[0] - 1) * column + pos[1] - 1;
                if (nei >= 0 && nei < capacity) {
                    if (isTeacher) grid.setNodeStatus(1);
                    grids.set(nei, grid);
                }
            }
        }
        for (int i = 0; i < grids.size(); ++i) {
            if (grids.get(i) == null) {
                // A filler takes tc's record_parent_content_id, parent_content_id, record_id and
                // template_id. It writes its slot back as a position: slot 5 with 3 columns
                // becomes "2;3", or "2,3" after comma-separated input. It gets node status 1
                // whatever isTeacher is.
                TemplateContentGrid grid = new TemplateContentGrid();
                grid.record_parent_content_id = tc.record_parent_content_id;
                grid.record_id = tc.record_id;
                grid.cell_column = 1;
                grid.parent_content_id = tc.parent_content_id;
                grid.cell_is_name = "2";
                grid.cell_input_type = "1";
                grid.cell_position = (i / column + 1) + sepChar + (i % column + 1);
                grid.cell_line = 1;
                grid.template_id = tc.template_id;
                grid.setNodeStatus(1);

                grids.set(i, grid);
            }
        }

        return grids;
    }

    /**
     * 将传入的原始模板内容加到界面上.
     *
     * @param content 表示一个结点，它的子结点依次加入，附加结点添加到子结点之后.
     * @param annotationList 已经填写的批注，所有项公用
     * @param editable 是否可以编辑
     * @param showAnnotation 是否显示批注
     */
    public static void addContentViews(LinearLayout parent, ReportDetail rd, TemplateContent content, int level, List<Annotation> annotationList, boolean editable, boolean showAnnotation, TemplateContentView.EditListener listener) {
        // Skips null nodes, nodes with content_is_display "2", and nodes with no input type, no
        // grids and no children. The null check runs before any field is read.
        boolean isEmpty = content == null;
        if (!isEmpty) {
            isEmpty |= TextUtils.isEmpty(content.content_input_type)
                    && (content.grids == null || content.grids.size() == 0)
                    && (content.children == null || content.children.size() == 0);
            isEmpty |= "2".equals(content.content_is_display);
        }
        if (isEmpty) return;
        // Annotations are collected only when the caller allows them and the node has
        // child_is_annotation "1". They are matched by record_content_id against content.id, which
        // must then be non-null.
        boolean showV = showAnnotation && "1".equals(content.child_is_annotation);
        List<String> annotations = new ArrayList<>();
        if (showV && annotationList != null) {
            Annotation an;
            for (int i = 0; i < annotationList.size(); ++i) {
                an = annotationList.get(i);
                if (an.record_content_id == content.id.longValue()) {
                    annotations.add(an.annotation_value);
                }
            }
        }
        if (isAtomContent(content)) {
            TplAtomLayout tal = new TplAtomLayout(parent.getContext(), rd, content, annotations, level, editable, showV);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The indent is (level - 1) steps of tpl_level_margin_left, so level 1 has no margin
            // and level 3 gets two steps.
            lp.leftMargin = (level - 1) * parent.getResources().getDimensionPixelSize(R.dimen.tpl_level_margin_left);
            tal.setOnEditListener(listener);
            parent.addView(tal, lp);
        } else {
            // Level 0 is the synthetic root: it gets no header row and no add row, only its
            // children rendered at level 1.
            if (level != 0) {
                TplPackLayout tpl = new TplPackLayout(parent.getContext(), rd, content, annotations, level, editable);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (level - 1) * parent.getResources().getDimensionPixelSize(R.dimen.tpl_level_margin_left);
                tpl.setOnEditListener(listener);
                parent.addView(tpl, lp);
            }
            for (int i = 0; i < content.children.size(); ++i) {
                // Below the root, a child without its own content_is_line takes the first child's
                // value, and that value is written into the node itself.
                if (level != 0 && i != 0 && TextUtils.isEmpty(content.children.get(i).content_is_line)) {
                    content.children.get(i).content_is_line = content.children.get(0).content_is_line;
                }
                addContentViews(parent, rd, content.children.get(i), level + 1, annotationList, editable, showAnnotation, listener);
            }
            // An editable node with chilid_is_custom "1" gets an add row after all its children,
            // with 5dp above and 10dp below.
            if (level != 0 && editable && "1".equals(content.chilid_is_custom)) {
                TplAddLayout tpl = new TplAddLayout(parent.getContext(), content, level);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (level - 1) * parent.getResources().getDimensionPixelSize(R.dimen.tpl_level_margin_left);
                lp.topMargin = DensityUtil.dp2px(parent.getContext(), 5.0F);
                lp.bottomMargin = DensityUtil.dp2px(parent.getContext(), 10.0F);
                tpl.setOnEditListener(listener);
                parent.addView(tpl, lp);
            }
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it splits on '#': for example, "a#b" gives
     * [a, b], and String.split drops trailing empty pieces, so "a#" gives [a].
     */
    public static String[] splitValues(String originalValue) {
        String[] values = null;
        if (!TextUtils.isEmpty(originalValue)) {
            try {
                values = originalValue.split("#");
            } catch (Exception e) {
            }
        }
        return values;
    }

    /**
     * Rejoins every value except the one at index with '#' and trims the final '#'. For example,
     * [a, b, c] at index 1 gives "a#c", and removing a sole value gives "". A null or empty array
     * gives null.
     */
    private static String removeValueAt(String[] originalValue, int index) {
        String ret = null;
        if (originalValue == null || originalValue.length == 0) return ret;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < originalValue.length; ++i) {
            if (index != i) {
                sb.append(originalValue[i]).append('#');
            }
        }
        int n = sb.length();
        if (n != 0 && sb.charAt(n - 1) == '#') {
            sb.deleteCharAt(n - 1);
        }
        return sb.toString();
    }

    /**
     * Adds or removes one value in a '#'-joined string. Checking a value that is already present,
     * or unchecking an absent one, returns the original unchanged. Checking an absent value
     * appends it, so "a#b" plus "c" gives "a#b#c". Unchecking a present value removes it, so "a#b"
     * minus "a" gives "b".
     */
    public static String toggleValue(String originalValue, String value, boolean isCheck) {
        String[] values = splitValues(originalValue);
        if (values == null || values.length == 0) {
            // With nothing stored yet, checking yields just the value and unchecking yields "".
            return isCheck ? value : "";
        }
        int where = -1;
        for (int i = 0; i < values.length; ++i) {
            if (values[i].equals(value)) {
                where = i;
                break;
            }
        }
        if (where != -1 && isCheck) {
            return originalValue;
        } else if (where == -1 && !isCheck) {
            return originalValue;
        } else if (where == -1) {
            // An empty or null value is not appended; that value itself is returned in place of
            // the original.
            return !TextUtils.isEmpty(value) ? originalValue + "#" + value : value;
        } else {
            return removeValueAt(values, where);
        }
    }

    public static boolean containsValue(String[] originalValuesArray, String valueToFind) {
        if (valueToFind == null || originalValuesArray == null || originalValuesArray.length == 0)
            return false;
        for (String value : originalValuesArray) {
            if (valueToFind.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {row, column} only when the string splits into exactly two integers. For example,
     * "2;3" with ";" gives {2, 3}, while "2,3" with ";" is a single piece and gives null. A null
     * position or non-numeric parts also give null through the catch.
     */
    public static int[] parseCellPosition(String position, String separator) {
        int[] values = new int[2];
        try {
            String[] ret = position.split(separator);
            if (ret.length != values.length) return null;
            values[0] = Integer.parseInt(ret[0]);
            values[1] = Integer.parseInt(ret[1]);
            return values;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does nothing for atoms. Otherwise it appends a new child node to refer and inserts its row
     * just before refView. If refView is not in parent, indexOfChild gives -1 and the row goes at
     * the end.
     */
    public static void addNewContentView(TemplateContent refer, LinearLayout parent, View refView, String title, String value, ReportDetail mReportDetail, boolean isTeacher, boolean showAnnotation, int level, TemplateContentView.EditListener listener) {
        if (isAtomContent(refer)) return;
        if (refer.children == null) {
            refer.children = new ArrayList<>();
        }
        // Line style and input type are copied from the current last child, defaulting to "2" and
        // "1". The sort number continues from it: a last sort of 4 gives 5, and no children gives
        // 1.
        TemplateContent last = refer.children.size() != 0 ? refer.children.get(refer.children.size() - 1) : null;
        TemplateContent content = new TemplateContent();
        content.content_is_line = last != null ? last.content_is_line : "2";
        content.content_input_type = last != null ? last.content_input_type : "1";
        content.content_is_display = "1";

        content.child_is_annotation = refer.child_is_annotation;
        content.template_id = refer.template_id;
        // The id is -1 rather than null. The record parent falls back to refer.template_content_id
        // when refer.id is null.
        content.id = -1L;
        content.template_content_id = null;
        content.parent_content_id = refer.template_content_id;
        content.record_parent_content_id = refer.id != null ? refer.id : refer.template_content_id;
        content.record_id = refer.record_id;
        content.content_sort = last != null ? last.content_sort + 1 : 1;

        content.content_title = title;
        content.content_value = value;

        content.setNodeStatus(1);
        refer.children.add(content);

        boolean showV = isTeacher && "1".equals(content.child_is_annotation);
        TplAtomLayout tal = new TplAtomLayout(parent.getContext(), mReportDetail, content, null, level, showAnnotation, showV);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (level - 1) * parent.getResources().getDimensionPixelSize(R.dimen.tpl_level_margin_left);
        tal.setOnEditListener(listener);
        parent.addView(tal, parent.indexOfChild(refView), lp);
    }
}
