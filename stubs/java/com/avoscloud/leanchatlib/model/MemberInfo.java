// Stand-in for the LeanChat lib's MemberInfo: a member's name and image, kept in a conversation's
// "memberInfos" attribute.
package com.avoscloud.leanchatlib.model;

public class MemberInfo {
    private String id;
    private String name;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
