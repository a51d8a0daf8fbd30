/*
 * Gson maps the JSON list billRemarkList onto a field with a different name, which is exposed as
 * getBillFullMarks.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillRemarkResponse {

    /**
     * Without this annotation Gson would look for a key named mBillFullMarks and leave the list
     * null.
     */
    @SerializedName("billRemarkList")
    private List<FullmarkBean> mBillFullMarks;

    public List<FullmarkBean> getBillFullMarks() {
        return mBillFullMarks;
    }

    public void setBillFullMarks(List<FullmarkBean> mBillFullMarks) {
        this.mBillFullMarks = mBillFullMarks;
    }
}
