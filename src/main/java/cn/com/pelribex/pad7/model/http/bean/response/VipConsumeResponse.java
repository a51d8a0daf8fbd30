/*
 * Holds two lists, typed MemberConsumeInfo entries and untyped Object entries, each with its own
 * getter and setter.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberConsumeInfo;

import java.util.ArrayList;
import java.util.List;

public class VipConsumeResponse {

    /**
     * Both lists start as empty ArrayLists, so a new instance returns empty lists rather than null
     * until a setter replaces them.
     */
    private List<MemberConsumeInfo> memberConsumeList = new ArrayList<>();
    private List<Object> consumeList = new ArrayList<>();

    public List<MemberConsumeInfo> getMemberConsumeList() {
        return memberConsumeList;
    }

    public void setMemberConsumeList(List<MemberConsumeInfo> memberConsumeList) {
        this.memberConsumeList = memberConsumeList;
    }

    public List<Object> getConsumeList() {
        return consumeList;
    }

    public void setConsumeList(List<Object> consumeList) {
        this.consumeList = consumeList;
    }

}
