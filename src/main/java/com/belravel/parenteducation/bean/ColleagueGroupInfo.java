/*
 * Serializable holder for a colleague group's id, name, members and selection flag. The fields are
 * public and also exposed through getters. ChooseColleagueAdapter reads and sets isSelected to
 * hide the add button. colleagues may be null, and that adapter treats null as an empty group.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 同事分组：组名与组内的同事
 */
public class ColleagueGroupInfo implements Serializable {
    public String groupId;
    public String groupName;
    public List<ColleagueInfo> colleagues;
    public boolean isSelected;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ColleagueInfo> getColleagues() {
        return colleagues;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
