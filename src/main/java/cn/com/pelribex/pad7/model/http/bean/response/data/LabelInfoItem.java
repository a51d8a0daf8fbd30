/*
 * Holds one label entry with its own id, a label id, a type id, a name and a selection flag.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 书签的具体包含信息
 */
public class LabelInfoItem {
	private String id;
	private String labelId;
	private String labelTypeId;
	private String labelName;
	private boolean isSelected;

	/**
	 * The constructor parameter value is stored in labelName, which is exposed through getName and
	 * setName.
	 */
	public LabelInfoItem(String id, String labelId, String labelTypeId, String value, boolean isSelected) {
		this.id = id;
		this.labelId = labelId;
		this.labelTypeId = labelTypeId;
		this.labelName = value;
		this.isSelected = isSelected;
	}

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
		// A null type id is reported as "-1" here, but the field itself stays null.
		if (labelTypeId == null) {
			return "-1";
		}
		return labelTypeId;
	}

	public void setLabelTypeId(String labelTypeId) {
		this.labelTypeId = labelTypeId;
	}

	public String getName() {
		return labelName;
	}

	public void setName(String value) {
		this.labelName = value;
	}

	/**
	 * The field isSelected is read by isSelected and written by setSelected, so the bean property
	 * name is selected.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * 两个主键组成的id
	 */
	public String getLabelOnlyId() {
		// This reads the labelTypeId field directly rather than calling getLabelTypeId. For
		// example, labelId "7" with a null type gives "7_null", not "7_-1".
		return labelId + "_" + labelTypeId;
	}
}
