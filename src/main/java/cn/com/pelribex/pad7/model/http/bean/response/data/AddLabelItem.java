/*
 * A newly created member label, held as four strings: its id, labelId, labelTypeId and name.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 新建的会员标签
 */
public class AddLabelItem {

    /**
     * Kept apart from labelId; this class does not tie one to the other, so both must be set on
     * their own.
     */
    private String id;

    private String labelId;

    private String labelTypeId;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelTypeId() {
        return labelTypeId;
    }

    public void setLabelTypeId(String labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
