/*
 * Callbacks for submitting or cancelling, and for picking either a suggested group or a group
 * item.
 */
package app.group2;

import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.items.GroupItem;

public interface GroupActionListener {
    void onSubmit();
    
    void onCancel();
    
    void onSuggestedGroupSelected(SuggestedGroup group);
    
    void onGroupItemSelected(GroupItem groupItem);
}
