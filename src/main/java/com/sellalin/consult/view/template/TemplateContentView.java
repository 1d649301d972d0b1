/*
 * Contract for the views that render template content rows. Each row can show a comment string and
 * be bound to a content node at a tree level. Rows report user edits, value changes, toggles and
 * grid changes back through the nested EditListener.
 */
package com.sellalin.consult.view.template;

import android.view.View;

import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;

public interface TemplateContentView {
    void setComment(String comment);

    void bindContent(int level, TemplateContent tc);

    public interface EditListener {
        void onViewEdited(TemplateContentView tcv, View view, TemplateContent tc, int deleteIndex);
        void onValueEdited(TemplateContentView tcv, TemplateContent tc, String newValue);
        void onContentToggled(TemplateContentView tcv, int level, TemplateContent pack);
        void onGridEdited(TemplateContentView tcv, int where, TemplateContentGrid tcg);
    }
}
